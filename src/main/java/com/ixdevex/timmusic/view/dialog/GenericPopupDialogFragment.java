/*
 * Shows a popup dialog whose title, subtitle, button label and optional background image come from
 * its fragment arguments. onCreate copies the arguments into fields, onCreateView inflates the
 * layout, and onViewCreated fills the views from those fields and wires the two clicks. The main
 * button goes through onClickButton, which subclasses can override, while the close view dismisses
 * directly.
 */
package com.ixdevex.timmusic.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.ixdevex.cubomusica.R;

public class GenericPopupDialogFragment extends AppCompatDialogFragment {
    private String mTitle;
    private String mSubtitle;
    private String mLabelBtn;
    private int mBg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
        // The arguments must be set before onCreate under these exact keys, as
        // UpsellingDialogFragment.newInstance does; with no arguments at all getArguments()
        // returns null and these reads fail.
        mTitle = getArguments().getString("GenericPopupDialogFragment.title");
        mSubtitle = getArguments().getString("GenericPopupDialogFragment.subtitle");
        mLabelBtn = getArguments().getString("GenericPopupDialogFragment.labelBtn");
        mBg = getArguments().getInt("GenericPopupDialogFragment.background");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView subtitle = (TextView) view.findViewById(R.id.dialog_subtitle);
        Button btn = (Button) view.findViewById(R.id.dialog_btn);
        ImageView bg = (ImageView) view.findViewById(R.id.dialog_bg);
        // A null or empty title hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(mTitle);
        }
        subtitle.setText(mSubtitle);
        btn.setText(mLabelBtn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton();
            }
        });
        // Zero means no background: when the key is absent getInt returns 0, and the image keeps
        // what the layout gives it.
        if (mBg > 0) {
            bg.setBackgroundResource(mBg);
        }
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing bypasses onClickButton, so an override's extra action runs only for the
                // main button.
                GenericPopupDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Default action of the main button; UpsellingDialogFragment's override calls this first, so
     * the dialog closes before its listener runs.
     */
    public void onClickButton() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_generic_popup, container, false);
    }
}
