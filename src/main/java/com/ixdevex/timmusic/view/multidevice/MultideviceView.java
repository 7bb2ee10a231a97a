/*
 * What the device settings view model needs from its screen: a context, and a removal confirmation
 * for an item index.
 */
package com.ixdevex.timmusic.view.multidevice;

import android.content.Context;

import com.ixdevex.timmusic.view.LoadDataView;

public interface MultideviceView extends LoadDataView {
    Context getCurrentActivity();
    void showCancelDialog(int index);
}
