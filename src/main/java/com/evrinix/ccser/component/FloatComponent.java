/*
 * Declares a Dagger component whose six inject methods each fill one activity's injected members
 * and return that activity; four of the activities come from the floatview package and two from
 * the share package.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.floatview.AddWarningActivity;
import com.evrinix.ccser.view.floatview.AddWarningOkActivity;
import com.evrinix.ccser.view.floatview.EditAddressActivity;
import com.evrinix.ccser.view.floatview.SelectLossLocationActivity;
import com.evrinix.ccser.view.share.WarnShareActivity;
import com.evrinix.ccser.view.share.YaoShareActivity;

import dagger.Component;

/**
 * Declaring AppComponent as a dependency makes the component's builder require an AppComponent,
 * which supplies the objects that the parent exposes.
 */
@Component(dependencies =AppComponent.class)
public interface FloatComponent {
    YaoShareActivity inject(YaoShareActivity yaoShareActivity);

    AddWarningActivity inject(AddWarningActivity addWarningActivity);

    AddWarningOkActivity inject(AddWarningOkActivity addWarningOkActivity);

    SelectLossLocationActivity inject(SelectLossLocationActivity selectLossLocationActivity);

    EditAddressActivity inject(EditAddressActivity editAddressActivity);

    WarnShareActivity inject(WarnShareActivity warnShareActivity);
}
