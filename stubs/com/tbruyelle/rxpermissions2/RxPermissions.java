// Stand-in for RxPermissions 0.9 (rxpermissions2): asks Android for permissions and emits one result each.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RxPermissions {

    private static int nextRequest;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Permissions already granted are emitted at once; the others are requested together and
     * emitted with the user's answer, then the stream completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> pending = new ArrayList<>();
                // Granted permissions are emitted here, ahead of the ones still to be asked, so
                // results can come out of argument order, unlike RxPermissions, which emits them
                // in the order given.
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(name, true));
                    } else {
                        pending.add(name);
                    }
                }
                // Given no permissions, this stub just completes, unlike RxPermissions, which
                // fails with IllegalArgumentException.
                if (pending.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register(
                        "rxpermissions#" + nextRequest++,
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                for (String name : pending) {
                                    emitter.onNext(new Permission(name, Boolean.TRUE.equals(result.get(name))));
                                }
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(pending.toArray(new String[0]));
            }
        });
    }
}
