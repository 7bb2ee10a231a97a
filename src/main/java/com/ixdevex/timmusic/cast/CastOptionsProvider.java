/*
 * Supplies the Google Cast framework with its session options. These are a receiver application
 * id, a media notification with rewind, play/pause, forward and stop-casting buttons, a custom
 * intent receiver for those buttons, and an image picker for artwork. The framework calls
 * getCastOptions. Notification button presses then reach MyMediaIntentReceiver, and image requests
 * reach ImagePickerImpl.
 */
package com.ixdevex.timmusic.cast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Cast options to be used with Google Cast.
 */
public class CastOptionsProvider implements OptionsProvider {

    private static final String CUSTOM_PROD_RECEIVER_APPID = "CAST_PROD_RECEIVER_APP_ID";
    private static final String CUSTOM_STAGING_RECEIVER_APPID = "CAST_STAGING_RECEIVER_APP_ID";

    @Override
    public CastOptions getCastOptions(Context context) {

        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // These are indices into buttonActions for the compact notification view. 1, 2 and 3
        // select play/pause, forward and stop casting, so rewind appears only in the expanded
        // view.
        int[] compatButtonActionsIndices = new int[] {1, 2, 3};

        NotificationOptions notificationOptions =
                new NotificationOptions.Builder()
                        .setActions(buttonActions, compatButtonActionsIndices)
                        .setSmallIconDrawableResId(R.drawable.notification_normal)
                        .setForwardDrawableResId(R.drawable.ico_forward)
                        .setForward10DrawableResId(R.drawable.ico_forward)
                        .setForward30DrawableResId(R.drawable.ico_forward)
                        .setRewindDrawableResId(R.drawable.ico_backward)
                        .setRewind10DrawableResId(R.drawable.ico_backward)
                        .setRewind30DrawableResId(R.drawable.ico_backward)
                        .setTargetActivityClassName(HomeActivity.class.getName())
                        .build();
        CastMediaOptions mediaOptions =
                new CastMediaOptions.Builder()
                        .setMediaIntentReceiverClassName(MyMediaIntentReceiver.class.getName())
                        .setNotificationOptions(notificationOptions)
                        .setImagePicker(new ImagePickerImpl())
                        .build();

        // Only the production receiver id constant is passed to the framework.
        return new CastOptions.Builder()
                .setReceiverApplicationId(CUSTOM_PROD_RECEIVER_APPID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }

    public static class ImagePickerImpl extends ImagePicker {
        /**
         * The constructor is private, so only the enclosing provider creates instances.
         */
        private ImagePickerImpl() {
        }

        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, @NonNull ImageHints imageHints) {
            if (imageHints != null) {
                return getWebImage(mediaMetadata, imageHints.getType());
            }

            return null;
        }

        /**
         * Returns the first image for a single image or type 0, otherwise the second one.
         */
        private WebImage getWebImage(MediaMetadata mediaMetadata, int type) {
            WebImage image = null;
            // Worked cases: with one image, that image is returned for any type. With three
            // images, type 0 yields the first and any other type yields the second. With no
            // metadata or no images, the result stays null.
            if (mediaMetadata != null && mediaMetadata.hasImages()) {
                List<WebImage> webImages = mediaMetadata.getImages();
                if (webImages.size() == 1) {
                    image = webImages.get(0);
                } else if (type == 0) {
                    image = webImages.get(0);
                } else {
                    image = webImages.get(1);
                }
            }
            return image;
        }
    }
}
