/*
 * Observer whose callbacks do nothing by default, so subclasses override only the events they
 * need; an error goes to onFail first and is then logged.
 */
package http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import utils.LogUtils;

/**
 * Function：RxAndroid基类订阅者
 */

public class BaseSubscriber<T> implements Observer<T> {
    protected final String TAG = BaseSubscriber.class.getSimpleName();



    @Override
    public void onError(Throwable e) {
        onFail(e);
        LogUtils.i("ssssss  " + e.getMessage());
    }

    public void onFail(Throwable e) {

    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onNext(T value) {
    }



    /**
     * The Disposable is not kept, so a subclass that must cancel the request has to override this.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
}
