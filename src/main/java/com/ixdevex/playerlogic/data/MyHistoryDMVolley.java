/*
 * Issues the three listening-history calls against the single path /v2/api/myHistory, told apart
 * only by HTTP method: GET reads a page of entries, POST adds one track, and DELETE carries
 * neither id nor body. Each call reads the auth headers afresh and builds a TimMusicRequest naming
 * the class the response body is parsed into, then hands it off with the caller's tag. The methods
 * return void, so results and failures reach the caller only through the listener and error
 * listener.
 */
package com.ixdevex.playerlogic.data;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.entity.request.MyHistoryAddRequest;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddedEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

public class MyHistoryDMVolley extends MyHistoryDM {

    public MyHistoryDMVolley() {
    }

    /**
     * Only non-null arguments become query parameters, except offset, which is always sent and
     * falls back to "0". For example, offset null, limit 20 and sortBy addedDate give offset=0,
     * limit=20, sortBy=addedDate. Enums are sent by name(), so renaming a constant changes the
     * value the server receives.
     */
    @Override
    public void getMyHistory(Boolean enrich, MyHistorySortBy sortBy, SortOrder sortOrder, Integer offset, Integer limit, Listener<MyHistoryResponse> listener, ErrorListener errorListener, Object tag) {
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myHistory");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (enrich != null) {
            params.put("enrichSongs", Boolean.toString(enrich));
        }
        if (sortBy != null) {
            params.put("sortBy", sortBy.name());
        }
        if (sortOrder != null) {
            params.put("sortOrder", sortOrder.name());
        }
        params.put("offset", offset==null ? "0" : offset.toString());
        if (limit != null) {
            params.put("limit", limit.toString());
        }
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.GET, url)
                .clazz(MyHistoryEntry[].class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .urlParams(params)
                .headers(headers)
                .tag(tag)
                .build(), false);
    }

    /**
     * The track id is wrapped in MyHistoryAddRequest and serialized by Gson, so the JSON field
     * names come from that class. The string is turned into bytes with the platform default
     * charset and sent as the POST body, and the reply is parsed as MyHistoryAddedEntry[].
     */
    @Override
    public void addMyHistory(int trackId, Listener<MyHistoryAddResponse> listener, ErrorListener errorListener, Object tag) {
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myHistory");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        MyHistoryAddRequest request = new MyHistoryAddRequest(trackId);
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(request);
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.POST, url)
                .clazz(MyHistoryAddedEntry[].class)
                .bodyByte(json.getBytes()), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .contentType("application/json")
                .headers(headers)
                .contentType("application/json")
                .tag(tag)
                .build(), false);
    }

    /**
     * Unlike the two calls above, this request is not finished with sendRequest here; the builder,
     * headers and tag are handed to AppHelpers.submit instead.
     */
    @Override
    public void deleteMyHistory(Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myHistory");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        AppHelpers.submit(errorListener, AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.DELETE, url)
                .clazz(OperationResponse.class), false), headers, tag, false);
    }
}
