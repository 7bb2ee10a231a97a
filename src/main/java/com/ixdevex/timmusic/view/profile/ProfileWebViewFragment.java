/*
 * Shows a profile page inside the inherited web view, using a username and token handed in at
 * creation. newInstance stores both values in the fragment's argument bundle, onCreate reads them
 * back into fields, and init later passes them to the inherited postRequest under the "selfcare"
 * section. Because init reads the fields, it has to run after onCreate. Register callbacks are
 * ignored, and closing the web view acts like a back press on the host activity.
 */
package com.ixdevex.timmusic.view.profile;

import android.os.Bundle;

import com.google.common.base.AppHelpers;
import com.ixdevex.timmusic.view.AbstractMipWebviewFragment;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.HashMap;

public class ProfileWebViewFragment extends AbstractMipWebviewFragment {

    public static final String TAG = "ProfileWebViewFragment";
    /**
     * Keys are built from TAG, so the username key is the string
     * "ProfileWebViewFragmentKEY_ARGS_USERNAME" and the token key follows the same pattern.
     */
    private static final String KEY_ARGS_USERNAME = TAG + "KEY_ARGS_USERNAME";
    private static final String KEY_ARGS_TOKEN = TAG + "KEY_ARGS_TOKEN";

    private String mUsername;
    private String mToken;

    /**
     * Android re-creates fragments through this public no-argument constructor, so the username
     * and token have to travel in the arguments bundle rather than as constructor parameters.
     */
    public ProfileWebViewFragment() {
    }

    /**
     * Create a new instance of profile WebView
     * @param username Username
     * @param token Token
     * @return Profile fragment
     */
    public static ProfileWebViewFragment newInstance(String username, String token) {
        // Create fragment arguments
        Bundle args = new Bundle();
        ProfileWebViewFragment profileFragment = new ProfileWebViewFragment();
        args.putString(KEY_ARGS_USERNAME, username);
        args.putString(KEY_ARGS_TOKEN, token);
        profileFragment.setArguments(args);
        return profileFragment;
    }

    @Override
    public String getTitle() {
        return AppHelpers.getText("tamlib.profile.title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments set by newInstance: with the bare constructor and no
        // setArguments, getArguments() returns null and this line throws.
        mUsername = getArguments().getString(KEY_ARGS_USERNAME);
        mToken = getArguments().getString(KEY_ARGS_TOKEN);
        CustomLog.d(TAG, android.support.v4.media.StringConcat.builder("ProfileWebViewFragment new instance username ")
                .append(mUsername).toString());
    }

    @Override
    public void onRegisterSuccess(String springAuth, String token) {
    }

    @Override
    public void onRegisterError(HashMap<String, String> headers) {
    }

    @Override
    public void onCloseWebView() {
        // The host activity's back handling removes the web view, just as a hardware back press
        // would.
        requireActivity().onBackPressed();
    }

    @Override
    public void init() {
        // The last argument is always an empty string, and username and token come from the fields
        // filled in onCreate.
        postRequest("selfcare", mToken, mUsername, "");
    }
}
