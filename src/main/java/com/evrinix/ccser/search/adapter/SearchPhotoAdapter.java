/*
 * Shows search results for photo and video posts as list rows, each bound by SearchPhotoHolder
 * from an AffectionPhotoBean. The adapter supplies the row layout and the holders, and it keeps
 * the fragment that every holder uses to send requests, navigate and show dialogs. bindData fills
 * in the author, time, follow button, text and media area, and it stores the bean so that onClick
 * can act on it. Clicks on the avatar, follow button and praise area each run their own action. A
 * click anywhere else on the row loads the post details and opens the details screen.
 */
package com.evrinix.ccser.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.AffectionDetailsFragment;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.FamilyResourcesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

public class SearchPhotoAdapter extends BaseGuardianAdapter<AffectionPhotoBean> {

    /**
     * Fragment passed to MediaUtils and used to send network requests; holders reach it through
     * getAdapter().
     */
    private final BaseFragment mFragment;

    public SearchPhotoAdapter(BaseFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    protected BaseListHolder<AffectionPhotoBean> createHolder(View view, int viewType) {
        return new SearchPhotoHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_around;
    }

    public class SearchPhotoHolder extends BaseListHolder<AffectionPhotoBean> implements View.OnClickListener {

        private final ImageView mIvHead;
        private final TextView mTvNike;
        private final TextView mTvTime;
        private final EmojiconTextView mZhuanContent;
        private final EmojiconTextView mTvContent;
        private final LinearLayout mLayoutImg;
        private final FrameLayout mLayoutVideo;
        private final LinearLayout mLayoutAudio;
        private final RecyclerView mImgRecycler;
        private final SampleControlVideo mVideo;
        private final TextView mTvPing;
        private final TextView mTvZan;
        private final TextView mTvZhuan;
        private final RelativeLayout mRlZan;
        private final TextView mTvGuanzhu;

        /**
         * Looks up the child views once for each inflated row. The forwarded-content text and the
         * audio area are hidden here, and bindData never touches them, so rows only ever show
         * image or video media.
         */
        public SearchPhotoHolder(View view) {
            super(view);

            mIvHead = view.findViewById(R.id.iv_head);
            mTvNike = view.findViewById(R.id.tv_nick);
            mTvTime = view.findViewById(R.id.tv_time);
            mZhuanContent = view.findViewById(R.id.tv_zhuan_content);
            mZhuanContent.setVisibility(View.GONE);
            mTvContent = view.findViewById(R.id.tv_content);
            mLayoutImg = view.findViewById(R.id.ll_1);
            mLayoutVideo = view.findViewById(R.id.ll_2);
            mLayoutAudio = view.findViewById(R.id.ll_3);
            mLayoutAudio.setVisibility(View.GONE);
            mImgRecycler = view.findViewById(R.id.img_recycler);
            mVideo = view.findViewById(R.id.video_item_player);
            mRlZan = view.findViewById(R.id.rl_zan);
            mTvZhuan = view.findViewById(R.id.tv_zhuan);
            mTvPing = view.findViewById(R.id.tv_ping);
            mTvZan = view.findViewById(R.id.tv_zan);
            mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);


            //头像、关注
            mIvHead.setOnClickListener(this);
            mTvGuanzhu.setOnClickListener(this);
            mRlZan.setOnClickListener(this);

            // The row itself also uses this listener, so any click whose view id is not the
            // avatar, follow button or praise area falls into the default branch of onClick.
            view.setOnClickListener(this);

        }

        /**
         * Replaced on every bind; onClick reads it to know which post the recycled row currently
         * shows.
         */
        private AffectionPhotoBean mPhotoBean;

        @Override
        public void bindData(AffectionPhotoBean bean) {
            this.mPhotoBean = bean;
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            mTvNike.setText(bean.nickName);

            // The value is multiplied by 1000L so the product is computed in long arithmetic; for
            // example, 1,700,000,000 becomes 1,700,000,000,000, which is beyond the int range.
            String timeString = DateTimeUtils.formatDefault(bean.releaseTime * 1000L);
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(timeString));
            // The follow button appears only for a logged-in user looking at someone else's post;
            // it is hidden for the user's own posts and when logged out.
            if (SessionHelper.isLoggedIn(getContext())) {
                if (SessionHelper.getLoginUserId() == bean.mid) {
                    mTvGuanzhu.setVisibility(View.GONE);
                } else {
                    mTvGuanzhu.setVisibility(View.VISIBLE);
                    if (bean.isNotFollow) {
                        mTvGuanzhu.setText("取消关注");
                        mTvGuanzhu.setSelected(true);
                    } else {
                        mTvGuanzhu.setText("+ 关注");
                        mTvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mTvGuanzhu.setSelected(false);
                    }
                }
            } else {
                mTvGuanzhu.setVisibility(View.GONE);

            }
            if (TextUtils.isEmpty(bean.content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
            mTvContent.setText(bean.content);

            // Both media areas are reset to hidden on every bind because rows are recycled, so a
            // type other than 1 or 2 shows no media area at all.
            mLayoutImg.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.GONE);
            switch (bean.type) {
                case 1://多图片
                    mLayoutImg.setVisibility(View.VISIBLE);
                    ArrayList<String> images = new ArrayList<>();
                    // Each resource url is prefixed with the image base url before being handed to
                    // the grid.
                    for (FamilyResourcesBean b : bean.resourcesList) {
                        images.add(RetrofitClient.BASE_IMG_URL + b.url);

                    }
                    addImg(images);
                    break;
                case 2: //视频
                    mLayoutVideo.setVisibility(View.VISIBLE);
                    // Tapping the video thumbnail posts a VideoEvent with this fragment, the post
                    // id and the value 3, rather than acting on the player here.
                    mVideo.getThumbLyout().setOnClickListener(v -> {
                        EventBus.getDefault().post(new VideoEvent(mFragment, bean.id, 3));
                    });
                    // Only the first resource is read, for both the cover image and the video url,
                    // so a type 2 post needs a non-empty resourcesList.
                    VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + bean.resourcesList.get(0).videoImgUrl,
                            RetrofitClient.BASE_IMG_URL + bean.resourcesList.get(0).url, 4, true);
                    break;
            }
            mTvPing.setText(bean.commentsCount + "");
            mTvZan.setText(bean.praiseCount + "");

            // A true isNotPraise selects the filled praise icon, which is the same icon setPraise
            // sets when the server returns 1.
            if (bean.isNotPraise) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    MediaUtils.goUserCenter(getAdapter().mFragment, getContext(), mPhotoBean.mid, false);
                    break;
                case R.id.tv_guanzhu:
                    MediaUtils.addMemberFollow(getContext(), getAdapter().mFragment, mPhotoBean.mid, 2, 0);
                    break;

                case R.id.rl_zan:
                    setPraise(getAdapter().mFragment, mPhotoBean);
                    break;

                default:
                    // Fetches the full post by id and family branch id; the stats event, the
                    // player release and the navigation all run only after the response arrives.
                    getAdapter().mFragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                    .getFamilyPhotoDetails(mPhotoBean.id, mPhotoBean.childrenFamilyBranchId)
                            , (bean) -> {
                                StatsReportHelper.reportCountEvent(getContext(), "Click_Affection",
                                        "亲情空间详情");
                                // The row's video player is released before the details screen
                                // opens.
                                mVideo.getCurrentPlayer().release();
                                AffectionDetailsFragment.launch(getContext(), bean, mPhotoBean.allow, true);

                            });
                    break;
            }
        }

        //点赞
        private void setPraise(BaseFragment fragment, AffectionPhotoBean bean) {
            // Sends the praise request and then picks the icon from the returned code. A result of
            // 1 shows the praise dialog and the filled icon; any other value shows the plain icon.
            // The praise count text is not updated here.
            fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .addFamilyPhotoPraise(bean.id, bean.childrenFamilyBranchId), data1 -> {
                        if (data1 == 1) {
                            fragment.showPraiseDialog(getContext());
                            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);

                        } else {
                            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);

                        }
                    }
            );
            // Runs right after the request is queued, not in the callback, so the shrink animation
            // plays on every tap whatever the server answers.
            AnimatorUtil.viewNarrowAnimator(mTvZan);

        }

        private SearchPhotoAdapter getAdapter() {
            return SearchPhotoAdapter.this;
        }

        //添加图片列表
        private void addImg(ArrayList<String> imgList) {
            // Wraps each url in an Image with the same fixed size values, and that list feeds both
            // the grid and the preview screen.
            ArrayList<Image> images = new ArrayList<>();
            for (String bean : imgList) {
                Image image = new Image(bean, 720, 960);
                images.add(image);
            }
            // An empty list leaves the recycler's layout manager and adapter as they were.
            if (images.size() > 0) {
                // The column count follows the image count. One image uses a single column, and
                // two or four images form rows of two. Any other count uses three columns, so five
                // images lay out as three and then two.
                switch (images.size()) {
                    case 1:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        break;
                    case 2:
                    case 4:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                    default:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        break;
                }
                CommonImgAdapter imgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, images, false, true);
                // Nested scrolling is turned off so the grid does not scroll on its own inside the
                // outer list.
                mImgRecycler.setNestedScrollingEnabled(false);
                mImgRecycler.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener(((adapter, view, position) -> {
                    // Opens the preview at the tapped position within the full image list.
                    PreviewActivity.openActivity(getContext(), images, position, false);
                }));
            }

        }
    }
}
