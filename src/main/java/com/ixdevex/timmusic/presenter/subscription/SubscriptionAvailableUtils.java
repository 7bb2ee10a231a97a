package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionAvailable;
import com.ixdevex.timmusicutils.manager.SessionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Set of utilities providing additional methods for the SubscriptionAvailable data object,
 * such as its payment methods and its validity for the current user.
 */
public class SubscriptionAvailableUtils
{
	/**
	 * Copies the service identifiers and the subscription id into a new entry. The stream category
	 * is not set here. The activation view model sets it when it looks the entry up.
	 */
	@NonNull
	private static SubscriptionActivationFragmentInput_payment createPaymentInput ( SubscriptionAvailable subscriptionAvailable, PaymentMethod.PaymentMethodType paymentMethodType )
	{
		SubscriptionActivationFragmentInput_payment input = new SubscriptionActivationFragmentInput_payment ();

		input.setPaymentMethod (paymentMethodType);
		input.setServiceCode (subscriptionAvailable.getServiceCode ());
		input.setServiceMode (subscriptionAvailable.getServiceMode ());
		input.setServiceType (subscriptionAvailable.getServiceType ());
		input.setSubscriptionTypeID (subscriptionAvailable.getId ());

		return input;
	}

	/**
	 * Create the list of payment methods based on subscription input data.
	 *
	 * @param subscriptionAvailable subscription data.
	 * @return the list of payment methods available on subscription.
	 */
	public static Collection<SubscriptionActivationFragmentInput_payment> getPaymentMethodInput(SubscriptionAvailable subscriptionAvailable)
	{
		ArrayList<SubscriptionActivationFragmentInput_payment> inputPayments = new ArrayList<>();
		// The comparison ignores case. An empty or unrecognised mode yields an empty list. The
		// CC_PP mode yields two entries, with credit card before PayPal.
		final String SERVICE_PAYMENT_METHOD = subscriptionAvailable.getPaymentMode();

		if (!TextUtils.isEmpty(SERVICE_PAYMENT_METHOD))
		{
			if (SERVICE_PAYMENT_METHOD.equalsIgnoreCase(SubscriptionAvailable.PAYMENT_METHOD_CC_PP))
			{
				//Carta Credito, Paypal
				inputPayments.add (createPaymentInput (subscriptionAvailable, PaymentMethod.PaymentMethodType.CREDIT_CARD));
				inputPayments.add (createPaymentInput (subscriptionAvailable, PaymentMethod.PaymentMethodType.PAYPAL));
			}
			else if (SERVICE_PAYMENT_METHOD.equalsIgnoreCase(SubscriptionAvailable.PAYMENT_METHOD_CR))
			{
				//Linea Mobile/Credito Residuo
				inputPayments.add (createPaymentInput (subscriptionAvailable, PaymentMethod.PaymentMethodType.MOBILE_LINE));
			}
			else if (SERVICE_PAYMENT_METHOD.equalsIgnoreCase(SubscriptionAvailable.PAYMENT_METHOD_FIX))
			{
				//Linea Fissa
				inputPayments.add (createPaymentInput (subscriptionAvailable, PaymentMethod.PaymentMethodType.FIXED_LINE));
			}
		}

		return inputPayments;
	}

	/**
	 * Collect the user profiles the current user matches.
	 *
	 * @return a string collection of the matching user profiles. The strings are lowercase for simplicity.
	 * The user profile is determined by the session and the user database.
	 */
	public static Collection<String> getUserAvailablePaymentMethods()
	{
		// A set is used so a profile added twice counts once. MSISDN can be added both by light
		// login and by the strong-account fallback.
		final HashSet<String> userProfileData = new HashSet<>();
		final UserInfoDB userInfoDB = SessionManager.getInstance().getUserInfo();

		//Utente Profilo Msisdn
		if (SessionManager.getInstance().isDoneLoginLight()
				&& !TextUtils.isEmpty(SessionManager.getInstance().getMSISDN()))
		{
			userProfileData.add (SubscriptionAvailable.USER_PROFILE_MSISDN.toLowerCase());
		}

		//Utente Profilo Account
		if (isAccountStrong(userInfoDB))
		{
			// Every strong account gets ALL plus exactly one of ACCOUNT, CLI or MSISDN. AOM is
			// checked first, so it wins when both AOM and fixed line are flagged as default.
			userProfileData.add (SubscriptionAvailable.USER_PROFILE_ALL.toLowerCase());

			if (isAOMDefaultLine(userInfoDB))
			{
				//Utente AOM è la default line
				userProfileData.add (SubscriptionAvailable.USER_PROFILE_ACCOUNT.toLowerCase());
			}
			else if (isFixedDefaultLine(userInfoDB))
			{
				//Utente con CLI è la default line
				userProfileData.add (SubscriptionAvailable.USER_PROFILE_CLI.toLowerCase());
			}
			else
			{
				userProfileData.add (SubscriptionAvailable.USER_PROFILE_MSISDN.toLowerCase());
			}
		}

		return userProfileData;
	}

	/**
	 * Private method to check whether the AOM line is the default line.
	 */
	private static final boolean isAOMDefaultLine(UserInfoDB db)
	{
		return null != db && db.isAOMDefaultLine();
	}

	/**
	 * To determine if the user has a strong account.
	 *
	 * @param db is the database object owning the user info.
	 * @return true when the account we are handling is strong
	 * and have a default line.
	 */
	public static boolean isAccountStrong(UserInfoDB db)
	{
		// Requires a non-empty default line and either a strong login in this session or an
		// account type that LoginHelper reports as strong.
		return null != db
				&& !TextUtils.isEmpty(db.getDefaultLine())
				&& (SessionManager.getInstance().isDoneLoginStrong() || LoginHelper.isAccountStrong(db.getAccountType()));
	}

	/**
	 * Private method to check whether the fixed line is the default line.
	 */
	private static final boolean isFixedDefaultLine(UserInfoDB db)
	{
		return db != null && db.isFixedDefaultLine();
	}

	/**
	 * Compare the user profiles of the user with the one required by the subscription.
	 *
	 * @param subscriptionAvailable subscription data.
	 * @param userProfileData       the set of current user profile.
	 *                              See {@link SubscriptionAvailable#USER_PROFILE_MSISDN}
	 *                              {@link SubscriptionAvailable#USER_PROFILE_CLI}
	 *                              {@link SubscriptionAvailable#USER_PROFILE_ACCOUNT}
	 *                              {@link SubscriptionAvailable#USER_PROFILE_ALL}
	 *                              as reference.
	 * @return true when the subscription is valid, false otherwise.
	 */
	public static boolean isValidSubscription(SubscriptionAvailable subscriptionAvailable, Collection<String> userProfileData)
	{
		// The required profile is lowercased to match the lowercase entries from
		// getUserAvailablePaymentMethods. A subscription requiring ALL is therefore valid only for
		// strong accounts.
		return userProfileData.contains(subscriptionAvailable.getUserProfile().toLowerCase());
	}
}
