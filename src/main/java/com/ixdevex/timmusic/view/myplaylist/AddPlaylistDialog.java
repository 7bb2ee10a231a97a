/*
 * Shows a full-screen dialog where the user types a name for a new playlist. The create button is
 * enabled only while the trimmed text is non-empty. On create, the name goes to one of two places,
 * chosen by the fromPlayer argument: the open AddSongDialogFragment when the dialog was opened
 * from the player, otherwise the hosting HomeActivity. The fromPlayer flag is read from the
 * arguments on first creation and from the saved state after recreation, so the choice survives a
 * configuration change.
 */
package com.ixdevex.timmusic.view.myplaylist;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.player.AddSongDialogFragment;

public class AddPlaylistDialog extends DialogFragment {

    /**
     * Boxed so that it can stay null when the dialog was created without arguments;
     * onSaveInstanceState writes it only when it is set.
     */
    private Boolean fromPlayer;

    /**
     * Restored state takes priority over the arguments. Bundle.getBoolean returns false for a
     * missing key, so a recreated dialog whose flag was never saved routes to HomeActivity.
     */
    private void manageArgs(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            if(getArguments()!=null)
                fromPlayer = getArguments().getBoolean("fromPlayer");

        }
        else {
            fromPlayer = savedInstanceState.getBoolean("fromPlayer");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        manageArgs(savedInstanceState);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with a null parent because the dialog window only becomes its
        // parent through setContentView on the next line.
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_myplaylist, null, false);
        dialog.setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.dialog_background)));
        dialog.setCanceledOnTouchOutside(true);
        initDialog(dialogLayout);
        return dialog;
    }

    private EditText titleText;

    private void initDialog(View view) {
        ImageButton close = view.findViewById(R.id.close);

        final TextView createBtn = view.findViewById(R.id.createBtn);
        // Kept as a field so the create click handler can read the text at click time rather than
        // at setup time.
        titleText = (EditText) view.findViewById(R.id.playlist_name);
        titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input made only of spaces, such as "   ", leaves the button
                // disabled.
                createBtn.setEnabled(editable != null && !TextUtils.isEmpty(editable.toString().trim()));

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is what gets passed on. For example, "  Rock " passes the
                // check below and is sent as "  Rock " with its spaces.
                String title = titleText.getText().toString();
                if (title.trim().length() > 0) {
                    if (fromPlayer) {
                        // The target fragment is looked up by its canonical class name used as the
                        // tag. If no fragment with that tag is found, no playlist is added, but
                        // the dialog is still dismissed.
                        AddSongDialogFragment f = (AddSongDialogFragment) getFragmentManager().findFragmentByTag(AddSongDialogFragment.class.getCanonicalName());
                        if (f != null) {
                            f.addMyPlaylist(title);
                        }
                    }
                    else
                        ((HomeActivity) getActivity()).addMyPlaylist(title);
                    dismiss();
                }

            }
        });
        TextView cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(fromPlayer!=null) {
            outState.putBoolean("fromPlayer", fromPlayer);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // The window is sized once the dialog has started, so that it fills the screen in both
            // directions. getDialog is null when the fragment is not being shown as a dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
