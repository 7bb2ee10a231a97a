package com.ixdevex.timmusic.view.radio;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.view.LoadDataView;

/**
 * Screen contract for the radio list. Loading callbacks come from LoadDataView.
 */
public interface RadioView extends LoadDataView {

    /**
     * Launch radio engine to create new radio from chosen item
     */
    void openRadio(int contentId, String contentName, RadioSeedType contentType);
}
