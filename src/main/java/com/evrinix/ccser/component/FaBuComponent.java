/*
 * Declares a Dagger component with seven inject methods. Each fills the injected members of one
 * activity and returns the same instance, and Dagger supplies the implementation of this
 * interface.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.common.ImgPreviewResourceActivity;
import com.evrinix.ccser.view.fabu.BiaoQianActivity;
import com.evrinix.ccser.view.fabu.FaBuActivity;
import com.evrinix.ccser.view.fabu.FaBuAudioActivity;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.fabu.FaBuTopicActivity;
import com.evrinix.ccser.view.fabu.GuanZhuListActivity;

import dagger.Component;

/**
 * Naming AppComponent as a dependency means the component's builder must be given an AppComponent
 * instance, and the objects this component hands out can come from the parent's exposed methods.
 */
@Component(dependencies = AppComponent.class)
public interface FaBuComponent {

    FaBuActivity inject(FaBuActivity faBuActivity);

    FaBuTopicActivity inject(FaBuTopicActivity faBuTopicActivity);

    FaBuTextActivity inject(FaBuTextActivity faBuTextActivity);

    FaBuAudioActivity inject(FaBuAudioActivity faBuAudioActivity);
    BiaoQianActivity inject(BiaoQianActivity biaoQianActivity);

    GuanZhuListActivity inject(GuanZhuListActivity guanZhuListActivity);

    ImgPreviewResourceActivity inject(ImgPreviewResourceActivity imgPreviewResourceActivity);


}
