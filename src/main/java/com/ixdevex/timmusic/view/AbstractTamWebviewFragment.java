/*
 * Hosts a WebView that the subclass builds from a TamManager and forwards that manager's login and
 * registration events to static TimEntCallbacks handlers. onViewCreated runs init() first, then
 * gets the TamManager with this fragment as flow manager and sets its environment from Config. It
 * then asks createTamView for the WebView and adds it to the layout along with the title and close
 * button. onResume points the manager at the current activity, and onDestroy destroys the WebView.
 */
package com.ixdevex.timmusic.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.utilities.logs.CustomLog;

import it.ixdevex.tamlib.EnvironmentEnum;
import it.ixdevex.tamlib.TamManager;
import it.ixdevex.tamlib.entities.AccountDetails;
import it.ixdevex.tamlib.entities.LoginError;
import it.ixdevex.tamlib.interfaces.TimEntFlowManager;
import app.telecom.TimEntCallbacks;

import java.util.HashMap;

public abstract class AbstractTamWebviewFragment extends BaseFragmentNoToolbar implements TimEntFlowManager, LoadDataView {

    public static final String TAG = AbstractTamWebviewFragment.class.getName();

    /**
     * Returned by createTamView and destroyed in onDestroy.
     */
    private WebView mTamView;

    private TamManager mTamManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mTamView != null) {
            mTamView.destroy();
        }
    }

    @Override
    public void onResume() {
        // Fetches the manager through getInstance rather than the field and gives it the current
        // activity before super.onResume.
        TamManager.getInstance(getActivity(), this).setNewActivity(getmActivity());
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the manager is obtained and configured, so init cannot rely on mTamManager
        // being set.
        init();

        mTamManager = TamManager.getInstance(getActivity(), this);
        mTamManager.setTimEntFlowManager(this);

        // Set the appropriate environment
        EnvironmentEnum environment;
        // With staging off the environment is always PROD, whatever the pre-prod flag says; with
        // staging on it is PREPROD when pre-prod is on and STAGE otherwise.
        if (Config.isTamLibUseStaging()) {
            if (Config.isTimEntUsePreProd()) {
                environment = EnvironmentEnum.PREPROD;
            } else {
                environment = EnvironmentEnum.STAGE;
            }
        } else {
            environment = EnvironmentEnum.PROD;
        }
        // The environment is set before createTamView, so the view is built against an already
        // configured manager.
        mTamManager.setEnvironment(environment);


        // The environment string comes from the subclass and does not depend on the enum chosen
        // above.
        mTamView = createTamView(getTamEnvironment(), mTamManager);

        ViewGroup webViewContainer = getView().findViewById(R.id.registration_fragment_webview_container);
        webViewContainer.addView(mTamView);

        // Obtain the close button and the title of the Toolbar
        View closeButton = getView().findViewById(R.id.toolbar_close_button);
        TextView toolbartTitle = getView().findViewById(R.id.toolbar_title);

        // Set the title of the Toolbar

        toolbartTitle.setText(getTitle());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click may arrive after the fragment has been detached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void timEntFlowLoadFailedWithError(WebResourceError error) {
        // Load failures are only logged; nothing reaches the subclass.
        CustomLog.d(TAG, "timEntFlowLoadFailedWithError " + error.toString());
    }

    @Override
    public void timEntFlowLoadPackageError(String s) {
        CustomLog.d(TAG, "timEntFlowLoadPackageError " + s);
    }

    /**
     * Triggered when the automatic login into TAM is successful
     */
    @Override
    public final void autoLoginSuccess(AccountDetails accountDetails, String s, HashMap hashMap) {
        // These handlers are final, so subclasses cannot change the routing. Each one passes this
        // fragment and the event data to a TimEntCallbacks method.
        TimEntCallbacks.onRegistrationSuccess(this, accountDetails, s, hashMap);
    }

    /**
     * Triggered when the automatic login into TAM is not successful
     */
    @Override
    public final void autoLoginError(LoginError loginError) {
        TimEntCallbacks.onRegistrationError(this, loginError);
    }

    /**
     * Triggered when the login into TAM is successful
     */
    @Override
    public final void onLoginSuccess(AccountDetails accountDetails, String s, HashMap hashMap) {
        TimEntCallbacks.onActivationSuccess(this, accountDetails, s, hashMap);
    }

    /**
     * Triggered when the login into TAM is not successful
     */
    @Override
    public final void onLoginError(LoginError loginError) {
        TimEntCallbacks.onActivationError(this, loginError);
    }

    /**
     * Triggered when the register into TAM is successful
     */
    @Override
    public final void onRegisterSuccess(AccountDetails accountDetails, String s, HashMap hashMap) {
        TimEntCallbacks.onLoginSuccess(this, accountDetails, s, hashMap);
    }

    /**
     * Triggered when the register into TAM has an error
     */
    @Override
    public final void onRegisterError(LoginError loginError) {
        TimEntCallbacks.onLoginError(this, loginError);
    }

    public abstract void init();

    public abstract String getTitle();

    /**
     * The returned view is added to the registration container, so it must not already have a
     * parent.
     */
    public abstract WebView createTamView(String environment, TamManager tamManager);

    public abstract String getTamEnvironment();
}
