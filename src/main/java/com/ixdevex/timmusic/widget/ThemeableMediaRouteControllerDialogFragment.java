/*
 * Supplies the cast controller dialog with the app's CastControllerDialogTheme style: the media
 * router library calls onCreateControllerDialog when it builds the dialog, and this override
 * passes that style to the dialog it returns.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import com.ixdevex.cubomusica.R;

public class ThemeableMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle bundle) {
        return new MediaRouteControllerDialog(context, R.style.CastControllerDialogTheme);
    }
}
