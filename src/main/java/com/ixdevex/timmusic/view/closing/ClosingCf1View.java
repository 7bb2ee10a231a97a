package com.ixdevex.timmusic.view.closing;

import android.graphics.Bitmap;

/**
 * View notified when the cf1 closing image has been loaded
 */
public interface ClosingCf1View {
    /**
     * Receives the downloaded bitmap that the dialog should display.
     */
    void onImageLoaded(Bitmap resource);

}
