/*
 * Screen contract that opens subscription activation with a given input, on top of LoadDataView.
 */
package com.ixdevex.timmusic.view.subscription;

import com.ixdevex.timmusic.view.LoadDataView;

public interface SubscriptionView extends LoadDataView {
    void openSubscriptionActivation(SubscriptionActivationFragmentInput input);
}
