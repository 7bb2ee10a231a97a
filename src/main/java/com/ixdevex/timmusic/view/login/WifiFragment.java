/*
 * Shows the Wi-Fi network screen of the login flow: it binds a WifiViewModel to the layout, styles
 * the description text, and carries out the view model's login and retry requests. The tracking
 * object travels in the fragment arguments and is read back in onCreate. The hosting activity must
 * implement ILoginViewCallback, which onActivityCreated checks, because login requests are handed
 * to it. A retry instead relaunches the splash screen and ends the process.
 */
package com.ixdevex.timmusic.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentWifiNetworkBinding;
import com.ixdevex.timmusic.presenter.login.WifiViewModel;
import com.ixdevex.timmusic.utils.CustomTypefaceSpan;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

public class WifiFragment extends BaseFragment implements WifiView {

    /**
     * Host activity as the login callback; it is null until onActivityCreated runs, so
     * onLoginRequest relies on that step having happened first.
     */
    private ILoginViewCallback mCallback;

    private FragmentWifiNetworkBinding mBinding;

    private TrackingObject mTrackingObject;

    /**
     * Stores the tracking object in the arguments under "tracking_object", because the framework
     * restores arguments when it recreates the fragment.
     */
    public static WifiFragment newInstance(TrackingObject trackingObject) {
        Bundle args = new Bundle();
        WifiFragment fragment = new WifiFragment();
        args.putSerializable("tracking_object", trackingObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails at once with the offending activity class name, instead of leaving mCallback null
        // until the first login request.
        if (!(getActivity() instanceof ILoginViewCallback)) {
            StringBuilder sb = new StringBuilder();
            sb.append("The activity ")
                    .append(getActivity().getClass().getName())
                    .append(" doesn't implement the interface ")
                    .append(ILoginViewCallback.class.getName())
                    .append(" required by ")
                    .append(WifiFragment.class.getName());
            throw new RuntimeException(sb.toString());
        }

        mCallback = ILoginViewCallback.class.cast(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same key that newInstance wrote; the arguments are present only when the
        // fragment was built through newInstance.
        mTrackingObject = (TrackingObject) getArguments().getSerializable("tracking_object");
    }

    @Override
    public void onLoginRequest() {
        mCallback.onLoginStrongRequest();
    }

    @Override
    public void onRetryRequest() {
        // Starts SplashActivity in a new task, then System.exit(0) ends the current process, so
        // the app starts again from the splash screen with fresh state.
        Intent intent = new Intent(getmActivity(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentWifiNetworkBinding) bindingView;
        viewModel = new WifiViewModel(this);
        mBinding.setWifi((WifiViewModel) viewModel);

        // Walks the Annotation spans of the styled string resource. Each span with key "font" and
        // value "bold" gets a bold custom typeface over the same range; for example, an annotation
        // over characters 10 to 18 turns only those characters bold. All other annotations are
        // left as they are. The cast requires the resource to carry markup.
        final SpannedString txt = (SpannedString) getText(R.string.wifi_description);
        final Annotation[] annotations = txt.getSpans(0, txt.length(), Annotation.class);
        // Copies the text into a mutable SpannableString so new spans can be added while the
        // offsets are still read from the original txt.
        final SpannableString spannableString = new SpannableString(txt);
        for (Annotation annotation : annotations) {
            if (annotation.getKey().equals("font")) {
                if ("bold".equals(annotation.getValue())) {
                    spannableString.setSpan(
                            new CustomTypefaceSpan(TimMusicUtils.getTypeface(
                                    com.google.common.base.AppHelpers.getString(R.string.font_timsans_bold),
                                    SharedContextHolder.getInstance().getContext())),
                            txt.getSpanStart(annotation),
                            txt.getSpanEnd(annotation),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mBinding.description.setText(spannableString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getPersistentView inflates the layout, and onViewCreated then takes the binding from
        // bindingView.
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_wifi_network);
    }
}
