/*
 * Picks the user's current subscription from a server list and copies the result into the shared
 * session. getBestSubscription chooses one entry, and saveSubscription stores it in the regular or
 * temporary session slot together with profile type and song limit, while building a cached list
 * of display models sorted newest first. The reset and clear methods drop that cache and the
 * matching session entries. getSubscriptions rebuilds a one-entry fallback from the session when
 * the cache is empty.
 */
package com.ixdevex.timmusiclibrary.manager;

import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusiclibrary.bl.CounterBL;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.model.SubscriptionInfoModel;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.prefs.EncryptedPreferences;

public class SubscriptionManager
{
    private static final String TAG = "SubscriptionManager";

    /**
     * Cached display list, newest start date first; set to null by clear and reset, and rebuilt by
     * saveSubscription or getSubscriptions.
     */
    private List<SubscriptionInfoModel> subscriptions;

    private final CounterBL mCounterBL;
    private final Comparator mInfoSubscriptionComparator;

    /**
     * The JVM initialises this holder only when getInstance first reads INSTANCE, so the instance
     * is created lazily without a null check.
     */
    public static class SubscriptionManagerHolder
    {
        private final static SubscriptionManager INSTANCE = new SubscriptionManager(new CounterBL());
    }

    private SubscriptionManager(CounterBL counterBL)
    {
        mCounterBL = counterBL;
        // Orders by start date descending: for start dates 100 and 200, compare(100, 200) returns
        // 1, so the 200 entry comes first.
        mInfoSubscriptionComparator = new Comparator<SubscriptionInfoModel>()
        {
            @Override
            public int compare(final SubscriptionInfoModel lhs, final SubscriptionInfoModel rhs)
            {
                if (lhs.getStartDate() < rhs.getStartDate())
                {
                    return 1;
                }

                if (lhs.getStartDate() > rhs.getStartDate())
                {
                    return -1;
                }

                return 0;
            }
        };
    }

    public static SubscriptionManager getInstance()
    {
        return SubscriptionManagerHolder.INSTANCE;
    }

    /**
     * Fetches the played-song counter only for a non-null subscription whose profile type must
     * count songs. A null counter delivered to the callback leaves the session's previous counter
     * in place.
     */
    private void initSongCounter(Subscription subscription, ProfileType type)
    {
        if (subscription != null && ProfileType.mustCountSongs(type))
        {
            mCounterBL.getCounter(new CounterBL.CounterCallback()
            {
                @Override
                public void counterReceived(CounterResponse counter)
                {
                    if (counter != null)
                    {
                        SessionManager.getInstance().setSongCounter(counter.getCounter());
                    }
                }
            }, TAG);
        }
    }

    /**
     * Valid means active is TRUE and canceled is null or FALSE; a null active flag counts as
     * inactive.
     */
    private boolean isValidSubscription(Subscription subscription)
    {
        Calendar.getInstance().getTimeInMillis();

        if (subscription.getActive() == null || !subscription.getActive())
        {
            return false;
        }

        if (subscription.getCanceled() != null && subscription.getCanceled())
        {
            return false;
        }

        return true;

    }

    /**
     * Sorts the caller's own list in place by Subscription's natural order, then walks it. The
     * first valid Platinum entry is returned at once; otherwise the last valid entry is returned,
     * or null if none is valid or the list is null. show_offline_alert is rewritten for each valid
     * entry seen, so it ends up matching the returned one: false when that entry has offline mode
     * enabled, true otherwise.
     */
    public Subscription getBestSubscription(final List<Subscription> subscriptions)
    {
        Subscription sub = null;

        if (subscriptions != null)
        {
            Collections.sort(subscriptions);

            for (Subscription subscription : subscriptions)
            {
                if (getInstance().isValidSubscription(subscription))
                {
                    if(subscription.getOfflineModeEnabled() != null && subscription.getOfflineModeEnabled())
                    {
                        EncryptedPreferences.getInstance().putBoolean("show_offline_alert", false);
                    }
                    else
                    {
                        EncryptedPreferences.getInstance().putBoolean("show_offline_alert", true);
                    }

                    sub = subscription;

                    if (SubscriptionCategory.enumFromValue(subscription.getStreamCategory()) == SubscriptionCategory.Platinum)
                    {
                        return subscription;
                    }
                }
            }
        }

        return sub;
    }

    /**
     * Any non-null subscription counts as SUBSCRIBED; validity is not rechecked here.
     */
    public SessionManager.SubscriptionType getSubscriptionType(Subscription subscription)
    {
        return (subscription != null) ? SessionManager.SubscriptionType.SUBSCRIBED : SessionManager.SubscriptionType.NOT_SUBSCRIBED;
    }

    public ProfileType getSubscriptionProfileType(Subscription subscription)
    {
        return (subscription != null) ? ProfileType.fromSubscriptionCategory(
                SubscriptionCategory.enumFromValue(subscription.getStreamCategory())) : ProfileType.NONE;
    }

    public List<SubscriptionInfoModel> getSubscriptions()
    {
        // An empty cache gets one placeholder built from the session's current subscription name
        // and description, with start date 0.
        if( CollectionUtils.isEmpty(subscriptions))
        {
            subscriptions = new ArrayList<>();
            SubscriptionInfoModel model = new SubscriptionInfoModel(
                    SessionManager.getInstance().getCurrentSubscriptionName(),
                    SessionManager.getInstance().getCurrentSubscriptionDescription(), 0L);
            subscriptions.add(model);
        }
        return subscriptions;
    }

    /**
     * Restore the control info to the default settings.
     *
     */
    public void resetInfoOnGuestAccess()
    {
        subscriptions = null;
        SessionManager.getInstance().removeSubscription();
        SessionManager.getInstance().removeTempSubscription();
        SessionManager.getInstance().removeProfileType();
        SessionManager.getInstance().removeMSISDN();
        SessionManager.getInstance().removeProfileType();
        SessionManager.getInstance().removeSongsCounters();
        SessionManager.getInstance().setUserTypeGuest();

        SessionManager.getInstance().setJWTToken(null);
        SessionManager.getInstance().setForcedTo30Sec(false);

        // Besides the session fields, drops the stored user record and zeroes both last-login
        // timestamps.
        UserDBManager.getInstance().deleteUserInfo();
        EncryptedPreferences.getInstance().putLong("lastLoginLight", 0L);
        EncryptedPreferences.getInstance().putLong("lastLoginStrong", 0L);
    }

    /**
     * Removes the stored subscriptions (regular and temp), the cached info list and the profile,
     * so the session has no subscription until the next check.
     */
    public void clearSubscription()
    {
        subscriptions = null;
        SessionManager.getInstance().removeSubscription();
        SessionManager.getInstance().removeTempSubscription();
        SessionManager.getInstance().removeProfileType();
    }

    /**
     * Marks the user as a TIM user without a subscription: NOT_SUBSCRIBED and ProfileType.NONE.
     */
    public void setTimNotSubscribed()
    {
        SessionManager.getInstance().setUserTypeTIM();
        saveSubscription(null, null);
    }

    public void saveSubscription(Subscription userSubscription, List<Subscription> allSubscriptions)
    {

        // Built from the full list, not only the chosen subscription; an empty input leaves an
        // empty cache, which getSubscriptions later replaces with the session fallback.
        subscriptions = generateSubscriptionModelList(allSubscriptions);

        SessionManager.SubscriptionType type = getSubscriptionType(userSubscription);

        // Only one slot is written: the temporary one while the session says to use it, otherwise
        // the regular one.
        if (!SessionManager.getInstance().useTempSubscription())
        {
            SessionManager.getInstance().setSubscription(userSubscription, type);
        }
        else
        {
            SessionManager.getInstance().setTempSubscription(userSubscription, type);
        }

        // A null subscription, as passed by setTimNotSubscribed, resets the profile to NONE and
        // leaves the song limit and counter untouched.
        if (userSubscription != null)
        {
            // The profile type derived from the stream category decides whether initSongCounter
            // fetches a counter.
            ProfileType profileType = ProfileType.fromSubscriptionCategory(
                    SubscriptionCategory.enumFromValue(userSubscription.getStreamCategory()));
            initSongCounter(userSubscription, profileType);

            SessionManager.getInstance().setSongsLimit(userSubscription.getMaxStreams());
            SessionManager.getInstance().setProfileType(profileType);
        }
        else
        {
            SessionManager.getInstance().setProfileType(ProfileType.NONE);
        }
    }

    private List<SubscriptionInfoModel> generateSubscriptionModelList(final List<Subscription> subscriptions)
    {
        List<SubscriptionInfoModel> subscriptionsList = new ArrayList<>();
        long startDate;

        // When CollectionUtils.isEmpty holds, a new empty list is returned rather than null.
        if (CollectionUtils.isEmpty(subscriptions))
        {
            return subscriptionsList;
        }

        for (Subscription subscription : subscriptions)
        {
            // Entries without a subscription type are skipped because the name and description
            // come from it.
            if (subscription != null && subscription.getSubscriptionType() != null)
            {
                if (subscription.getStartDate() != null)
                {
                    startDate = subscription.getStartDate().getTime();
                }
                else
                {
                    // A missing start date is stamped with the current time, so the entry sorts as
                    // if it started now.
                    startDate = System.currentTimeMillis();
                }

                SubscriptionInfoModel item = new SubscriptionInfoModel(subscription.getSubscriptionType().getName(),
                        subscription.getSubscriptionType().getDescription(), startDate);
                subscriptionsList.add(item);

            }
        }

        Collections.sort(subscriptionsList, mInfoSubscriptionComparator);

        return subscriptionsList;
    }
}
