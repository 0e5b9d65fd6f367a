/*
 * Builds the tab-three component, whose single inject method runs a no-op members injector on a
 * Tab3Fragment and returns the fragment unchanged; its builder still requires an AppComponent
 * before build succeeds.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.tab3.Tab3Fragment;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerTab3Component implements Tab3Component {
  private DaggerTab3Component(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Tab3Fragment inject(Tab3Fragment tab3Fragment) {
    MembersInjectors.<Tab3Fragment>noOp().injectMembers(tab3Fragment);
    return tab3Fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the appComponent setter was not called; the setter itself
     * throws on a null argument.
     */
    public Tab3Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab3Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
