/*
 * Confirms a finished subscription: newInstance packs name, price, category and stream limit into
 * arguments, onCreate reads them back, and onViewCreated fills the texts and shows the benefit
 * rows for the category. The category string is mapped through SubscriptionCategory to a
 * ProfileType, which decides which rows appear. The reboot button starts SplashActivity in a new
 * task and then ends the process, while the close view only dismisses.
 */
package com.ixdevex.timmusic.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;

public class SubscriptionCompletedDialogFragment extends DialogFragment {

    private String mName;
    private String mPrice;
    private String mCategory;
    private int mMaxStreams;

    public static SubscriptionCompletedDialogFragment newInstance(String name, String price, String category, int maxStreams) {
        final Bundle bundle = new Bundle();
        bundle.putString("SubscriptionCompletedDialogFragment.name", name);
        bundle.putString("SubscriptionCompletedDialogFragment.price", price);
        // The key spelling must match the one read in onCreate, or the category comes back null.
        bundle.putString("SubscriptionCompletedDialogFragment.cateogry", category);
        bundle.putInt("SubscriptionCompletedDialogFragment.maxStreams", maxStreams);
        final SubscriptionCompletedDialogFragment fragment = new SubscriptionCompletedDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onClickButton() {
        // Without an activity no splash is started, but the process still exits.
        if (getActivity() != null) {
            /**Restart application with splash screen**/
            Intent i = new Intent(getActivity(), SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        // Ends the whole process right after starting the splash, so the app comes back through
        // the splash screen and not the current activity stack.
        System.exit(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
        // Back presses and outside taps do not close it; only the close view or the button do.
        setCancelable(false);
        mName = getArguments().getString("SubscriptionCompletedDialogFragment.name");
        mPrice = getArguments().getString("SubscriptionCompletedDialogFragment.price");
        mCategory = getArguments().getString("SubscriptionCompletedDialogFragment.cateogry");
        // A missing value reads as 0.
        mMaxStreams = getArguments().getInt("SubscriptionCompletedDialogFragment.maxStreams");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btn = (Button) view.findViewById(R.id.btn_reboot);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton();
            }
        });
        TextView tv = (TextView) view.findViewById(R.id.subscription_completed_subtitle);
        // The name is formatted into the subtitle template, and the name is passed again to
        // makeLightAndBold together with the full text.
        tv.setText(TimMusicUtils.makeLightAndBold(view.getContext(), String.format(getString(R.string.subscription_completed_subtitle), mName), mName));

        // An empty or null price leaves the price view with the text from the layout.
        if (!TextUtils.isEmpty(mPrice)) {
            TextView price = (TextView) view.findViewById(R.id.subscriptionPrice);
            price.setText(mPrice);
        }
        TextView songLimit = (TextView) view.findViewById(R.id.song_limit_text);
        // The stream count is formatted into the gold limit text for every category, but that row
        // is visible only for gold.
        songLimit.setText(getString(R.string.gold_song_limit, mMaxStreams));
        // Each row depends on one category: silver shows the playlist limit, gold the song limit,
        // and platinum the unlimited, multidevice and offline rows; a category matching none of
        // these hides all five.
        view.findViewById(R.id.playlist_limit).setVisibility(isSilverSubscription() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.song_limit).setVisibility(isGoldSubscription() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.unlimited_songs).setVisibility(isPlatinumSubscription() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.multidevice).setVisibility(isPlatinumSubscription() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.offline).setVisibility(isPlatinumSubscription() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriptionCompletedDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Converts the stored string on every call, so the visibility checks above convert it five
     * times per view creation.
     */
    private ProfileType getProfileType(String category) {
        SubscriptionCategory subscriptionCategory = SubscriptionCategory.enumFromValue(category);
        return ProfileType.fromSubscriptionCategory(subscriptionCategory);
    }

    private boolean isGoldSubscription() {
        return ProfileType.isGold(getProfileType(mCategory));
    }

    private boolean isPlatinumSubscription() {
        return ProfileType.isPlatinum(getProfileType(mCategory));
    }

    private boolean isSilverSubscription() {
        return ProfileType.isSilver(getProfileType(mCategory));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_subscription_completed, container, false);
    }
}
