package com.ixdevex.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Bitmap helpers: blurred backgrounds and sampled decoding of cover files.
 */
public class ImageUtils {

    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;
    /**
     * Alpha of the black or white layer drawn over a blurred bitmap.
     */
    private static final int OVERLAY_ALPHA = 0x66;

    public enum BlurMode {
        darken,
        lighten
    }

    public static Bitmap blur(Context context, Bitmap image, BlurMode mode) {
        return blur(context, image, mode, BITMAP_SCALE, BLUR_RADIUS);
    }

    /**
     * Scales the bitmap down, blurs it, then darkens or lightens it with a black or white layer.
     *
     * @param scale  size of the result relative to the source, 0 to 1
     * @param radius blur radius, in pixels of the scaled bitmap
     */
    public static Bitmap blur(Context context, Bitmap image, BlurMode mode, float scale, int radius) {
        Bitmap blurred = fastblur(image, scale, radius);
        if (blurred == null) {
            return null;
        }
        int overlay = mode == BlurMode.darken ? Color.argb(OVERLAY_ALPHA, 0, 0, 0) : Color.argb(OVERLAY_ALPHA, 255, 255, 255);
        new Canvas(blurred).drawColor(overlay);
        return blurred;
    }

    /**
     * Blurs a scaled copy of the bitmap (a horizontal then a vertical box blur of the given
     * radius); the source is left untouched. A radius below 1 gives null.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        if (radius < 1) {
            return null;
        }
        int w = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pix, tmp, w, h, radius, 1, w);
        boxBlur(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box-blur pass over lines of length len; step is the distance between neighbours on a
     * line, lineStep the distance between the starts of two lines. Edge pixels are repeated.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(len - 1, Math.max(0, i)) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[start + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = in[start + Math.max(0, i - radius) * step];
                int pIn = in[start + Math.min(len - 1, i + radius + 1) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * Decodes the image file with the largest power-of-two sample size that keeps both sides at
     * least as large as requested. Gives null when the file can't be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFilePath(Context context, String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
