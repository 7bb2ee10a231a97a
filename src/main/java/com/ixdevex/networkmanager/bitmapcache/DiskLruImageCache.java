/*
 * Adapts a DiskLruCache to Volley's ImageLoader.ImageCache so that decoded bitmaps persist on
 * disk. putBitmap compresses each bitmap into value 0 of an entry, and getBitmap decodes that
 * value back. Both first turn the URL into a key with getStringKey, so the same URL always maps to
 * the same entry.
 */
package com.ixdevex.networkmanager.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskLruImageCache  implements  ImageLoader.ImageCache{
    private DiskLruCache mDiskCache;
    /**
     * These defaults stay in force only if opening the cache fails, since the constructor sets
     * format and quality after open.
     */
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    private int mCompressQuality = 70;
    private static int IO_BUFFER_SIZE = 8 * 1024;


    /**
     *
     * @param dir Directory at which to cache image files
     * @param size cache size limit, in bytes
     * @param compressFormat {@link Bitmap.CompressFormat} for image, normally JPEG or PNG
     * @param quality Quality level to use with {@link Bitmap.CompressFormat}, 0-100
     */
    public DiskLruImageCache(File dir, int size, Bitmap.CompressFormat compressFormat, int quality) {
        try {
            // If open throws, mDiskCache stays null: putBitmap then returns at once, and
            // getBitmap's null access is caught by its Throwable handler, so it returns null.
            mDiskCache = DiskLruCache.open(dir, 1, 1, size);
            this.mCompressFormat = compressFormat;
            this.mCompressQuality = quality;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private String getStringKey(String key){
        if(key!=null)key=key.replace("/","");

        // Long keys become the hex hash plus the last 192 characters; an int's hex has at most 8
        // digits, so a 250-character key, for example, shrinks to at most 200.
        if(key.length()>200)
            key= Integer.toHexString(key.hashCode()) + key.substring(key.length() - 192);
        return key;
    }
    /**
     * Writes a bitmap to a file. Call {@link DiskLruCache.Editor#commit()} when done.
     *
     * @throws IOException
     */
    private boolean writeBitmapToFile(Bitmap bitmap, DiskLruCache.Editor editor)
            throws IOException {
        OutputStream out = null;
        try {
            // Closed in finally even when compress throws; the caller decides from the returned
            // flag whether to commit or abort.
            out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return bitmap.compress(mCompressFormat, mCompressQuality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


    @Override
    public Bitmap getBitmap(String url) {

        url=getStringKey(url);
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        try {

            snapshot = mDiskCache.get(url);
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn =
                        new BufferedInputStream(in, IO_BUFFER_SIZE);
                bitmap = BitmapFactory.decodeStream(buffIn);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The snapshot is closed on every path, including after a decoding failure.
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return bitmap;


    }

    @Override
    public void putBitmap(String url, Bitmap data) {

        if (mDiskCache == null) {
            return;
        }
        url=getStringKey(url);
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskCache.edit(url);
            // Without an editor nothing is written and the call returns quietly.
            if (editor == null) {
                return;
            }

            // A successful compress is flushed and committed; a false result aborts the edit
            // instead.
            if(writeBitmapToFile(data, editor))
            {
                mDiskCache.flush();
                editor.commit();
            } else  {
                editor.abort();

            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException also aborts an edit already started; a failure while aborting is only
            // logged.
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

    }
}
