/*
 * Backs a subscription info screen: it builds a list of benefit rows for the session's profile,
 * gives a title and an optional welcome message, and decides what the continue button does.
 * Construction reads the session profile to fill the benefit list. Outside the login flow and
 * outside panic mode, it also fetches subscriptions so it can show an upgrade dialog when the best
 * subscription's category differs from the stored profile. In the login flow, continuing runs a
 * light login with the phone number, saves the returned user data, then fetches conditions. The
 * view then gets a flag saying whether any condition still needs an answer, plus three condition
 * models in a fixed order. Each outcome reaches the view through its callback methods.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.content.res.Resources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.WelcomeMessage;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.adobe.AdobeConditionUtil;
import com.ixdevex.timmusic.view.subscription.SubscriptionInfoView;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntCondition;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.model.ConditionModel;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.a.b;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Class which provide data to show in Subscription data.
 */
public class SubscriptionInfoViewModel extends ViewModel {
    private static final String TAG = SubscriptionInfoViewModel.class.getSimpleName();
    /**
     * Receives every result of this model: loading state, dialogs, error screens and the end of
     * the light login.
     */
    private SubscriptionInfoView subscriptionInfoView;
    private SubscriptionBL subscriptionBL;
    private final TimEntertainmentBL mTimEntertainmentBL;
    /**
     * Phone number read once from the session at construction; both the light login and the choice
     * made in onContinueButtonClick use this value.
     */
    private final String msisdn;

    private String buttonLabel;
    private ObservableList<SubscriptionDataItem> items;
    /**
     * Chosen by the caller. When true, the welcome message may show and continuing starts a login;
     * when false, continuing closes the view and construction fetches subscriptions.
     */
    private boolean mIsLoginFlow;
    private WelcomeMessage mWelcomeMessage;

    /**
     * Set only by needConditions when the response has a non-empty condition list;
     * getConditionModels reads it afterwards.
     */
    private EntConditionsResponse mConditionsResponse;
    /**
     * Rebuilt on each getConditionModels call; it maps a display position (0 for P1, 1 for C1, 2
     * for C2) to the condition received with that id.
     */
    private HashMap<Integer, EntCondition> mConditionsMap;


    /**
     * The benefit list is filled here exactly once, from the first profile check that matches; a
     * session with none of the three profiles leaves the list empty.
     */
    public SubscriptionInfoViewModel(SubscriptionInfoView subscriptionInfoView, String buttonLabel, boolean loginFlow) {
        this.subscriptionInfoView = subscriptionInfoView;
        this.buttonLabel = buttonLabel;
        this.mIsLoginFlow = loginFlow;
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

        mTimEntertainmentBL = new TimEntertainmentBL();
        msisdn = SessionManager.getInstance().getMSISDN();

        // subscriptionBL must be assigned before getSubscription runs below.
        // subscriptionLoginCallback is a field initializer, so it is already set before this
        // constructor body starts.
        subscriptionBL = new SubscriptionBL();

        // The subscription check is skipped during login, since no session exists yet, and in
        // panic mode.
        if (!mIsLoginFlow && !sessionManager.isPanic()) {
            getSubscription();
        }
    }

    /**
     * Method to be used to get button label text.
     *
     * @return label text.
     */
    public String getButtonLabel() {
        return buttonLabel;
    }

    public boolean isShowWelcomeMessage() {
        // All three conditions must hold, so outside the login flow the message never shows,
        // whatever WelcomeMessage reports.
        return mIsLoginFlow && mWelcomeMessage != null && mWelcomeMessage.mustBeShown();
    }

    public String getWelcomeMessageTitle() {
        return mWelcomeMessage.getTitle();
    }

    public String getWelcomeMessageDescription() {
        return mWelcomeMessage.getMessage();
    }

    /**
     * Retrieves the observable list of benefits according to subscription type.
     *
     * @return List of benefits.
     */
    public ObservableList<SubscriptionDataItem> getItems() {
        return items;
    }

    /**
     * Method which fill list of items with predefined items for Silver subscription.
     */
    private void setupSilverItems() {
        Resources resources = SharedContextHolder.getInstance().getContext().getResources();
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_playlist), R.drawable.ico_playlist)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_exclusive_contents), R.drawable.ico_catalogo)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_best_music), R.drawable.ico_best_music)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_traffic), R.drawable.ico_giga)
        );
    }

    /**
     * Method which fill list of items with predefined items for Gold subscription.
     */
    private void setupGoldItems() {
        Resources resources = SharedContextHolder.getInstance().getContext().getResources();
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_catalog), R.drawable.ico_catalogo)
        );
        // The gold template is filled with the session's song limit through String.format, so the
        // limit appears inside the translated text.
        items.add(new SubscriptionDataItem(String.format(resources.getString(R.string.subscription_feature_tracksallowed_gold), SessionManager.getInstance().getSongsLimit()), R.drawable.ico_brani));
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_dolby), R.drawable.ico_audio)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_traffic), R.drawable.ico_giga)
        );
    }

    /**
     * Method which fill list of items with predefined items for Platinum subscription.
     */
    private void setupPlatinumItems() {
        Resources resources = SharedContextHolder.getInstance().getContext().getResources();
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_catalog), R.drawable.ico_catalogo)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_multidevice), R.drawable.ico_multidevice)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_tracksallowed_platinum), R.drawable.ico_brani)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_offline), R.drawable.ico_offline)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_dolby), R.drawable.ico_audio)
        );
        items.add(
                new SubscriptionDataItem(resources.getString(R.string.subscription_feature_traffic), R.drawable.ico_giga)
        );
    }

    /**
     * Method to be used to know if is a Platinum subscription.
     *
     * @return true if is a Platinum subscription, else return false.
     */
    public boolean isPlatinum() {
        return SessionManager.getInstance().isPlatinumProfile();
    }

    /**
     * Method to be used to know if is a Silver subscription.
     *
     * @return true if is a Silver subscription, else return false.
     */
    public boolean isSilver() {
        return SessionManager.getInstance().isSilverProfile();
    }

    /**
     * Method to be used to get subscription title according to type of subscription.
     *
     * @return title.
     */
    public String getProfileTitle() {
        // The checks go silver, then gold, then platinum, the same order as in the constructor, so
        // title and benefit list always describe the same profile.
        SessionManager sessionManager = SessionManager.getInstance();
        if (sessionManager.isSilverProfile()) {
            return SharedContextHolder.getInstance().getContext().getString(R.string.subscription_silver);
        } else if (sessionManager.isGoldProfile()) {
            return SharedContextHolder.getInstance().getContext().getString(R.string.subscription_gold);
        } else if (sessionManager.isPlatinumProfile()) {
            return SharedContextHolder.getInstance().getContext().getString(R.string.subscription_platinum);
        } else {
            // With no known profile the title is empty rather than null, so bound views get a
            // string.
            return "";
        }
    }

    /**
     * Callback to be invoked when user click on 'Continue' button. According to login flow
     * will trigger login flow or continue to app flow.
     */
    public void onContinueButtonClick(View v) {
        // The message is marked as shown on any continue click, before the branch, so it counts as
        // seen even if the login that follows fails.
        if (mWelcomeMessage != null) {
            mWelcomeMessage.setShown();
        }

        if (mIsLoginFlow) {
            // Without a phone number no light login is tried; the view is told the login finished
            // with no conditions and no next step.
            if (!TextUtils.isEmpty(msisdn)) {
                signin();
            } else {
                subscriptionInfoView.onLoginLightDone(false, null, null);
            }
        } else {
            subscriptionInfoView.close();
        }
    }

    /**
     * Make call to get current subscription. According to retrieved subscription will
     * show new subscription modal if user was upgraded.
     */
    private void getSubscription() {
        // The result arrives asynchronously in subscriptionLoginCallback; this model's tag is
        // passed so the request is linked to it.
        subscriptionBL.getUserSubscriptions(subscriptionLoginCallback, getTag());
    }

    /**
     * Callback which receive result of loading subscription request. According to current
     * profile will show new profile modal if user was upgraded.
     */
    private SubscriptionBL.UserSubscriptionCallback subscriptionLoginCallback = new SubscriptionBL.UserSubscriptionCallback() {
        @Override
        public void onError(MMError error) {
        }

        @Override
        public void subscriptionRetrieved(List<Subscription> subscriptionList) {
            // Only the subscription picked by SubscriptionManager is compared. A null pick means
            // nothing is shown and nothing is saved.
            Subscription currentSubscription = SubscriptionManager.getInstance().getBestSubscription(subscriptionList);
            if (currentSubscription != null) {
                SessionManager sessionManager = SessionManager.getInstance();
                ProfileType currentProfileType = sessionManager.getProfileType();
                String streamCategoryCode = currentSubscription.getStreamCategory();

                // The stream category code is turned into a category and then a profile type. A
                // dialog appears only when that type differs from the session's, for example a
                // gold session whose best subscription maps to platinum.
                if (currentProfileType != ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(streamCategoryCode))) {
                    subscriptionInfoView.showNewSubscriptioDialog(SubscriptionCategory.enumFromValue(streamCategoryCode), currentSubscription.getMaxStreams());
                }
                // Saved whether or not the profile changed, so the manager keeps the latest best
                // subscription and the full list.
                SubscriptionManager.getInstance().saveSubscription(currentSubscription, subscriptionList);
            }
        }
    };

    /**
     * Start login flow. If success continue to get conditions otherwise show error message.
     */
    public void signin() {
        // Loading stays visible through the login and the conditions request; on the success path
        // the view's onLoginLightDone is what follows it.
        subscriptionInfoView.showLoading(true);
        TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntLoginResponse> callback = new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntLoginResponse>() {
            @Override
            public void onSuccess(EntLoginResponse loginResponse) {
                b.a().c("tokenJwt", loginResponse.getToken());

                b.a().b("lastLoginLight", Calendar.getInstance().getTimeInMillis());

                // The stored line is the number used to log in; the username can differ, see
                // getLoginLightUsername.
                UserInfoDB userInfoDB = new UserInfoDB();
                userInfoDB.setDefaultLine(msisdn);
                userInfoDB.setUsername(getLoginLightUsername(loginResponse, msisdn));
                userInfoDB.setLoginType("LOGIN LIGHT");
                userInfoDB.setAccountType(loginResponse.getAccountType());
                SessionManager.getInstance().saveUserInfo(userInfoDB);
                SessionManager.getInstance().setAdobeUserId(loginResponse.getUserId());

                // Conditions are fetched with the new token, and the response's next step is
                // passed along so the view receives it with the result.
                makeGetConditionsCall(loginResponse.getToken(), loginResponse.getNextStep());

                TrapReportingManager.getInstance().trackLoginLight(loginResponse.getToken(), loginResponse.getTeRelatedAccount(), loginResponse.getAccountType(), loginResponse.getUserId(), loginResponse.getHttpStatusCodeString(), null, loginResponse.getHeadXCorrelationID());
            }

            @Override
            public void onError(MMError error, TimMusicAPIException exception) {
                subscriptionInfoView.hideLoading();
                TrapReportingManager.getInstance().trackLoginLight(null, null, null, null, error.getStatus(), error.getDescription(), null);

                // The checks run in this order: throttling (HTTP 429), then unavailable service
                // (HTTP 503), then timeout. Any other failure, including a null exception, gets a
                // generic toast.
                if (exception != null && exception.isError429()) {
                    subscriptionInfoView.onErrorThrottling();
                } else if (exception != null && exception.isError503()) {
                    subscriptionInfoView.onErrorPanicMode();
                } else if (exception != null && exception.isTimeoutError()) {
                    subscriptionInfoView.onErrorTimeout();
                } else {
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
                }
            }
        };
        mTimEntertainmentBL.doLoginLight(callback, msisdn, getTag());
    }

    /**
     * Get username to store in database.
     */
    private String getLoginLightUsername(EntLoginResponse response, String username) {
        // Falls back to the phone number passed in when the response or its related account is
        // missing or empty.
        String tempUsername = username;
        if (response != null && !TextUtils.isEmpty(response.getTeRelatedAccount())) {
            if (response.getTeRelatedAccount().startsWith("tel:")) {
                // A "tel:" value keeps only the text after the first colon, for example
                // "tel:12345" gives "12345"; any other value is used as it is.
                tempUsername = response.getTeRelatedAccount().split(":")[1];
            } else {
                tempUsername = response.getTeRelatedAccount();
            }
        }

        return tempUsername;
    }

    /**
     * Start request to get conditions of entertainment sdk.
     */
    private void makeGetConditionsCall(String jwt, final String nextStep) {
        TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse> callbackConditions = new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
            @Override
            public void onSuccess(EntConditionsResponse response) {
                AdobeConditionUtil.trackConditionAction(response);
                // needConditions must run before getConditionModels, because it stores the
                // response that getConditionModels reads.
                subscriptionInfoView.onLoginLightDone(needConditions(response), (ArrayList) getConditionModels(), nextStep);
            }

            @Override
            public void onError(MMError error) {
                subscriptionInfoView.hideLoading();
                // A failed conditions request does not block login. The view is told that no
                // conditions are needed, with no models, and still gets the next step.
                subscriptionInfoView.onLoginLightDone(false, null, nextStep);
            }
        };
        mTimEntertainmentBL.getConditions(callbackConditions, jwt, getTag());
    }

    /**
     * This function verify if it is necessary show conditions view.
     */
    private boolean needConditions(EntConditionsResponse response) {
        // Returns false for a null or empty list, and then leaves mConditionsResponse unchanged.
        // The loop stops at the first condition that needs an answer.
        boolean needConditions = false;
        if (response != null && Utils.isNotEmpty(response.getEntConditions())) {
            mConditionsResponse = response;
            for (int i = 0; !needConditions && i < response.getEntConditions().size(); i++) {
                EntCondition condition = response.getEntConditions().get(i);
                // A null mandatory or accepted flag counts as false. The raw accepted value is
                // still checked below to tell "not answered" from "declined".
                boolean isMandatory = condition.getMandatory() != null ? condition.getMandatory() : false;
                boolean isAccepted = condition.getAccepted() != null ? condition.getAccepted() : false;
                // Mandatory conditions must be accepted, optional ones must have been answered
                if (!((isMandatory && isAccepted) || (!isMandatory && condition.getAccepted() != null))) {
                    needConditions = true;
                }
            }
        }

        return needConditions;
    }

    /**
     * Returns null when no non-empty response has been stored. Otherwise it always returns three
     * models in the order P1, C1, C2, whatever order the server used.
     */
    public ArrayList<ConditionModel> getConditionModels() {
        if (mConditionsResponse != null && Utils.isNotEmpty(mConditionsResponse.getEntConditions())) {
            Resources resources = SharedContextHolder.getInstance().getContext().getResources();
            List<EntCondition> entConditions = mConditionsResponse.getEntConditions();
            mConditionsMap = new HashMap<>();
            for (EntCondition condition : entConditions) {
                // Ids other than these three are ignored. If an id repeats, the last one wins
                // because put replaces the earlier entry.
                switch (condition.getId()) {
                    case "TIM_MUSIC_C1":
                        mConditionsMap.put(1, condition);
                        break;
                    case "TIM_MUSIC_C2":
                        mConditionsMap.put(2, condition);
                        break;
                    case "TIM_MUSIC_P1":
                        mConditionsMap.put(0, condition);
                        break;
                }
            }

            ArrayList<ConditionModel> models = new ArrayList<>();
            models.add(createConditionModelByPosition(0, resources));
            models.add(createConditionModelByPosition(1, resources));
            models.add(createConditionModelByPosition(2, resources));
            return models;
        }

        return null;
    }

    /**
     * Uses the received condition for this position if there is one. Otherwise it builds a default
     * with the fixed id and local text for that position, mandatory and accepted set to false, and
     * a null last field.
     */
    private ConditionModel createConditionModelByPosition(Integer position, Resources resources) {
        ConditionModel conditionModel = null;
        if (mConditionsMap.containsKey(position)) {
            EntCondition condition = mConditionsMap.get(position);
            conditionModel = new ConditionModel(condition.getId(), condition.getMandatory(), condition.getLabel(), condition.getAccepted(), condition.getText());
        }
        if (conditionModel == null) {
            String id = null;
            String text = null;
            switch (position) {
                case 0:
                    id = "TIM_MUSIC_P1";
                    text = resources.getString(R.string.condition_value_p1);
                    break;
                case 1:
                    id = "TIM_MUSIC_C1";
                    text = resources.getString(R.string.condition_value_c1);
                    break;
                case 2:
                    id = "TIM_MUSIC_C2";
                    text = resources.getString(R.string.condition_value_c2);
                    break;
            }

            // The default passes the resource string where a received condition passes its label,
            // and null where it passes its text.
            conditionModel = new ConditionModel(id, false, text, false, null);
        }

        return conditionModel;
    }

    public boolean isLoginFlow() {
        return mIsLoginFlow;
    }

    /**
     * One benefit row: translated text plus the drawable resource id shown next to it.
     */
    public static class SubscriptionDataItem extends ViewModel {
        public static int TYPE_DATA = 0;
        public static int TYPE_FOOTER = 1;

        private final String text;
        private final int icoResId;

        public SubscriptionDataItem(String text, int res) {
            super();
            this.text = text;
            icoResId = res;
        }

        public int getIcoResId() {
            return icoResId;
        }

        public String getText() {
            return text;
        }
    }
}
