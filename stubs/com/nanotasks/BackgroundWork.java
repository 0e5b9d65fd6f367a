// Stand-in for NanoTasks (com.nanotasks), not served: work run off the main thread.
package com.nanotasks;

public interface BackgroundWork<T> {
    T doInBackground() throws Exception;
}
