/*
 * Builds a GeneralApi client from a fresh Retrofit on the service base URL with Gson conversion;
 * each provide call makes a separate instance.
 */
package module;

import app.remote.GeneralApi;

import app.remote.ServerUrls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthApiModule {

    public static GeneralApi provide() {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.service())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GeneralApi.class);
    }
}
