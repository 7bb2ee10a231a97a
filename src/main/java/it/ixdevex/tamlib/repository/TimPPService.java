/*
 * Retrofit service that fetches account details with a GET request.
 */
package it.ixdevex.tamlib.repository;

import it.ixdevex.tamlib.entities.AccountDetails;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TimPPService {

    /**
     * The full URL is given per call, any extra headers come from the map, the X-Authorization
     * header is added separately, and the username is sent as a query parameter.
     */
    @GET
    public Call<AccountDetails> getAccountDetails(@Url String url,@HeaderMap Map<String, String> mapHeader, @Header("X-Authorization") String XAuthorization, @Query("username") String username);
}
