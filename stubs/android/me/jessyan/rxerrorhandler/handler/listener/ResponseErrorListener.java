// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler), written from this app's callers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives the errors of every ErrorHandleSubscriber.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
