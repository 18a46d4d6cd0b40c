package support;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each Robolectric test has a new application and new storage folders, while library singletons
 * live on in the JVM: FileProvider keeps the first test's folders and Glide the first application.
 * Forget both before each test.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Glide.tearDown();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
