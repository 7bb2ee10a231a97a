/*
 * Handles the reply to a set-condition request: on success it reports the two acceptance flags
 * captured at construction through AdobeConditionUtil, and on error it does nothing.
 */
package com.ixdevex.timmusic.presenter.login;

import com.ixdevex.timmusic.utils.adobe.AdobeConditionUtil;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.SetConditionResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;

public class SetConditionCallback implements TimEntertainmentBL.TimEntertainmentCallback<SetConditionResponse> {

    private boolean suggestedContentsAccepted = false;
    private boolean promoAccepted = false;
    
    public SetConditionCallback(boolean acceptedSuggested, boolean acceptedPromo){
        super();
        this.suggestedContentsAccepted = acceptedSuggested;
        this.promoAccepted = acceptedPromo;
    }

    /**
     * The reported values come from the constructor, not from the response.
     */
    @Override
    public void onSuccess(SetConditionResponse response) {
        AdobeConditionUtil.trackConditionAction(suggestedContentsAccepted,promoAccepted);
    }

    /**
     * Failures produce no tracking and no other effect.
     */
    @Override
    public void onError(MMError error) {

    }
}
