/*
 * Routes the end of an upselling flow to the view. The three public end callbacks (fixed line,
 * mobile line, PP or CC) all share one handler. That handler shows a restarting dialog only when
 * the flow both finished and succeeded, and reports an error otherwise.
 */
package com.ixdevex.timmusic.presenter.subscription;

import com.ixdevex.timmusic.presenter.TAMViewModelUtils;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.subscription.TAMUpsellingView;

public class TAMUpsellingViewModel extends ViewModel {

    private final TAMUpsellingView mView;
    private String mSubscriptionCategory;
    private PaymentMethod.PaymentMethodType mPaymentMethod;

    public TAMUpsellingViewModel(TAMUpsellingView mView, String subscriptionCategory, PaymentMethod.PaymentMethodType paymentMethod) {
        this.mView = mView;
        this.mSubscriptionCategory = subscriptionCategory;
        this.mPaymentMethod = paymentMethod;
    }

    /**
     * With no view attached, the error is dropped silently.
     */
    private void notifyUpsellingError() {
        if(mView != null){
            mView.notifyUpsellingError();
        }
    }

    /**
     * Any other pair goes to the error path, e.g. (true, false) for a finished but failed flow, or
     * (false, true) for an unfinished one.
     */
    private void onUpsellingEnd(boolean isFinished, boolean isSuccess) {
        if (isFinished && isSuccess) {
            showRestartingDialogOnSuccess();
        } else {
            notifyUpsellingError();
        }
    }

    private void showRestartingDialogOnSuccess() {
        // With no view attached, the success notice is dropped silently.
        if(mView != null) {
            mView.showRestartingDialogOnSuccess();
        }
    }

    public String getTamEnvironment() {
        return TAMViewModelUtils.getTamEnvironment();
    }

    public void onFixedLineUpsellingEnd(boolean isFinished, boolean isSuccess) {
        onUpsellingEnd(isFinished, isSuccess);
    }

    public void onMobileLineUpsellingEnd(boolean isFinished, boolean isSuccess) {
        onUpsellingEnd(isFinished, isSuccess);
    }

    public void onPPorCCUpsellingEnd(boolean isFinished, boolean isSuccess) {
        onUpsellingEnd(isFinished, isSuccess);
    }
}
