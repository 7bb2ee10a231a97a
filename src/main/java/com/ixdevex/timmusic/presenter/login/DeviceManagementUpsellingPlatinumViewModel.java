/*
 * Backs the device-management screen that offers an upgrade to a higher plan. The bottom text is a
 * label in the regular font whose bold token is also underlined, coloured and clickable. Tapping
 * that token goes through a private handler to the view's upselling callback. The title is read
 * from the strings manager under a fixed key.
 */
package com.ixdevex.timmusic.presenter.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.CustomTypefaceSpan;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.login.DeviceManagementUpsellingPlatinumView;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

public class DeviceManagementUpsellingPlatinumViewModel extends ViewModel {

    private DeviceManagementUpsellingPlatinumView mView;
    private StringsManager mStringsManager;

    public DeviceManagementUpsellingPlatinumViewModel(DeviceManagementUpsellingPlatinumView v) {
        mView = v;
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
    }

    @Bindable
    public CharSequence getBottomText() {
        String label = AppHelpers.getString(R.string.device_management_upgrade_platinum);
        String highlightedLabel = AppHelpers.getString(R.string.device_management_upgrade_platinum_bold_token);

        SpannableString spannable = new SpannableString(label);

        // Fonts definition
        CustomTypefaceSpan boldFontSpan = new CustomTypefaceSpan(TimMusicUtils.getTypeface(AppHelpers.getString(R.string.font_timsans_bold), SharedContextHolder.getInstance().getContext()));
        CustomTypefaceSpan defaultFontSpan = new CustomTypefaceSpan(TimMusicUtils.getTypeface(AppHelpers.getString(R.string.font_timsans_regular), SharedContextHolder.getInstance().getContext()));

        // The whole label gets the regular font; the later spans override it only inside the
        // token's range.
        spannable.setSpan(defaultFontSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Begin Custom onClick anchor
        spannable.setSpan(
                boldFontSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The underline spans [indexOf(token), indexOf(token) + token.length()). With label
        // "Upgrade to Platinum" and token "Platinum", that range is [11, 19).
        UnderlineSpan ul = new UnderlineSpan();
        spannable.setSpan(
                ul,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The token colour comes from a resource through the shared context and is applied over
        // the same range as the bold font.
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(SharedContextHolder.getInstance().getContext(),R.color.white_bg_color));
        spannable.setSpan(
                foregroundSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The anonymous span calls the private onUpsellingClick instead of the view directly,
        // keeping the view reference inside this class.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onUpsellingClick();
            }
        };

        spannable.setSpan(
                clickableSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * The single place where an upselling tap reaches the view, so any extra step before
     * navigating belongs here.
     */
    private void onUpsellingClick() {
        mView.onUpsellingToPlatinumClick();
    }

    @Bindable
    public String getTitle() {
        // The title key is fixed, so the text shown depends entirely on what the strings manager
        // returns for it.
        return mStringsManager.getString("gestione.dispositivi.tim");
    }
}
