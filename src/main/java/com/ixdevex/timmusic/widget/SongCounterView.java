/*
 * Shows a horizontal row of range*2+1 numbers centred on the current counter, with the middle slot
 * showing the value and a value/limit fraction. The constructor only prepares the inflater and
 * margin, so the row stays empty until init(range, limit, counter) is called. Each init call
 * removes all children and inflates them again from the new values.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;

public class SongCounterView extends LinearLayout {

    private LayoutInflater mLayoutInf;
    private int SIDE_MARGIN;
    /**
     * Defaults kept until init(range, limit, counter) replaces them.
     */
    private int range = 3;
    private int counter;
    private int limit = 250;

    public SongCounterView(Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        mLayoutInf = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);

        SIDE_MARGIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
    }


    public void init(int range, int limit, int counter) {
        this.range = range;
        this.limit = limit;
        this.counter = counter;

        init();
    }

    private void init() {
        removeAllViews();

        // Example: range 3 and counter 5 give 7 views showing 2 to 8, with the middle one at index
        // 3 holding 5.
        int size = range * 2 + 1;
        for (int i = 0; i < size; i++) {
            View view;
            if (i == range) {
                view = mLayoutInf.inflate(R.layout.songcounterview_item_count, this, false);
            } else {
                view = mLayoutInf.inflate(R.layout.songcounterview_item_regular, this, false);
            }

            int value = counter - range + i;

            if (i == range) {
                handleCountView(view, value);
            } else {
                handleRegularView(view, value);
            }

            LayoutParams lpView = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lpView.weight = 1;
            // Only the gaps between neighbours get margins, so each gap is twice SIDE_MARGIN and
            // the first and last views have no outer margin.
            lpView.leftMargin = i != 0 ? SIDE_MARGIN : 0;
            lpView.rightMargin = i != size - 1 ? SIDE_MARGIN : 0;
            lpView.gravity = Gravity.CENTER;

            addView(view, lpView);
        }
    }


    private void handleRegularView(View view, int value) {
        TextView tv_song_number = (TextView) view;

        // INVISIBLE keeps the slot's space, so near 0 or near limit the row keeps the same number
        // of slots and the middle one stays in place.
        tv_song_number.setVisibility(value >= 0 && value <= limit ? View.VISIBLE : View.INVISIBLE);
        tv_song_number.setText(String.valueOf(value));
    }

    private void handleCountView(View view, int value) {
        // The count layout holds two text views; the number itself follows the same visibility
        // rule as its neighbours.
        TextView tv_song_number = (TextView) view.findViewById(R.id.value);
        handleRegularView(tv_song_number, value);

        TextView tv_song_fraction = (TextView) view.findViewById(R.id.fractional);
        tv_song_fraction.setTypeface(TimMusicUtils.getTypeface(view.getContext().getString(R.string.font_timsans_light_italic), view.getContext()));

        // Formats the value over the limit, such as 5/250, and hands boldizeString the value's own
        // text as its second argument.
        tv_song_fraction.setText(TimMusicUtils.boldizeString(getContext(),
                String.format("%s/%s", value, limit),
                String.valueOf(value)));
    }
}
