/*
 * Drives the subscription activation screen through data binding. It builds the list of payment
 * method view models from the user's stored payment methods plus fixed options, picks a default,
 * and enables the activation button only when a method is selected and the terms are checked.
 * Every payment method reports back through one shared callback, which selects a method, shows
 * progress, forwards errors and success to the view, and tracks accepted offers.
 * getUserPaymentMethods must run before any selection, because it fills the four method fields and
 * the observable list that onPaymentMethodSelected walks.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.userdb.UserPaymentMethodDB;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.CustomTypefaceSpan;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.RealmList;

import java.util.Collections;
import java.util.Locale;

public class SubscriptionActivationViewModel extends ViewModel
{
	/**
	 * Tag for the debug log written when activation is requested with no method selected.
	 */
	private static final String TAG       = "SubscriptionActivationViewModel";
	// BINDINGS
	private              String buttonText;
	private              String portalRedirectText;
	private boolean progress;
	/**
	 * Starts disabled; only refreshButton turns it on.
	 */
	private boolean isButtonEnabled = false;
	// VIEW REFERENCE
	private SubscriptionActivationView subscriptionActivationView;
	/**
	 * Stays null until setDefaultPayment or a user click selects a method; the info dialog and the
	 * activation action both do nothing while it is null.
	 */
	private PaymentMethod              paymentMethodSelected              = null;
	/**
	 * May be null; the getters and callbacks then fall back to empty strings and zero.
	 */
	private SubscriptionActivationFragmentInput subscriptionActivationFragmentInput = null;
	/**
	 * These four fields are reassigned on every getUserPaymentMethods call, and setDefaultPayment
	 * reads them to pick the default.
	 */
	private PaymentMethod paymentMethodCreditCard = null;
	private PaymentMethod paymentMethodPayPal     = null;
	private PaymentMethod paymentMethodMobileLine = null;
	private PaymentMethod paymentMethodFixedLine  = null;
	
	private StringsManager stringsManager;
	
	/**
	 * Replaced by a new list on each getUserPaymentMethods call, so selection flags apply only to
	 * the latest list.
	 */
	private ObservableList<PaymentMethod> paymentMethodViewModels;
	
	public SubscriptionActivationViewModel(SubscriptionActivationView subscriptionActivationView,
	                                       SubscriptionActivationFragmentInput subscriptionActivationFragmentInput)
	{
		this.subscriptionActivationView = subscriptionActivationView;
		this.subscriptionActivationFragmentInput = subscriptionActivationFragmentInput;
		stringsManager = StringsManager.getInstance (SharedContextHolder.getInstance ().getContext ());
		// The generic label stays until a selected method supplies its own button text.
		this.setButtonText (SharedContextHolder.getInstance ().getContext ().getString (R.string.subscription_activation_permitted_button_label));
	}
	
	/**
	 * Returns the first entry of the input's payment list whose method equals the requested type,
	 * or null when the input is null or nothing matches. Before returning, it writes the input's
	 * category onto that shared entry. For example, a list holding CREDIT_CARD and PAYPAL gives
	 * null for MOBILE_LINE.
	 */
	private SubscriptionActivationFragmentInput_payment getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType paymentMethodType)
	{
		if ( null != subscriptionActivationFragmentInput )
		{
			for ( SubscriptionActivationFragmentInput_payment tmpPayment : subscriptionActivationFragmentInput.getPaymentList () )
			{
				if ( null != tmpPayment.getPaymentMethod () && tmpPayment.getPaymentMethod ().equals (paymentMethodType))
				{
					tmpPayment.setStreamCategory (subscriptionActivationFragmentInput.getCategory ());
					return tmpPayment;
				}
			}
		}
		return null;
	}

	/**
	 * Shared by every payment method view model created in getUserPaymentMethods, so their events
	 * all reach this view model and its view.
	 */
	private PaymentMethodCallback paymentMethodCallback = new PaymentMethodCallback ()
	{
		@Override
		public void onErrorPaymentSubscriptionActivation ( MMError error )
		{
			if ( null != subscriptionActivationView )
			{
				subscriptionActivationView.onErrorPaymentSubscriptionActivation ();
			}
		}
		
		@Override
		public void onSuccess ( PaymentMethod.PaymentMethodType paymentMethodType, int purchaseId, PaymentResponse paymentResponse )
		{
			// Success is forwarded, and tracked, only when both the view and the input exist; the
			// purchase id is sent to tracking as a string.
			if ( null != subscriptionActivationView && null != subscriptionActivationFragmentInput )
			{
				subscriptionActivationView.onSuccess (paymentMethodType, subscriptionActivationFragmentInput.getTitle(), subscriptionActivationFragmentInput.getCategory (), subscriptionActivationFragmentInput.getPrice (), subscriptionActivationFragmentInput.getMaxStream ());
				
				// track the accepted upselling offer
				Bundle bundle = FacebookAnalyticsUtils.getBundleTrackingUpsellingOffer (subscriptionActivationFragmentInput.getTitle (), String.valueOf (purchaseId), getFbFutureProfile ());
				FacebookAnalyticsUtils.trackFB (FacebookAnalyticsUtils.getNameTrackingUpsellingOffer (), bundle);
			}
		}
		
		@Override
		public void openTam ( String descriptionTam, String logoUrlTam, PaymentMethod.PaymentMethodType paymentMethodType, String title, final String nameTam, String overTitle )
		{
			// Each value falls back to an empty string or zero when there is no input.
			String streamCategory = null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getCategory () : "";
			int maxStream = null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getMaxStream () : 0;
			String subTitle = null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getTitle () : "";
			String price = null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getPrice () : "";
			subscriptionActivationView.openTAMUpsellingFragment (streamCategory, maxStream, subTitle, price, descriptionTam, logoUrlTam, paymentMethodType, title, nameTam, overTitle);
		}
		
		@Override
		public void setProgressVisible ( boolean progressVisible )
		{
			if ( null != subscriptionActivationView )
			{
				subscriptionActivationView.setProgressVisible (progressVisible);
			}
		}
		
		@Override
		public void onItemClicked ( PaymentMethod paymentMethod )
		{
			// A click on a list item goes through the same selection path as the default choice.
			onPaymentMethodSelected (paymentMethod);
		}
	};
	
	/**
	 * Marks as selected only the item that equals the chosen one. Every other item is deselected
	 * and loses its default flag, so at most one default survives. Passing null deselects
	 * everything and disables the button, but leaves the button and redirect texts as they were.
	 */
	private void onPaymentMethodSelected ( PaymentMethod paymentMethod )
	{
		this.paymentMethodSelected = paymentMethod;
		if ( CollectionUtils.isNotEmpty (paymentMethodViewModels) )
		{
			for ( final PaymentMethod method : paymentMethodViewModels )
			{
				if ( method.equals (this.paymentMethodSelected) )
				{
					method.setSelected (true);
				}
				else
				{
					method.setSelected (false);
					method.setDefaultPayment (false);
				}
			}
		}
		// Runs after the flags change, so the enabled state reflects the new selection.
		this.refreshButton ();

		if ( this.paymentMethodSelected != null )
		{
			setButtonText (this.paymentMethodSelected.getPaymentMethodButtonText ());
			setPortalRedirectText (this.paymentMethodSelected.getPortalRedirectText ());
			notifyPropertyChanged (196);
		}
	}
	
	/**
	 * Picks the default in a fixed priority: mobile line, fixed line, credit card, PayPal. Each
	 * needs to be enabled and able to proceed with payment. As a last resort, credit card only has
	 * to be enabled. Example: mobile line disabled, fixed line enabled but unable to proceed, and
	 * credit card able to proceed gives credit card. If nothing qualifies, no selection is made.
	 */
	private void setDefaultPayment() {
		if (paymentMethodMobileLine != null && paymentMethodMobileLine.isEnabled() && paymentMethodMobileLine.canProceedWithPayment()) {
			// The default flag is set before selection; the selection loop clears that flag only
			// on unselected items, so this one keeps it.
			paymentMethodMobileLine.setDefaultPayment(true);
			onPaymentMethodSelected(paymentMethodMobileLine);
		} else if (paymentMethodFixedLine != null && paymentMethodFixedLine.isEnabled() && paymentMethodFixedLine.canProceedWithPayment()) {
			paymentMethodFixedLine.setDefaultPayment(true);
			onPaymentMethodSelected(paymentMethodFixedLine);
		} else if (paymentMethodCreditCard != null && paymentMethodCreditCard.isEnabled() && paymentMethodCreditCard.canProceedWithPayment()) {
			paymentMethodCreditCard.setDefaultPayment(true);
			onPaymentMethodSelected(paymentMethodCreditCard);
		} else if (paymentMethodPayPal != null && paymentMethodPayPal.isEnabled() && paymentMethodPayPal.canProceedWithPayment()) {
			paymentMethodPayPal.setDefaultPayment(true);
			onPaymentMethodSelected(paymentMethodPayPal);
		} else if (paymentMethodCreditCard != null && paymentMethodCreditCard.isEnabled()) {
			paymentMethodCreditCard.setDefaultPayment(true);
			onPaymentMethodSelected(paymentMethodCreditCard);
		}
	}
	
	@Bindable
	public CharSequence getSpannedName()
	{
		// The title resource is formatted with the subscription name, which is then found
		// case-insensitively using Italian-locale lowercasing. Example: with name "Premium" in
		// "Attiva Premium", start is 7 and end is 14.
		String wholeSpannedText = String.format (AppHelpers.getString (R.string.subscription_activation_title), getName ());
		Spannable mSpan = new SpannableString (wholeSpannedText);
		
		CustomTypefaceSpan boldTypefaceSpan = new CustomTypefaceSpan (TimMusicUtils.getTypeface (AppHelpers.getString (R.string.font_timsans_bold), SharedContextHolder.getInstance ().getContext ()));
		CustomTypefaceSpan ligthTypefaceSpan = new CustomTypefaceSpan (TimMusicUtils.getTypeface (AppHelpers.getString (R.string.font_timsans_light), SharedContextHolder.getInstance ().getContext ()));
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan (Color.parseColor ("#ed1b2f"));
		
		int startTitle = wholeSpannedText.toLowerCase (Locale.ITALIAN).indexOf (getName ().toLowerCase (Locale.ITALIAN));
		int endTitle = startTitle + getName ().length ();
		
		// The light typeface covers the whole text, and the bold typeface and the fixed red colour
		// are then laid over the name range only.
		mSpan.setSpan (ligthTypefaceSpan, 0, wholeSpannedText.length (), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpan.setSpan (boldTypefaceSpan, startTitle, endTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpan.setSpan (foregroundColorSpan, startTitle, endTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpan;
	}
	
	@Bindable
	public ObservableList<PaymentMethod> getUserPaymentMethods()
	{
		// Rebuilt from scratch on each call, together with the four method fields.
		paymentMethodViewModels = new ObservableArrayList<> ();
		boolean isCreditCardAdded = false;
		boolean isPayPalAdded = false;
		
		UserInfoDB userInfoDB = SessionManager.getInstance ().getUserInfo ();
		// A missing user or missing list becomes an empty list, so only the default entries below
		// are created.
		final RealmList<UserPaymentMethodDB> paymentMethodList = null != userInfoDB && null != userInfoDB.getPaymentMethodList () ? userInfoDB.getPaymentMethodList () : new RealmList<> ();
		// The invoice alias list is passed to view models built from stored methods, and is empty
		// when the user has none.
		final RealmList<String> paymentCodeAlias = null != userInfoDB && CollectionUtils.isNotEmpty (userInfoDB.getPaymentInvoiceAlias ()) ? userInfoDB.getPaymentInvoiceAlias () : new RealmList<> ();
		
		for ( final UserPaymentMethodDB userPayment : paymentMethodList )
		{
			// Stored entries with no type are skipped.
			if ( null != userPayment.getPaymentType () )
			{
				String paymentMethodType = userPayment.getPaymentType ();
				// Only a type equal to the PAYPAL enum name counts as PayPal; any other non-null
				// type is built as a credit card. With several stored entries of one kind, each is
				// listed, but the field keeps the last one.
				if ( paymentMethodType.equals (PaymentMethod.PaymentMethodType.PAYPAL.name ()) )
				{
					isPayPalAdded = true;
					this.paymentMethodPayPal = new PaymentMethodPayPalViewModel (paymentMethodCallback,
							getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.PAYPAL),
							userPayment.getPaymentID (), userPayment.getExpirationDate (), userPayment.getPaymentNumber (), userPayment.getStatus (), paymentCodeAlias, userPayment.getPaymentAlias ());
					paymentMethodViewModels.add (this.paymentMethodPayPal);
				}
				else
				{
					isCreditCardAdded = true;
					this.paymentMethodCreditCard = new PaymentMethodCreditCardViewModel (
							paymentMethodCallback,
							getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.CREDIT_CARD),
							userPayment.getPaymentID (),
							userPayment.getExpirationDate (),
							userPayment.getPaymentNumber (),
							userPayment.getStatus (),
							paymentCodeAlias, userPayment.getPaymentAlias ());
					paymentMethodViewModels.add (this.paymentMethodCreditCard);
				}
			}
		}
		
		// A blank credit card entry and a blank PayPal entry are added when none are stored, so
		// each kind appears at least once.
		if ( !isCreditCardAdded )
		{
			this.paymentMethodCreditCard = new PaymentMethodCreditCardViewModel (paymentMethodCallback, getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.CREDIT_CARD));
			paymentMethodViewModels.add (this.paymentMethodCreditCard);
		}
		if ( !isPayPalAdded )
		{
			this.paymentMethodPayPal = new PaymentMethodPayPalViewModel (paymentMethodCallback, getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.PAYPAL));
			paymentMethodViewModels.add (this.paymentMethodPayPal);
		}
		
		// Mobile line and fixed line entries are always added, after the stored ones.
		this.paymentMethodMobileLine = new PaymentMethodMobileLineViewModel (paymentMethodCallback, getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.MOBILE_LINE));
		paymentMethodViewModels.add (this.paymentMethodMobileLine);
		
		this.paymentMethodFixedLine = new PaymentMethodFixedLineViewModel (paymentMethodCallback, getSubscriptionActivationInputPayment (PaymentMethod.PaymentMethodType.FIXED_LINE));
		paymentMethodViewModels.add (this.paymentMethodFixedLine);
		
		// order payment methods with sorting utility
		Collections.sort (paymentMethodViewModels);

		// Runs after sorting, but the choice comes from the fields, not from list order.
		setDefaultPayment();
		
		return paymentMethodViewModels;
	}


	/**
	 * Shows the dialog title and message supplied by the selected method; nothing happens when no
	 * method is selected.
	 */
	public void onClickInfoPaymentButton ( View view )
	{
		if ( null != paymentMethodSelected )
		{
			subscriptionActivationView.showPaymentInfoDialog (paymentMethodSelected.getPaymentInfoTitleDialog (), paymentMethodSelected.getPaymentInfoMessageDialog ());
		}
	}
	
	public void proceedWithSubscriptionActivation ( View view )
	{
		if ( null != paymentMethodSelected )
		{
			// Activation is delegated to the selected method, which reports back through the
			// shared callback.
			paymentMethodSelected.onActivationClicked ();
		}
		else
		{
			CustomLog.d (TAG, "no method of payment find");
		}
	}
	
	/**
	 * The button is enabled only when a method is selected and the view reports the terms box as
	 * checked.
	 */
	public void refreshButton ()
	{
		if ( null != paymentMethodSelected && isCheckedTermsAndCondition () )
		{
			this.setButtonEnabled (true);
		}
		else
		{
			this.setButtonEnabled (false);
		}
	}
	
	/**
	 * Each setter stores its value and then raises a change notification for its binding id, so
	 * bound views refresh.
	 */
	public void setButtonEnabled ( boolean buttonEnabled )
	{
		this.isButtonEnabled = buttonEnabled;
		notifyPropertyChanged (29);
	}
	
	public void setButtonText ( String buttonText )
	{
		this.buttonText = buttonText;
		notifyPropertyChanged (31);
	}

	public void setPortalRedirectText ( String portalRedirectText )
	{
		this.portalRedirectText = portalRedirectText;
		notifyPropertyChanged (220);
	}

	@Bindable
	public String getButtonText ()
	{
		return buttonText;
	}

	/**
	 * Falls back to an empty string, which is then sent in the upselling tracking bundle.
	 */
	public String getFbFutureProfile ()
	{
		return null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getFBFutureProfile () : "";
	}
	
	/**
	 * Also supplies the name that getSpannedName formats and highlights.
	 */
	public String getName ()
	{
		return null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getTitle () : "";
	}

	@Bindable
	public String getPortalRedirectText ()
	{
		return portalRedirectText;
	}

	public String getPrice ()
	{
		return null != subscriptionActivationFragmentInput ? subscriptionActivationFragmentInput.getPrice () : "";
	}
	
	@Bindable
	public String getTermsAndConditionText ()
	{
		// Text comes from StringsManager by key, not from Android resources.
		return stringsManager.getString ("subscription.activation.avviso");
	}
	
	@Bindable
	public String getTitle ()
	{
		return stringsManager.getString ("subscription.activation.page.title");
	}
	
	@Bindable
	public boolean isButtonEnabled ()
	{
		return isButtonEnabled;
	}
	
	public boolean isCheckedTermsAndCondition ()
	{
		// Reads the checkbox state live from the view at each refresh.
		return subscriptionActivationView.isCheckedTermsAndCondition ();
	}
	
	@Bindable
	public boolean isPaymentMethodSelected ()
	{
		// Bindable mirror of whether a selection exists, updated from the same field that guards
		// activation.
		return null != paymentMethodSelected;
	}
	
	@Bindable
	public boolean isProgress ()
	{
		return progress;
	}
	
	public void showTermsAndConditions ( View view )
	{
		subscriptionActivationView.showTermCondition ();
	}
}
