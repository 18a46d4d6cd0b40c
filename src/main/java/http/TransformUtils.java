/*
 * Shared Rx transformer, applied with compose() before subscribe, that fixes which threads a
 * request chain runs and delivers on.
 */
package http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransformUtils {

    /**
     * Request on the io scheduler, deliver on the main thread (the subscribers touch views).
     */
    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
