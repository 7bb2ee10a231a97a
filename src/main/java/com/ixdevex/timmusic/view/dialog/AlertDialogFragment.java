/*
 * Builds a full-screen alert dialog. Its texts, visibility and cancelability come from its
 * argument Bundle, while its button callbacks live in instance fields. AlertDialogFragmentBuilder
 * stores the texts under fixed keys and sets the callbacks. onCreateDialog inflates the layout,
 * and initDialog reads those keys and hides each view whose text is missing. A shown flag, set in
 * show and cleared in onDismiss, keeps repeated show calls from adding the fragment twice.
 */
package com.ixdevex.timmusic.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ixdevex.cubomusica.R;

public class AlertDialogFragment extends AppCompatDialogFragment {

    private final static String TAG = AlertDialogFragment.class.getCanonicalName();
    /**
     * The callbacks belong to each instance; each setter replaces the value for that instance only.
     */
    private BtnCallback positiveCallback;
    private BtnCallback underlineCallback;
    private BtnCallback negativeCallback;
    private BtnCallback neutralCallback;
    private BtnCallback closeCallback;

    /**
     * One listener serves every view that setButton shows, and it reads the callback at click
     * time. A setter called after the dialog is built therefore still takes effect. An id without
     * a case, such as bottom_description, does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.positive_button:
                    if (positiveCallback != null) {
                        positiveCallback.onClickBtn(getDialog());
                    }
                    break;
                case R.id.underline_button:
                    if (underlineCallback != null) {
                        underlineCallback.onClickBtn(getDialog());
                    }
                    break;
                case R.id.negative_button:
                    if (negativeCallback != null) {
                        negativeCallback.onClickBtn(getDialog());
                    }
                    break;
                case R.id.neutral_button:
                    if (neutralCallback != null) {
                        neutralCallback.onClickBtn(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True from a show call until onDismiss. The flag is not part of the arguments, so each new
     * instance starts with it false.
     */
    private boolean shown = false;

    /**
     * setting the button's text
     */
    private void setButton(TextView tv, String key) {
        // Without arguments the view keeps its layout state. With arguments, a null text hides the
        // view with GONE, while any other text, empty included, shows it and attaches the shared
        // listener.
        if (getArguments() != null) {
            String text = getArguments().getString(key);
            if (text != null) {
                tv.setText(text);
                tv.setOnClickListener(onClickListener);
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs arguments: unlike setButton it reads them without a null check, so it throws a
     * NullPointerException when none are set. Each view found by id is used directly, so the
     * layout must contain every id looked up below.
     */
    public void initDialog(View view) {
        // close button
        ImageButton ibClose = (ImageButton) view.findViewById(R.id.close);
        boolean show_close = getArguments().getBoolean("showCloseButton", false);
        if (show_close) {
            // close button: if visible, set callback-handling function

            ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeCallback != null) {
                        closeCallback.onClickBtn(getDialog());
                    }
                }
            });
        }
        // A hidden close button is INVISIBLE rather than GONE, so it keeps its space in the
        // layout. Its listener is attached only when the button is shown.
        ibClose.setVisibility(show_close ? View.VISIBLE : View.INVISIBLE);

        // positive button
        setButton(view.findViewById(R.id.positive_button), "positive_btn");

        // underline button
        setButton(view.findViewById(R.id.underline_button), "underline_btn");

        // negative button
        setButton(view.findViewById(R.id.negative_button), "negative_btn");

        // neutral button
        setButton(view.findViewById(R.id.neutral_button), "neutral_btn");

        // description
        setButton(view.findViewById(R.id.bottom_description), "description_btn");

        // title
        TextView tvTitle = view.findViewById(androidx.media.R.id.title);
        String tvTitleStr = getArguments().getString("title");
        // Unlike the message and subtitle, the title is hidden for an empty string as well as for
        // null. Max lines change only when the key is present, and build omits the key for
        // INVALID_TITLE_MAX_LINES. For example, titleMaxLines = 2 is stored and applied as
        // setMaxLines(2).
        if (!TextUtils.isEmpty(tvTitleStr)) {
            if (getArguments().containsKey("title_max_lines")) {
                tvTitle.setMaxLines(getArguments().getInt("title_max_lines", 1));
            }
            tvTitle.setText(tvTitleStr);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // message
        TextView tvMessage = view.findViewById(R.id.message);
        String messageStr = getArguments().getString("message");
        // Only null hides the message, so an empty string leaves a visible empty view. The
        // subtitle below follows the same rule.
        if (messageStr != null) {
            tvMessage.setText(messageStr);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        // subtitle
        TextView tvSubtitle = view.findViewById(R.id.subtitle);
        String subtitleStr = getArguments().getString("subtitle");
        if (subtitleStr != null) {
            tvSubtitle.setText(subtitleStr);
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        // The default of true applies only when the key is absent, but build always writes it from
        // isCancelable.
        setCancelable(getArguments().getBoolean("is_cancelable", true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A plain Dialog without a title bar, whose window fills the parent in both directions and
        // is painted with dialog_background.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.dialog_background)));
        dialog.setCanceledOnTouchOutside(true);

        // initDialog fills the inflated view from the arguments, so they must already be set, as
        // build does before returning the fragment.
        initDialog(view);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the flag lets the same instance be shown again after it closes.
        shown = false;
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A call made while the flag is set is ignored. The flag is set only after super.show
        // returns without throwing.
        if (shown)
            return;
        super.show(manager, tag);
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each setter replaces the stored callback. With null, clicks on the matching button do
     * nothing.
     */
    public void setCloseButtonCallback(BtnCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setNegativeCallback(BtnCallback negativeCallback) {
        this.negativeCallback = negativeCallback;
    }

    public void setNeutralCallback(BtnCallback neutralCallback) {
        this.neutralCallback = neutralCallback;
    }

    public void setPositiveCallback(BtnCallback positiveCallback) {
        this.positiveCallback = positiveCallback;
    }

    public void setUnderlineCallback(BtnCallback underlineCallback) {
        this.underlineCallback = underlineCallback;
    }

    public interface BtnCallback {
        void onClickBtn(DialogInterface dialogInterface);
    }

    /**
     * Collects texts and callbacks in public fields. Chained methods cover only some of them, so
     * the underline text, description text and titleMaxLines are set on the fields directly.
     */
    public static class AlertDialogFragmentBuilder {
        /**
         * A value meaning "no max-lines override"; build leaves title_max_lines out when
         * titleMaxLines equals it.
         */
        public static int INVALID_TITLE_MAX_LINES = -1;
        public String resPositiveBtn;
        public String resUnderlineBtn;
        public String resNegativeBtn;
        public String resNeutralBtn;
        public String resMessage;
        public String resSubtitle;
        public BtnCallback positiveBtnCallback;
        public BtnCallback underlineBtnCallback;
        public BtnCallback negativeBtnCallback;
        public BtnCallback neutralBtnCallback;
        public BtnCallback closeBtnCallback;
        /**
         * Starts false, so the built dialog cannot be cancelled by the user unless
         * setCancelable(true) is called.
         */
        public boolean isCancelable;
        public boolean showCloseButton = false;
        public String resDescriptionTV;
        public String resTitle;
        public int titleMaxLines = INVALID_TITLE_MAX_LINES;

        public AlertDialogFragmentBuilder() {
        }

        /**
         * Each call creates a new fragment with its own callbacks; unset ones are null.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment returnValue = new AlertDialogFragment();
            Bundle arguments = new Bundle();
            // Texts left null are stored as null, which initDialog treats as "hide this view".
            arguments.putString("positive_btn", resPositiveBtn);
            arguments.putString("underline_btn", resUnderlineBtn);
            arguments.putString("negative_btn", resNegativeBtn);
            arguments.putString("neutral_btn", resNeutralBtn);
            arguments.putString("description_btn", resDescriptionTV);
            arguments.putString("title", resTitle);
            arguments.putString("subtitle", resSubtitle);
            arguments.putString("message", resMessage);
            arguments.putBoolean("is_cancelable", isCancelable);
            arguments.putBoolean("showCloseButton", showCloseButton);

            if (titleMaxLines != INVALID_TITLE_MAX_LINES) {
                arguments.putInt("title_max_lines", titleMaxLines);
            }

            returnValue.setArguments(arguments);
            returnValue.setPositiveCallback(positiveBtnCallback);
            returnValue.setUnderlineCallback(underlineBtnCallback);
            returnValue.setNegativeCallback(negativeBtnCallback);
            returnValue.setNeutralCallback(neutralBtnCallback);
            returnValue.setCloseButtonCallback(closeBtnCallback);
            return returnValue;
        }

        /**
         * Also sets showCloseButton to true. A later showCloseButton(false) hides the button again
         * but keeps the callback.
         */
        public AlertDialogFragmentBuilder closeBtn(BtnCallback closeBtnCallback) {
            showCloseButton = true;
            this.closeBtnCallback = closeBtnCallback;
            return this;
        }

        public AlertDialogFragmentBuilder negativeBtn(String resNegativeBtn, BtnCallback negativeBtnCallback) {
            this.resNegativeBtn = resNegativeBtn;
            this.negativeBtnCallback = negativeBtnCallback;
            return this;
        }

        public AlertDialogFragmentBuilder neutralBtn(String resNeutralBtn, BtnCallback neutralBtnCallback) {
            this.resNeutralBtn = resNeutralBtn;
            this.neutralBtnCallback = neutralBtnCallback;
            return this;
        }

        public AlertDialogFragmentBuilder positiveBtn(String resPositiveBtn, BtnCallback positiveBtnCallback) {
            this.resPositiveBtn = resPositiveBtn;
            this.positiveBtnCallback = positiveBtnCallback;
            return this;
        }

        public AlertDialogFragmentBuilder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public AlertDialogFragmentBuilder setMessage(String resMessage) {
            this.resMessage = resMessage;
            return this;
        }

        public AlertDialogFragmentBuilder setSubtitle(String resSubtitle) {
            this.resSubtitle = resSubtitle;
            return this;
        }

        public AlertDialogFragmentBuilder setTitle(String resTitle) {
            this.resTitle = resTitle;
            return this;
        }

        public AlertDialogFragmentBuilder showCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }
    }
}
