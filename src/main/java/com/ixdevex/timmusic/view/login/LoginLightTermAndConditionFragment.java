/*
 * Shows an HTML body as white text in a transparent WebView with a close button, and serves as the
 * overlay for terms and consent texts. newInstance stores a title and the body as arguments, and
 * onCreate reads them back. onViewCreated finds the views. onActivityCreated wraps the body, loads
 * it and wires up the close button, so it depends on running after onViewCreated.
 */
package com.ixdevex.timmusic.view.login;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixdevex.cubomusica.R;

public class LoginLightTermAndConditionFragment extends Fragment {

    public static final String TAG = LoginLightTermAndConditionFragment.class.getSimpleName();

    private String mToolbarTitle;
    private String mBody;
    private ImageView mClose;
    private WebView mDescriptionWV;

    public static LoginLightTermAndConditionFragment newInstance(String navbarTitle, String textArg){
        Bundle args = new Bundle();
        args.putString("toolbar_title", navbarTitle);
        args.putString("body_html", textArg);

        LoginLightTermAndConditionFragment fragment = new LoginLightTermAndConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mToolbarTitle = getArguments().getString("toolbar_title");
        mBody = getArguments().getString("body_html");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_light_term_and_condition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClose = (ImageView) view.findViewById(R.id.close);
        mDescriptionWV = (WebView) view.findViewById(R.id.terms_and_conditions_description);
        // Transparent, so the layout's background shows behind the white text.
        mDescriptionWV.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The body fills the single %s as a format argument, so any % signs inside the body are
        // not interpreted; a null body prints as "null". The style rule forces links to white as
        // well.
        String formattedText = "<html><style>a {color:white !important}</style>" +
                "<span style='color:white;font-size:12pt;margin-left:10px;margin-right:10px'>%s</span></html>";
        String html = String.format(formattedText, mBody);

        mDescriptionWV.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from LoginLightFragment, Back pops the back-stack entry that added
                // this overlay and so closes it.
                getActivity().onBackPressed();
            }
        });
    }

}
