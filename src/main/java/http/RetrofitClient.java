/*
 * Builds, once per process, the Retrofit client that implements ApiService and hands it out
 * through getService. The first call creates an on-disk HTTP cache under the app's cache
 * directory, then an OkHttp client with logging, token and cache interceptors, then the Retrofit
 * instance; later calls reuse that instance. Construction calls Utils.getContext(), so that
 * context must be ready before the first request.
 */
package http;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import utils.KConfig;
import utils.LogUtils;
import utils.Utils;

/**
 * RxRetrofit:
 * Retrofit + RxAndroid + OkHttp
 */
public class RetrofitClient {

    /**
     * Read once when the class loads; a later change in KConfig does not move a client that
     * already exists.
     */
    public static final String Base_URL = KConfig.getBaseUrl();
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * The HTTP cache's max size in bytes (10 MiB).
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    private static volatile RetrofitClient instance;

    private Retrofit retrofit;
    private ApiService service;

    private File httpCacheDirectory;
    private Cache cache = null;

    private RetrofitClient() {
        String baseUrl = Base_URL;
        //设置缓存，App缓存数据
        if (httpCacheDirectory == null) {
            httpCacheDirectory = new File(Utils.getContext().getCacheDir(), "mh_cache");
        }

        try {
            if (cache == null) {
                // If the cache cannot be created, the failure is only logged and cache stays null,
                // which OkHttp treats as no caching.
                cache = new Cache(httpCacheDirectory, CACHE_SIZE);
            }
        } catch (Exception e) {
            LogUtils.e("Could not create http cache");
        }


        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new CacheInterceptor(Utils.getContext()))
                .cache(cache)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        service = retrofit.create(ApiService.class);
    }

    public static ApiService getService() {
        if (instance == null) {
            // The volatile field lets the unlocked check skip locking once the client exists. The
            // second check keeps two threads that both passed the first check from each building a
            // client.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance.service;
    }

}
