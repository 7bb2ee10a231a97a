/*
 * Subscription offers screen. On first view creation it builds a SubscriptionViewModel around
 * itself, binds it to the layout and adds a close menu to the toolbar. The model drives the screen
 * through the SubscriptionView callbacks: it opens the activation screen with the chosen input and
 * shows or hides the progress dialog while loading.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionBinding;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;

public class SubscriptionFragment extends BaseFragmentNoToolbar implements SubscriptionView {

    
    private static final String TAG = SubscriptionFragment.class.getCanonicalName();
    public FragmentSubscriptionBinding binding;
    private boolean scrollToOffers = false;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written to the saved state before the base class saves its own.
        outState.putBoolean("scrollToOffers", scrollToOffers);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards set-up so it runs once per root view; a repeated onViewCreated keeps the existing
        // model and listener.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            binding = (FragmentSubscriptionBinding) this.bindingView;
            viewModel = new SubscriptionViewModel(this);
            binding.setSubscription((SubscriptionViewModel) viewModel);
            binding.toolbarSubscription.toolbar.inflateMenu(R.menu.subscription_close_menu);
            // Any item of the close menu removes this fragment; returning true marks the click as
            // handled.
            binding.toolbarSubscription.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    removeFragment(SubscriptionFragment.this, true);
                    return true;
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_subscription);
    }

    @Override
    public void openSubscriptionActivation(SubscriptionActivationFragmentInput input) {
        // Replaces the current content of the host activity's container with the activation screen
        // and passes the input through its arguments; the host must be a BaseActivity.
        SubscriptionActivationFragment fragment = SubscriptionActivationFragment.newInstance(input);
        BaseActivity activity = (BaseActivity) getmActivity();
        activity.replaceFragment(activity.getContainerLayout(), fragment, true);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showLoading(boolean probablyLongTime) {
        // The probablyLongTime hint is not used; the same progress dialog appears either way.
        showProgressDialog();
    }
}
