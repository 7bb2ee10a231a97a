/*
 * Static helpers that build HTTP header maps and forward requests and image loading to the
 * NetworkManager obtained for the shared application context. Each header method starts from
 * NetworkManager's base headers, then sets Authorization to a bearer token read from the session
 * and sets Accept to JSON. The refresh variant also adds the gateway key from
 * TimMusicConfiguration.
 */
package com.ixdevex.timmusicutils;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.utilities.SharedContextHolder;

import java.util.Map;

public class TimMusicNetworkManager
{

    /**
     * Uses the session token; a null token is written as "Bearer null" by string concatenation.
     */
    public static Map<String, String> getAuthHeaders()
    {
        Map<String, String> headers = getHeaders();
        String token = SessionManager.getInstance().getToken();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");
        return headers;
    }

    public static Map<String, String> getFullLenghtTokenHeaders()
    {
        Map<String, String> headers = getHeaders();
        String accessToken = SessionManager.getInstance().getFullLenghtToken();
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Accept", "application/json");
        return headers;
    }

    /**
     * The bearer value comes from the session's client token, and the gateway key is added as
     * X-MM-GATEWAY-KEY.
     */
    public static Map<String, String> getRefreshTokenHeaders()
    {
        Map<String, String> headers = getHeaders();
        String refreshToken = SessionManager.getInstance().getClientToken();
        headers.put("Authorization", "Bearer " + refreshToken);
        headers.put("X-MM-GATEWAY-KEY",TimMusicConfiguration.getInstance().getGatewayKey());
        headers.put("Accept", "application/json");
        return headers;
    }

    /**
     * Null and every constant other than TIM and AOM give "UNKNOWN".
     */
    public static String getSimOperatorHeader(SimManager.SIM_OPERATOR simOperator)
    {
        if (simOperator == null)
        {
            return "UNKNOWN";
        }

        switch (simOperator)
        {
            case TIM:
                return "TIM";
            case AOM:
                return "AOM";
            default:
                return "UNKNOWN";
        }
    }

    public static Map<String, String> getHeaders()
    {
        return NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getHeaders();
    }

    /**
     * canRetry is passed to NetworkManager unchanged.
     */
    public static void sendRequest(Request request, boolean canRetry)
    {
        NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).sendRequest(request, canRetry);
    }

    public static ImageLoader getImageLoader()
    {
        return NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getImageLoader();
    }
}
