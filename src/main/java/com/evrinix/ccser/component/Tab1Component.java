/*
 * Lets the tab1 screens, including those in its group, msg and search subpackages, receive their
 * @Inject fields and methods from bindings reachable through AppComponent. Each inject method
 * fills the passed activity or fragment and returns that same instance. A screen must build this
 * component with its AppComponent and call inject before it reads any injected field; until then
 * those fields hold their default values.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.tab1.CityActivity;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab1.Tab1MapFragment;
import com.evrinix.ccser.view.tab1.XingQuFragment;
import com.evrinix.ccser.view.tab1.group.AddGroupActivity;
import com.evrinix.ccser.view.tab1.group.EditFenZuActivity;
import com.evrinix.ccser.view.tab1.group.GroupActivity;
import com.evrinix.ccser.view.tab1.group.GroupDetailActivity;
import com.evrinix.ccser.view.tab1.msg.MsgActivity;
import com.evrinix.ccser.view.tab1.msg.MsgCommentActivity;
import com.evrinix.ccser.view.tab1.msg.MsgRemindActivity;
import com.evrinix.ccser.view.tab1.msg.MsgSystemActivity;
import com.evrinix.ccser.view.tab1.msg.MsgSystemDetailActivity;
import com.evrinix.ccser.view.tab1.msg.MsgWarnActivity;
import com.evrinix.ccser.view.tab1.msg.MsgZanActivity;
import com.evrinix.ccser.view.tab1.search.SearchGuanFragment;
import com.evrinix.ccser.view.tab1.search.SearchShiFragment;
import com.evrinix.ccser.view.tab1.search.SearchUserFragment;
import com.evrinix.ccser.view.tab1.search.SearchWarnFragment;
import com.evrinix.ccser.view.tab1.search.SearchZongFragment;
import com.evrinix.ccser.view.tab1.search.Tab1SearchActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab1Component {
    /**
     * Overloads resolve on the argument's static type, and Dagger fills only members of that
     * declared class and its superclasses. A subclass of a listed screen therefore needs its own
     * method here.
     */
    GroupActivity inject(GroupActivity activity);
    Tab1Fragment inject(Tab1Fragment fragment);
    Tab1MapFragment inject(Tab1MapFragment fragment);
    AddGroupActivity inject(AddGroupActivity activity);
    GroupDetailActivity inject(GroupDetailActivity activity);
    MsgActivity inject(MsgActivity activity);
    MsgCommentActivity inject(MsgCommentActivity activity);
    MsgRemindActivity inject(MsgRemindActivity activity);
    MsgSystemActivity inject(MsgSystemActivity activity);
    MsgSystemDetailActivity inject(MsgSystemDetailActivity activity);
    MsgWarnActivity inject(MsgWarnActivity activity);
    MsgZanActivity inject(MsgZanActivity activity);
    XingQuFragment inject(XingQuFragment fragment);
    CityActivity inject(CityActivity activity);
    Tab1SearchActivity inject(Tab1SearchActivity activity);
    EditFenZuActivity inject(EditFenZuActivity activity);
    SearchUserFragment inject(SearchUserFragment fragment);
    SearchWarnFragment inject(SearchWarnFragment fragment);
    SearchShiFragment inject(SearchShiFragment fragment);
    SearchZongFragment inject(SearchZongFragment fragment);
    SearchGuanFragment inject(SearchGuanFragment fragment);
}
