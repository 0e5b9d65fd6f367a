/*
 * Declares a Dagger component that injects into a mix of activities and fragments from the media,
 * mediazhuye and share packages. There are eleven inject methods, and each fills the given
 * object's injected members and returns that same instance so a caller can chain on it. Like the
 * other components, it depends on AppComponent for the objects the parent exposes.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.media.CommentDetailActivity;
import com.evrinix.ccser.view.media.MediaCommentFragment;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaYaoQingActivity;
import com.evrinix.ccser.view.media.MediaZanFragment;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.MediaZhuanFragment;
import com.evrinix.ccser.view.media.YaoUserFragment;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.mediazhuye.MediaUserActivity;
import com.evrinix.ccser.view.share.MediaShareActivity;

import dagger.Component;

/**
 * With AppComponent as its dependency, the component's builder refuses to build until an
 * AppComponent instance is set, so the parent must exist before any of these screens can be
 * injected.
 */
@Component(dependencies = AppComponent.class)
public interface MediaComponent {

    MediaDetailActivity inject(MediaDetailActivity mediaDetailActivity);

    MediaYaoQingActivity inject(MediaYaoQingActivity mediaYaoQingActivity);

    CommentDetailActivity inject(CommentDetailActivity commentDetailActivity);
    MediaCommentFragment inject(MediaCommentFragment mediaCommentFragment);

    MediaZhuanFragment inject(MediaZhuanFragment mediaZhuanFragment);

    MediaZhuanActivity inject(MediaZhuanActivity mediaZhuanActivity);

    YaoUserFragment inject(YaoUserFragment yaoUserFragment);

    MediaZanFragment inject(MediaZanFragment mediaZanFragment);

    ZhuYeActivity inject(ZhuYeActivity zhuYeActivity);

    MediaUserActivity inject(MediaUserActivity mediaUserActivity);

    MediaShareActivity inject(MediaShareActivity mediaShareActivity);


}
