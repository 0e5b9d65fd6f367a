/*
 * Declares a Dagger component with six inject methods for activities from the main and common
 * packages; each call fills the given activity's injected members and returns the same object.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.common.WebViewActivity;
import com.evrinix.ccser.view.main.CityActivity;
import com.evrinix.ccser.view.main.LabelsActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.main.WelActivity;

import dagger.Component;

/**
 * The builder for this component must receive an AppComponent, the dependency named here.
 */
@Component(dependencies = AppComponent.class)
public interface MainComponent {

    MainActivity inject(MainActivity mainActivity);

    LabelsActivity inject(LabelsActivity labelsActivity);

    CityActivity inject(CityActivity cityActivity);

    WelActivity inject(WelActivity welActivity);
    ImgPreviewDelActivity inject(ImgPreviewDelActivity imgPreviewDelActivity);

    WebViewActivity inject(WebViewActivity webViewActivity);

}
