/*
 * Backs the stronger no-join screen shown during login. Building it with a non-empty number
 * records that number in the session as a no-join user, so merely creating the view model changes
 * session state. The bottom text is a styled label with one tappable token that calls back into
 * the view. The title comes from the strings manager, and the insert tap is forwarded to the view.
 */
package com.ixdevex.timmusic.presenter.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.ixdevex.timmusic.view.login.AddNumberNoJoinLoginStrongView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

public class AddNumberNoJoinLoginStrongViewModel extends ViewModel {

    private AddNumberNoJoinLoginStrongView mView;
    private StringsManager mStringsManager;

    public AddNumberNoJoinLoginStrongViewModel(AddNumberNoJoinLoginStrongView v, String numNoJoin) {
        mView = v;
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        // The number is saved during construction, so each new instance writes it to the session
        // again.
        saveNoJoinUser(numNoJoin);
    }

    private void saveNoJoinUser(String numNoJoin) {
        // TextUtils.isEmpty is true for both null and "", so a missing number leaves the session
        // untouched.
        if(!TextUtils.isEmpty(numNoJoin))
            SessionManager.getInstance().setNoJoinForUser(numNoJoin);
    }

    @Bindable
    public CharSequence getBottomText() {
        String label = AppHelpers.getString(R.string.close_alert_no_join);
        String highlightedLabel = AppHelpers.getString(R.string.close_alert_no_join_highlight);

        // The spans are rebuilt on every call, so each binding read yields a fresh, independent
        // CharSequence.
        SpannableString spannable = new SpannableString(label);

        // Fonts definition
        CustomTypefaceSpan boldFontSpan = new CustomTypefaceSpan(TimMusicUtils.getTypeface(AppHelpers.getString(R.string.font_timsans_bold), SharedContextHolder.getInstance().getContext()));
        CustomTypefaceSpan defaultFontSpan = new CustomTypefaceSpan(TimMusicUtils.getTypeface(AppHelpers.getString(R.string.font_timsans_regular), SharedContextHolder.getInstance().getContext()));

        // The regular font covers the whole label first. Bold, underline, colour and click spans
        // are then layered over the first occurrence of the highlighted token. The token must
        // occur in the label, because its range is taken from indexOf. For label "Close and try
        // Music" and token "try Music", start is 10 and end is 10 + 9 = 19.
        spannable.setSpan(defaultFontSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Begin Custom onClick anchor
        spannable.setSpan(
                boldFontSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The underline covers the same range as the bold span, so the tappable part looks like a
        // link.
        UnderlineSpan ul = new UnderlineSpan();
        spannable.setSpan(
                ul,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour is resolved through the shared context, so it follows the app resources
        // rather than the view's theme.
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(SharedContextHolder.getInstance().getContext(),R.color.white_bg_color));
        spannable.setSpan(
                foregroundSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the token hands the action back to the view, and the view decides what trying
        // the service means.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mView.onTryTimMusicClick();
            }
        };

        // The click span is set last over the same range, so the whole styled token is the tap
        // target.
        spannable.setSpan(
                clickableSpan,
                label.indexOf(highlightedLabel),
                label.indexOf(highlightedLabel) + highlightedLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the token is clickable; the rest of the label carries the regular font and nothing
        // else.
        return spannable;
    }

    @Bindable
    public String getInsertText() {
        return AppHelpers.getString(R.string.no_join_insert_num);
    }

    @Bindable
    public String getTitle() {
        return mStringsManager.getString("no.join");
    }

    public void onInsertClick(View v) {
        mView.onInsertClick();
    }
}
