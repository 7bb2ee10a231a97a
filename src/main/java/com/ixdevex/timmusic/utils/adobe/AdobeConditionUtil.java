/*
 * Sends an Adobe state-tracking event that records whether the user accepted suggested contents
 * and promotions. The two flags come either from a conditions response or straight from the
 * caller. Both overloads build the event with AdobeReportingUtils.buildConditionTO and call
 * trackState. They log any exception instead of rethrowing it.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.utils.ConditionHelper;
import com.ixdevex.utilities.logs.CustomLog;

public class AdobeConditionUtil {
    public static final String TAG = AdobeReportingUtils.class.getSimpleName();

    /**
     * Sends only when ConditionHelper reports that tracking is due for this response; otherwise
     * nothing is sent.
     */
    public static void trackConditionAction(EntConditionsResponse myConditionView) {
        ConditionHelper conditionHelper = new ConditionHelper(myConditionView);

        if (conditionHelper.isDoTracking()) {
            try {
                AdobeReportingUtils.buildConditionTO(
                        conditionHelper.isSuggestedContentsAccepted(),
                        conditionHelper.isPromoAccepted()).trackState();
            } catch (Exception e) {
                CustomLog.e(TAG, "trackConditionAction - objectParameter - exception");
            }
        }
    }

    /**
     * Tracks every time it is called; the recommendations flag takes the slot that
     * suggested-contents acceptance fills in the other overload.
     */
    public static void trackConditionAction(boolean isRecommendationsAccepted, boolean isPromoAccepted) {
        try {
            AdobeReportingUtils.buildConditionTO(isRecommendationsAccepted, isPromoAccepted).trackState();
        } catch (Exception e) {
            CustomLog.e(TAG, "trackConditionAction - variable parameter - exception");
        }
    }
}
