/*
 * Keeps the app's session state in one lazily created singleton. In-memory fields hold the user
 * type, client token, panic, in-car and tethering flags and the cached SIM operator. Longer-lived
 * values are kept in EncryptedPreferences: tokens, the MSISDN and line with the times they were
 * stored, subscription fields, profile type, song counters and settings. The user record is kept
 * in UserDBManager. Every subscription read goes through useTempSubscription, which picks the
 * panic_ key set while panic or in-car is on, so isThereAValidSubscription and the silver, gold
 * and platinum checks built on it follow that switch. The reset paths resetAll, clearAll and
 * resetProfile chain removals of the stored keys, and initSession clears the in-memory flags
 * unless offline mode is kept.
 */
package com.ixdevex.timmusicutils.manager;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntAccountPictureResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.timmusicutils.utils.UserInfoRealmUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import app.prefs.EncryptedPreferences;

public class SessionManager {
    private static final String TAG = "SessionManager";
    /**
     * Created on the first getInstance call. Every in-memory field below lives on this one object
     * and is gone when the process ends.
     */
    private static SessionManager sInstance;

    /**
     * Starts true and is changed only through setShowRating; it is never persisted, so it starts
     * true again in each process.
     */
    private boolean showRating = true;

    /**
     * Read once, when the class is first loaded, from the secure settings through the shared
     * context, so SharedContextHolder must already have a context before anything touches this
     * class.
     */
    private static final String DEVICE_ID = Settings.Secure.getString(
            SharedContextHolder.getInstance().getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);

    /**
     * user account types
     */
    public enum UserType {
        TIM_USER,
        GUEST_USER,
        NONE
    }

    /**
     * Stays null until initSession, clearAll or one of the setters assigns it, so isTimUser is
     * false before then.
     */
    private UserType userType;
    /**
     * Kept in memory only; getToken falls back to it when no user token is stored.
     */
    private String clientToken;
    private String fullLenghtToken = null;

    /**
     * Together with panic, this decides useTempSubscription, so setting it moves every
     * subscription read to the panic_ keys.
     */
    private boolean inCar;
    private boolean tethering;
    private boolean panic;
    /**
     * Set true at the end of initSession and not set back to false anywhere in this class.
     */
    private boolean isInitialized = false;
    /**
     * Returned by getUserName only while useTempSubscription is true; an empty value makes that
     * branch return the caller's default.
     */
    private String tempMSISDN = "";
    private boolean homeCreated = false;
    /**
     * Null means the operator has not been read yet: getSimOperator fills it on demand, while
     * getCurrentSimOperatorForAdobeTrackings reports UNKNOWN without filling it.
     */
    private SimManager.SIM_OPERATOR simOperator = null; //simOperator field, to keep memory of the current simOperator

    private boolean hasDisplayedSongsWarning = false;


    /**
     * basic user types
     */
    public enum BasicUserType {
        /**
         * These constant names are searched as substrings of the menu_web_webViewProfile
         * preference by isExternalWebViewEnabled, so renaming one changes which profiles match.
         */
        GUEST,
        SILVER,
        GOLD,
        PLATINUM
    }

    /**
     * The constant name is what gets written under the subscription_status keys and read back with
     * valueOf, so renaming a constant makes values already stored unreadable.
     */
    public enum SubscriptionType {
        NOT_SUBSCRIBED,
        SUBSCRIBED
    }

    private SessionManager() {
    }

    /**
     * Uppercases the first letter at the start and the first letter after each whitespace, and
     * leaves every other character as it is. For example "4g phone" becomes "4G Phone", because
     * the digit leaves capitalizeNext set; "x-ray" becomes "X-ray", because '-' is not whitespace.
     * Null or empty input is returned as given.
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            // The continue skips the append below, which would otherwise add the lowercase letter
            // a second time.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * Copies a server user-info response into a new UserInfoDB, with default login type "LOGIN
     * STRONG" and info type SUCCESS. The account type is first taken from the account details, and
     * saveUserInfo may override it afterwards.
     */
    private UserInfoDB createFrom(UserInfoTimEntResponse userInfoTimEntResponse) {
        final UserInfoDB userInfoDB = new UserInfoDB();
        userInfoDB.setAccountDetails(userInfoTimEntResponse.getAccountDetails());
        userInfoDB.setDefaultLine(userInfoTimEntResponse.getDefaultLine());
        userInfoDB.setNickname(userInfoTimEntResponse.getNickname());
        userInfoDB.setUpdateTime(userInfoTimEntResponse.getUpdateTime());
        userInfoDB.setUsername(userInfoTimEntResponse.getUsername());
        userInfoDB.setLoginType("LOGIN STRONG");
        userInfoDB.setUserInfoType(UserInfoDB.UserInfoType.SUCCESS.toString());
        userInfoDB.setAccountType(userInfoTimEntResponse.getAccountDetails());

        // A picture and an avatar URL are mutually exclusive: with a picture the base64 content
        // and format are stored and the avatar check at the end is skipped; without one both
        // fields are nulled and the avatar URL is used if an avatar is present.
        EntAccountPictureResponse entAccountPictureResponse = userInfoTimEntResponse.getPicture();
        if (entAccountPictureResponse != null) {
            userInfoDB.setPictureBase64(entAccountPictureResponse.getContent());
            userInfoDB.setPictureFormat(entAccountPictureResponse.getType());
        } else {
            userInfoDB.setPictureBase64(null);
            userInfoDB.setPictureFormat(null);
        }

        userInfoDB.setCliNumber(userInfoTimEntResponse.getCli());


        // The payment-method and mobile-number lists are set only when the response has entries,
        // otherwise they keep UserInfoDB's own default; the invoice-alias list, by contrast, is
        // always set, to an empty RealmList when there is nothing to copy.
        if (CollectionUtils.isNotEmpty(userInfoTimEntResponse.getUserPaymentMethod())) {
            userInfoDB.setPaymentMethodList(UserInfoRealmUtils.createUserPaymentRealmList(userInfoTimEntResponse.getUserPaymentMethod()));
        }
        if (CollectionUtils.isNotEmpty(userInfoTimEntResponse.getMobileList())) {
            userInfoDB.setMobileNumberList(UserInfoRealmUtils.createMobileNumberRealmList(userInfoTimEntResponse.getMobileList()));
        }
        if (CollectionUtils.isNotEmpty(userInfoTimEntResponse.getPaymentInvoiceAlias())) {
            userInfoDB.setPaymentInvoiceAlias(UserInfoRealmUtils.createPaymentInvoiceAliasList(userInfoTimEntResponse.getPaymentInvoiceAlias()));
        } else {
            userInfoDB.setPaymentInvoiceAlias(new RealmList<>());
        }

        if (entAccountPictureResponse == null && userInfoTimEntResponse.getAvatar() != null) {
            userInfoDB.setAvatarUrl(userInfoTimEntResponse.getAvatar().getUrl());
        }

        return userInfoDB;
    }

    /*
      The singleton method
     */
    public static SessionManager getInstance() {

        // Creation is lazy, and every later call returns the same object, which several methods
        // below reach again through getInstance().
        if (sInstance == null) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    /**
     * Builds the record through createFrom, replaces the account type only when a non-empty one is
     * given, and replaces the login type only for "LOGIN LIGHT"; any other value keeps
     * createFrom's "LOGIN STRONG". The result is then persisted through UserDBManager.
     */
    private void saveUserInfo(UserInfoTimEntResponse userInfoResponse, String accountType, String loginType) {

        UserInfoDB userInfo = createFrom(userInfoResponse);

        if(!TextUtils.isEmpty(accountType)) userInfo.setAccountType(accountType);

        if("LOGIN LIGHT".equals(loginType)) userInfo.setLoginType(loginType);

        final UserDBManager userDBManager = UserDBManager.getInstance();
        userDBManager.saveUserInfo(userInfo);
    }


    /**
     * Removes the user token, refresh token and expiry time written by setUserToken; the JWT token
     * and the client token are untouched here.
     */
    public void cleanToken() {
        EncryptedPreferences.getInstance().remove("token");
        EncryptedPreferences.getInstance().remove("refresh_token");
        EncryptedPreferences.getInstance().remove("token_timeout");
    }

    /**
     * Panic mode: subscription reads go to the panic_ key set, and the main device is the
     * temporary MSISDN shown as user name.
     */
    public void enablePanicMode(String mainDevice) {
        // Replaces tempMSISDN, so getUserName shows the given device for as long as the temporary
        // subscription is in use.
        panic = true;
        tempMSISDN = mainDevice;
    }

    /**
     * Leaves tempMSISDN in place, and if inCar is still true useTempSubscription keeps reading the
     * panic_ keys.
     */
    public void disablePanicMode() {
        panic = false;
    }

    /**
     * Ends a session by sets user type NONE and deleting both subscription key sets, the
     * agreed-conditions flag and the profile, plus the MSISDN unless persistMsisdn is true. The
     * stored line, the JWT token and the user record in the database are not touched here;
     * resetAll handles the last two.
     */
    public void clearAll(boolean persistMsisdn) {
        cleanToken();
        userType = UserType.NONE;
        removeSubscription();
        removeTempSubscription();
        EncryptedPreferences.getInstance().remove("PREFS_AGREED_CONDITIONS_SHOWN");
        removeProfileType();
        if (!persistMsisdn) {
            removeMSISDN();
        }
    }

    public void clearAll() {
        clearAll(false);
    }

    /**
     * Get the current Sim operator
     *
     * @return the Sim operator field
     */
    public SimManager.SIM_OPERATOR getCurrentSimOperatorForAdobeTrackings() {
        // Unlike getSimOperator this never queries SimManager, so it reports UNKNOWN until
        // something has filled the cache.
        if (simOperator == null) {
            return SimManager.SIM_OPERATOR.UNKNOWN;
        }
        return simOperator;
    }

    /**
     * Get the current subscription description, according to the specific enviroment.
     * If no subscription is valid, a blank string will be returned.
     *
     * @return the string subscription description.
     */
    public String getCurrentSubscriptionDescription() {
        // The validity check and the key choice both go through useTempSubscription, so the
        // description always comes from the same key set that reported SUBSCRIBED; when not
        // subscribed the empty string is returned without reading.
        String mSubscriptionDescription = "";
        if (isThereAValidSubscription()) {
            if (!useTempSubscription()) {
                mSubscriptionDescription = EncryptedPreferences.getInstance().getString("subscription_description");
            } else {
                mSubscriptionDescription = EncryptedPreferences.getInstance().getString("panic_subscription_description");
            }
        }
        return mSubscriptionDescription;
    }

    /**
     * Get the current subscription id, according to the specific enviroment.
     * If no subscription is valid, a blank string will be returned.
     *
     * @return the string subscription id
     */
    public String getCurrentSubscriptionId() {
        // Same pattern as the description: subscription_offer_id, or its panic_ counterpart, only
        // when a valid subscription exists.
        String mSubscriptionId = "";
        if (isThereAValidSubscription()) {
            if (!useTempSubscription()) {
                mSubscriptionId = EncryptedPreferences.getInstance().getString("subscription_offer_id");
            } else {
                mSubscriptionId = EncryptedPreferences.getInstance().getString("panic_subscription_offer_id");
            }
        }
        return mSubscriptionId;
    }

    /**
     * Get the current subscription name, according to the specific enviroment.
     * If no subscription is valid, a blank string will be returned.
     *
     * @return the string subscription name
     */
    public String getCurrentSubscriptionName() {
        // Same pattern, using the offer name written by setSubscription or setTempSubscription.
        String mSubscriptionName = "";
        if (isThereAValidSubscription()) {
            if (!useTempSubscription()) {
                mSubscriptionName = EncryptedPreferences.getInstance().getString("subscription_offer");
            } else {
                mSubscriptionName = EncryptedPreferences.getInstance().getString("panic_subscription_offer");
            }
        }
        return mSubscriptionName;
    }

    /**
     * Get the current subscription id type, according to the specific enviroment.
     * If no subscription is valid, a blank string will be returned.
     *
     * @return the string subscription id type
     */
    public String getCurrentSubscriptionTypeId() {
        // Same pattern, using the type id text written from Subscription.getTypeId.
        String mSubscriptionTypeId = "";
        if (isThereAValidSubscription()) {
            if (!useTempSubscription()) {
                mSubscriptionTypeId = EncryptedPreferences.getInstance().getString("subscription_offer_type_id");
            } else {
                mSubscriptionTypeId = EncryptedPreferences.getInstance().getString("panic_subscription_offer_type_id");
            }
        }
        return mSubscriptionTypeId;
    }

    /**
     * Builds a readable device name. If the model already starts with the manufacturer (compared
     * case-insensitively with the Italian locale), only the capitalized model is returned, e.g.
     * "Xiaomi 12" with manufacturer "Xiaomi" gives "Xiaomi 12". Otherwise the capitalized
     * manufacturer is put in front, e.g. "google" with "Pixel 7" gives "Google Pixel 7".
     */
    public String getDefaultDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.ITALIAN).startsWith(manufacturer.toLowerCase(Locale.ITALIAN))) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Get the current Sim operator
     *
     * @return the Sim operator field
     */
    public SimManager.SIM_OPERATOR getSimOperator() {
        // Asks SimManager only while the cache is null; once a non-null operator is stored it is
        // returned until setSimOperator replaces it, and a null answer means asking again on the
        // next call.
        if (simOperator == null) {
            setSimOperator(SimManager.getInstance().getSimOperator());
        }
        return simOperator;
    }

    /**
     * Returns the id as decimal text, or an empty string when the subscription has no id;
     * setSubscription stores this text.
     */
    public String getSubscriptionIdText(@NonNull final Subscription pSubscription) {
        String subscriptionIdText = "";
        Integer subscriptionId = pSubscription.getId();
        if (subscriptionId != null) {
            try {
                subscriptionIdText = String.valueOf(subscriptionId);
            } catch (Exception e) {
                CustomLog.d(TAG, "error on getSubscriptionIdText");
            }
        }

        return subscriptionIdText;
    }

    /**
     * Reads the status from whichever key set useTempSubscription picks. Returns null when nothing
     * is stored there, otherwise valueOf, which throws IllegalArgumentException if the stored text
     * is not one of the SubscriptionType names.
     */
    public SubscriptionType getSubscriptionType() {
        String s;
        if (!useTempSubscription()) {
            s = EncryptedPreferences.getInstance().getString("subscription_status");
        } else {
            s = EncryptedPreferences.getInstance().getString("panic_subscription_status");
        }
        if (s == null) {
            return null;
        }
        return SubscriptionType.valueOf(s);
    }

    /**
     * Same conversion as getSubscriptionIdText, applied to the type id.
     */
    public String getSubscriptionTypeIdText(@NonNull final Subscription pSubscription) {
        String subscriptionTypeIdText = "";
        Integer subscriptionTypeId = pSubscription.getTypeId();
        if (subscriptionTypeId != null) {
            try {
                subscriptionTypeIdText = String.valueOf(subscriptionTypeId);
            } catch (Exception e) {
                CustomLog.d(TAG, "error on getSubscriptionTypeIdText");
            }
        }

        return subscriptionTypeIdText;
    }

    /**
     * Picks the name to show, in this order: the temporary MSISDN (or def when it is empty) while
     * on the temporary subscription, then the label of the stored user record, then the stored
     * MSISDN, then def. The temporary branch never falls through to the user record.
     */
    public String getUserName(final String def) {

        if (useTempSubscription()) {
            if (TextUtils.isEmpty(tempMSISDN)) {
                return def;
            } else {
                return tempMSISDN;
            }
        } else if (getUserInfo() != null) {
            return getUserInfo().getUserLabel();
        } else if (!TextUtils.isEmpty(SessionManager.getInstance().getMSISDN())) {
            return getMSISDN();
        } else {
            return def;
        }
    }

    /**
     * Returns 0 when no user record is stored.
     */
    public long getUserUpdateTime() {
        if (getUserInfo() != null) {
            return getUserInfo().getUpdateTime();
        }
        return 0;
    }

    /**
     * The offline check runs before panic is cleared, so it reads whichever subscription key set
     * is active at call time. Offline mode is switched off unless a valid platinum subscription
     * exists. Only when offline mode is off are tethering, panic and the user type reset;
     * otherwise they keep their current values.
     */
    @SuppressWarnings("unused")
    public void initSession() {
        if (!isThereAValidSubscription4Offline()) {
            setOfflineModeEnable(false);
        }

        if (!isOfflineModeEnable()) {
            tethering = false;
            panic = false;
            userType = UserType.NONE;
        }
        isInitialized = true;
    }

    /**
     * Compares against the same literal that saveUserInfo writes for a light login.
     */
    public boolean isDoneLoginLight() {

        UserInfoDB userInfo = getUserInfo();
        return userInfo != null && "LOGIN LIGHT".equals(userInfo.getLoginType());
    }

    /**
     * "LOGIN STRONG" is createFrom's default, so any record saved through saveUserInfoStrong, or
     * through the private saveUserInfo with any login type other than "LOGIN LIGHT", counts here.
     */
    public boolean isDoneLoginStrong() {

        UserInfoDB userInfo = getUserInfo();
        return userInfo != null && "LOGIN STRONG".equals(userInfo.getLoginType());
    }

    /**
     * Check if the chosen environment is contained in the Prefs
     *
     * @return true if the menu entry contains the user environment, false otherwise
     */
    public boolean isExternalWebViewEnabled() {
        // Matches by substring against the stored menu value, with an empty string when it is
        // absent. For example, the value "GUEST,GOLD" gives true to users without a subscription
        // and to gold users, and false to silver and platinum users. A valid subscription whose
        // profile is none of the three also gives false.
        boolean result = false;
        String externalWebViewModes = EncryptedPreferences.getInstance().getStringWithDefault("menu_web_webViewProfile", "");
        SessionManager sessionManager = SessionManager.getInstance();
        //user type
        if (!sessionManager.isThereAValidSubscription()) {
            //no subscription
            result = externalWebViewModes.contains(BasicUserType.GUEST.name());
        } else {
            //there is a valid subscription
            if (sessionManager.isSilverProfile()) {
                //silver
                result = externalWebViewModes.contains(BasicUserType.SILVER.name());
            } else if (sessionManager.isGoldProfile()) {
                //gold
                result = externalWebViewModes.contains(BasicUserType.GOLD.name());
            } else if (sessionManager.isPlatinumProfile()) {
                //platinum
                result = externalWebViewModes.contains(BasicUserType.PLATINUM.name());
            }
        }

        return result;
    }

    /**
     * Needs both a SUBSCRIBED status and either gold profile type; a stored gold profile without a
     * valid subscription is not gold.
     */
    public boolean isGoldProfile() {
        ProfileType type = getProfileType();
        return isThereAValidSubscription() && ((type == ProfileType.GOLD_BUNDLE) || (type == ProfileType.GOLD_STANDALONE));
    }

    public boolean isMsisdnValid() {
        // The expiry is a day count (default 30) added in milliseconds to the time the MSISDN was
        // stored. For example, 30 days add 2,592,000,000 ms, so it is valid until that much after
        // MSISDN_TIME. The L suffix makes the product a long. A zero time, meaning never stored or
        // removed, is never valid.
        int msisdnexpiredays = EncryptedPreferences.getInstance().getInt("msisdn_expiredays", 30);
        CustomLog.d(TAG, "msisdnexpiredays=" + msisdnexpiredays);
        long currentTime = System.currentTimeMillis();
        long msisdnTime = EncryptedPreferences.getInstance().getLong("MSISDN_TIME", 0);
        return msisdnTime > 0 && (msisdnTime + msisdnexpiredays * 86400000L > currentTime);
    }

    /**
     * Same expiry window as isMsisdnValid, measured from when the line was stored (setLine).
     */
    public boolean isLineValid() {
        return storedWithinDays("LINE_TIME", EncryptedPreferences.getInstance().getInt("msisdn_expiredays", 30));
    }

    /**
     * A light login stays valid "login.light.max.days" (pref lightMaxDays) days after it was
     * done; without that setting it is not valid.
     */
    public boolean validLastLoginLight() {
        return storedWithinDays("lastLoginLight", EncryptedPreferences.getInstance().getInt("lightMaxDays", 0));
    }

    /**
     * As validLastLoginLight, with "login.strong.max.days" (pref strongMaxDays).
     */
    public boolean validLastLoginStrong() {
        return storedWithinDays("lastLoginStrong", EncryptedPreferences.getInstance().getInt("strongMaxDays", 0));
    }

    /**
     * Whether the time stored under the key is set and less than the given number of days ago.
     */
    private static boolean storedWithinDays(String timeKey, int days) {
        // A zero or missing time gives false, and so does a zero day count, because a past time
        // plus nothing is never later than now. This is why the light and strong checks, whose
        // limits default to 0, fail until those limits are set.
        long time = EncryptedPreferences.getInstance().getLong(timeKey, 0);
        return time > 0 && (time + days * 86400000L > System.currentTimeMillis());
    }

    /**
     * Only PLATINUM qualifies, and only with a SUBSCRIBED status.
     */
    public boolean isPlatinumProfile() {
        ProfileType type = getProfileType();
        return isThereAValidSubscription() && (type == ProfileType.PLATINUM);
    }

    /**
     * Either silver profile type qualifies, and only with a SUBSCRIBED status.
     */
    public boolean isSilverProfile() {
        ProfileType type = getProfileType();
        return isThereAValidSubscription() && ((type == ProfileType.SILVER_STANDALONE) || (type == ProfileType.SILVER_BUNDLE));
    }

    /*this function returns true if there are tags saying if category of user is silver*/
    public boolean isSilverTagsContained(List<Object> listOfTags) {
        // Each element must be a String or null, since it is cast before checking; the match is
        // the whole tag equal to "silver" ignoring case, so "silver-plus" does not count.
        if (CollectionUtils.isNotEmpty(listOfTags)) {
            for (Object tag : listOfTags) {
                String stringTag = (String) tag;
                if (!TextUtils.isEmpty(stringTag)) {
                    if (stringTag.toLowerCase().equals("silver")) {
                        //there is a tag that is containing Silver, so it will be true
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Has a side effect: when the serial differs, or nothing is stored yet, the new serial is
     * saved and true is returned, so a second call with the same serial returns false. A null
     * serial also counts as changed and is then stored.
     */
    public boolean isSimChanged(String serialNumber) {

        String memorizedSerial = EncryptedPreferences.getInstance().getString("serialnumber");

        if (memorizedSerial != null && memorizedSerial.equals(serialNumber)) {
            return false;
        }

        saveSimId(serialNumber);
        return true;
    }

    /**
     * Offline use needs both a valid subscription and the PLATINUM profile; initSession uses this
     * to decide whether offline mode stays on.
     */
    public boolean isThereAValidSubscription4Offline() {
        return SessionManager.getInstance().isThereAValidSubscription() && getProfileType() == ProfileType.PLATINUM;
    }

    public boolean isTokenValid() {

        // token_timeout is the absolute expiry in milliseconds written by setUserToken; the -1
        // default and any time already passed both give false.
        long tokenScadutoIn = EncryptedPreferences.getInstance().getLong("token_timeout", -1);
        long tokenDaRinnovare = System.currentTimeMillis();

        if (tokenScadutoIn > 0 && tokenDaRinnovare < tokenScadutoIn) {
            return true;
        }

        return false;
    }

    /**
     * Uses the same day window and default as isMsisdnValid, counted from the lastTimeOnline
     * timestamp.
     */
    public boolean isValidAccess() {
        int lineexpiredays = EncryptedPreferences.getInstance().getInt("msisdn_expiredays", 30);
        CustomLog.d(TAG, "lineexpiredays=" + lineexpiredays);
        long currentTime = System.currentTimeMillis();
        long lastTimeOnline = EncryptedPreferences.getInstance().getLong("lastTimeOnline", 0);
        return lastTimeOnline > 0 && (lastTimeOnline + lineexpiredays * 86400000L > currentTime);
    }

    /**
     * Without a valid subscription no counting is required; otherwise ProfileType decides for the
     * stored profile.
     */
    public boolean mustCountSongs() {
        boolean mustMakeCount = false;

        if (SessionManager.getInstance().isThereAValidSubscription()) {
            mustMakeCount = ProfileType.mustCountSongs(getProfileType());
        }

        return mustMakeCount;
    }

    /**
     * Removing both the time and the value makes isLineValid false and getLine empty together.
     */
    public void removeLine() {
        EncryptedPreferences.getInstance().remove("LINE_TIME");
        EncryptedPreferences.getInstance().remove("LINE");
    }

    /**
     * Removing MSISDN_TIME makes isMsisdnValid false, since it requires a positive time.
     */
    public void removeMSISDN() {
        EncryptedPreferences.getInstance().remove("MSISDN_TIME");
        EncryptedPreferences.getInstance().remove("MSISDN");
    }

    public void removeSongsCounters() {
        EncryptedPreferences.getInstance().remove("songslimit");
        EncryptedPreferences.getInstance().remove("songcounter");
    }

    /**
     * Clears only the regular key set; the panic_ set is cleared separately by
     * removeTempSubscription, and clearAll calls both.
     */
    public void removeSubscription() {
        EncryptedPreferences.getInstance().remove("subscription_status");
        EncryptedPreferences.getInstance().remove("subscription_offer");
        EncryptedPreferences.getInstance().remove("subscription_offer_type_id");
        EncryptedPreferences.getInstance().remove("subscription_offer_id");
        EncryptedPreferences.getInstance().remove("subscription_description");
    }

    public void removeTempSubscription() {
        EncryptedPreferences.getInstance().remove("panic_subscription_status");
        EncryptedPreferences.getInstance().remove("panic_subscription_offer");
        EncryptedPreferences.getInstance().remove("panic_subscription_offer_type_id");
        EncryptedPreferences.getInstance().remove("panic_subscription_offer_id");
        EncryptedPreferences.getInstance().remove("panic_subscription_description");
    }

    /**
     * Full logout. It deletes the user record, clears the JWT token and runs clearAll, then zeroes
     * the light and strong login times so validLastLoginLight and validLastLoginStrong report
     * false. It also removes the stream category and user id and turns off the 30-second
     * restriction.
     */
    public void resetAll(boolean persistMsisdn) {
        UserDBManager userDBManager = UserDBManager.getInstance();
        userDBManager.deleteUserInfo();

        getInstance().setJWTToken(null);
        getInstance().clearAll(persistMsisdn);
        EncryptedPreferences.getInstance().putLong("lastLoginLight", 0L);
        EncryptedPreferences.getInstance().putLong("lastLoginStrong", 0L);
        EncryptedPreferences.getInstance().remove("prefStreamCategory");

        EncryptedPreferences.getInstance().remove("PREFS_ADOBE_USER_ID");

        getInstance().setForcedTo30Sec(false);
    }

    /**
     * Leaves a guest session: clearAll sets NONE first and setUserTypeGuest then overrides it.
     * Tokens, subscriptions, profile, MSISDN and song counters are all removed.
     */
    public void resetProfile() {
        clearAll();
        setUserTypeGuest();
        removeProfileType();
        removeSongsCounters();
    }

    //Guest Only
    public void setClientTokenAndSetGuest(String clientToken) {
        // A null token is still stored, but the user type is then left unchanged.
        this.clientToken = clientToken;
        if (clientToken != null) {
            setUserTypeGuest();
        }
    }

    public String getLine() {
        return EncryptedPreferences.getInstance().getString("LINE");
    }

    /**
     * Stamps LINE_TIME so that isLineValid measures its window from this call.
     */
    public void setLine(String msisdn) {
        EncryptedPreferences.getInstance().putLong("LINE_TIME", System.currentTimeMillis());
        EncryptedPreferences.getInstance().putString2("LINE", msisdn);
    }

    public void setMSISDN(String msisdn) {

        // Stamping the time first starts isMsisdnValid's expiry window on each store, even when
        // the same number is stored again.
        updateMSISDNTime();
        EncryptedPreferences.getInstance().putString2("MSISDN", msisdn);
    }

    @SuppressWarnings("unused")
    public void setOfflineModeEnable(boolean offlineModeEnable) {
        CustomLog.d(TAG, "setOfflineModeEnable " + offlineModeEnable);
        EncryptedPreferences.getInstance().putBoolean("offline_mode", offlineModeEnable);
    }

    public void setProfileType(ProfileType profile) {
        // Stores the profile's type text, which getProfileType turns back into a ProfileType
        // through enumFromValue; profile must not be null.
        EncryptedPreferences.getInstance().putString2("user_profile", profile.getType());
        CustomLog.d(TAG, "Profilo: " + profile.name());
    }

    public void setSubscription(Subscription subscription, SubscriptionType status) {
        // The status is always written, so status must not be null. The offer fields are written
        // only when the subscription and its type exist, and removed otherwise, so no stale offer
        // survives. For example, setSubscription(null, NOT_SUBSCRIBED) leaves only the status.
        EncryptedPreferences.getInstance().putString2("subscription_status", status.name());
        if (subscription != null && subscription.getSubscriptionType() != null) {
            EncryptedPreferences.getInstance().putString2("subscription_offer", subscription.getSubscriptionType().getName());
            EncryptedPreferences.getInstance().putString2("subscription_offer_type_id", getSubscriptionTypeIdText(subscription));
            EncryptedPreferences.getInstance().putString2("subscription_offer_id", getSubscriptionIdText(subscription));
            EncryptedPreferences.getInstance().putString2("subscription_description", subscription.getSubscriptionType().getDescription());
        } else {
            EncryptedPreferences.getInstance().remove("subscription_offer");
            EncryptedPreferences.getInstance().remove("subscription_offer_type_id");
            EncryptedPreferences.getInstance().remove("subscription_offer_id");
            EncryptedPreferences.getInstance().remove("subscription_description");
        }
    }

    public void setTempSubscription(Subscription subscription, SubscriptionType status) {
        // Same rules as setSubscription, applied to the panic_ keys that are read while panic or
        // in-car is on.
        EncryptedPreferences.getInstance().putString2("panic_subscription_status", status.name());
        if (subscription != null && subscription.getSubscriptionType() != null) {
            EncryptedPreferences.getInstance().putString2("panic_subscription_offer", subscription.getSubscriptionType().getName());
            EncryptedPreferences.getInstance().putString2("panic_subscription_offer_type_id", getSubscriptionTypeIdText(subscription));
            EncryptedPreferences.getInstance().putString2("panic_subscription_offer_id", getSubscriptionIdText(subscription));
            EncryptedPreferences.getInstance().putString2("panic_subscription_description", subscription.getSubscriptionType().getDescription());
        } else {
            EncryptedPreferences.getInstance().remove("panic_subscription_offer");
            EncryptedPreferences.getInstance().remove("panic_subscription_offer_type_id");
            EncryptedPreferences.getInstance().remove("panic_subscription_offer_id");
            EncryptedPreferences.getInstance().remove("panic_subscription_description");
        }
    }

    //TIM User Only
    public void setUserToken(String token, String refreshToken, long expiracyInSeconds) {
        EncryptedPreferences.getInstance().encryptAndPut("token", token);
        EncryptedPreferences.getInstance().encryptAndPut("refresh_token", refreshToken);
        // Converts the relative lifetime into an absolute expiry: 3600 seconds issued at time T
        // give T + 3,600,000 ms, which isTokenValid later compares with the clock.
        long tokenScadutoIn = expiracyInSeconds * 1000 + System.currentTimeMillis();
        EncryptedPreferences.getInstance().putLong("token_timeout", tokenScadutoIn);
        // Both tokens and the expiry are written even when token is null, but only a non-null
        // token marks the session as a user session.
        if (token != null) {
            setUserTypeTIM();
        }
    }

    public boolean showAOMBannerIfPresent() {
        boolean doneLoginStrong = SessionManager.getInstance().isDoneLoginStrong();
        // A strong login whose stored info type is NOJOIN returns false at once. Otherwise the
        // result is true only when no MSISDN is stored, there is no valid subscription and no
        // strong login is done. valueOf throws if the stored info type is not a UserInfoType name.
        if(doneLoginStrong && SessionManager.getInstance().getUserInfo() != null &&
                SessionManager.getInstance().getUserInfo().getUserInfoType() != null &&
                UserInfoDB.UserInfoType.NOJOIN == UserInfoDB.UserInfoType.valueOf(SessionManager.getInstance().getUserInfo().getUserInfoType()))
            return false;

        return TextUtils.isEmpty(getMSISDN()) && !SessionManager.getInstance().isThereAValidSubscription()
                && !SessionManager.getInstance().isDoneLoginStrong();
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public String getAdobeUserId() {
        return EncryptedPreferences.getInstance().getString("PREFS_ADOBE_USER_ID");
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getFullLenghtToken() {
        return fullLenghtToken;
    }

    public String getJWTToken() {
        return EncryptedPreferences.getInstance().decrypt("tokenJwt");
    }

    public String getMSISDN() {
        return EncryptedPreferences.getInstance().getString("MSISDN");
    }

    public ProfileType getProfileType() {

        String type = EncryptedPreferences.getInstance().getString("user_profile");

        // Whatever enumFromValue returns for the stored text, including for a missing value, is
        // what every profile check compares against.
        final ProfileType profileType = ProfileType.enumFromValue(type);

        return profileType;
    }

    public String getRefreshToken() {
        return EncryptedPreferences.getInstance().decrypt("refresh_token");
    }

    public int getRemainingSongs() {
        // Both values default to 0, so this is 0 when nothing is stored, and it goes negative once
        // the counter passes the limit, e.g. a limit of 10 and a counter of 12 give -2.
        return getSongsLimit() - getSongCounter();
    }

    public int getSongCounter() {
        return EncryptedPreferences.getInstance().getInt("songcounter", 0);
    }

    public int getSongsLimit() {
        return EncryptedPreferences.getInstance().getInt("songslimit", 0);
    }

    public String getToken() {
        // A stored user token takes precedence; the in-memory client token is used only when
        // decrypt gives null.
        return getUserToken() != null ? getUserToken() : clientToken;
    }

    public UserInfoDB getUserInfo() {
        return UserDBManager.getInstance().getUserInfo();
    }

    public String getUserToken() {
        return EncryptedPreferences.getInstance().decrypt("token");
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean hasRecommendation() {
        // Recommendations follow the gold and platinum checks, so they also need a valid
        // subscription.
        return isGoldProfile() || isPlatinumProfile();
    }

    public void incrementSongCounter() {
        // Reads, adds one and writes back; two callers running at once can both write the same
        // value.
        setSongCounter(getSongCounter() + 1);
    }

    //Entertainment stuff
    public boolean isAutoPlayEnable() {
        return EncryptedPreferences.getInstance().getBoolean("autoplay", true);
    }

    public boolean isForcedTo30Sec() {
        return EncryptedPreferences.getInstance().getBoolean("force_to_30_sec", false);
    }

    public boolean isHasDisplayedSongsWarning() {
        return hasDisplayedSongsWarning;
    }

    public boolean isHomeCreated() {
        return homeCreated;
    }

    public boolean isInCar() {
        return inCar;
    }

    public void setInCar(boolean inCar) {
        this.inCar = inCar;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public boolean isMyMusicEnabled() {
         // Needs a user session of type TIM_USER and no silver profile; a TIM_USER without a valid
         // subscription is not silver, so it qualifies.
         return isTimUser() && !SessionManager.getInstance().isSilverProfile();
    }

    public boolean isOfflineModeEnable() {
        return EncryptedPreferences.getInstance().getBoolean("offline_mode", false);
    }

    @SuppressWarnings("unused")
    public boolean isPanic() {
        return panic;
    }

    //Push Notification stuff
    public boolean isPushEnable() {
        return EncryptedPreferences.getInstance().getBoolean("PREFS_NOTIFICATION_ALL", true);
    }

    public boolean isTethering() {
        return tethering;
    }

    public void setTethering(boolean tethering) {
        this.tethering = tethering;
    }

    /**
     * The MSISDN shown while on the temporary subscription (see getUserName).
     */
    public void setTempMSISDN(String tempMSISDN) {
        this.tempMSISDN = tempMSISDN;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public boolean isThereAMsisdn() {
        // True when an MSISDN is stored, or when a strong login was done on a platinum profile
        // with a valid subscription.
        return getInstance().getMSISDN() != null || (getInstance().isDoneLoginStrong() && getInstance().isPlatinumProfile());
    }

    public boolean isThereAMsisdnOrStrongDefaultLine() {
        // Like isThereAMsisdn, but the fallback is a strong login whose user record has a
        // non-empty default line.
        return getInstance().getMSISDN() != null || (getInstance().isDoneLoginStrong()
                && (getInstance().getUserInfo() != null && !TextUtils.isEmpty(getInstance().getUserInfo().getDefaultLine())));
    }

    public boolean isThereAValidSubscription() {
        // The central subscription check: only a stored SUBSCRIBED status in the active key set
        // counts, and a missing status, whose type is null, does not.
        return getInstance().getSubscriptionType() == SubscriptionType.SUBSCRIBED;
    }

    public boolean isTimUser() {
        return getUserType() == UserType.TIM_USER;
    }


    public void onLogoutDone(boolean persistMsisdn) {
        // Logging out is resetAll; persistMsisdn keeps the stored MSISDN when true.
        resetAll(persistMsisdn);
    }

    public void removeProfileType() {
        EncryptedPreferences.getInstance().remove("user_profile");
    }

    public void saveSimId(String serialNumber) {
        EncryptedPreferences.getInstance().putString2("serialnumber", serialNumber);
    }

    public void saveUserInfo(UserInfoDB userInfo) {
        UserDBManager.getInstance().saveUserInfo(userInfo);
    }

    public void saveUserInfoLight(UserInfoTimEntResponse userInfoLightResponse, String accountType) {
        // The light path passes the caller's account type and sets login type "LOGIN LIGHT".
        saveUserInfo(userInfoLightResponse, accountType, "LOGIN LIGHT");
    }

    public void saveUserInfoStrong(UserInfoTimEntResponse userInfoStrongResponse) {
        // The null account type keeps the one createFrom took from the account details, and the
        // login type stays "LOGIN STRONG".
        saveUserInfo(userInfoStrongResponse, null, "LOGIN STRONG");
    }

    public void setAdobeUserId(String pAdobeUserId) {
        EncryptedPreferences.getInstance().putString2("PREFS_ADOBE_USER_ID",
                pAdobeUserId);
    }

    //Entertainment stuff
    public void setAutoplayEnable(boolean autoPlay) {
        EncryptedPreferences.getInstance().putBoolean("autoplay", autoPlay);
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setForcedTo30Sec(boolean forceTo30Sec) {
        EncryptedPreferences.getInstance().putBoolean("force_to_30_sec", forceTo30Sec);
    }

    public void setFullLenghtToken(String fullLenghtToken) {
        this.fullLenghtToken = fullLenghtToken;
    }

    public void setHasDisplayedSongsWarning(boolean hasDisplayedSongsWarning) {
        this.hasDisplayedSongsWarning = hasDisplayedSongsWarning;
    }

    public void setHomeCreated(boolean homeCreated) {
        this.homeCreated = homeCreated;
    }

    public void setJWTToken(String jwtToken) {
        // Written encrypted under tokenJwt and read back through decrypt by getJWTToken; resetAll
        // passes null here.
        EncryptedPreferences.getInstance().encryptAndPut("tokenJwt", jwtToken);
    }

    /**
     * The user stored by setNoJoinForUser, or an empty string.
     */
    public String getNoJoinForUser() {
        return EncryptedPreferences.getInstance().getStringWithDefault("PREFS_NO_JOIN_USER", "");
    }

    public void setNoJoinForUser(String pNoJoinUser) {
        EncryptedPreferences.getInstance().putString2("PREFS_NO_JOIN_USER",
                pNoJoinUser);
    }

    public void setPushEnable(boolean pushEnable) {
        EncryptedPreferences.getInstance().putBoolean("PREFS_NOTIFICATION_ALL", pushEnable);
    }

    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
    }

    /**
     * Set the current Sim operator
     */
    public void setSimOperator(SimManager.SIM_OPERATOR simOperator) {
        // Replaces the cached operator read by both operator getters; passing null makes
        // getSimOperator query SimManager again.
        this.simOperator = simOperator;
    }

    public void setSongCounter(int songCounter) {
        // Persisted, so counts survive restarts until removeSongsCounters or a new value replaces
        // them.
        EncryptedPreferences.getInstance().putInt("songcounter", songCounter);
    }

    public void setSongsLimit(int songsLimit) {
        EncryptedPreferences.getInstance().putInt("songslimit", songsLimit);
    }

    public void setUserTypeGuest() {
        // Only changes the in-memory type; no token is touched.
        userType = UserType.GUEST_USER;
    }

    public void setUserTypeTIM() {
        userType = UserType.TIM_USER;
    }


    public void updateBase64Avatar(String base64Avatar) {

        UserDBManager userDBManager = UserDBManager.getInstance();
        // Only the avatar data in the stored user record is updated, through UserDBManager.
        userDBManager.updateBase64Avatar(base64Avatar);

    }

    public void updateMSISDNTime() {
        // Called by setMSISDN; calling it alone extends the validity window of the MSISDN already
        // stored.
        EncryptedPreferences.getInstance().putLong("MSISDN_TIME", System.currentTimeMillis());
    }

    public boolean useTempSubscription() {
        // Chooses between the two subscription key sets: for example, inCar true with panic false
        // still reads the panic_ keys, and only both false reads the regular ones.
        return isPanic() || isInCar();
    }
}
