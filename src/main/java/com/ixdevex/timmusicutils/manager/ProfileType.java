/*
 * Lists subscription profile tiers, each with a string code. Every constant registers itself in
 * the shared ProfileTypeValue map so a code can be looked up again. enumFromValue maps a code to a
 * constant and falls back to NONE. fromSubscriptionCategory maps a category and falls back to
 * PLATINUM. The static predicates group the bundle and standalone variants of a tier.
 */
package com.ixdevex.timmusicutils.manager;

import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;

public enum ProfileType {

    PLATINUM("PLATINUM"),
    SILVER_BUNDLE("SILVER_BUNDLE"),
    SILVER_STANDALONE("SILVER_STANDALONE"),
    GOLD_STANDALONE("GOLD_STANDALONE"),
    GOLD_BUNDLE("GOLD_BUNDLE"),
    NONE("");

    /**
     * Runs once per constant in declaration order during class initialisation. A repeated code
     * throws, which makes initialisation of the enum fail. The map sits in another class because
     * an enum constructor cannot use the enum's own non-constant static fields.
     */
    private ProfileType(String value) {

        if (ProfileTypeValue.values.containsKey(value)) {
            throw new IllegalStateException();
        }
        this.type = value;
        ProfileTypeValue.values.put(value, this);
    }

    /**
     * Null or unknown codes give NONE. Lookup is case-sensitive, so "GOLD_BUNDLE" finds
     * GOLD_BUNDLE while "gold_bundle" gives NONE; "" matches NONE's own code.
     */
    public static ProfileType enumFromValue(String value) {

        ProfileType result = NONE;
        if (value != null) {
            result = ProfileTypeValue.values.get(value);
            if (result == null) {
                result = NONE;
            }
        }
        return result;
    }

    public static ProfileType fromSubscriptionCategory(SubscriptionCategory s) {
        // A null category and any category not listed below both give PLATINUM, not NONE.
        ProfileType ret = PLATINUM;
        if (s != null) {
            switch (s) {

                case Silver_Bundle:
                    ret = SILVER_BUNDLE;
                    break;

                case Silver_Standalone:
                    ret = SILVER_STANDALONE;
                    break;

                case Gold_Standalone:
                    ret = GOLD_STANDALONE;
                    break;
                case Gold_Bundle:
                    ret = GOLD_BUNDLE;
                    break;

                default:
                    break;

            }
        }
        return ret;
    }

    public static boolean isGold(ProfileType profile) {
        if (profile == GOLD_BUNDLE || profile == GOLD_STANDALONE) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPlatinum(ProfileType profile) {
        if (profile == PLATINUM) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSilver(ProfileType profile) {
        if (profile == SILVER_BUNDLE || profile == SILVER_STANDALONE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches exactly the gold tiers that isGold accepts.
     */
    public static boolean mustCountSongs(ProfileType profile) {
        if (profile == GOLD_BUNDLE || profile == GOLD_STANDALONE) {
            return true;
        } else {
            return false;
        }
    }

    public String getType() {
        return this.type;
    }

    /**
     * Set once in the constructor; it is the key registered in ProfileTypeValue.
     */
    private String type;
}
