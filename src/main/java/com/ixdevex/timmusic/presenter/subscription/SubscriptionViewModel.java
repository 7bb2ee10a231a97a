/*
 * Drives the subscription chooser: it loads the offers available to the user and exposes them as
 * bindable `SubscriptionModel` rows. For TIM users, construction first refreshes account info and
 * tokens when the stored account is strong, then requests the available subscriptions whether or
 * not that refresh succeeded. Non-TIM users get only a tracking event and an empty list. The offer
 * callback sorts and filters the offers, keeps one row per stream category, and collects every
 * valid offer's payment methods under that category. When a row is chosen, that shared map
 * supplies the payment list for the activation screen.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.playerlogic.loginutils.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusic.view.subscription.SubscriptionView;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.Price;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionAvailable;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.EncryptedPreferences;

public class SubscriptionViewModel extends ViewModel {
    private static final String TAG = SubscriptionViewModel.class.getSimpleName();
    private final TimEntertainmentBL entertainmentBL;
    private SubscriptionView subscriptionView;
    private SubscriptionBL subscriptionBL;
    private ObservableList<SubscriptionModel> mSubscriptionModels;
    /**
     * Payment methods gathered per stream category. Set together with `mSubscriptionModels` in
     * `setSubscriptionModels`, so rows and map always come from the same response.
     */
    private Map<String, ArrayList<SubscriptionActivationFragmentInput_payment>> mProfile2paymentMethodMap;
    private RealTimeLoginUserInfo userInfoPersister;
    private DecimalFormat df = new DecimalFormat("0.00");


    public SubscriptionViewModel(SubscriptionView subscriptionView) {
        this.subscriptionView = subscriptionView;
        this.subscriptionBL = new SubscriptionBL();
        this.entertainmentBL = new TimEntertainmentBL();
        this.userInfoPersister = new RealTimeLoginUserInfo();
        loadSubscription();
    }

    /**
     * Only an existing, strong account triggers the remote info call. Both its success and error
     * paths, like the else branch, end in `getSubscriptionAvailable`, so the offer list is
     * requested on every path.
     */
    private void getInfo() {
        String deviceToken = EncryptedPreferences.getInstance().decrypt("tokenJwt");
        UserInfoDB userInfoDB = SessionManager.getInstance().getUserInfo();

        if (userInfoDB != null && SubscriptionAvailableUtils.isAccountStrong(userInfoDB)) {
            entertainmentBL.getInfo(new TimEntertainmentBL.TimEntertainmentCallback<UserInfoTimEntResponse>() {
                @Override
                public void onSuccess(UserInfoTimEntResponse response) {
                    LoginHelper.updateUserId(response);
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getDeviceToken())) {
                            SessionManager.getInstance().setFullLenghtToken(response.getDeviceToken());
                        }
                        // Tokens are stored only when the response has both a token and a refresh
                        // token and its error is not "NO JOIN". Account details are saved only if
                        // they are neither "NO UPDATES" nor "TIM ERROR".
                        if (!"NO JOIN".equals(response.getError()) && !TextUtils.isEmpty(response.getMmtoken()) && !TextUtils.isEmpty(response.getRefreshToken())) {
                            userInfoPersister.setUserToken(response.getMmtoken(), response.getRefreshToken(), response.getExpiresIn());
                            if (!"NO UPDATES".equals(response.getAccountDetails()) && !"TIM ERROR".equals(response.getAccountDetails())) {
                                // A light login keeps the stored account type when saving.
                                // Otherwise the response is saved as strong user info.
                                if (SessionManager.getInstance().isDoneLoginLight()) {
                                    SessionManager.getInstance().saveUserInfoLight(response, userInfoDB.getAccountType());
                                } else {
                                    SessionManager.getInstance().saveUserInfoStrong(response);
                                }
                            }
                        }
                    }
                    getSubscriptionAvailable();
                }

                @Override
                public void onError(MMError mmError) {
                    getSubscriptionAvailable();
                }
            }, deviceToken, userInfoDB.getUpdateTime(), true, userInfoDB.getUsername(), userInfoDB.getUsername(), this.getTag());
        } else {
            getSubscriptionAvailable();
        }
    }

    /**
     * Publishes a null list with an empty map first, so bindings start empty. Loading is shown
     * only for TIM users, whose request path ends in `hideLoading`.
     */
    private void loadSubscription() {
        this.setSubscriptionModels(null, new HashMap<>());
        if (isTimUser()) {
            subscriptionView.showLoading(true);
            getInfo();
        } else {
            AdobeReportingUtils.buildNewSubscriptionChooseTO().trackAction();
        }
    }


    private SubscriptionBL.AvailableSubscriptionsCallback subscriptionCallback = new SubscriptionBL.AvailableSubscriptionsCallback() {
        @Override
        public void subscriptionAvailableDone(List<SubscriptionAvailable> availableSubscriptions) {
            subscriptionView.hideLoading();
            ObservableArrayList<SubscriptionModel> subscriptionModels = new ObservableArrayList<>();
            Map<String, ArrayList<SubscriptionActivationFragmentInput_payment>> profile2PaymentMethodMap = new HashMap<>();
            if (availableSubscriptions != null) {
                // Sorts the list in place by the elements' natural order. This order decides which
                // offer of each category becomes its row and the order rows appear in.
                Collections.sort(availableSubscriptions);
                Collection<String> availablePayments = SubscriptionAvailableUtils.getUserAvailablePaymentMethods();
                for (int i = 0; i < availableSubscriptions.size(); i++) {
                    SubscriptionAvailable available = availableSubscriptions.get(i);
                    if (SubscriptionAvailableUtils.isValidSubscription(available, availablePayments)) {
                        Collection<SubscriptionActivationFragmentInput_payment> payments = SubscriptionAvailableUtils.getPaymentMethodInput(available);
                        String profile = available.getStreamCategory();
                        // Only the first valid offer of a category creates a row. Later ones just
                        // append their payment methods. For example, two GOLD offers with card and
                        // credit payments give one GOLD row whose activation lists both methods.
                        if (profile2PaymentMethodMap.containsKey(profile)) {
                            ArrayList<SubscriptionActivationFragmentInput_payment> list = profile2PaymentMethodMap.get(profile);
                            // The key is present but mapped to null, so a fresh list is put in
                            // place before appending.
                            if (list == null) {
                                list = new ArrayList<>();
                                profile2PaymentMethodMap.put(profile, list);
                            }
                            list.addAll(payments);
                        } else {
                            ArrayList<SubscriptionActivationFragmentInput_payment> list = new ArrayList<>();
                            list.addAll(payments);
                            profile2PaymentMethodMap.put(profile, list);
                            SubscriptionModel model = new SubscriptionModel(
                                    SubscriptionViewModel.this,
                                    available.getId(),
                                    false,
                                    available.getName(),
                                    available.getDescription(),
                                    formatPrice(available.getPrice()),
                                    profile,
                                    available.getMaxStreams(),
                                    false,
                                    available.getPriceLabel(),
                                    available.getStreamCategoryOptions());
                            subscriptionModels.add(model);
                        }
                    }
                }
                // lastItem is true only for the model of the final row.
                if (!subscriptionModels.isEmpty()) {
                    subscriptionModels.get(subscriptionModels.size() - 1).setLastItem(true);
                }
            }
            // With exactly one row, tracking names that row's profile. Zero or several rows send
            // the generic event.
            if (subscriptionModels.size() == 1) {
                AdobeReportingUtils.buildNewSubscriptionChooseTO(ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(subscriptionModels.get(0).getCategory()))).trackAction();
            } else {
                AdobeReportingUtils.buildNewSubscriptionChooseTO().trackAction();
            }
            setSubscriptionModels(subscriptionModels, profile2PaymentMethodMap);
        }

        // Leaves the list as published by `loadSubscription`, since `setSubscriptionModels` is not
        // called here.
        @Override
        public void onError(MMError error) {
            subscriptionView.hideLoading();
            CustomLog.d(TAG, "onError " + error);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
            AdobeReportingUtils.buildNewSubscriptionChooseTO().trackAction();
        }
    };

    private void setSubscriptionModels(ObservableList<SubscriptionModel> models, Map<String, ArrayList<SubscriptionActivationFragmentInput_payment>> profile2paymentMethodInputList) {
        this.mSubscriptionModels = models;
        this.mProfile2paymentMethodMap = profile2paymentMethodInputList;
        // binding id of the subscriptionModels property
        notifyPropertyChanged(334);
    }

    /**
     * Looks up the payment methods for the row's category. Rows are created only for categories
     * put in the map, so a row from the current response finds its list.
     */
    public void chooseSubscription(String title, String description, String price, String category, int maxStream, String fbFutureProfile) {
        SubscriptionActivationFragmentInput input = new SubscriptionActivationFragmentInput();
        input.setTitle(title);
        input.setDescription(description);
        input.setPrice(price);
        input.setCategory(category);
        input.setMaxStream(maxStream);
        input.setFBFutureProfile(fbFutureProfile);
        if (mProfile2paymentMethodMap != null) {
            input.setPaymentList(mProfile2paymentMethodMap.get(category));
        } else {
            input.setPaymentList(new ArrayList<SubscriptionActivationFragmentInput_payment>());
        }
        subscriptionView.openSubscriptionActivation(input);
    }

    public String getEmptyListText() {
        return AppHelpers.getText("errorNoSubscription");
    }

    /**
     * With a valid subscription, gold and silver standalone users get their own subtitles. Every
     * other profile, platinum included, gets the bundle text.
     */
    public String getSubtitle() {
        if (isThereAValidSubscription()) {
            ProfileType profileType = SessionManager.getInstance().getProfileType();

            if (profileType == ProfileType.GOLD_STANDALONE) {
                return AppHelpers.getString(R.string.subscription_choice_subtitle_already_sub_gold_sa);
            } else if (profileType == ProfileType.SILVER_STANDALONE) {
                return AppHelpers.getString(R.string.subscription_choice_subtitle_already_sub_silver_sa);
            } else {
                return AppHelpers.getString(R.string.subscription_choice_subtitle_already_sub_bundle);
            }
        } else {
            return AppHelpers.getString(R.string.subscription_choice_subtitle);
        }
    }

    /**
     * Builds "symbol amount" using the default locale's currency symbol and two decimals. For
     * example, EUR 9.9 becomes "€ 9.90". `SubscriptionModel.isFree` relies on this single space.
     * An unknown currency code makes `Currency.getInstance` throw.
     */
    @NonNull
    private String formatPrice(Price price) {
        return Currency.getInstance(price.getCurrency()).getSymbol() + " " + df.format(price.getAmount());
    }

    /**
     * Results always go to `subscriptionCallback`, which hides the loading indicator on both
     * outcomes.
     */
    private void getSubscriptionAvailable() {
        subscriptionBL.getSubscriptionAvailable(subscriptionCallback, this.getTag());
    }

    @Bindable
    public ObservableList<SubscriptionModel> getSubscriptionModels() {
        return mSubscriptionModels;
    }

    @Bindable
    public boolean isThereAValidSubscription() {
        return SessionManager.getInstance().isThereAValidSubscription();
    }

    public boolean isTimUser() {
        return SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER;
    }
}
