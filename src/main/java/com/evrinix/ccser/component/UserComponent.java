/*
 * Lets the screens in the user package and XieYiActivity from the common package receive their
 * @Inject members from AppComponent-backed bindings. Each screen must build this component and
 * call its inject method before using those fields.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.view.user.ForgetActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.view.user.RegActivity;
import com.evrinix.ccser.view.user.ResetPwdActivity;
import com.evrinix.ccser.view.user.SetPwdActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface UserComponent {
    RegActivity inject(RegActivity activity);
    LoginActivity inject(LoginActivity activity);
    ForgetActivity inject(ForgetActivity activity);
    ResetPwdActivity inject(ResetPwdActivity activity);
    SetPwdActivity inject(SetPwdActivity activity);
    BangPhoneActivity inject(BangPhoneActivity activity);
    XieYiActivity inject(XieYiActivity activity);
}
