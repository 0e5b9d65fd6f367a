/*
 * Shows a media item's comments as a list, fetching pages from MediaService with the last known
 * province and city. Advertising rows are dropped unless mRandom is even and isHot is true.
 * Reloads come from posted events (a CommonEvent of type 13, a discuss event or a comment event),
 * not from a pull gesture. A soft-keyboard listener swaps the praise and share buttons for the
 * send button while typing. The keyboard and discuss callbacks use views that onViewCreated looks
 * up, so they depend on it having run first. Static helpers estimate vertical scroll from recorded
 * item heights.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.MediaComentEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.found.adapter.MediaDetailsAdapter;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MediaDetailsFragment extends PullToRefreshListFragment<MediaDetailsBean>
        implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    protected TextView mMusicTime;
    protected SeekBar mSbProgress;
    protected TextView mMusicPlayTime;
    protected ImageView mBgImg;
    protected ImageView mBgImgs;
    protected LinearLayout mCommentLayout;
    protected TextView mTvComment;
    protected TextView mTvZhuan;
    protected int mType = 0;
    protected int mRandom, mMediaId;
    protected TextView mIvPraise;
    protected TextView mIvShare;
    protected AppTitleBar mTitleBar;
    protected int MediaId;
    protected EmojiconEditText mCommentContent;
    protected boolean isHot, isFollow;
    protected TextView mZanRemind;
    protected TextView mPingRemind;
    protected TextView mZhuanRemind;
    protected GuardianLocation mLocation;
    protected String mProvince = null;
    protected String mCity = null;
    protected LinearLayout mBottomLayout;
    protected float mDistance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, this::commonEvent);
        // After a discussion is posted, the list reloads, jumps to row 1 and clears the input box;
        // mCommentContent must already be bound by onViewCreated when this event arrives.
        subscribeEvent(MediaDiscussEvent.class, (MediaDiscussEvent e) -> {
            triggerRefresh(false);
            setSelection(1);
            mCommentContent.setText("");
        });
        subscribeEvent(MediaComentEvent.class, (MediaComentEvent s) -> {
            triggerRefresh(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The divider and both empty-view parts are hidden again on each resume, so no placeholder
        // shows while the comment list is empty.
        getListView().setDivider(null);
        getEmptyView().setEmptyTextVisibility(View.GONE);
        getEmptyView().setEmptyImageVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_media_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The location is read once per view creation; when none is cached, mProvince and mCity
        // stay null and are sent as null in every comment request.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null) {
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
        }
        mBgImg = view.findViewById(R.id.bg_img);
        mBgImgs = view.findViewById(R.id.bg_imgs);
        mCommentLayout = view.findViewById(R.id.comment_layout);
        mTvComment = view.findViewById(R.id.tv_comment);
        mTitleBar = view.findViewById(R.id.titlebar);
        mTvZhuan = view.findViewById(R.id.tv_zhuan);
        mZanRemind = view.findViewById(R.id.zan_remind);
        mPingRemind = view.findViewById(R.id.ping_remind);
        mZhuanRemind = view.findViewById(R.id.zhuan_remind);
        mBottomLayout = view.findViewById(R.id.bottom_layout);

        mCommentContent = findViewById(R.id.comment_content);
        mSendBtn = findViewById(R.id.send_btn);
        mIvPraise = findViewById(R.id.iv_praise);
        mIvShare = findViewById(R.id.iv_share);
        // Registers this fragment with the activity so keyBoardShow and keyBoardHide toggle the
        // bottom buttons.
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // mRandom and isHot are ints and booleans passed by value, so the adapter keeps the values
        // they hold at this moment.
        mChannelDetails = new MediaDetailsAdapter(this, mRandom, isHot);
        return mChannelDetails;
    }

    @Override
    protected void refresh(int refreshType) {
        // A refresh is a load from offset 0 with no filter, passing refreshType through as the
        // pager argument.
        loadMore(null, 0, refreshType);
    }

    @Override
    protected void loadMore(String filter, int offset, int pager) {
        // While MediaId is zero or negative no request is sent and the list keeps its current
        // content.
        if (MediaId > 0) {
            MediaService service = RetrofitClient.get().getService(MediaService.class);
            sendRequest(service.getMediaCommentByWmid(offset, pager, MediaId, mMediaId, mProvince, mCity),
                    baseListBean -> onSuccess(baseListBean),
                    throwable -> onFailed(throwable));
        }
    }


    /**
     * Filters advertising rows in place, then hands the list and totalPages to onLoadSuccess.
     * Example: for [A, ad, B] with mRandom 3, the ad at index 1 is removed and the result is [A,
     * B]; with mRandom 4 and isHot true, all three are kept.
     */
    public void onSuccess(BaseListBean baseListBean) {
        PageListDto dto = new PageListDto<MediaDetailsBean>();

        for (int i = 0; i < baseListBean.mediaDetails.size(); i++) {
            if (baseListBean.mediaDetails.get(i).isAdvertising == true) {
                if (mRandom % 2 == 0 && isHot == true) {
                } else {
                    baseListBean.mediaDetails.remove(baseListBean.mediaDetails.get(i));
                    // Removal shifts the next element into index i, so stepping back makes the
                    // loop check it; without this, an ad directly after a removed ad would be
                    // skipped.
                    i--;
                }
            }
        }
        dto.dataList = baseListBean.mediaDetails;
        onLoadSuccess(dto, baseListBean.totalPages);
    }

    public void onFailed(Throwable t) {
        onLoadFailed(t);
    }


    private MediaDetailsAdapter mChannelDetails;
    protected CommonButton mSendBtn;

    /**
     * Only type 13 reloads the list; every other CommonEvent type is ignored here.
     */
    protected void commonEvent(CommonEvent commonEvent) {
        if (commonEvent.mType == 13) {
            triggerRefresh(false);
        }
    }


    /**
     * recordSp holds ItemRecord entries keyed by item position; this map and the first visible
     * position are static, so every instance of this fragment shares them.
     */
    protected static SparseArray recordSp = new SparseArray(0);
    protected static int mCurrentFirstVisibleItem = 0;

    /**
     * Sums the heights of the items above the first visible one, then subtracts that item's top.
     * Example: heights 100 and 120 at positions 0 and 1, first visible 2 with top -30, gives 220 -
     * (-30) = 250. Missing records count as height 0 and top 0.
     */
    protected static int getListViewScrollY() {
        int height = 0;
        // 这里可以通过取出items的height
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            MediaDetailsFragment.ItemRecord itemRecord = (MediaDetailsFragment.ItemRecord) recordSp.get(i);
            // 这里如果itemRecord有可能未空，请做好保护
            if (itemRecord != null) {
                height += itemRecord.height;
            }
        }
        MediaDetailsFragment.ItemRecord firstVisiableItemRecord = (MediaDetailsFragment.ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
        // 这里如果firstVisiableItemRecord有可能未空，请做好保护
        if (firstVisiableItemRecord == null) {
            firstVisiableItemRecord = new MediaDetailsFragment.ItemRecord();
        }
        return height - firstVisiableItemRecord.top;
    }

    // 这里可以获取到item的top和height
    public static class ItemRecord {
        public int height = 0;
        public int top = 0;
    }


    /**
     * Does nothing for logged-out users. The mType parameter, not the field, picks which frequency
     * is saved: channel for 1, around for anything else. The value saved is the incremented count,
     * so passing 2 stores 3.
     */
    public void showRemind(View view, int aninTime, int mFrequency, int mType) {
        if (!SessionHelper.isLoggedIn(getActivity())) {
            return;
        }
        if (mType == 1) {
            AppPreferences.setChannelFrequency(getContext(), ++mFrequency);
        } else {
            AppPreferences.setAroundFrequency(getContext(), ++mFrequency);
        }
        // The view scales up to 1.05, then reverses to 0 on the tick valued 7, the last of the
        // eight one-second ticks, about seven seconds after the first tick at 0.
        AnimatorUtil.showViewAnimation(view, 0f, 1.05f, aninTime, true);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(it -> it.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()))
                .take(8)
                .subscribe((Long l) -> {
                    if (l == 7) {
                        AnimatorUtil.showViewAnimation(view, 1.05f, 0f, aninTime, false);
                    }
                });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View header) {
        // Returning false keeps the pull gesture from ever starting a refresh, so only the event
        // subscriptions reload the list.
        return false;
    }

    @Override
    public void keyBoardShow(int height) {
        mIvPraise.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        mSendBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void keyBoardHide(int height) {
        // Restores the default hint and brings back praise and share in place of the send button.
        mCommentContent.setHint("说点什么吧~");
        mSendBtn.setVisibility(View.GONE);
        mIvPraise.setVisibility(View.VISIBLE);
        mIvShare.setVisibility(View.VISIBLE);
    }

}
