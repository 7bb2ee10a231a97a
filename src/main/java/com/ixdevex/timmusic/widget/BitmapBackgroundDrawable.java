package com.ixdevex.timmusic.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background drawable that fills its bounds with a bitmap scaled to cover them (cropped at the
 * centre, keeping the proportions). Unlike a BitmapDrawable it has no intrinsic size, so it
 * never makes the view it is the background of bigger than its content.
 */
public class BitmapBackgroundDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();

    public BitmapBackgroundDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (bounds.width() <= 0 || bounds.height() <= 0 || bw <= 0 || bh <= 0) {
            src.set(0, 0, bw, bh);
            return;
        }
        // the part of the bitmap with the proportions of the bounds, at its centre
        float scale = Math.max((float) bounds.width() / bw, (float) bounds.height() / bh);
        int w = Math.round(bounds.width() / scale);
        int h = Math.round(bounds.height() / scale);
        int left = (bw - w) / 2;
        int top = (bh - h) / 2;
        src.set(left, top, left + w, top + h);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, src, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
