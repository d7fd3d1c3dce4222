// Stand-in for Google Play services' Tasks API. Its AAR reaches the Play services app and androidx's
// AAR chain, which no machine here has. A Task here is complete when it is made; its listeners run
// on the main looper, as the real ones do.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    /**
     * Public here; the real Task is abstract.
     */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    private Task<T> post(boolean when, Runnable listener) {
        if (when)
            new Handler(Looper.getMainLooper()).post(listener);
        return this;
    }

    /**
     * The activity is ignored; a real activity-scoped listener is removed when that activity
     * stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return post(true, () -> listener.onComplete(this));
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return post(isSuccessful(), () -> listener.onSuccess(result));
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return post(!isSuccessful(), () -> listener.onFailure(exception));
    }
}
