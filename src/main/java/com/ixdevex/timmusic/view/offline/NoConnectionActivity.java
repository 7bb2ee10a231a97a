/*
 * Full-screen activity shown when the device has no network connection; it lets the user pick
 * offline mode, close the app or retry. Button clicks come from NoConnectionViewModel through the
 * NoConnectionView callbacks. Each choice is returned to the caller as a result code, and then the
 * activity finishes. The static IS_VISIBLE flag records whether an instance is on screen.
 */
package com.ixdevex.timmusic.view.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.ActivityNoconnectionBinding;
import com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.utilities.NetworkTypeConnection;

public class NoConnectionActivity extends BaseActivity implements NoConnectionView {

    /**
     * Set in onStart and cleared only in onDestroy, so it stays true while the activity is stopped
     * but not yet destroyed.
     */
    public static boolean IS_VISIBLE = false;

    public ActivityNoconnectionBinding binding;
    public NoConnectionViewModel viewModel;

    @Override
    public void onBackPressed() {
        //su questa finestra non si ritorna in app
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, otherwise Android throws when the window
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_noconnection);
        viewModel = new NoConnectionViewModel(this);
        binding.setNoconnection(viewModel);
    }

    @Override
    public int getContainerLayout() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IS_VISIBLE = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        IS_VISIBLE = true;
    }

    @Override
    public void onNewIntent(Intent intent)  {
        super.onNewIntent(intent);

    }

    @Override
    public void offlineModeClicked(){
        setResult(15);
        finish();
    }


    @Override
    public void closeAppClicked(){
        setResult(14);
        finish();
    }

    @Override
    public void retryClicked(){
        NetworkTypeConnection netTypeConn = new NetworkTypeConnection(getApplicationContext());
        // Without a connection no result is set and the activity stays open, so the user can retry
        // again.
        if(netTypeConn.isConnected()) {
            setResult(16);
            finish();
        }
    }
}
