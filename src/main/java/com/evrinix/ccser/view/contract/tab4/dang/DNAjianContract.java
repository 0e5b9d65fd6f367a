/*
 * Pairs an authorize request carrying a File plus name and cardNo strings with a view callback
 * that signals completion and returns no data.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;

import java.io.File;

public interface DNAjianContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void authorize(File file,String name,String cardNo);


    }

    interface View extends BaseContract.BaseView {

        void showauthorize();
    }

}
