/*
 * Lists the user's photo albums in a pull-to-refresh list; each page request goes to the
 * photo-album endpoint and fillAlbums hands the reply to the base class.
 */
package com.evrinix.ccser.user;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.api.UserService;
import com.evrinix.ccser.user.adapter.PhotoAlbumAdapter;
import com.evrinix.ccser.user.bean.PhotoAlbumBean;
import com.evrinix.component.ptr.list.PageData;
import com.evrinix.component.ptr.list.PtrListAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class PhotoAlbumFragment extends PullToRefreshListFragment<PhotoAlbumBean> {

    @Override
    protected void requestData(String s, int start, int page) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getPhotoAlbums(start, page),
                result -> fillAlbums(result), this::handleError);
    }

    @Override
    protected PtrListAdapter createAdapter(Context ctx) {
        return new PhotoAlbumAdapter();
    }

    @Override
    protected void onLoadPage(int start) {
        // The page index goes into the page slot; start is always 0 and the name is null.
        requestData(null, 0, start);
    }

    /**
     * Wraps the reply's photos list in a PageData and passes it to onDataLoaded together with the
     * reply's totalPages.
     */
    private void fillAlbums(BaseListBean result) {
        PageData home = new PageData<>();
        home.list = result.photos;
        onDataLoaded(home, result.totalPages);
    }
}
