/*
 * Fetches one cover image and hands it to the closing view. The constructor stores the view and
 * then immediately starts the request, so the view must be ready to receive a bitmap as soon as it
 * is built. Utils.getImageUrl turns the cover URL into the image address, and the app-wide
 * NetworkManager image loader downloads it asynchronously.
 */
package com.ixdevex.timmusic.presenter.Closing;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.closing.ClosingCf1View;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.utilities.logs.CustomLog;

public class ClosingCf1ViewModel extends ViewModel {

    private final ClosingCf1View closingView;
    private static final String TAG = "ClosingCf1ViewModel";

    public ClosingCf1ViewModel(ClosingCf1View closingView, String coverUrl, Context context) {

        this.closingView = closingView;
        getImageFromNetwork(coverUrl,context);
    }

    private void getImageFromNetwork(String coverUrl, Context context) {


        String imageUrl = Utils.getImageUrl(coverUrl);

        // When no image URL can be built, no request is made and the view never receives a
        // callback.
        if(imageUrl!=null){

            NetworkManager.getInstance(context).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley can call onResponse straight away with a null bitmap when the image
                    // is not cached, and then call it again once it has loaded, so only a real
                    // bitmap is passed on.
                    if(response.getBitmap() !=null){
                        closingView.onImageLoaded(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, so the view keeps whatever it already shows.
                    CustomLog.e(TAG,"Error while loading image: "+error);
                }
            });
        }

    }
}
