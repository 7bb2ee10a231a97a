/*
 * Enumerates subscription tiers and maps between them and strings. Each constant's constructor
 * registers its upper-cased code in SubscriptionCategoryValue.values, which enumFromValue reads to
 * turn a category string back into a constant. The two getFBProfileTypeFromSubscriptionCategory
 * overloads reduce a category or a ProfileType to one of SILVER, GOLD, PLATINUM, GUEST or AOM.
 * Whether the session has an MSISDN decides between the last two.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import android.text.TextUtils;

import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;

public enum SubscriptionCategory {
	unknown("unknown"),
	Silver_Bundle("SILVER"),// bundle
	Silver_Standalone("SILVER_SA"),// standalone product
	Gold_Bundle("GOLD"),// bundle
	Gold_Standalone("GOLD_SA"),// standalone product
	Platinum("PLATINUM");
	

	private String type;

	SubscriptionCategory(String type) {

		if (type == null) {
			return;
		}
		// A repeated code would throw here while the enum class is initialising, so each constant
		// must carry a distinct code, ignoring case.
		if (SubscriptionCategoryValue.values.containsKey(type.toUpperCase())) {
			throw new IllegalStateException();
		}
		this.type = type.toUpperCase();
		SubscriptionCategoryValue.values.put(type.toUpperCase(), this);
	}

	public static SubscriptionCategory enumFromValue(String type) {
		// Null input or a code with no registered constant yields Platinum; matching ignores case,
		// so "gold_sa" gives Gold_Standalone.
		SubscriptionCategory ret = SubscriptionCategory.Platinum;
		if (type != null) {
			SubscriptionCategory subscriptionType = SubscriptionCategoryValue.values.get(type.toUpperCase());
			if (subscriptionType != null) {
				ret = subscriptionType;
			}
		}
		return ret;
	}

	public static String getFBProfileTypeFromSubscriptionCategory(SubscriptionCategory subscriptionCategory) {
		String ret = "AOM";

		// For null or unknown the result is GUEST when the session's MSISDN is non-empty;
		// otherwise it stays AOM.
		if (subscriptionCategory == null) {
			if (!TextUtils.isEmpty(SessionManager.getInstance().getMSISDN())) {
				ret = "GUEST";
			}
		}
		else {
			switch (subscriptionCategory) {
				case Silver_Bundle:
				case Silver_Standalone:
					ret = "SILVER";
					break;
				case Gold_Bundle:
				case Gold_Standalone:
					ret = "GOLD";
					break;
				case Platinum:
					ret = "PLATINUM";
					break;
				default:
					if (!TextUtils.isEmpty(SessionManager.getInstance().getMSISDN())) {
						ret = "GUEST";
					}
					break;

			}
		}

		return ret;
	}

	public static String getFBProfileTypeFromSubscriptionCategory(ProfileType profileType) {
		String ret = "";

		if (ProfileType.isSilver(profileType)) {
			ret = "SILVER";
		}
		else if (ProfileType.isGold(profileType)) {
			ret = "GOLD";
		}
		else if (ProfileType.isPlatinum(profileType)) {
			ret = "PLATINUM";
		}
		else if (TextUtils.isEmpty(SessionManager.getInstance().getMSISDN())) {
			ret = "AOM";
		}
		else {
			ret = "GUEST";
		}

		return ret;
	}

	public String getType() {
		return type;
	}

}
