/*
 * Shows a paged pull-to-refresh list of collected voice letters, fetched from
 * UserService.getCollectLetter and handed to onLoadSuccess. Each row shows the clip duration and
 * date, plays the clip through the static AudioRecoderUtils player when tapped, and offers delete
 * on a long press. A successful delete posts CommonEvent type 32, and this fragment's own
 * subscription answers that event by reloading the list. onDestroy stops and drops the shared
 * player.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.evrinix.component.utils.AudioRecoderUtils;

public class CollectAudioFragment extends PullToRefreshListFragment<CollectLetterBean> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 32 is posted after a successful delete here and in CollectTextFragment, so deleting
        // from either list reloads this one.
        subscribeEvent(CommonEvent.class,commonEvent -> {
            if (commonEvent.mType == 32){
                triggerRefresh(false);
            }
        });
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new CollectAudioAdapter();
    }

    @Override
    protected void refresh(int page) {
        // A refresh reuses the load path with no key and request id 0.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int requestId, int page) {
        // Passes 1 as the last argument, where CollectTextFragment passes 0 to the same call,
        // which separates the two lists.
        sendRequest(RetrofitClient.get().getService(UserService.class).getCollectLetter(requestId, page, 1),pageList -> onLoadSuccess(pageList),this::onLoadFailed);
    }


    public class CollectAudioAdapter extends BaseGuardianAdapter<CollectLetterBean> {

        @Override
        protected BaseListHolder<CollectLetterBean> createHolder(View root, int viewType) {
            return new CollectAudioHolder(root);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_collect_audio;
        }

        public class CollectAudioHolder extends BaseListHolder<CollectLetterBean> {

            @BindView(R.id.audio_anim)
            ImageView mAudioAnim;
            @BindView(R.id.audio_time)
            TextView mAudioTime;

            @BindView(R.id.text_time)
            TextView mTextTime;
            private CollectLetterBean mCollectLetter;

            public CollectAudioHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            @Override
            public void bindData(CollectLetterBean data) {
                // The bean is kept so the click and long-click handlers know which letter they act
                // on.
                mCollectLetter = data;
                // Formats seconds as mm:ss. For example, 7 gives "00:07", 45 gives "00:45" and 60
                // gives "01:00".
                if (data.time < 10){
                    mAudioTime.setText("00:0"+data.time);
                } else if(data.time == 60){
                    mAudioTime.setText("01:00");
                } else {
                    mAudioTime.setText("00:"+data.time);
                }
                mTextTime.setText(data.addTime);
            }

            @OnClick(R.id.audio_layout)
            public void onClick() {
                // The player is static and shared, so any clip still running is stopped and reset,
                // and the playing flag is cleared, before the new one starts.
                if (AudioRecoderUtils.mMediaPlayer != null){
                    AudioRecoderUtils.mMediaPlayer.stop();
                    AudioRecoderUtils.mMediaPlayer.reset();
                    AudioRecoderUtils.playing = false;
                }
                // The letter content holds a path that is joined to the image base URL to form the
                // audio address.
                String audioUrl = RetrofitClient.BASE_IMG_URL+mCollectLetter.content;
                AudioRecoderUtils.playAudio(audioUrl,mAudioAnim, R.drawable.anim_audio_letter);
            }

            @OnLongClick(R.id.collect_audio_layout)
            public boolean onLongClick(View view) {
                DeleteLetterPopu deleteLetterPopu = new DeleteLetterPopu(getContext());
                // Audio letters have no text, so only the delete action is offered.
                deleteLetterPopu.hideCopy();
                deleteLetterPopu.letterDelete(v -> {
                    RetrofitClient.get().getService(MediaService.class).deleteFindById(mCollectLetter.id)
                            .subscribe(statusResponse -> {
                                if (statusResponse.isSuccess()){
                                    // The list is not edited locally; the event triggers a reload.
                                    // Errors are ignored and leave the list as it is.
                                    EventBus.getDefault().post(new CommonEvent(32));
                                }
                            }, throwable -> {
                            });
                });
                deleteLetterPopu.showPopupWindow(view);
                return true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the player only while it is playing, then drops the shared reference and clears
        // the flag so no other screen finds a stale player.
        if (AudioRecoderUtils.mMediaPlayer != null){
            if (AudioRecoderUtils.playing) {
                AudioRecoderUtils.mMediaPlayer.stop();
            }
            AudioRecoderUtils.mMediaPlayer = null;
            AudioRecoderUtils.playing = false;
        }
        super.onDestroy();
    }
}
