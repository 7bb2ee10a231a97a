/*
 * Drawer entry for the offline switch, always of type OFFLINE and starting neither opaque nor
 * selected. enableOffline compares the request with the session's current offline mode and then
 * either turns offline mode on, refuses with a dialog, or turns it off through the MenuViewModel.
 */
package com.ixdevex.timmusic.presenter.model;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.home.DrawerMenuView;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class DrawerMenuOfflineItem  extends DrawerMenuItem {

    private boolean isChecked;

    /**
     * isChecked is only the initial switch state and is not read from the session here.
     */
    public DrawerMenuOfflineItem(MenuViewModel menuViewModel, DrawerMenuView menuView, String label, String path, boolean isChecked) {
        super(menuViewModel, menuView, label, path, MenuHelper.ItemType.OFFLINE, false,false);
        this.isChecked = isChecked;
    }

    @Bindable
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void handleOfflineMode(boolean enable) {
        // nothing to do here
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(39);
    }

    public void enableOffline(boolean activate) {
        boolean previous=SessionManager.getInstance().isOfflineModeEnable();

        // A request that matches the session state is dropped, and the checkbox is left unchanged.
        if(activate==previous){
            return;
        }

        if (activate) {
            // Turning offline on needs the offline feature permission and isForcedTo30Sec to be
            // false. A refused request unchecks the switch; because the permission is tested
            // first, the device limit error shows only when the permission is present.
            if( FeaturesPermissionManager.canGoOffline() && (!SessionManager.getInstance().isForcedTo30Sec() )) {
                setChecked(activate);
                getMenuViewModel().onOfflineEnabled(activate, true);
            } else {
                setChecked(false);
                if( !FeaturesPermissionManager.canGoOffline() ) {
                    getMenuViewModel().showUpsellingNeededDialog_offline();
                }else{
                    getMenuViewModel().showDeviceLimitExceededError();
                }
            }
        } else {
            // Turning offline off has no preconditions and always notifies the MenuViewModel.
            setChecked(activate);
            getMenuViewModel().onOfflineEnabled(activate, true);
        }

    }

}
