/*
 * Lists the user's media drafts in a pull-to-refresh list inside a title-bar host activity.
 * refresh loads page index 0 through loadMore. loadMore fetches one page of drafts and passes the
 * mediaDraftVo list and totalPages to onLoadSuccess, or reports failure to onLoadFailed. A
 * CommonEvent whose mType is 12 triggers a refresh.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.media.adapter.MediaDraftAdapter;
import com.evrinix.ccser.media.bean.MediaDraftBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class MediaDraftFragment extends PullToRefreshListFragment<MediaDraftBean> {

    public static void launch(Context context){
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "草稿箱", null, MediaDraftFragment.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The divider is cleared again on every resume.
        getListView().setDivider(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reacts only to events with mType 12 and ignores all others. Passing false to
        // triggerRefresh is the only difference from a normal refresh request.
        subscribeEvent(CommonEvent.class,commonEvent -> {
            if(commonEvent.mType == 12){
                triggerRefresh(false);
            }
        });

    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        MediaDraftAdapter adapter = new MediaDraftAdapter();
        // The adapter keeps a reference back to this fragment.
        adapter.setFragment(this);
        return adapter;
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh has no keyword and always starts from page index 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String keyword, int pageIndex, int pageSize) {
        sendRequest(RetrofitClient.get().getService(MediaService.class)
                .getDraftMedia(pageIndex,pageSize), resultList -> {
                    onSuccess(resultList);
                }, this::onLoadFailed);
    }

    private void onSuccess(BaseListBean resultList) {
        PageListDto<MediaDraftBean> pageListDto = new PageListDto<>();
        // Only the mediaDraftVo list from the response is used as the page's data.
        pageListDto.dataList = resultList.mediaDraftVo;
        onLoadSuccess(pageListDto,resultList.totalPages);
    }
}
