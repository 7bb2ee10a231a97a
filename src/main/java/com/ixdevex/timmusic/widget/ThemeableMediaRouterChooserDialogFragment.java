/*
 * Chooser counterpart of the themed controller fragment: onCreateChooserDialog builds the device
 * picker dialog with the app's CastChooserDialogTheme style, and the themed dialog factory returns
 * this fragment.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.ixdevex.cubomusica.R;

public class ThemeableMediaRouterChooserDialogFragment extends MediaRouteChooserDialogFragment {
    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle bundle) {
        return new MediaRouteChooserDialog(context, R.style.CastChooserDialogTheme);
    }
}
