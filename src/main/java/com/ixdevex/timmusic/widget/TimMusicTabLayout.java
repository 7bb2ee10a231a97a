/*
 * Tab bar in which each tab added through this method shows its title in a TimMusicTextView
 * inflated from tab_text, so the labels take the app's custom font.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;

public class TimMusicTabLayout extends TabLayout {

    public TimMusicTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        TimMusicTextView view = (TimMusicTextView) View.inflate(getContext(), R.layout.tab_text, null);
        view.setText(tab.getText());

        // Set before handing the tab on, so the base class adds a tab that already carries this
        // view.
        tab.setCustomView(view);
        super.addTab(tab, setSelected);
    }
}
