/*
 * Text view that picks its typeface from a font name given in XML. The constructor reads the first
 * attribute of the TimMusicTextView styleable, matches it against the font name strings and loads
 * the matching typeface through TimMusicUtils. An empty or missing name, or one that matches none,
 * falls back to the regular font.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;

public class TimMusicTextView extends AppCompatTextView {

    private static final String TAG = TimMusicTextView.class.getCanonicalName();

    public TimMusicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                com.ixdevex.timmusic.R.styleable.TimMusicTextView);

        // Index 0 is the first attribute of the TimMusicTextView styleable; getString returns null
        // when the XML sets none, and selectTypeface treats that as empty.
        String fontName = attributeArray.getString(0);

        Typeface customFont = selectTypeface(context, fontName);
        setTypeface(customFont);

        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read from it.
        attributeArray.recycle();
    }

    /**
     * Only names equal to one of the five font strings are honoured; the regular font appears both
     * as its own case and as the fallback, so a new font needs its own branch here.
     */
    private Typeface selectTypeface(Context context, String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_regular), context);
        } else {
            if (fontName.equals(context.getString(R.string.font_timsans_light))) {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_light), context);
            } else if (fontName.equals(context.getString(R.string.font_timsans_light_italic))) {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_light_italic), context);
            } else if (fontName.equals(context.getString(R.string.font_timsans_thin_italic))) {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_thin_italic), context);
            } else if (fontName.equals(context.getString(R.string.font_timsans_regular))) {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_regular), context);
            } else if (fontName.equals(context.getString(R.string.font_timsans_bold))) {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_bold), context);
            } else {
                return TimMusicUtils.getTypeface(context.getString(R.string.font_timsans_regular), context);
            }
        }
    }
}
