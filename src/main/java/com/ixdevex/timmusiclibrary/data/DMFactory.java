/*
 * Static factory that returns the Volley-backed implementation of each data-manager contract, so
 * code that gets its managers here sees only abstract types such as CtaDM, LoginDM and SearchDM.
 * Each method builds a new instance on every call, and nothing is cached or shared between calls.
 */
package com.ixdevex.timmusiclibrary.data;

public class DMFactory {

    public static CtaDM createCtaDM() {
        return new CtaDMVolley();
    }

    public static LoginDM createLoginDM() {
        return new LoginDMVolley();
    }

    public static SubscriptionDM createSubscriptionDM() {
        return new SubscriptionDMVolley();
    }

    public static SettingsDM createSettingsDM() {
        return new SettingsDMVolley();
    }

    public static SongsDM createSongsDM() {
        return new SongsDMVolley();
    }

    public static SongsCollectionDM createSongsCollectionDM() {
        return new SongsCollectionDMVolley();
    }

    public static ArtistDM createArtistDM() {
        return new ArtistDMVolley();
    }

    public static SearchDM createSearchDM() {
        return new SearchDMVolley();
    }

    public static TimEntertainmentDM createTimEntertainmentDM() {
        return new TimEntertainmentDMVolley();
    }

    public static CounterDM createCounterDM() {
        return new CounterDMVolley();
    }

}
