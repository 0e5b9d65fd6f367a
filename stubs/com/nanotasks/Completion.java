// Stand-in for NanoTasks (com.nanotasks), not served: the outcome of a background work, on the main thread.
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
