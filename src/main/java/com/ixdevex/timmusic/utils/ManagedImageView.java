package com.ixdevex.timmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for local (offline) covers that, like {@link ManagedNetworkImageView}, reports every
 * bitmap it shows to its {@link ManagedNetworkImageView.ImageBitmapListener}.
 */
public class ManagedImageView extends ImageView {

    private ManagedNetworkImageView.ImageBitmapListener listener;

    public ManagedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ManagedNetworkImageView.ImageBitmapListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (listener != null && bm != null) {
            listener.bitmapDownloaded(bm);
        }
    }
}
