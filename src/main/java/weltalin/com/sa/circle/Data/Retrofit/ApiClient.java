package weltalin.com.sa.circle.Data.Retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the server's API: Gson bodies, Call and RxJava2 results. The base URL is taken
 * as given, so it must end with "/".
 */
public class ApiClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getClientUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
