// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): hands errors to its ResponseErrorListener on the main thread.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (mResponseErrorListener == null) return;
        // Off the main thread the listener call is posted to the main looper; in RxErrorHandler
        // the error handler factory calls the listener directly on the thread that reported the
        // error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mResponseErrorListener.handleResponseError(mContext, t);
        } else {
            mMainHandler.post(() -> mResponseErrorListener.handleResponseError(mContext, t));
        }
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) throw new IllegalStateException("Context is required");
            if (responseErrorListener == null) throw new IllegalStateException("ResponseErrorListener is required");
            return new RxErrorHandler(this);
        }
    }
}
