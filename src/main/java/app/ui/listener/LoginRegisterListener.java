/*
 * Lets LoginActivity receive the outcome of registration. A result passes phone and password on to
 * onRegisterResult, while a cancel goes to RegisterCallbacks.onRegisterEvent, whose body is empty.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.LoginActivity;
import com.hjq.demo.ui.activity.RegisterActivity;

public final class LoginRegisterListener implements RegisterActivity.OnRegisterListener {

    public final LoginActivity owner;

    public LoginRegisterListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String phone, String password) {
        owner.onRegisterResult(phone, password);
    }

    @Override
    public void onCancel() {
        RegisterCallbacks.onRegisterEvent(this);
    }
}
