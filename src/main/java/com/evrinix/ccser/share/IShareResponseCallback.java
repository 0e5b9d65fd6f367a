/*
 * Receives a share's outcome. The shouldFinish overloads let the caller say whether the host
 * activity should close afterwards.
 */
package com.evrinix.ccser.share;

import android.os.Bundle;

public interface IShareResponseCallback {

    void onComplete(Bundle bundle);

    void onCancel();

    void onFailed(ErrorMessage errorMessage);

    void onFailed(ErrorMessage errorMessage, boolean shouldFinish);

    void onCancel(boolean shouldFinish);

}
