/*
 * Backs the confirmation screen shown after a subscription is set up, with a feature list and
 * continue, login and sign-up actions. The constructor fills the bound feature list from the
 * current session profile and, outside the login flow and panic mode, asks the backend for the
 * user's subscriptions. When they arrive, the callback keeps the best one and saves it, first
 * warning through the view if it maps to a different profile than the session holds. An optional
 * six-second countdown, started by `startCounter`, drives the bound counter and triggers the same
 * continue logic as the button when it expires.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.WelcomeMessage;
import com.ixdevex.timmusic.view.subscription.SubscriptionInfoView;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class SubscriptionInfoCtaViewModel extends ViewModel {

    private static final String TAG = SubscriptionInfoCtaViewModel.class.getSimpleName();
    /**
     * Step handed back to the view on a completed login when an MSISDN is known. It is final, so
     * it is set once in the constructor.
     */
    private final String nextStep;
    private SubscriptionInfoView subscriptionInfoView;
    private ObservableList<SubscriptionInfoViewModel.SubscriptionDataItem> items;
    private WelcomeMessage mWelcomeMessage;
    private String buttonLabel;
    private String msisdn;
    private boolean mIsLoginFlow;
    private CountDownTimer countDownTimer;
    private SubscriptionBL subscriptionBL;
    /**
     * Seconds left on the auto-continue countdown, bound by the layout. It starts at 6 to match
     * the timer length in `startCounter`.
     */
    private ObservableField<Integer> counter = new ObservableField<>(6);


    /**
     * Keeps the best of the returned subscriptions. It compares that subscription's profile with
     * the session's profile before `saveSubscription` runs, so the dialog reflects a change from
     * the previous profile. If no best subscription is found, nothing is shown or saved.
     */
    private SubscriptionBL.UserSubscriptionCallback subscriptionLoginCallback = new SubscriptionBL.UserSubscriptionCallback() {
        @Override
        public void subscriptionRetrieved(List<Subscription> subscription) {
            Subscription bestSubscription = SubscriptionManager.getInstance().getBestSubscription(subscription);
            if (bestSubscription != null) {
                ProfileType profileType = SessionManager.getInstance().getProfileType();
                String streamCategory = bestSubscription.getStreamCategory();
                if (profileType != ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(streamCategory))) {
                    subscriptionInfoView.showNewSubscriptioDialog(SubscriptionCategory.enumFromValue(streamCategory), bestSubscription.getMaxStreams());
                }
                SubscriptionManager.getInstance().saveSubscription(bestSubscription, subscription);
            }
        }

        @Override
        public void onError(MMError mError) {

        }
    };


    /**
     * Feature rows depend on the session profile at construction time. A session that is none of
     * silver, gold or platinum leaves `items` empty. The subscription fetch is skipped in the
     * login flow and in panic mode.
     */
    public SubscriptionInfoCtaViewModel(SubscriptionInfoView subscriptionInfoView, String buttonLabel, boolean isLoginFlow, String nextStep) {
        CustomLog.d(TAG, "SubCtaVM SubscriptionInfoCtaViewModel constructor");
        this.subscriptionInfoView = subscriptionInfoView;
        this.buttonLabel = buttonLabel;
        this.mIsLoginFlow = isLoginFlow;
        this.items = new ObservableArrayList<>();
        this.mWelcomeMessage = WelcomeMessage.create();
        SessionManager sessionManager = SessionManager.getInstance();
        if (sessionManager.isSilverProfile()) {
            setupSilverItems();
        } else if (sessionManager.isGoldProfile()) {
            setupGoldItems();
        } else if (sessionManager.isPlatinumProfile()) {
            setupPlatinumItems();
        }
        msisdn = SessionManager.getInstance().getMSISDN();

        subscriptionBL = new SubscriptionBL();

        if (!mIsLoginFlow && !sessionManager.isPanic()) {
            getSubscription();
        }

        this.nextStep = nextStep;
    }


    /**
     * Builds three gold rows. The tracks row formats the session's song limit into its string, so
     * that limit must be set before construction.
     */
    private void setupGoldItems() {
        Resources resources = AppHelpers.getResources();
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_catalog),
                R.drawable.ico_catalogo));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(String.format(resources.getString(R.string.subscription_feature_tracksallowed_gold),
                SessionManager.getInstance().getSongsLimit()), R.drawable.ico_brani));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_dolby),
                R.drawable.ico_audio));
    }

    /**
     * Builds five platinum rows. Unlike gold, the tracks row is a fixed string with no limit
     * formatted in.
     */
    private void setupPlatinumItems() {
        Resources resources = AppHelpers.getResources();

        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_catalog),
                R.drawable.ico_catalogo));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_multidevice),
                R.drawable.ico_multidevice));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_tracksallowed_platinum),
                R.drawable.ico_brani));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_offline),
                R.drawable.ico_offline));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_dolby),
                R.drawable.ico_audio));
    }

    /**
     * Builds three silver rows, none of which depend on session values.
     */
    private void setupSilverItems() {
        Resources resources = AppHelpers.getResources();

        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_playlist),
                R.drawable.ico_playlist));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_exclusive_contents),
                R.drawable.ico_catalogo));
        items.add(new SubscriptionInfoViewModel.SubscriptionDataItem(resources.getString(R.string.subscription_feature_best_music),
                R.drawable.ico_best_music));
    }

    /**
     * Also called with a null view by the countdown's `onFinish`, which works because `view` is
     * never read. The welcome message is marked shown on every path. In the login flow, the
     * pending login is cleared before the view is notified, and `nextStep` is passed on only when
     * an MSISDN exists. Outside the login flow, the screen just closes.
     */
    public void onContinueButtonClick(View view) {
        if (mWelcomeMessage != null) {
            mWelcomeMessage.setShown();
        }
        if (mIsLoginFlow) {
            CtaManager.getInstance().clearLoginToBeCompleted();
            if (!TextUtils.isEmpty(msisdn)) {
                CustomLog.d(TAG, "SubCtaVM onContinueButtonClick with msisdn " + msisdn);
                subscriptionInfoView.onLoginLightDone(false, null, nextStep);
            } else {
                CustomLog.d(TAG, "SubCtaVM onContinueButtonClick with NO msisdn");
                subscriptionInfoView.onLoginLightDone(false, null, null);
            }
        } else {
            subscriptionInfoView.close();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels any running timer first, so repeated calls never leave two timers updating `counter`
     * or firing continue twice. The timer runs 6000 ms with 1000 ms ticks.
     */
    public void startCounter() {
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(6 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Rounds rather than truncates, since ticks arrive slightly late. For example,
                // 5990 ms shows 6 and 4987 ms shows 5.
                counter.set((int) Math.round(millisUntilFinished / 1000.0));
            }

            public void onFinish() {
                // Forces 0 on the display, because the final tick may have shown 1, and then
                // continues as if the button had been pressed.
                counter.set(0);
                onContinueButtonClick(null);
            }
        }.start();
    }

    private void getSubscription() {
        // Results go to `subscriptionLoginCallback`. The view model's tag is passed along with the
        // request.
        subscriptionBL.getUserSubscriptions(subscriptionLoginCallback, this.getTag());
    }

    public ObservableField<Integer> getCounter() {
        return counter;
    }


    public void onLoginClick(View view) {
        subscriptionInfoView.onLoginRequest();
    }

    public void onSignupClick(View view) {
        subscriptionInfoView.onSignupRequest();
    }
}
