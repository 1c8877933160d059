/*
 * Builds a Retrofit for a given base URL on one shared OkHttp client whose connect, write and read
 * timeouts are each two minutes. Every call to getClientUrl returns a new Retrofit, but all of
 * them share that client.
 */
package weltalin.com.sa.circle.Data.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same as ApiClient, for multipart uploads: longer timeouts so attachments have time to go up.
 */
public class ApiClientImage {

    /**
     * Built once when the class loads, so every Retrofit made here uses this same client and its
     * connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build();

    public static Retrofit getClientUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
