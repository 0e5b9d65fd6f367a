/*
 * Bridge handler registered under the name login that opens the login screen when the web page
 * calls it.
 */
package com.evrinix.ccser.webkit;

import androidx.fragment.app.Fragment;

import com.evrinix.ccser.login.LoginFragment;

public class LoginWVJBHandler implements WVJBWebViewClient.WVJBHandler {
    public static final String HANDLER = "login";

    private Fragment mFragment;

    public LoginWVJBHandler(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        // Ignores the data and callback, and starts the login screen for a result with request
        // code 10.
        LoginFragment.launchForResult(mFragment.getActivity(), 10);
    }
}
