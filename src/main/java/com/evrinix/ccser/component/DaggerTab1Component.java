/*
 * Connects the tab1 activities and fragments to their presenters, taking the Api and Context those
 * presenters need from an AppComponent. A caller gets a Builder, supplies the AppComponent, and
 * calls build(), which runs initialize() once to create a Provider for each presenter type and a
 * MembersInjector for each screen except Tab1SearchActivity. Each injector holds providers rather
 * than presenters, so nothing is created until an inject method passes a screen to its injector,
 * which fills the screen and returns it. The Api and Context are fetched lazily: the two nested
 * providers ask the AppComponent again on every get() and reject a null answer.
 */
package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.presenter.tab1.AddGroupPresenter;
import com.evrinix.ccser.view.presenter.tab1.AddGroupPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.CityPresenter;
import com.evrinix.ccser.view.presenter.tab1.CityPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.Tab1MapPresenter;
import com.evrinix.ccser.view.presenter.tab1.Tab1MapPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.XingQuPresenter;
import com.evrinix.ccser.view.presenter.tab1.XingQuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.group.EditFenZuPresenter;
import com.evrinix.ccser.view.presenter.tab1.group.EditFenZuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.group.GroupDetailPresenter;
import com.evrinix.ccser.view.presenter.tab1.group.GroupDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter;
import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgCommentPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgCommentPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgRemindPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgRemindPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemDetailPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgWarnPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgWarnPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgZanPresenter;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgZanPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchGuanPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchGuanPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.tab1.CityActivity;
import com.evrinix.ccser.view.tab1.CityActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab1.Tab1Fragment_MembersInjector;
import com.evrinix.ccser.view.tab1.Tab1MapFragment;
import com.evrinix.ccser.view.tab1.Tab1MapFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.XingQuFragment;
import com.evrinix.ccser.view.tab1.XingQuFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.group.AddGroupActivity;
import com.evrinix.ccser.view.tab1.group.AddGroupActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.group.EditFenZuActivity;
import com.evrinix.ccser.view.tab1.group.EditFenZuActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.group.GroupActivity;
import com.evrinix.ccser.view.tab1.group.GroupActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.group.GroupDetailActivity;
import com.evrinix.ccser.view.tab1.group.GroupDetailActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgActivity;
import com.evrinix.ccser.view.tab1.msg.MsgActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgCommentActivity;
import com.evrinix.ccser.view.tab1.msg.MsgCommentActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgRemindActivity;
import com.evrinix.ccser.view.tab1.msg.MsgRemindActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgSystemActivity;
import com.evrinix.ccser.view.tab1.msg.MsgSystemActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgSystemDetailActivity;
import com.evrinix.ccser.view.tab1.msg.MsgSystemDetailActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgWarnActivity;
import com.evrinix.ccser.view.tab1.msg.MsgWarnActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.msg.MsgZanActivity;
import com.evrinix.ccser.view.tab1.msg.MsgZanActivity_MembersInjector;
import com.evrinix.ccser.view.tab1.search.SearchGuanFragment;
import com.evrinix.ccser.view.tab1.search.SearchGuanFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.search.SearchShiFragment;
import com.evrinix.ccser.view.tab1.search.SearchShiFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.search.SearchUserFragment;
import com.evrinix.ccser.view.tab1.search.SearchUserFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.search.SearchWarnFragment;
import com.evrinix.ccser.view.tab1.search.SearchWarnFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.search.SearchZongFragment;
import com.evrinix.ccser.view.tab1.search.SearchZongFragment_MembersInjector;
import com.evrinix.ccser.view.tab1.search.Tab1SearchActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned once, in initialize(), and never reassigned afterwards, so the
 * component is fully wired as soon as build() returns.
 */
public final class DaggerTab1Component implements Tab1Component {
    /**
     * Asks the AppComponent for its Context on every get(). Every presenter factory except
     * TokenPresenter's and AddGroupPresenter's receives this same provider.
     */
    private Provider<Context> getContextProvider;

    /**
     * Asks the AppComponent for its Api on every get(). All nineteen presenter factories share
     * this one provider.
     */
    private Provider<Api> getApiProvider;

    /**
     * Shared by two injectors, Tab1Fragment's and GroupActivity's. No caching wrapper is applied
     * here, so each get() goes straight to the factory.
     */
    private Provider<GroupPresenter> groupPresenterProvider;

    private MembersInjector<Tab1Fragment> tab1FragmentMembersInjector;

    /**
     * Shared by eight injectors: Tab1MapFragment, MsgRemindActivity, GroupDetailActivity,
     * EditFenZuActivity, AddGroupActivity, SearchZongFragment, SearchUserFragment and
     * SearchShiFragment. Whether those screens end up with one TokenPresenter or several depends
     * on the factory, since no scoping is added in this class.
     */
    private Provider<TokenPresenter> tokenPresenterProvider;

    private Provider<Tab1MapPresenter> tab1MapPresenterProvider;

    private MembersInjector<Tab1MapFragment> tab1MapFragmentMembersInjector;

    private Provider<XingQuPresenter> xingQuPresenterProvider;

    private MembersInjector<XingQuFragment> xingQuFragmentMembersInjector;

    private Provider<CityPresenter> cityPresenterProvider;

    private MembersInjector<CityActivity> cityActivityMembersInjector;

    private Provider<MsgPresenter> msgPresenterProvider;

    private MembersInjector<MsgActivity> msgActivityMembersInjector;

    private Provider<MsgRemindPresenter> msgRemindPresenterProvider;

    private MembersInjector<MsgRemindActivity> msgRemindActivityMembersInjector;

    private Provider<MsgCommentPresenter> msgCommentPresenterProvider;

    private MembersInjector<MsgCommentActivity> msgCommentActivityMembersInjector;

    private Provider<MsgZanPresenter> msgZanPresenterProvider;

    private MembersInjector<MsgZanActivity> msgZanActivityMembersInjector;

    private Provider<MsgSystemPresenter> msgSystemPresenterProvider;

    private MembersInjector<MsgSystemActivity> msgSystemActivityMembersInjector;

    private Provider<MsgSystemDetailPresenter> msgSystemDetailPresenterProvider;

    private MembersInjector<MsgSystemDetailActivity> msgSystemDetailActivityMembersInjector;

    private Provider<MsgWarnPresenter> msgWarnPresenterProvider;

    private MembersInjector<MsgWarnActivity> msgWarnActivityMembersInjector;

    private MembersInjector<GroupActivity> groupActivityMembersInjector;

    private Provider<GroupDetailPresenter> groupDetailPresenterProvider;

    private MembersInjector<GroupDetailActivity> groupDetailActivityMembersInjector;

    private Provider<EditFenZuPresenter> editFenZuPresenterProvider;

    private MembersInjector<EditFenZuActivity> editFenZuActivityMembersInjector;

    private Provider<AddGroupPresenter> addGroupPresenterProvider;

    private MembersInjector<AddGroupActivity> addGroupActivityMembersInjector;

    /**
     * The Shi, User and Warn search providers each feed two injectors: SearchZongFragment's and
     * the matching single-purpose fragment's injector.
     */
    private Provider<Tab1SearchShiPresenter> tab1SearchShiPresenterProvider;

    private Provider<Tab1SearchUserPresenter> tab1SearchUserPresenterProvider;

    private Provider<Tab1SearchWarnPresenter> tab1SearchWarnPresenterProvider;

    private MembersInjector<SearchZongFragment> searchZongFragmentMembersInjector;

    private MembersInjector<SearchUserFragment> searchUserFragmentMembersInjector;

    private MembersInjector<SearchShiFragment> searchShiFragmentMembersInjector;

    private Provider<Tab1SearchGuanPresenter> tab1SearchGuanPresenterProvider;

    private MembersInjector<SearchGuanFragment> searchGuanFragmentMembersInjector;

    private MembersInjector<SearchWarnFragment> searchWarnFragmentMembersInjector;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected a missing
     * AppComponent. The assert is checked only when the JVM runs with assertions enabled.
     */
    private DaggerTab1Component(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh, empty Builder. appComponent(...) must be called on it before build(), or
     * build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Java evaluates each argument when the call is made, so a factory or
     * injector receives whatever the field holds at that moment. If a provider were assigned after
     * the line that passes it on, the consumer would keep a null reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The Api and Context providers come first because nearly every factory below takes them.
        // Creating them does not yet call the AppComponent.
        this.getApiProvider =
                new ApiProvider(builder.appComponent);
        this.getContextProvider = new ContextProvider(builder.appComponent);
        // The factory gets a no-op MembersInjector, so this class performs no extra member
        // injection on a new GroupPresenter beyond what the factory itself does with the shared
        // Api and Context providers.
        this.groupPresenterProvider =
                GroupPresenter_Factory.create(
                        MembersInjectors.<GroupPresenter>noOp(), getApiProvider, getContextProvider);
        // Stores the provider, not a presenter. A GroupPresenter is requested only when
        // inject(Tab1Fragment) runs.
        this.tab1FragmentMembersInjector =
                Tab1Fragment_MembersInjector.create(groupPresenterProvider);
        // TokenPresenter's factory takes only the Api provider, not the Context provider. It is
        // created before the first injector that needs it, Tab1MapFragment's.
        this.tokenPresenterProvider =
                TokenPresenter_Factory.create(
                        MembersInjectors.<TokenPresenter>noOp(), getApiProvider);
        this.tab1MapPresenterProvider =
                Tab1MapPresenter_Factory.create(
                        MembersInjectors.<Tab1MapPresenter>noOp(), getApiProvider, getContextProvider);
        // Tab1MapFragment is filled from two providers: the shared token provider and its own map
        // presenter provider.
        this.tab1MapFragmentMembersInjector =
                Tab1MapFragment_MembersInjector.create(tokenPresenterProvider, tab1MapPresenterProvider);
        this.xingQuPresenterProvider =
                XingQuPresenter_Factory.create(
                        MembersInjectors.<XingQuPresenter>noOp(), getApiProvider, getContextProvider);
        this.xingQuFragmentMembersInjector =
                XingQuFragment_MembersInjector.create(xingQuPresenterProvider);
        this.cityPresenterProvider =
                CityPresenter_Factory.create(
                        MembersInjectors.<CityPresenter>noOp(), getApiProvider, getContextProvider);
        this.cityActivityMembersInjector =
                CityActivity_MembersInjector.create(cityPresenterProvider);
        this.msgPresenterProvider =
                MsgPresenter_Factory.create(
                        MembersInjectors.<MsgPresenter>noOp(), getApiProvider, getContextProvider);
        this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);
        this.msgRemindPresenterProvider =
                MsgRemindPresenter_Factory.create(
                        MembersInjectors.<MsgRemindPresenter>noOp(), getApiProvider, getContextProvider);
        // Like several injectors below, this one pairs the shared token provider with a
        // screen-specific presenter provider. Both must already be assigned above.
        this.msgRemindActivityMembersInjector =
                MsgRemindActivity_MembersInjector.create(
                        tokenPresenterProvider, msgRemindPresenterProvider);
        this.msgCommentPresenterProvider =
                MsgCommentPresenter_Factory.create(
                        MembersInjectors.<MsgCommentPresenter>noOp(), getApiProvider, getContextProvider);
        this.msgCommentActivityMembersInjector =
                MsgCommentActivity_MembersInjector.create(msgCommentPresenterProvider);
        this.msgZanPresenterProvider =
                MsgZanPresenter_Factory.create(
                        MembersInjectors.<MsgZanPresenter>noOp(), getApiProvider, getContextProvider);
        this.msgZanActivityMembersInjector =
                MsgZanActivity_MembersInjector.create(msgZanPresenterProvider);
        this.msgSystemPresenterProvider =
                MsgSystemPresenter_Factory.create(
                        MembersInjectors.<MsgSystemPresenter>noOp(), getApiProvider, getContextProvider);
        this.msgSystemActivityMembersInjector =
                MsgSystemActivity_MembersInjector.create(msgSystemPresenterProvider);
        this.msgSystemDetailPresenterProvider =
                MsgSystemDetailPresenter_Factory.create(
                        MembersInjectors.<MsgSystemDetailPresenter>noOp(),
                        getApiProvider,
                        getContextProvider);
        this.msgSystemDetailActivityMembersInjector =
                MsgSystemDetailActivity_MembersInjector.create(msgSystemDetailPresenterProvider);
        this.msgWarnPresenterProvider =
                MsgWarnPresenter_Factory.create(
                        MembersInjectors.<MsgWarnPresenter>noOp(), getApiProvider, getContextProvider);
        this.msgWarnActivityMembersInjector =
                MsgWarnActivity_MembersInjector.create(msgWarnPresenterProvider);
        // Reuses the groupPresenterProvider built for Tab1Fragment rather than creating a second
        // factory. That works only because that field was assigned earlier in this method.
        this.groupActivityMembersInjector = GroupActivity_MembersInjector.create(groupPresenterProvider);
        this.groupDetailPresenterProvider =
                GroupDetailPresenter_Factory.create(
                        MembersInjectors.<GroupDetailPresenter>noOp(), getApiProvider, getContextProvider);
        // Both providers passed here, token and group detail, have to be assigned before this line
        // runs.
        this.groupDetailActivityMembersInjector =
                GroupDetailActivity_MembersInjector.create(
                        tokenPresenterProvider, groupDetailPresenterProvider);
        this.editFenZuPresenterProvider =
                EditFenZuPresenter_Factory.create(
                        MembersInjectors.<EditFenZuPresenter>noOp(), getApiProvider, getContextProvider);
        this.editFenZuActivityMembersInjector =
                EditFenZuActivity_MembersInjector.create(
                        tokenPresenterProvider, editFenZuPresenterProvider);
        // Like TokenPresenter, AddGroupPresenter is built from the Api provider alone.
        this.addGroupPresenterProvider =
                AddGroupPresenter_Factory.create(
                        MembersInjectors.<AddGroupPresenter>noOp(), getApiProvider);
        this.addGroupActivityMembersInjector =
                AddGroupActivity_MembersInjector.create(
                        tokenPresenterProvider, addGroupPresenterProvider);
        // The Shi, User and Warn providers are all created before any search fragment injector,
        // because SearchZongFragment's injector needs all three at once.
        this.tab1SearchShiPresenterProvider =
                Tab1SearchShiPresenter_Factory.create(
                        MembersInjectors.<Tab1SearchShiPresenter>noOp(),
                        getApiProvider,
                        getContextProvider);
        this.tab1SearchUserPresenterProvider =
                Tab1SearchUserPresenter_Factory.create(
                        MembersInjectors.<Tab1SearchUserPresenter>noOp(),
                        getApiProvider,
                        getContextProvider);
        this.tab1SearchWarnPresenterProvider =
                Tab1SearchWarnPresenter_Factory.create(
                        MembersInjectors.<Tab1SearchWarnPresenter>noOp(),
                        getApiProvider,
                        getContextProvider);
        // SearchZongFragment receives four providers: the token provider plus the Shi, User and
        // Warn search providers. It does not receive the Guan provider.
        this.searchZongFragmentMembersInjector =
                SearchZongFragment_MembersInjector.create(
                        tokenPresenterProvider,
                        tab1SearchShiPresenterProvider,
                        tab1SearchUserPresenterProvider,
                        tab1SearchWarnPresenterProvider);
        this.searchUserFragmentMembersInjector =
                SearchUserFragment_MembersInjector.create(
                        tokenPresenterProvider, tab1SearchUserPresenterProvider);
        this.searchShiFragmentMembersInjector =
                SearchShiFragment_MembersInjector.create(
                        tokenPresenterProvider, tab1SearchShiPresenterProvider);
        // The Guan provider can be created this late because only SearchGuanFragment's injector,
        // on the next statement, uses it.
        this.tab1SearchGuanPresenterProvider =
                Tab1SearchGuanPresenter_Factory.create(
                        MembersInjectors.<Tab1SearchGuanPresenter>noOp(),
                        getApiProvider,
                        getContextProvider);
        this.searchGuanFragmentMembersInjector =
                SearchGuanFragment_MembersInjector.create(tab1SearchGuanPresenterProvider);
        // SearchWarnFragment gets only its own presenter provider, without the token provider that
        // the User and Shi fragments receive.
        this.searchWarnFragmentMembersInjector =
                SearchWarnFragment_MembersInjector.create(tab1SearchWarnPresenterProvider);
    }

    /**
     * Each inject method follows the same pattern. It hands the instance to the injector prepared
     * in initialize(), which fills its fields from the stored providers, and then returns that
     * same instance so callers can chain on it.
     */
    @Override
    public Tab1Fragment inject(Tab1Fragment tab1Fragment) {
        tab1FragmentMembersInjector.injectMembers(tab1Fragment);
        return tab1Fragment;
    }

    @Override
    public Tab1MapFragment inject(Tab1MapFragment tab1MapFragment) {
        // This is the point where presenters are actually created for Tab1MapFragment, through
        // get() on the token and map providers held by the injector.
        tab1MapFragmentMembersInjector.injectMembers(tab1MapFragment);
        return tab1MapFragment;
    }

    @Override
    public XingQuFragment inject(XingQuFragment xingQuFragment) {
        xingQuFragmentMembersInjector.injectMembers(xingQuFragment);
        return xingQuFragment;
    }

    @Override
    public CityActivity inject(CityActivity cityActivity) {
        cityActivityMembersInjector.injectMembers(cityActivity);
        return cityActivity;
    }

    @Override
    public MsgActivity inject(MsgActivity msgActivity) {
        msgActivityMembersInjector.injectMembers(msgActivity);
        return msgActivity;
    }

    @Override
    public MsgRemindActivity inject(MsgRemindActivity msgRemindActivity) {
        msgRemindActivityMembersInjector.injectMembers(msgRemindActivity);
        return msgRemindActivity;
    }

    @Override
    public MsgCommentActivity inject(MsgCommentActivity msgCommentActivity) {
        msgCommentActivityMembersInjector.injectMembers(msgCommentActivity);
        return msgCommentActivity;
    }

    @Override
    public MsgZanActivity inject(MsgZanActivity msgZanActivity) {
        msgZanActivityMembersInjector.injectMembers(msgZanActivity);
        return msgZanActivity;
    }

    @Override
    public MsgSystemActivity inject(MsgSystemActivity msgSystemActivity) {
        msgSystemActivityMembersInjector.injectMembers(msgSystemActivity);
        return msgSystemActivity;
    }

    @Override
    public MsgSystemDetailActivity inject(MsgSystemDetailActivity msgSystemDetailActivity) {
        msgSystemDetailActivityMembersInjector.injectMembers(msgSystemDetailActivity);
        return msgSystemDetailActivity;
    }

    @Override
    public MsgWarnActivity inject(MsgWarnActivity msgWarnActivity) {
        msgWarnActivityMembersInjector.injectMembers(msgWarnActivity);
        return msgWarnActivity;
    }

    @Override
    public GroupActivity inject(GroupActivity groupActivity) {
        // Draws from the same groupPresenterProvider as inject(Tab1Fragment).
        groupActivityMembersInjector.injectMembers(groupActivity);
        return groupActivity;
    }

    @Override
    public GroupDetailActivity inject(GroupDetailActivity groupDetailActivity) {
        groupDetailActivityMembersInjector.injectMembers(groupDetailActivity);
        return groupDetailActivity;
    }

    @Override
    public EditFenZuActivity inject(EditFenZuActivity editFenZuActivity) {
        editFenZuActivityMembersInjector.injectMembers(editFenZuActivity);
        return editFenZuActivity;
    }

    @Override
    public AddGroupActivity inject(AddGroupActivity addGroupActivity) {
        addGroupActivityMembersInjector.injectMembers(addGroupActivity);
        return addGroupActivity;
    }

    @Override
    public Tab1SearchActivity inject(Tab1SearchActivity tab1SearchActivity) {
        // Tab1SearchActivity has no injector field. A no-op injector is applied, so the activity
        // comes back with no fields set by this component.
        MembersInjectors.<Tab1SearchActivity>noOp().injectMembers(tab1SearchActivity);
        return tab1SearchActivity;
    }

    @Override
    public SearchZongFragment inject(SearchZongFragment searchZongFragment) {
        // Fills the fragment from four providers in one call, so a failure in any one of them,
        // such as the AppComponent returning a null Api, stops injection of that fragment.
        searchZongFragmentMembersInjector.injectMembers(searchZongFragment);
        return searchZongFragment;
    }

    @Override
    public SearchUserFragment inject(SearchUserFragment searchUserFragment) {
        searchUserFragmentMembersInjector.injectMembers(searchUserFragment);
        return searchUserFragment;
    }

    @Override
    public SearchShiFragment inject(SearchShiFragment searchShiFragment) {
        searchShiFragmentMembersInjector.injectMembers(searchShiFragment);
        return searchShiFragment;
    }

    @Override
    public SearchGuanFragment inject(SearchGuanFragment searchGuanFragment) {
        searchGuanFragmentMembersInjector.injectMembers(searchGuanFragment);
        return searchGuanFragment;
    }

    @Override
    public SearchWarnFragment inject(SearchWarnFragment searchWarnFragment) {
        searchWarnFragmentMembersInjector.injectMembers(searchWarnFragment);
        return searchWarnFragment;
    }

    /**
     * Collects the single required dependency. It is mutable and is not reset after build(), so
     * one Builder can produce several components that share the same AppComponent.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails here only when appComponent(...) was never called, because a null argument is
         * already rejected by the setter.
         */
        public Tab1Component build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            // Passes the Builder itself. The constructor reads appComponent from it during
            // initialize(), and nothing else from the Builder is kept.
            return new DaggerTab1Component(this);
        }

        /**
         * Rejects null at once with a NullPointerException through Preconditions.checkNotNull.
         * Calling it again replaces the stored AppComponent, and the last value wins at build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getApi() to a Provider with no caching, so the component is asked again
     * on every get().
     */
    private static class ApiProvider implements Provider<Api> {
        private final AppComponent appComponent;

        ApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Api get() {
            // Throws a NullPointerException with this message when getApi() returns null. The
            // error therefore appears when a presenter is first built during injection, not at
            // build().
            return Preconditions.checkNotNull(
                    appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern as ApiProvider, but for AppComponent.getContext(). It is also uncached,
     * so each get() goes back to the component.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // A null Context from the AppComponent causes a NullPointerException at injection time
            // for any screen whose presenter factory takes a Context.
            return Preconditions.checkNotNull(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
