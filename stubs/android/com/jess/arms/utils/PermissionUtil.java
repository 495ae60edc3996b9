// Stand-in for MVPArms' PermissionUtil (com.jess.arms), written from this app's callers.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for runtime permissions through RxPermissions and reports the outcome to a {@link RequestPermission}.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Requests the permissions together; success when all are granted, otherwise a failure naming those still
     * not granted. RxPermissions' request answers only granted or not, so a refusal is reported as a plain
     * failure, never as ask-never-again.
     */
    public static void requestPermission(final RequestPermission callback, final RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, final String... permissions) {
        rxPermissions.request(permissions).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    callback.onRequestPermissionSuccess();
                } else {
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        if (!rxPermissions.isGranted(permission)) denied.add(permission);
                    }
                    callback.onRequestPermissionFailure(denied);
                }
            }
        });
    }

    /** Write access to external storage. */
    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
