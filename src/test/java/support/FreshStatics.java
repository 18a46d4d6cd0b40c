/*
 * Robolectric calls onSetupApplicationState before each test. It cancels every call of the app's
 * shared OkHttpClient and waits until none is running. Then it empties FileProvider's static
 * sCache through reflection. Screens also uses client() to count the calls in flight.
 */
package support;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: each Robolectric test has a new application and new storage folders, while the
 * app's OkHttpClient and FileProvider's folder cache live on in the JVM. Requests of the last test
 * are cancelled, so that no late reply lands in this one, and FileProvider forgets the old folders.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // A reply still on its way to the last test would land in this one.
            okhttp3.OkHttpClient client = client();
            if (client != null) {
                client.dispatcher().cancelAll();
                // Running calls are waited for by polling every 10 ms, because a call that is
                // already executing may still be finishing after cancelAll returns.
                while (client.dispatcher().runningCallsCount() > 0) {
                    Thread.sleep(10);
                }
            }
            // sCache is a static map kept across tests, so clearing it makes FileProvider resolve
            // its folders again for the new application.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Any reflection failure or interrupt aborts the setup, so a test never runs with a
            // stale client or cache.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's OkHttpClient, or null before RetrofitClient has made one. Touching RetrofitClient
     * fixes its base url, so the backend stand-in (and its url setting) comes first.
     */
    static okhttp3.OkHttpClient client() throws ReflectiveOperationException {
        backend.Backend.start();
        Field instance = http.RetrofitClient.class.getDeclaredField("instance");
        Field retrofit = http.RetrofitClient.class.getDeclaredField("retrofit");
        instance.setAccessible(true);
        retrofit.setAccessible(true);
        // instance stays null until RetrofitClient.getService has run; in that case null is
        // returned and no client is created here.
        Object client = instance.get(null);
        return client == null ? null
                : (okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(client)).callFactory();
    }
}
