package com.ixdevex.timmusic.presenter.offline;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.offline.NoConnectionView;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;

/**
 * The Presenter class for the behavior of the no connection view.
 */

public class NoConnectionViewModel extends ViewModel {
    private NoConnectionView noConnectionView;

    private SpannableString linkString;

    /**
     * Constructor of the NoConnectionViewModel
     *
     * @param noConnectionView The view controlled by this view model.
     */
    public NoConnectionViewModel(NoConnectionView noConnectionView) {
        this.noConnectionView = noConnectionView;
        String linkText;
        // The label is picked once here, while onLinkClicked re-checks canGoOffline on every
        // click, so both places must keep the same condition for the label to match the action.
        if (canGoOffline()) {
            linkText = AppHelpers.getString(R.string.no_connection_offline);
        } else {
            linkText = AppHelpers.getString(R.string.no_connection_close);
        }
        this.linkString = new SpannableString(linkText);
    }

    /**
     * Click listener for the link that leads to the either the offline view or closes the app.
     *
     * @param view The view that was clicked.
     */
    public void onLinkClicked(View view) {
        // Same test as the constructor, evaluated again at click time rather than cached.
        if (canGoOffline()) {
            noConnectionView.offlineModeClicked();
        } else {
            noConnectionView.closeAppClicked();
        }
    }

    /**
     * All three must hold: a valid subscription, the offline feature permission, and a session not
     * forced to 30 sec. If any one fails, the link closes the app.
     */
    private boolean canGoOffline() {
        return SessionManager.getInstance().isThereAValidSubscription() && FeaturesPermissionManager.canGoOffline() && !SessionManager.getInstance().isForcedTo30Sec();
    }

    /**
     * Getter for the observable link text.
     *
     * @return A Spannable containing the text to be shown as link.
     */
    @Bindable
    public SpannableString getLinkString() {
        return linkString;
    }

    /**
     * Click listener for the retry button.
     *
     * @param view The view that was pressed.
     */
    public void onRetryClicked(View view) {
        noConnectionView.retryClicked();
    }
}
