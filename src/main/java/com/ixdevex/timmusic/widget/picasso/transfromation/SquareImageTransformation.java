/*
 * Picasso transformation that pads an image into a square. It makes a new ARGB_8888 bitmap whose
 * side is the longer source dimension, fills it white, and draws the source centred on top, so the
 * margins along the shorter axis stay white.
 */
package com.ixdevex.timmusic.widget.picasso.transfromation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.squareup.picasso.Transformation;

public class SquareImageTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }

        int length = Math.max(source.getWidth(), source.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // Centring offsets. For a 300x200 source, length is 300, x is 150 - 150 = 0 and y is 150 -
        // 100 = 50, which leaves 50-pixel white bands above and below.
        int x = (length / 2) - (source.getWidth() / 2);
        int y = (length / 2) - (source.getHeight() / 2);

        // Anti alias (smoothing of edges)
        paint.setAntiAlias(true);

        // Canvas is transparent
        canvas.drawARGB(0, 0, 0, 0);

        // Paint White color
        paint.setColor(Color.WHITE);

        // Draw White rectangle
        canvas.drawRect(0, 0, length, length, paint);

        // Draw the source only where the rectangle was drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(source, x, y, paint);

        // Picasso expects a transformation that returns a new bitmap to recycle the source, so the
        // source must not be used after this.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        // The cache key is constant because the result depends only on the source.
        return "squareImageTransformation";
    }
}
