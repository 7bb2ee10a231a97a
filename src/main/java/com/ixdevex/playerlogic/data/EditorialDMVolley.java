/*
 * Fetches editorial structures over HTTP, with every method following the same steps. Each one
 * returns early in asset mode, then takes the auth headers and adds a gateway key and a JSON
 * Accept header. It adds a forceTimeout URL parameter and submits a typed request for a structure
 * URL. The methods differ only in the trailing path segment and in the response class given to
 * clazz. No instance state is shared: configuration and session values are read from their
 * singletons on each call, so a configuration change affects the next request.
 */
package com.ixdevex.playerlogic.data;

import com.google.common.base.RequestHelper;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager.ErrorListener;
import com.ixdevex.timmusicutils.data.DataManager.Listener;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of concurrent calls.
 */
public class EditorialDMVolley extends EditorialDM {

	/**
	 * The only lookup whose path depends on the session profile rather than on an argument.
	 */
	@Override
	public void getHomeEditorialContents(
            Listener<EditorialResponse> listener
			, ErrorListener errorListener, Object tag) {

		// In asset mode the method returns before any request is built, so neither listener is
		// invoked for this call and callers must not wait on a callback.
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		// Both entries are put into the map returned by the auth header helper; the gateway key is
		// read from configuration on each call.
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		// A silver profile whose silver path is home-s gives the editorial base URL plus
		// /v0/api/structure/home-s; any other profile uses the regular home path instead.
		String homePagePath = SessionManager.getInstance().isSilverProfile() ? NetworkConfiguration.getInstance().getSilverHomePagePath() : NetworkConfiguration.getInstance().getHomePagePath();

		Map<String, String> urlParams = new HashMap<String, String>();
		// Every editorial request carries forceTimeout with the string value "0", handed to
		// configureWithParams together with the listener.
		urlParams.put("forceTimeout", "0");
		// The same leading 0 is passed by every method of this class, and clazz names the class
		// the response is read as, EditorialResponse here.
		TimMusicRequest.TimMusicRequestBuilder<EditorialResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<EditorialResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + homePagePath)
                .clazz(EditorialResponse.class);
		// The tag and both false flags go to the helper unchanged; this class reads none of them.
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Works like the home request, except that the caller supplies the path: webId abc gives base
	 * plus /v0/api/structure/abc. A null webId is concatenated as the text null rather than
	 * rejected.
	 */
	@Override
	public void getSpecialContents(String webId, Listener<EditorialResponse> listener, ErrorListener errorListener, Object tag) {
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");


		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");
		TimMusicRequest.TimMusicRequestBuilder<EditorialResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<EditorialResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(EditorialResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Reads the body as PlaylistsEditorialResponse; the id, named playlistId in the abstract
	 * declaration, is used directly as the structure path segment.
	 */
	@Override
	public void getEditorialPlaylists(String webId, Listener<PlaylistsEditorialResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<PlaylistsEditorialResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<PlaylistsEditorialResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(PlaylistsEditorialResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Builds the same URL shape as getSpecialContents but reads the body as
	 * EditorialNewContentsResponse.
	 */
	@Override
	public void getEditorialNewContents(String webId, Listener<EditorialNewContentsResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<EditorialNewContentsResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<EditorialNewContentsResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(EditorialNewContentsResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Builds the same URL shape as getSpecialContents but reads the body as
	 * EditorialTodayResponse.
	 */
	@Override
	public void getEditorialTodayContents(String webId, Listener<EditorialTodayResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<EditorialTodayResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<EditorialTodayResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(EditorialTodayResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Builds the same URL shape as getSpecialContents but reads the body as
	 * EditorialMomentiResponse.
	 */
	@Override
	public void getEditorialMomentiContents(String webId, Listener<EditorialMomentiResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<EditorialMomentiResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<EditorialMomentiResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(EditorialMomentiResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Builds the same URL shape as getSpecialContents, with the body decoded as GenreResponse for
	 * the genre list.
	 */
	@Override
	public void getGenresContents(String webId, Listener<GenreResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<GenreResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<GenreResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(GenreResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

	/**
	 * Builds the same URL shape as getSpecialContents, with the body decoded as
	 * GenreDetailResponse for a single genre's webId.
	 */
	@Override
	public void getGenreDetail(String webId, Listener<GenreDetailResponse> listener, ErrorListener errorListener, Object tag){
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");

		TimMusicRequest.TimMusicRequestBuilder<GenreDetailResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<GenreDetailResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(GenreDetailResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}

    /**
     * Builds the same URL shape as getSpecialContents, with the body decoded as
     * ShowAllSongsEditorialResponse.
     */
    @Override
    public void getShowAllSongsEditorial(String webId, Listener<ShowAllSongsEditorialResponse> listener, ErrorListener errorListener, Object tag) {
        if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
            return;
        }

        // Create headers for the request.
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
        headers.put("Accept", "application/json");

        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("forceTimeout", "0");

        TimMusicRequest.TimMusicRequestBuilder<ShowAllSongsEditorialResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<ShowAllSongsEditorialResponse>(
                0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + webId)
                .clazz(ShowAllSongsEditorialResponse.class);
        RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
    }

	/**
	 * Like the home request, takes no id: the final segment is getRadioPath() from network
	 * configuration, read again on every call.
	 */
	@Override
	public void getRadioEditorialContents(Listener<RadioEditorialResponse> listener, ErrorListener errorListener, Object tag) {
		if (TimMusicConfiguration.getInstance().isAssetModeEnabled()){
			return;
		}

		// Create headers for the request.
		Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
		headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getEditorialGatewayKey());
		headers.put("Accept", "application/json");

		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("forceTimeout", "0");
		TimMusicRequest.TimMusicRequestBuilder<RadioEditorialResponse> tbuilder = new TimMusicRequest.TimMusicRequestBuilder<RadioEditorialResponse>(
				0, NetworkConfiguration.getInstance().getmEditorialBaseUrl() + "/v0/api/structure/" + NetworkConfiguration.getInstance().getRadioPath())
				.clazz(RadioEditorialResponse.class);
		RequestHelper.submit(errorListener, RequestHelper.configureWithParams(listener, tbuilder, false, urlParams), headers, tag, false);
	}
}
