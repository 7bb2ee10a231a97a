/*
 * A variant of AlertDialogFragment that overrides only onCreateDialog, to inflate
 * dialog_payment_alert. Its arguments, callbacks, button dispatch and shown flag all come from the
 * parent. Its builder produces instances of this class from the same builder fields.
 */
package com.ixdevex.timmusic.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixdevex.cubomusica.R;

public class AlertDialogPaymentInfo extends AlertDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window setup is the same as in the parent; only the layout resource differs.
        // initDialog uses the views it finds by id without null checks, so dialog_payment_alert
        // must contain close, the four buttons, bottom_description, title, message and subtitle.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_payment_alert, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.dialog_background)));
        dialog.setCanceledOnTouchOutside(true);

        initDialog(view);
        return dialog;
    }

    /**
     * Repeats the parent's build() with the same argument keys but creates an
     * AlertDialogPaymentInfo. The keys must stay in step with initDialog, and the callbacks are set
     * on the new instance, as in AlertDialogFragment.
     */
    public static class AlertDialogPaymentInfoBuilder extends AlertDialogFragmentBuilder {
        @Override
        public AlertDialogFragment build() {
            // The declared type is the parent but the object is this subclass, so the overriding
            // onCreateDialog runs. Callers that need the subclass type must cast.
            AlertDialogFragment returnValue = new AlertDialogPaymentInfo();
            Bundle arguments = new Bundle();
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
    }
}
