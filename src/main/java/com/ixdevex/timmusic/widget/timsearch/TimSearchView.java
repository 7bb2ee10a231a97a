/*
 * Custom search bar that inflates a data-bound layout, applies a font and container height from
 * XML attributes, and passes edit-text events to a TimSearchViewModel. Construction inflates
 * first, then reads attributes, then installs the editor-action listener; the stored height is
 * applied later in onFinishInflate. The host sets the model with setModel and attaches or detaches
 * the text watcher explicitly. Text changes and IME "next" submissions go to the model, which sets
 * close-button visibility and notifies its ITimSearchView.
 */
package com.ixdevex.timmusic.widget.timsearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.LayoutTimSearchViewBinding;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.utilities.logs.CustomLog;

public class TimSearchView extends RelativeLayout {
    private static final String TAG = TimSearchView.class.getSimpleName();

    public LayoutTimSearchViewBinding layoutTimSearchViewBinding;

    /**
     * Target of the editor-action and text-watcher callbacks; it is null until setModel is called,
     * and both callbacks skip it while it is null.
     */
    private TimSearchViewModel timSearchViewModel;

    /**
     * Height for the search container: it stays 0 when the view is built without attributes,
     * otherwise it is read from XML with WRAP_CONTENT (-2) as the default.
     */
    private int searchHeight = 0;

    public TimSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come first because loadAttributes and initUI both reach into the binding.
        loadUI(context);
        if (attrs != null) {
            loadAttributes(context, attrs);
        }
        initUI();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.ixdevex.timmusic.R.styleable.TimSearchView, 0, 0);
        // index 0: font name, index 1: search height
        String typefaceName = a.getString(0);
        searchHeight = a.getLayoutDimension(1, -2);

        // When selectTypeface yields null, the edit text keeps its default typeface.
        Typeface typeface = TimMusicUtils.selectTypeface(context, typefaceName);
        if (typeface != null) {
            layoutTimSearchViewBinding.etSearch.setTypeface(typeface);
        }
        a.recycle();
    }

    private void loadUI(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // attachToParent is true, so the inflated layout becomes a child of this
            // RelativeLayout.
            layoutTimSearchViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_tim_search_view, this, true);
        }
    }

    private void setSearchHeight(int height) {
        ViewGroup.LayoutParams layoutParams = layoutTimSearchViewBinding.containerSearch.getLayoutParams();
        layoutParams.height = height;
        layoutTimSearchViewBinding.containerSearch.setLayoutParams(layoutParams);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the height captured during construction to the container's existing layout
        // params.
        setSearchHeight(searchHeight);
    }

    public void requestFocusOnEditText() {
        layoutTimSearchViewBinding.etSearch.requestFocus();
        // Sends a synthetic tap (down then up at 0,0) so the edit text reacts as it would to a
        // real touch after it gets focus.
        layoutTimSearchViewBinding.etSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        layoutTimSearchViewBinding.etSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public void setEditTextFocusable(boolean value) {
        layoutTimSearchViewBinding.etSearch.setFocusable(value);
        layoutTimSearchViewBinding.etSearch.setFocusableInTouchMode(value);
    }

    public void setModel(TimSearchViewModel searchViewModel) {
        this.timSearchViewModel = searchViewModel;
        // Binding the model lets the layout's binding expressions read the model's @Bindable
        // properties.
        layoutTimSearchViewBinding.setTimSearchViewModel(searchViewModel);
    }

    private void initUI() {
        layoutTimSearchViewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME "next" action submits, and the keyboard is hidden before the query
                // is handed to onQuerySubmit.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (timSearchViewModel != null) {
                        TimMusicUtils.hideKeyboard(getContext(), TimSearchView.this.getWindowToken());
                        if (v.getText() != null) {
                            timSearchViewModel.onQuerySubmit(v.getText().toString());
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the edit text's default
                // handling still runs.
                return false;
            }
        });
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            CustomLog.d(TAG, "onTextChanged Search query :" + charSequence);
            if (charSequence != null && timSearchViewModel != null) {
                // Every edit, clearing included, reaches onQueryChanged, which sets close-button
                // visibility by whether the text is empty.
                timSearchViewModel.onQueryChanged(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public void addTextChangedListener() {
        // The same watcher instance is added and removed, so removal works; adding twice without
        // removing registers it twice.
        layoutTimSearchViewBinding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    public void clearSearchText() {
        // Clearing goes through the Editable, so an attached watcher sees the empty text and the
        // model hides the close button.
        layoutTimSearchViewBinding.etSearch.getText().clear();
    }

    public void removeTextChangedListener() {
        layoutTimSearchViewBinding.etSearch.removeTextChangedListener(searchTextWatcher);
    }

    public void setEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener){
        layoutTimSearchViewBinding.etSearch.setOnFocusChangeListener(onFocusChangeListener);
    }
}
