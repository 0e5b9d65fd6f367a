/*
 * Shows a paged pull-to-refresh list of collected text letters, loaded through the same
 * getCollectLetter call as the audio list but with 0 as the last argument. Each row shows the
 * letter text and date. A long press opens a popup that can copy the text or delete the letter. A
 * successful delete posts CommonEvent type 32, which this fragment's subscription answers by
 * reloading. Refresh and paging both go through loadMore.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.media.bean.CollectLetterBean;
import com.evrinix.ccser.popumenu.DeleteLetterPopu;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.ViewUtils;

public class CollectTextFragment extends PullToRefreshListFragment<CollectLetterBean> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class,commonEvent -> {
            if (commonEvent.mType == 32){
                // Reloads after any delete that posts type 32, including deletes made in the audio
                // list.
                triggerRefresh(false);
            }
        });
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new CollectTextAdapter();
    }

    @Override
    protected void refresh(int page) {
        // A refresh reuses the load path with no key and request id 0.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int requestId, int page) {
        // The last argument 0 selects this list, where the audio list passes 1.
        sendRequest(RetrofitClient.get().getService(UserService.class).getCollectLetter(requestId, page, 0),pageList -> onLoadSuccess(pageList),this::onLoadFailed);
    }


    public class CollectTextAdapter extends BaseGuardianAdapter<CollectLetterBean> {

        @Override
        protected BaseListHolder<CollectLetterBean> createHolder(View root, int viewType) {
            return new CollectTextHolder(root);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_collect_text;
        }

        public class CollectTextHolder extends BaseListHolder<CollectLetterBean> {

            @BindView(R.id.text_contxt)
            TextView mTextContxt;
            @BindView(R.id.text_time)
            TextView mTextTime;
            private CollectLetterBean mCollectLetter;

            public CollectTextHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            @Override
            public void bindData(CollectLetterBean data) {
                // The bound bean is kept so the popup actions copy and delete the letter this row
                // currently shows.
                mCollectLetter = data;
                mTextContxt.setText(data.content);
                mTextTime.setText(data.addTime);
            }

            @OnLongClick(R.id.collect_text_layout)
            public boolean onLongClick(View view) {
                DeleteLetterPopu deleteLetterPopu = new DeleteLetterPopu(getContext());
                // The copy action puts the letter text on the clipboard through ViewUtils.
                deleteLetterPopu.copyMsg(v -> {
                    ViewUtils.copyContent(getContext(),mCollectLetter.content);
                });
                deleteLetterPopu.letterDelete(v -> {
                    RetrofitClient.get().getService(MediaService.class).deleteFindById(mCollectLetter.id)
                            .subscribe(statusResponse -> {
                                if (statusResponse.isSuccess()){
                                    // The row is not removed locally; the list reloads from the
                                    // server on the event. Failures are swallowed and nothing
                                    // changes.
                                    EventBus.getDefault().post(new CommonEvent(32));
                                }
                            }, throwable -> {});
                });
                deleteLetterPopu.showPopupWindow(view);
                // Returning true consumes the long press, so no click follows.
                return true;
            }
        }
    }
}
