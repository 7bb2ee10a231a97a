package com.ixdevex.timmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Volley {@link NetworkImageView} that reports every bitmap it shows (the downloaded image) to an
 * {@link ImageBitmapListener}, e.g. to build a blurred background from the cover.
 */
public class ManagedNetworkImageView extends NetworkImageView {

    private ImageBitmapListener listener;

    public ManagedNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ImageBitmapListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (listener != null && bm != null) {
            listener.bitmapDownloaded(bm);
        }
    }

    /**
     * Receives the bitmap shown by the image view.
     */
    public interface ImageBitmapListener {
        void bitmapDownloaded(Bitmap bitmap);
    }
}
