package modules;

import app.remote.OfflineApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CodeModule {

    public static OfflineApi provide() {
        return new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OfflineApi.class);
    }
}
