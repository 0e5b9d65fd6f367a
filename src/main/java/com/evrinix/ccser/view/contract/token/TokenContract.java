/*
 * Presenter-only contract with a single token request and no View callbacks.
 */
package com.evrinix.ccser.view.contract.token;

import com.evrinix.ccser.base.BaseContract;

public interface TokenContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getToken();
    }
}
