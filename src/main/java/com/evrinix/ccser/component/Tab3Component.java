/*
 * Lets Tab3Fragment receive its @Inject members from AppComponent-provided bindings.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.tab3.Tab3Fragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab3Component {
    Tab3Fragment inject(Tab3Fragment fragment);
}
