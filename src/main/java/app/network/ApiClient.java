package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static Retrofit retrofit;
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * The config server's base URL: the system property "navratri.api.base" when set (the start
     * example and the tests point it at the loopback stand-in), else the app's own server.
     */
    public static String baseUrl() {
        return System.getProperty("navratri.api.base", "https://navratri-api.example");
    }

    /**
     * Builds the Retrofit instance only on the first call; later calls return that cached instance
     * and ignore the url they pass.
     */
    public static Retrofit getRetrofit(String url) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    // Responses are handed to the callbacks on the main thread, which they update.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }

        return retrofit;
    }
}
