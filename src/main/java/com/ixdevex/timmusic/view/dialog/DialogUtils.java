/*
 * Builds AlertDialogFragment instances for error, login and sign-up messages and shows them all
 * through one helper. Text comes either from Android string resources through the shared
 * application context or from StringsManager lookups by key. Every alert made here is marked not
 * cancelable, and each button callback cancels the DialogInterface before doing anything further.
 * The login error variants then forward appFinish to LoginActions.onNoLoginDone.
 */
package com.ixdevex.timmusic.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.ILoginUserInfoPersister;
import com.ixdevex.playerlogic.loginutils.LoginActions;
import com.ixdevex.timmusic.view.login.LoginActivity;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class DialogUtils {

    /**
     * Adds the fragment under the tag dialog and commits with commitAllowingStateLoss, so a call
     * made after the host saved its state does not throw. The cost is that the dialog may be
     * absent once that state is restored. All helpers use the same tag.
     */
    private static void displayDialog(FragmentManager fragmentManager, AlertDialogFragment dialogFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(dialogFragment, "dialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Looks up the message by key and reuses the generic error alert.
     */
    public static void showDialogSwitchOfflineOnlineDisabledOnAutoMode(FragmentManager fragmentManager) {
        String errorMsg = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("auto.switch.offline.online.disabled");
        displayErrorMessageAlert(fragmentManager, errorMsg);
    }

    /**
     * The OK button only cancels the dialog; nothing is reported back to the caller.
     */
    public static void displayErrorMessageAlert(FragmentManager fragmentManager, String errorMessage) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alerttimuser_title))
                .setMessage(errorMessage)
                .positiveBtn(AppHelpers.getString(R.string.alertlogin_positiveBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                    }
                })
                .build();

        dialogFragment.setCancelable(false);
        displayDialog(fragmentManager, dialogFragment);
    }

    public interface SignupDialogCallback {
        void onCancelButtonClicked();
    }

    /**
     * isCode11 picks the platinum or others string set, and isComplease picks set 1 or 2, giving
     * four title and message pairs. For example, false and true use login.light.title2.others and
     * login.light.message2.others. A null activity returns before anything is shown.
     */
    public static void showSignUpDialog(boolean isCode11, boolean isComplease, AppCompatActivity activity, SignupDialogCallback callback) {
        if (null == activity){
            return;
        }
        Context context = SharedContextHolder.getInstance().getContext();
        StringsManager stringsManager = StringsManager.getInstance(context);

        String title;
        String message;

        if (isCode11) {
            if (!isComplease) {
                title = stringsManager.getString("login.light.title1.platinum");
                message = stringsManager.getString("login.light.message1.platinum");
            } else {
                title = stringsManager.getString("login.light.title2.platinum");
                message = stringsManager.getString("login.light.message2.platinum");
            }
        } else {
            if (!isComplease) {
                title = stringsManager.getString("login.light.title1.others");
                message = stringsManager.getString("login.light.message1.others");
            } else {
                title = stringsManager.getString("login.light.title2.others");
                message = stringsManager.getString("login.light.message2.others");
            }
        }


        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setTitle(title);
        builder.setMessage(message);

        // The cancel button exists only when isComplease is false, and its callback is invoked
        // without a null check, so callers need to pass one then. With isComplease true and the
        // builder marked not cancelable, sign-up is the only button.
        if (!isComplease) {
            builder.negativeBtn(context.getString(R.string.alert_sign_up_message_cancel), new AlertDialogFragment.BtnCallback() {
                @Override
                public void onClickBtn(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                    // Record adobe props.
                    AdobeReportingUtils.buildOnBoardingSignupDialogActionCancelDTO().trackAction();
                    callback.onCancelButtonClicked();
                }
            });
        }

        builder.positiveBtn(context.getString(R.string.alert_sign_up_message_sign_up), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                dialogInterface.cancel();
                if (null == activity) {
                    return;
                }
                // The sign-up flow starts only when the host is LoginActivity; from any other
                // activity the button just closes the dialog.
                if (activity instanceof LoginActivity) {
                    // Record adobe props.
                    AdobeReportingUtils.buildOnBoardingSignupDialogActionRegistratiDTO().trackAction();
                    // Trigger signup flow...
                    LoginActivity activity1 = LoginActivity.class.cast(activity);
                    activity1.onSignupRequest();
                }
            }
        });

        builder.setCancelable(false);
        AlertDialogFragment dialogFragment = builder.build();
        displayDialog(activity.getSupportFragmentManager(), dialogFragment);
    }

    /**
     * Uses loginStrong.failed as the message key.
     */
    public static void displayLoginErrorAlert(FragmentManager fragmentManager, final LoginActions loginActions, final ILoginUserInfoPersister loginUserInfoPersister, final boolean appFinish) {
        displayLoginErrorAlert(fragmentManager, loginActions, loginUserInfoPersister, "loginStrong.failed", appFinish);
    }

    /**
     * The message is resolved from StringsManager by dialogStringKey; after cancelling, the OK
     * button forwards appFinish to onNoLoginDone.
     */
    public static void displayLoginErrorAlert(FragmentManager fragmentManager, final LoginActions loginActions, final ILoginUserInfoPersister loginUserInfoPersister, final String dialogStringKey, final boolean appFinish) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alerttimuser_title))
                .setMessage(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(dialogStringKey))
                .positiveBtn(AppHelpers.getString(R.string.alertlogin_positiveBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                        loginActions.onNoLoginDone(appFinish);
                    }
                })
                .build();

        dialogFragment.setCancelable(false);
        displayDialog(fragmentManager, dialogFragment);
    }

    /**
     * Here the caller's title is the heading, the standard alert title resource moves to the
     * subtitle slot, and the subtitle parameter becomes the message body.
     */
    public static void displayLoginErrorAlert(FragmentManager fragmentManager, final LoginActions loginActions, final String title, final String subtitle, final boolean appFinish) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(title)
                .setSubtitle(SharedContextHolder.getInstance().getContext().getString(R.string.alerttimuser_title))
                .setMessage(subtitle)
                .positiveBtn(AppHelpers.getString(R.string.alertlogin_positiveBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                        loginActions.onNoLoginDone(appFinish);
                    }
                })
                .build();

        dialogFragment.setCancelable(false);
        displayDialog(fragmentManager, dialogFragment);
    }

}
