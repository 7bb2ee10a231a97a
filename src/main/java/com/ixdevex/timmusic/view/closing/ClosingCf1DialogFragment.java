/*
 * Shows a full-screen, non-cancelable dialog with a device-dependent image. The close button only
 * closes it, while tapping the image closes it and passes a configured link to a listener.
 * onCreateView picks the image URL from configuration and creates a ClosingCf1ViewModel with this
 * fragment as its ClosingCf1View, whose only callback, onImageLoaded, displays the bitmap. The
 * listener is the target fragment if that implements ClosingCf1Listener, otherwise the host, and
 * it is cleared on detach.
 */
package com.ixdevex.timmusic.view.closing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentClosingCf1Binding;
import com.ixdevex.timmusic.presenter.Closing.ClosingCf1ViewModel;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Full-screen dialog fragment showing the cf1 closing image, which opens a link when clicked
 */
public class ClosingCf1DialogFragment extends DialogFragment implements ClosingCf1View {

    public static final String TAG = ClosingCf1DialogFragment.class.getCanonicalName();

    private ClosingCf1ViewModel viewModel;
    private FragmentClosingCf1Binding binding;

    // Container Activity must implement this interface
    public interface ClosingCf1Listener {

        void onLinkClicked(String url);
    }

    private ClosingCf1Listener mListener;
    /**
     * Set in onCreateView and read again in onImageLoaded to pick the scale type, so onCreateView
     * must run before any image arrives.
     */
    private boolean isSmartphone;

    public static ClosingCf1DialogFragment newInstance() {
        Bundle args = new Bundle();
        ClosingCf1DialogFragment fragment = new ClosingCf1DialogFragment();
        fragment.setArguments(args);
        // Because it is non-cancelable, back presses and outside taps do not dismiss it; only the
        // two click handlers in onViewCreated close it.
        fragment.setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this callback; the custom style sets the animations the
        // window uses.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX the Context overload calls the Activity overload first when an activity
        // hosts the fragment, so the assignments below run last and decide the listener.
        super.onAttach(context);
        if (getTargetFragment() != null && getTargetFragment() instanceof ClosingCf1Listener) {
            mListener = (ClosingCf1Listener) getTargetFragment();
        } else if (context instanceof ClosingCf1Listener) {
            mListener = (ClosingCf1Listener) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getTargetFragment() != null && getTargetFragment() instanceof ClosingCf1Listener) {
            mListener = (ClosingCf1Listener) getTargetFragment();
        } else {
            // Without a listener-capable target fragment, the host activity is cast directly, so
            // it must implement ClosingCf1Listener.
            mListener = (ClosingCf1Listener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_closing_cf1, container, false);

        // The smartphone flag comes from a boolean resource and selects both the image entry below
        // and the scale type in onImageLoaded.
        isSmartphone = SharedContextHolder.getInstance().getContext()
                .getResources().getBoolean(R.bool.smartphone_device);

        String imageUrl = isSmartphone ? AppHelpers.getText("cf1.imageUrlP") : AppHelpers.getText("cf1.imageUrlL");

        viewModel = new ClosingCf1ViewModel(this, imageUrl, getContext());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.imageMktmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The link is read from configuration only when a
                // listener is attached, so with no listener the tap just closes the dialog.
                dismiss();
                if (mListener != null) {
                    String url = AppHelpers.getText("cf1.link");
                    mListener.onLinkClicked(url);

                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps later taps from calling into a host that is gone.
        mListener = null;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();

        int xC = binding.imageMktmessage.getLayoutParams().width;
        int yC = binding.imageMktmessage.getLayoutParams().height;

        DisplayMetrics displayMetrics = SharedContextHolder.getInstance().getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Smartphones fit the image and align it to the top-left. Other devices show it unscaled
        // and centred when the screen is taller than the bitmap (for example, an 800 px bitmap on
        // a 1200 px screen). Otherwise it is scaled to fit and centred (for example, a 1500 px
        // bitmap).
        if(isSmartphone){
            binding.imageMktmessage.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            if(screenHeight > y) {
                binding.imageMktmessage.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                binding.imageMktmessage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        binding.imageMktmessage.setImageBitmap(bitmap);

        // The progress indicator stays visible until a bitmap has been delivered.
        binding.closingProgress.setVisibility(View.GONE);
    }

}
