package com.ixdevex.timmusic.view.recommendation;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.view.MenuView;

import java.util.List;

public interface RecommendationView extends MenuView {
    /**
     * Launch radio engine to create new radio from chosen id
     */
    void startMixHistory(List<Integer> mixsIds, RadioSeedType mixType);

    /**
     * Opens the privacy conditions page for the given username and token.
     */
    void goToPrivacyConditionWebView(String username, String token);
}
