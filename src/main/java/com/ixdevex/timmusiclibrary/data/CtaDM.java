package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.request.CtaRequest;
import com.ixdevex.timmusicutils.entity.response.cta.CtaComplete;

/**
 * Abstract data manager for CTA access. In the signature the listeners come before ctaRequest and
 * tag, not in the order the doc lists them.
 */
public abstract class CtaDM {
    /**
     * Retrieves the Cta data for the given request.
     * @param ctaRequest CTA request parameters.
     * @param tag Tag that identifies this request group.
     * @param listener Callback used to handle data from the Adapter Layer on success.
     * @param errorListener Callback used to handle data from the Adapter Layer on error.
     */
    public abstract void getAccess(DataManager.Listener<CtaComplete> listener, DataManager.ErrorListener errorListener, CtaRequest ctaRequest, Object tag);

}
