/*
 * Image loader whose requests decode bitmaps as ARGB_8888, four bytes per pixel, instead of the
 * RGB_565 used by Volley's base loader. This keeps full colour and alpha at twice the memory per
 * image.
 */
package com.ixdevex.networkmanager.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

public class HighQualityImageLoader extends ImageLoader {

  public HighQualityImageLoader(RequestQueue queue, ImageCache imageCache) {
    super(queue, imageCache);
  }

  @Override
  public Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {
    // Both outcomes go back to ImageLoader under the same cacheKey, so the base class can cache
    // the bitmap and notify the containers waiting on that key.
    return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
      @Override
      public void onResponse(Bitmap response) {
        onGetImageSuccess(cacheKey, response);
      }
    }, maxWidth, maxHeight, scaleType, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        onGetImageError(cacheKey, error);
      }
    });
  }


}
