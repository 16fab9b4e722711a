/*
 * Builds an OfflineApi client from a fresh Retrofit on the service base URL with Gson conversion;
 * Retrofit rejects a base URL without a trailing slash.
 */
package di;

import app.remote.OfflineApi;

import app.remote.ServerUrls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DefaultModule {

    public static OfflineApi provide() {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.service())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OfflineApi.class);
    }
}
