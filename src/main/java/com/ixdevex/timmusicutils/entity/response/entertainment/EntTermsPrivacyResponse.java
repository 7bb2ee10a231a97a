package com.ixdevex.timmusicutils.entity.response.entertainment;

/**
 * An element of UserInfoTimEntResponse.termsCondsPrivacy: the same "termsCondsPrivacy" elements that
 * EntConditionsResponse reads as EntCondition.
 */
public class EntTermsPrivacyResponse extends EntCondition {
}
