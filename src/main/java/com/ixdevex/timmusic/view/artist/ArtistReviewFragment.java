/*
 * Shows a single artist review. onViewCreated takes the review from the "artistreview" argument,
 * or from saved state after recreation, and binds an ArtistReviewViewModel to it. Each time a view
 * is created it wires a blurred background cover. onExitClick goes back through the host activity,
 * and onSaveInstanceState stores the review under the same key.
 */
package com.ixdevex.timmusic.view.artist;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentArtistReviewBinding;
import com.ixdevex.timmusic.presenter.artist.ArtistReviewViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.logs.CustomLog;

public class ArtistReviewFragment extends BaseFragmentNoToolbar implements ArtistReviewView {
    public FragmentArtistReviewBinding binding;
    private ArtistReview artistReview;
    private final static String TAG = "ArtistReviewFragment";

    @Override
    public void onExitClick() {
        if(getmActivity()!= null)getmActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG,"onViewCreated");
        // The review lookup and view-model binding happen only once; the flag is set before the
        // work so that repeated calls skip it.
        if(!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentArtistReviewBinding) bindingView;
            // Saved state takes priority after recreation; without arguments or saved state the
            // review stays null.
            if (savedInstanceState == null) {
                if (getArguments() != null) {
                    artistReview =(ArtistReview)getArguments().getSerializable("artistreview");
                }
            } else {
                artistReview =(ArtistReview)savedInstanceState.getSerializable("artistreview");
            }
            // With no review, no view model is built and the binding stays empty.
            if (artistReview != null) {
                viewModel = new ArtistReviewViewModel(this, artistReview);
                binding.setArtistReview((ArtistReviewViewModel) viewModel);
            }
        }

        // The listener checks getView because the bitmap can arrive after the view is gone; a null
        // bitmap leaves the error placeholder in place.
        ManagedNetworkImageView.ImageBitmapListener listener = new ManagedNetworkImageView.ImageBitmapListener() {
            @Override
            public void bitmapDownloaded(Bitmap bitmap) {
                if (getView() != null) {
                    if (bitmap != null) {
                        binding.backgroundCover.setImageDrawable(new BitmapDrawable(getResources(), ImageUtils.blur(getmActivity().getApplicationContext(), bitmap, ImageUtils.BlurMode.lighten, .4f, 1)));
                    }
                }
            }
        };
        binding.backgroundCover.setErrorImageResId(R.drawable.placeholder_cover_blur);
        binding.backgroundCover.setListener(listener);
        binding.backgroundCover.requestLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // Uses the same key that onViewCreated reads, so the review survives recreation.
        outstate.putSerializable("artistreview",artistReview);
        super.onSaveInstanceState(outstate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_artist_review);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
