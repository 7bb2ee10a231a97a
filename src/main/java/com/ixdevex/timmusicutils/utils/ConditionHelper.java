/*
 * Reduces an entertainment conditions response to three flags by position in its list. Index 1
 * marks suggested contents accepted, index 2 marks promotions accepted, and index 0 is not read.
 */
package com.ixdevex.timmusicutils.utils;

import com.ixdevex.timmusicutils.entity.response.entertainment.EntCondition;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;

import java.util.List;

public class ConditionHelper {

    private boolean isSuggestedContentsAccepted = false;
    private boolean isPromoAccepted = false;
    /**
     * Tracking starts on and is turned off only when the response or its condition list is missing
     * or empty.
     */
    private boolean isDoTracking = true;

    public ConditionHelper(EntConditionsResponse responseConditions) {
        if (responseConditions == null || !CollectionUtils.isNotEmpty(responseConditions.getEntConditions())) {
            isDoTracking = false;
            return;
        }
        List<EntCondition> conditions = responseConditions.getEntConditions();

        // A missing item, a null accepted value or a short list leaves the flag false, so a
        // two-item list can set only the suggested-contents flag.
        if (conditions.size() > 1 && conditions.get(1) != null &&
                conditions.get(1).getAccepted() != null &&
                conditions.get(1).getAccepted()) {
            isSuggestedContentsAccepted = true;
        }

        if (conditions.size() > 2 && conditions.get(2) != null &&
                conditions.get(2).getAccepted() != null &&
                conditions.get(2).getAccepted()) {
            isPromoAccepted = true;
        }
    }

    public boolean isSuggestedContentsAccepted() {
        return isSuggestedContentsAccepted;
    }

    public boolean isPromoAccepted() {
        return isPromoAccepted;
    }

    public boolean isDoTracking() {
        return isDoTracking;
    }
}
