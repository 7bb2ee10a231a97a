/*
 * Holds an account's profile as read-only private properties, with the JSON key "username" mapped
 * onto timEntUsername by Gson's SerializedName. toString, equals and hashCode all work over the
 * same seventeen stored properties. The avatar, picture and pin arguments appear only as fixed
 * null text or as zero terms in the hash. So two instances that differ only in those arguments
 * compare equal and hash alike.
 */
package it.ixdevex.tamlib.entities

import com.google.gson.annotations.SerializedName

// avatar, picture and pin are accepted but not kept; they always show as null
class AccountDetails(
    private val subprofileId: Int? = null,
    avatar: Avatar? = null,
    picture: Picture? = null,
    private val accountType: String? = null,
    @SerializedName("username")
    private val timEntUsername: String? = null,
    private val nickname: String? = null,
    private val cli: String? = null,
    private val mobileList: ArrayList<String> = ArrayList<String>(),
    private val defaultLine: String? = null,
    private val purchasePinEnabled: Boolean? = null,
    private val purchasePinConfigured: Boolean? = null,
    private val accountHasParentalControlPin: Boolean? = null,
    private val termsCondsPrivacy: ArrayList<Any> = ArrayList(),
    private val subprofileList: ArrayList<Any> = ArrayList(),
    private val paymentList: ArrayList<Any> = ArrayList(),
    private val paymentInvoiceAlias: ArrayList<String> = ArrayList(),
    pin: ParentalControlPIN? = null,
    private val pinParentalControlConfigured: Boolean? = null,
    private val fibraEnabled: Boolean? = null,
    private val timGamesAccessToken: String? = null
) : ErrorResponse() {

    /**
     * Prints every stored property in declaration order. The dropped arguments are written as
     * literal null rather than read, and the pin argument is labelled parentalControlPIN.
     */
    override fun toString(): String {
        return "AccountDetails(subprofileId=$subprofileId, avatar=null, picture=null, accountType=$accountType" +
            ", timEntUsername=$timEntUsername, nickname=$nickname, cli=$cli, mobileList=$mobileList" +
            ", defaultLine=$defaultLine, purchasePinEnabled=$purchasePinEnabled" +
            ", purchasePinConfigured=$purchasePinConfigured" +
            ", accountHasParentalControlPin=$accountHasParentalControlPin" +
            ", termsCondsPrivacy=$termsCondsPrivacy, subprofileList=$subprofileList, paymentList=$paymentList" +
            ", paymentInvoiceAlias=$paymentInvoiceAlias, parentalControlPIN=null" +
            ", pinParentalControlConfigured=$pinParentalControlConfigured, fibraEnabled=$fibraEnabled" +
            ", timGamesAccessToken=$timGamesAccessToken)"
    }

    /**
     * Compares the seventeen stored properties one by one and returns false at the first mismatch.
     * The lists compare by content through their own equals. No state of ErrorResponse is
     * compared, since super.equals is never called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDetails) return false

        if (subprofileId != other.subprofileId) return false
        if (accountType != other.accountType) return false
        if (timEntUsername != other.timEntUsername) return false
        if (nickname != other.nickname) return false
        if (cli != other.cli) return false
        if (mobileList != other.mobileList) return false
        if (defaultLine != other.defaultLine) return false
        if (purchasePinEnabled != other.purchasePinEnabled) return false
        if (purchasePinConfigured != other.purchasePinConfigured) return false
        if (accountHasParentalControlPin != other.accountHasParentalControlPin) return false
        if (termsCondsPrivacy != other.termsCondsPrivacy) return false
        if (subprofileList != other.subprofileList) return false
        if (paymentList != other.paymentList) return false
        if (paymentInvoiceAlias != other.paymentInvoiceAlias) return false
        if (pinParentalControlConfigured != other.pinParentalControlConfigured) return false
        if (fibraEnabled != other.fibraEnabled) return false
        if (timGamesAccessToken != other.timGamesAccessToken) return false

        return true
    }

    /**
     * Folds each slot into a running total as result * 31 + slotHash, with null counting as 0.
     * Equal objects under equals therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = subprofileId?.hashCode() ?: 0
        // The avatar, picture and pin slots add 0 but still multiply by 31, so every later field
        // keeps its place in the sequence. For example, subprofileId 1 gives 1, then 31 here, then
        // 961 after picture.
        result = result * 31 + 0 // avatar
        result = result * 31 + 0 // picture
        result = result * 31 + (accountType?.hashCode() ?: 0)
        result = result * 31 + (timEntUsername?.hashCode() ?: 0)
        result = result * 31 + (nickname?.hashCode() ?: 0)
        result = result * 31 + (cli?.hashCode() ?: 0)
        // A list hashes by its elements, so an empty list adds 1 here where a null scalar would
        // add 0.
        result = result * 31 + mobileList.hashCode()
        result = result * 31 + (defaultLine?.hashCode() ?: 0)
        result = result * 31 + (purchasePinEnabled?.hashCode() ?: 0)
        result = result * 31 + (purchasePinConfigured?.hashCode() ?: 0)
        result = result * 31 + (accountHasParentalControlPin?.hashCode() ?: 0)
        result = result * 31 + termsCondsPrivacy.hashCode()
        result = result * 31 + subprofileList.hashCode()
        result = result * 31 + paymentList.hashCode()
        result = result * 31 + paymentInvoiceAlias.hashCode()
        result = result * 31 + 0 // pin
        result = result * 31 + (pinParentalControlConfigured?.hashCode() ?: 0)
        result = result * 31 + (fibraEnabled?.hashCode() ?: 0)
        result = result * 31 + (timGamesAccessToken?.hashCode() ?: 0)
        return result
    }
}
