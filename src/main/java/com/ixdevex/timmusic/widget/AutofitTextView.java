/*
 * Text view that shrinks its font so the current text fits its box, within a minimum and maximum
 * pixel size read from styled attributes with dimension-resource fallbacks. A refit runs once
 * after the first global layout, on each size change, and on each setText once the view has a
 * nonzero size. refitText binary-searches font sizes on an off-screen TextView, first against the
 * width and then against the height, and applies the lower bound of the final search. Single-line
 * mode changes which bounds are checked, and setMaxLines accepts only 1.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ixdevex.cubomusica.R;

import java.util.ArrayList;

public class AutofitTextView extends TimMusicTextView {

    /**
     * The search stops once hi and lo are within half a pixel. A 20 px range halves to 10, 5, 2.5,
     * 1.25, 0.625 and 0.3125, so it takes six measurements.
     */
    private final float mThreshold = 0.5f;

    /**
     * Bounds of the font-size search, in pixels.
     */
    private final int MIN_TEXT_SIZE;
    private final int MAX_TEXT_SIZE;

    /**
     * Pixels held back from both width and height in the multi-line search, leaving room for an
     * ellipsis.
     */
    private final int TEXT_ELLIPSIZE_MARGIN;

    /**
     * Pixels per sp. Dividing a pixel size by it before calling setTextSize with COMPLEX_UNIT_SP
     * gives a view of that pixel size: 48 px at a factor of 3 is set as 16 sp.
     */
    private final float mScaledDensityFactor;

    /**
     * Off-screen view measured at each trial size, so the visible view is resized only once per
     * refit.
     */
    private TextView mTestView;
    private Paint mTestPaint;

    private boolean mSingleLine = false;


    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.ixdevex.timmusic.R.styleable.AutoFitTextViewAttrs, 0, 0);
        // Styleable index 1 gives the minimum and index 0 the maximum; each falls back to its
        // dimension resource when the attribute is absent.
        MIN_TEXT_SIZE = a.getDimensionPixelSize(1,
                context.getResources().getDimensionPixelSize(R.dimen.collection_title_size_min));
        MAX_TEXT_SIZE = a.getDimensionPixelSize(0,
                context.getResources().getDimensionPixelSize(R.dimen.collection_title_size));

        TEXT_ELLIPSIZE_MARGIN = context.getResources().getDimensionPixelSize(R.dimen.collection_ellipsize_margin);

        mScaledDensityFactor = context.getResources().getDisplayMetrics().scaledDensity;

        mTestView = new TextView(context);

        mTestPaint = new Paint();
        mTestPaint.set(this.getPaint());

        // Runs one refit after the first layout, when width and height are known. Passing 0 as the
        // old sizes makes onSizeChanged's check pass for any nonzero size, and the listener
        // removes itself so later layouts don't trigger it again.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AutofitTextView.this.onSizeChanged(AutofitTextView.this.getWidth(), AutofitTextView.this.getHeight(), 0, 0);

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /*
     * Re size the font so the specified text fits in the text box
     * assuming the text box is the specified width.
     */
    private void refitText(String text, int textWidth, int textHeight) {
        float hi = MAX_TEXT_SIZE;
        float lo = MIN_TEXT_SIZE;
        // Caps this view at the width it was given. Padding is then removed so the searches
        // measure only the content area.
        setMaxWidth(textWidth);
        textWidth -= getPaddingLeft() + getPaddingRight();
        textHeight -= getPaddingBottom() + getPaddingTop();

        mTestView.setLayoutParams(new ViewGroup.LayoutParams(textWidth, textHeight));
        mTestView.setMaxWidth(textWidth);

        if (this.mSingleLine) {

            // Binary search on width: a size whose text reaches the content width becomes the new
            // upper bound, and any smaller one becomes the new lower bound.
            while ((hi - lo) > mThreshold) {
                final float size = (hi + lo) / 2;

                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                if (mTestView.getMeasuredWidth() >= textWidth)
                    hi = size; // too big
                else
                    lo = size; // too small
            }

            // Re-measures at the size the last loop step set, not at lo. If the text is then
            // taller than the box, a second search runs between the minimum and the width result.
            mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            if (mTestView.getMeasuredHeight() > textHeight) {
                hi = lo;
                lo = MIN_TEXT_SIZE;
                while ((hi - lo) > mThreshold) {
                    final float size = (hi + lo) / 2;

                    mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
                    mTestView.setText(text);
                    mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    if (mTestView.getMeasuredHeight() >= textHeight)
                        hi = size; // too big
                    else
                        lo = size; // too small
                }
            }

        } else {


            // Improve the measure :-)
            while ((hi - lo) > mThreshold) {
                final float size = (hi + lo) / 2;

                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                // The multi-line width test leaves TEXT_ELLIPSIZE_MARGIN spare, so the chosen size
                // is slightly smaller than the full width would allow.
                if (mTestView.getMeasuredWidth() >= (textWidth - TEXT_ELLIPSIZE_MARGIN))
                    hi = size; // too big
                else
                    lo = size; // too small
            }

            // The height search always runs here, with the width result as its upper bound, so the
            // final size meets both limits as measured.
            hi = lo;
            lo = MIN_TEXT_SIZE;

            // Improve the measure :-)
            while ((hi - lo) > mThreshold) {
                final float size = (hi + lo) / 2;

                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                if (mTestView.getMeasuredHeight() >= (textHeight - TEXT_ELLIPSIZE_MARGIN))
                    hi = size; // too big
                else
                    lo = size; // too small
            }

            mTestPaint.setTextSize(lo);

            ArrayList<String> arr = new ArrayList<>();
            for (String str : text.split(" "))
                arr.add(str);

            for (String word : arr) {
                if (mTestPaint.measureText(word) >= textWidth) {
                    ArrayList<String> splitted = new ArrayList<>();
                }
            }

        }
        // Use lo so that we undershoot rather than overshoot
        setTextSize(TypedValue.COMPLEX_UNIT_SP, lo / mScaledDensityFactor);
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Only one line is supported. Any other value throws, and 1 switches on single-line mode.
        if (maxlines != 1)
            throw new UnsupportedOperationException("MaxLines != 1 are not implemented in AutoFitText yet, use TextView instead");
        else
            setSingleLine(true);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        // Recorded so refitText picks the single-line search.
        mSingleLine = singleLine;
        super.setSingleLine(singleLine);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips the refit when the size is unchanged.
        if (w != oldw || h != oldh) {
            refitText(getText().toString(), w, h);
        }
    }

    @Override public void setText(CharSequence text, BufferType type) {
        // Null becomes empty text. A refit runs before the text is handed on, and only when the
        // view already has a positive size, which it lacks before its first layout.
        if (text == null)
            text = "";
        int widthLimit = getWidth();
        int heightLimit = getHeight();
        if (widthLimit > 0 && heightLimit > 0 && !text.equals("")) {
            refitText(text.toString(), widthLimit, heightLimit);
        }
        super.setText(text, type);
    }

}
