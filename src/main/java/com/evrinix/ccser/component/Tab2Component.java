/*
 * Lets the tab2 map and loss screens, and three image preview screens from the common package,
 * receive their @Inject members from AppComponent-backed bindings. Each screen calls its inject
 * method before using those members.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.common.ImgPreviewYuJingActivity;
import com.evrinix.ccser.view.common.ImgPreviewwarnImgActivity;
import com.evrinix.ccser.view.tab2.Tab2MapFragment;
import com.evrinix.ccser.view.tab2.loss.LossActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab2.loss.ShenActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoAddActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoHuiFuActivity;

import dagger.Component;

/**
 * A single missing binding for any listed screen stops Dagger from generating this component, so
 * every screen here fails to build together.
 */
@Component(dependencies = AppComponent.class)
public interface Tab2Component {
    Tab2MapFragment inject(Tab2MapFragment fragment);
    LossActivity inject(LossActivity activity);
    LossDetailActivity inject(LossDetailActivity activity);
    LossSuccessDetailActivity inject(LossSuccessDetailActivity activity);
    XianSuoAddActivity inject(XianSuoAddActivity activity);
    XianSuoHuiFuActivity inject(XianSuoHuiFuActivity activity);
    ShenActivity inject(ShenActivity activity);
    /**
     * These preview screens are injected only through this component, so they get the same
     * bindings as the loss screens.
     */
    ImgPreviewXianSuoActivity inject(ImgPreviewXianSuoActivity activity);
    ImgPreviewYuJingActivity inject(ImgPreviewYuJingActivity activity);
    ImgPreviewwarnImgActivity inject(ImgPreviewwarnImgActivity activity);
}
