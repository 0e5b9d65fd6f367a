/*
 * Shows a paged, pull-to-refresh list of the letters the user has sent. onLoadPage always asks for
 * page type 0. requestData fetches that page from LetterService and passes the result to
 * onDataLoaded, or an error to onRequestError. The rows are drawn by ReleaseLetterAdapter. Like
 * the received list, an EventMessage with code 28 reloads the list, but tapping a row adds no
 * behaviour of its own.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.f.LetterService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.user.letter.bean.UserLetterBean;
import com.evrinix.ccser.user.letter.y.ReleaseLetterAdapter;
import com.evrinix.component.ptr.g.DataLoader;
import com.evrinix.component.ptr.pulltorefresh.SwipePtrListFragment;

public class ReleaseLetterFragment extends SwipePtrListFragment<UserLetterBean> {

    @Override
    protected void onLoadPage(int pageIndex) {
        requestData(null, 0, pageIndex);
    }

    @Override
    protected DataLoader createDataLoader(Context context) {
        return new ReleaseLetterAdapter(this, getLoaderCallback());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(EventMessage.class, (message) -> {
            if (message.code == 28) {
                refreshData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getPtrListView().setDivider(null);
    }

    @Override
    protected void requestData(String key, int pageType, int pageIndex) {
        // The key argument goes unused here.
        sendRequest(RetrofitClient.get().getService(LetterService.class).getSentLetters(pageType, pageIndex),
                this::onDataLoaded, this::onRequestError);
    }

}
