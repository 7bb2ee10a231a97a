/*
 * One entry of the navigation drawer, holding its label, path, item type and bindable opaque and
 * selected flags. A tap must first pass a one second click debounce shared by all entries. It then
 * asks the DrawerMenuView to open the section and tells the MenuViewModel which type is selected,
 * except for external web view entries. handleOfflineMode sets the opaque flag on every type
 * except My Music and Settings.
 */
package com.ixdevex.timmusic.presenter.model;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.home.DrawerMenuView;
import com.ixdevex.utilities.logs.CustomLog;

public class DrawerMenuItem extends ViewModel {


    private static final String TAG = DrawerMenuItem.class.getName();

    /**
     * Either reference may be null; onContentClick checks both before use.
     */
    private DrawerMenuView drawerMenuView;
    private MenuViewModel menuViewModel;
    private String label;
    private String path;
    private MenuHelper.ItemType type;
    private boolean opaque;
    private boolean selected;



    public DrawerMenuItem(MenuViewModel menuViewModel, DrawerMenuView menuView, String label, String path,
                          MenuHelper.ItemType type, boolean opaque, boolean selected) {
        this.drawerMenuView = menuView;
        this.menuViewModel = menuViewModel;
        this.label = label;
        this.path = path;
        this.type = type;
        this.opaque = opaque;
        this.selected = selected;
    }


    @Bindable
    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public MenuHelper.ItemType getType() {
        return type;
    }

    @Bindable
    public boolean isOpaque() {
        return opaque;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
        notifyPropertyChanged(186);
    }

    public void handleOfflineMode(boolean enable) {
        // MYMUSIC and SETTINGS keep their opaque flag whatever the offline state.
        if(type != MenuHelper.ItemType.MYMUSIC && type != MenuHelper.ItemType.SETTINGS) {
            setOpaque(enable);
        }
    }


    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(261);
    }

    @Override
    public String toString() {
        // Leaves out selected and the MenuViewModel.
        final StringBuilder sb = new StringBuilder("DrawerMenuItem{");
        sb.append("drawerMenuView=").append(drawerMenuView);
        sb.append(", label='").append(label).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", type=").append(type);
        sb.append(", opaque=").append(opaque);
        sb.append('}');
        return sb.toString();
    }


    /**
     * Static, so one timestamp is shared by every drawer item: an accepted tap on any item blocks
     * taps on all items for a second.
     */
    public static long mLastClickTime = 0;

    // method to verify if at least one second is elapsed between two clicks
    public static boolean canClick()
    {
        // Uses boot-relative elapsed time. If the last accepted click was at 5000 ms, a click at
        // 5800 gives 800 < 1000 and is refused, while one at 6000 is accepted and becomes the new
        // reference. Refused clicks do not move the timestamp.
        if ( SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public void onContentClick( View view ){

        if(!canClick())
        {
            CustomLog.v(TAG, "Too near click");
            return;
        }

        // The view is notified before the MenuViewModel, and the false argument is passed
        // unchanged.
        if (drawerMenuView != null) {
            drawerMenuView.onSectionRequested(type, label, path, false);
        }
        
        if (menuViewModel != null && type != null) {
            // External web view entries are opened through the view but do not change the selected
            // section.
            if (type != MenuHelper.ItemType.EXTERNAL_WEB_VIEW) {
                menuViewModel.onSectionSelected(type);
            }
        }
    }

    public MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }
}
