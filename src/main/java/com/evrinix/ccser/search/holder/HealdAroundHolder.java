/*
 * Shows the media-post section of a search result. The outer holder sets a header and a vertical
 * list, and on each bind it builds an adapter over the bean's mediaAudioList whose rows are
 * AroundHolder. Each row fills in the avatar, nickname, time, follow button, original or forwarded
 * text, one media layout picked from the first resource's type, and the counts. Row clicks go from
 * onClick into an OnClickClosure handed to SingleClickAspect, and the closure calls onClickBody,
 * which branches on the view id. bindData(fragment, bean) must run before any click, because
 * onClickBody reads the mMediaBean and mFragment fields that it sets.
 */
package com.evrinix.ccser.search.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaCommentFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description：搜索————动态
 */
public class HealdAroundHolder extends HealdSearchHolder {

    /**
     * Vertical list of post rows; it gets a fresh adapter on every bindData.
     */
    private final RecyclerView mHealdAroundRecycler;
    private final CommonListItemView mItemView;

    public HealdAroundHolder(View itemView) {
        super(itemView);
        mItemView = itemView.findViewById(R.id.item_header);
        mHealdAroundRecycler = itemView.findViewById(R.id.search_media_Recycler);
        mHealdAroundRecycler.setVisibility(View.VISIBLE);
        // Marks the list's own size as independent of its item count, so changes to the items
        // don't force a relayout of the list itself.
        mHealdAroundRecycler.setHasFixedSize(true);
        mHealdAroundRecycler.setItemAnimator(new DefaultItemAnimator());
        mHealdAroundRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mItemView.setText("动态相关");
        // A header click only posts SearchEvent(3) on the shared EventBus; nothing else happens
        // here.
        mItemView.setOnClickListener(v -> EventBus.getDefault().post(new SearchEvent(3)));
    }

    @Override
    public void bindData(BaseFragment fragment, SearchBean bean) {
        // Rows come from mediaAudioList inside the nested search bean, and a new adapter replaces
        // the previous one on every bind.
        ArrayList<MediaBean> mediaAudioList = bean.mSearchBean.mediaAudioList;
        HealdAroundAdapter adapter = new HealdAroundAdapter(fragment, mediaAudioList);
        mHealdAroundRecycler.setAdapter(adapter);
    }

    /**
     * Row adapter: each row inflates item_around and is bound through the overload that also takes
     * the fragment.
     */
    private static class HealdAroundAdapter extends BaseRecyclerAdapter<MediaBean, AroundHolder> {

        public HealdAroundAdapter(BaseFragment fragment, List<MediaBean> list) {
            super(fragment, list);
        }

        @Override
        protected AroundHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            View view = getInflater().inflate(R.layout.item_around, parent, false);
            return new AroundHolder(view);
        }

        @Override
        protected void onBindBaseViewHolder(AroundHolder holder, int position) {
            // Uses the two-argument bindData so the row keeps the fragment it needs for its click
            // actions; the one-argument overload is empty.
            holder.bindData(getFragment(), getItem(position));
        }
    }

    /**
     * One post row. It keeps the last bound MediaBean and fragment in fields because click
     * handling runs later, outside bindData, and reads them from there.
     */
    static class AroundHolder extends BaseRecyclerHolder<MediaBean> implements View.OnClickListener {
        // Join point describing onClick, handed to SingleClickAspect
        private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

        private final ImageView mIvHead;
        private final TextView mTvNike;
        private final TextView mTvTime;
        private final TextView mTvGuanzhu;

        private final EmojiconTextView mZhuanContent;

        private final LinearLayout mDetail;
        private final EmojiconTextView mTvContent;

        private final LinearLayout mLayoutImg;
        private final RecyclerView mImgRecycler;

        private final FrameLayout mLayoutVideo;
        private final SampleControlVideo mVideo;

        private final LinearLayout mLayoutAudio;
        private final ImageView mAudioAnim;
        private final TextView mTvAudio;

        private final RelativeLayout mRlZhuan;
        private final RelativeLayout mRlPing;
        private final RelativeLayout mRlZan;
        private final TextView mTvZhuan;
        private final TextView mTvPing;
        private final TextView mTvZan;

        /**
         * Resources actually shown: the post's own for originals, the forwarded post's for
         * forwards, or null for an original whose status is not 2.
         */
        private List<MediaResBean> mResourcesList;

        private MediaBean mMediaBean;

        private BaseFragment mFragment;

        static {
            // Builds the static join point description once per class load; onClick pairs it with
            // the current holder and view on every click.
            Factory factory = new Factory("HealdAroundHolder.java", AroundHolder.class);
            ONCLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.search.holder.HealdAroundHolder$AroundHolder",
                            "android.view.View", "view", "", "void"), 287);
        }

        public AroundHolder(View itemView) {
            super(itemView);

            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNike = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);

            mZhuanContent = itemView.findViewById(R.id.tv_zhuan_content);

            mDetail = itemView.findViewById(R.id.ll_detail);

            mTvContent = itemView.findViewById(R.id.tv_content);

            mLayoutImg = itemView.findViewById(R.id.ll_1);
            mLayoutVideo = itemView.findViewById(R.id.ll_2);
            mLayoutAudio = itemView.findViewById(R.id.ll_3);

            mImgRecycler = itemView.findViewById(R.id.img_recycler);

            mVideo = itemView.findViewById(R.id.video_item_player);

            mAudioAnim = itemView.findViewById(R.id.iv_audio_anim);
            mTvAudio = itemView.findViewById(R.id.tv_audio);

            mRlZhuan = itemView.findViewById(R.id.rl_zhuan);
            mRlPing = itemView.findViewById(R.id.rl_ping);
            mRlZan = itemView.findViewById(R.id.rl_zan);
            mTvZhuan = itemView.findViewById(R.id.tv_zhuan);
            mTvPing = itemView.findViewById(R.id.tv_ping);
            mTvZan = itemView.findViewById(R.id.tv_zan);
            mTvGuanzhu = itemView.findViewById(R.id.tv_guanzhu);

            // All five click targets and the whole row share this listener; onClickBody tells them
            // apart by view id, and the row itself falls into the default branch.
            mIvHead.setOnClickListener(this);
            mTvGuanzhu.setOnClickListener(this);

            mRlZhuan.setOnClickListener(this);
            mRlPing.setOnClickListener(this);
            mRlZan.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        /**
         * Left empty: rows are bound only through the overload that also takes the fragment.
         */
        @Override
        public void bindData(MediaBean media) {

        }

        @Override
        public void bindData(BaseFragment fragment, MediaBean mediaBean) {
            // Both are stored for click handling, which runs after binding and reads these fields.
            mFragment = fragment;
            mMediaBean = mediaBean;

            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mediaBean.icons, mIvHead);

            mTvNike.setText(mediaBean.nickName);
            // Relative time from publishTime, then two spaces, then the phone model, all in one
            // text view.
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mediaBean.publishTime) + "  " + mediaBean.phoneModel);


            // Follow button: hidden on the logged-in user's own post and otherwise styled from
            // isNotFollow(); when logged out it is only made visible, with its text and style
            // untouched.
            if (SessionHelper.isLoggedIn(getContext())) {
                if (SessionHelper.getLoginUserId() == mediaBean.mid) {
                    mTvGuanzhu.setVisibility(View.GONE);
                } else {
                    mTvGuanzhu.setVisibility(View.VISIBLE);
                    // A true result gives the selected style with the bottom arrow drawable; false
                    // gives the plain style with no drawables.
                    if (mediaBean.isNotFollow()) {
                        mTvGuanzhu.setText("已关注");
                        mTvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_arrow_bottom, 0);
                        mTvGuanzhu.setSelected(true);
                    } else {
                        mTvGuanzhu.setText("+ 关注");
                        mTvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mTvGuanzhu.setSelected(false);
                    }
                }
            } else {
                mTvGuanzhu.setVisibility(View.VISIBLE);
            }


            // forwardId 0 marks an original post; any other value is a forward whose media and
            // remark come from mediaBean.forward.
            if (mediaBean.forwardId == 0) {//原创
                mZhuanContent.setVisibility(View.GONE);
                mDetail.setVisibility(View.VISIBLE);

                mResourcesList = mediaBean.mediaResources;

                if (TextUtils.isEmpty(mediaBean.content)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }

                // Status 2 gets black text on white; any other status greys the text, hides all
                // three media layouts and drops the resources.
                if (mediaBean.status == 2) {


                    mDetail.setBackgroundColor(Color.WHITE);
                    mTvContent.setText(mediaBean.content);
                    mTvContent.setTextColor(0XFF000000);
                    mTvContent.setBackgroundColor(Color.TRANSPARENT);

                } else {

                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.GONE);

                    mTvContent.setText(mediaBean.content);
                    mTvContent.setTextColor(0XFF919191);
                    mTvContent.setBackgroundColor(0XFFF0F0F0);
                    // Setting this to null sends the resource block below into its hide-all
                    // branch.
                    mResourcesList = null;
                }

            } else {//转发
                mZhuanContent.setVisibility(View.VISIBLE);


                // The content view is always shown for forwards because it carries the forwarded
                // post's remark, while mZhuanContent carries this post's own text.
                mTvContent.setVisibility(View.VISIBLE);

                mZhuanContent.setText(mediaBean.content);

                // mediaBean.forward has to be non-null whenever forwardId is non-zero, or this
                // line throws.
                mResourcesList = mediaBean.forward.mediaResources;
                mTvContent.setText(mediaBean.forward.remark);

                // Status 2 shows the forwarded block on a light tinted background; otherwise the
                // block is hidden and both texts turn grey, though the resource block below still
                // runs.
                if (mediaBean.status == 2) {
                    mDetail.setVisibility(View.VISIBLE);


                    mDetail.setBackgroundColor(0XFFF4F4F9);
                    mTvContent.setTextColor(0XFF000000);
                    mZhuanContent.setTextColor(0XFF000000);

                } else {
                    mDetail.setVisibility(View.GONE);

                    mTvContent.setTextColor(0XFF919191);
                    mZhuanContent.setTextColor(0XFF919191);


                }

            }


            // The first resource's type picks the layout for the whole post: 1 gives the image
            // grid, 2 the video, 3 the audio; any other type leaves the three layouts as they
            // were.
            if (mResourcesList != null && mResourcesList.size() > 0) {
                if (mResourcesList.get(0).type == 1) {
                    mLayoutImg.setVisibility(View.VISIBLE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.GONE);

                    // Each resource becomes a full URL by prefixing BASE_IMG_URL to its url.
                    ArrayList<String> strings = new ArrayList<>();
                    for (MediaResBean mediaResBean : mResourcesList) {
                        strings.add(RetrofitClient.BASE_IMG_URL + mediaResBean.url);
                    }
                    addImg(strings);

                } else if (mResourcesList.get(0).type == 2) {


                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.VISIBLE);
                    mLayoutAudio.setVisibility(View.GONE);

                    // Tapping the video thumbnail posts a VideoEvent with this post's id instead
                    // of going through onClick.
                    mVideo.getThumbLyout().setOnClickListener(v -> EventBus.getDefault().post(new VideoEvent(fragment, mediaBean.id, 1)));

                    // Only the first resource is played, and both its thumbnail and video URLs get
                    // the BASE_IMG_URL prefix.
                    VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).videoImage,
                            RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).url, 2, true);

                } else if (mResourcesList.get(0).type == 3) {


                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.VISIBLE);


                    // Duration comes from the first resource's time field followed by a
                    // double-quote character, so a time of 15 shows as 15".
                    mTvAudio.setText(mResourcesList.get(0).time + "\"");

                    mAudioAnim.setImageResource(R.drawable.anim_audio);

                }

            } else {

                mLayoutImg.setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.GONE);
                mLayoutAudio.setVisibility(View.GONE);

            }


            // Counts are shown as plain numbers; updatePraiseState later parses mTvZan's text back
            // to adjust it.
            mTvZhuan.setText(mediaBean.forwardCount + "");

            mTvPing.setText(mediaBean.commentCount + "");

            mTvZan.setText(mediaBean.praiseCount + "");
            // isNotPraise() true gives the ic_praise_dis icon and false gives ic_praise;
            // updatePraiseState switches between the same pair.
            if (mediaBean.isNotPraise()) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);

            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            }


        }

        /**
         * Wraps each URL in an Image with a fixed 720 by 960 size, picks the grid width from the
         * count, and installs a new CommonImgAdapter whose item taps open PreviewActivity at the
         * tapped position.
         */
        private void addImg(ArrayList<String> strings) {
            ArrayList<Image> mImages = new ArrayList<>();

            for (String string : strings) {
                mImages.add(new Image(string, 720, 960));
            }

            if (mImages.size() > 0) {

                // Columns by image count: 1 gives one column, 2 or 4 give two, and any other count
                // gives three, so 5 images lay out as a row of 3 and then a row of 2.
                switch (mImages.size()) {
                    default:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        break;
                    case 1:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        break;
                    case 2:
                    case 4:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                }

                CommonImgAdapter imgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, mImages, false, true);


                // Nested scrolling is turned off so the grid doesn't scroll on its own inside the
                // outer list.
                mImgRecycler.setNestedScrollingEnabled(false);
                mImgRecycler.setAdapter(imgAdapter);
                // The listener captures mImages, so the preview gets the full list bound here and
                // the tapped index.
                imgAdapter.setOnItemClickListener((adapter, v, position) -> PreviewActivity.openActivity(getContext(), mImages, position, false));

            }
        }

        // Click handling, run by SingleClickAspect through OnClickClosure
        static final void onClickBody(AroundHolder holder, View v, JoinPoint point) {
            switch (v.getId()) {
                // Forward: isNotForward() true opens a ShareDialog for this post; otherwise a
                // toast refuses.
                case R.id.rl_zhuan:
                    if (holder.mMediaBean.isNotForward()) {
                        ShareDialog dialog = new ShareDialog(holder.getContext(), holder.mFragment, 2, holder.mMediaBean.isNotForward(), holder.mMediaBean.isNotCollect());
                        dialog.setMediaBean(holder.mMediaBean);
                        dialog.show();
                    } else {
                        ActivityUIHelper.toast("您没有此条信息转发权限", holder.getContext());
                    }
                    break;

                // Comment: needs isNotComment() true and then a login; logged-out users go to
                // LoginFragment, and logged-in ones open MediaCommentFragment with the post
                // wrapped in a MediaDetailsBean.
                case R.id.rl_ping:
                    if (holder.mMediaBean.isNotComment()) {
                        if (!SessionHelper.isLoggedIn(holder.getContext())) {
                            LoginFragment.launch(holder.mFragment.getActivity());
                        } else {
                            MediaDetailsBean bean = new MediaDetailsBean();
                            bean.media = holder.mMediaBean;
                            MediaCommentFragment.launch(holder.getContext(), "发评论", bean, 0);
                        }
                    } else {
                        ActivityUIHelper.toast("您没有此条信息评论权限", holder.getContext());
                    }
                    break;

                case R.id.rl_zan:
                    // The praise request is sent through the fragment, and updatePraiseState
                    // applies its result; the shrink animation starts right after sending, not in
                    // the result callback.
                    holder.mFragment.sendRequest(RetrofitClient.get()
                                    .getService(MediaService.class)
                                    .addMediaPraise(holder.mMediaBean.id),
                            result -> holder.updatePraiseState(result));
                    AnimatorUtil.viewNarrowAnimator(holder.mTvZan);
                    break;

                case R.id.tv_guanzhu:
                    // isNotFollow() true opens a bottom sheet built from R.array.bottom_sheet;
                    // false sends a follow request for the author.
                    if (holder.mMediaBean.isNotFollow()) {//已关注
                        MediaUtils.showBottomSet(holder.mFragment, holder.mMediaBean, holder.mFragment.getContext().getResources().getStringArray(R.array.bottom_sheet));
                    } else {
                        MediaUtils.addMemberFollow(holder.getContext(), holder.mFragment, holder.mMediaBean.mid, holder.mMediaBean.mediaId, holder.mMediaBean.id);
                    }
                    break;

                case R.id.iv_head:
                    // mediaId 2 opens the author's user center; any other value opens the media
                    // home; both use the author id mid.
                    if (holder.mMediaBean.mediaId == 2) {
                        MediaUtils.goUserCenter(holder.mFragment, holder.getContext(), holder.mMediaBean.mid, false);
                    } else {
                        MediaUtils.goMediaHome(holder.mFragment, holder.mMediaBean.mid, false);
                    }
                    break;

                default:
                    // Any other view, including the row itself, opens the post through
                    // MediaUtils.toMediaTab.
                    MediaUtils.toMediaTab(holder.getContext(), holder.mFragment, holder.mMediaBean.id, holder.mMediaBean.isHeat, false);
                    break;

            }
        }

        /**
         * Doesn't handle the click itself: it builds a join point for this call, packs holder,
         * view and point into an OnClickClosure, and lets SingleClickAspect decide whether to run
         * it. The array order must match what OnClickClosure.run reads.
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            try {
                JoinPoint point = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, view, point};
                aspect.aroundJoinPoint(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any throwable from the aspect or the body leaves unchanged, checked ones
                // included.
                throw rethrow(throwable);
            }
        }


        /**
         * Adjusts the count shown on screen, not the bean: a result of 1 adds one and switches to
         * ic_praise, so 12 becomes 13 and the praise dialog shows; any other result subtracts one
         * and switches to ic_praise_dis.
         */
        private void updatePraiseState(Integer number) throws Exception {
            int praiseCount = ParseUtil.parseInt(mTvZan.getText().toString());
            if (number == 1) {
                mTvZan.setText(praiseCount + 1 + "");
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                mFragment.showPraiseDialog(getContext());
            } else {
                mTvZan.setText(praiseCount - 1 + "");
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            }

        }

        // Rethrows any throwable unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so nothing is checked and the original throwable is thrown
            // as is. The RuntimeException return type only lets callers write throw rethrow(...);
            // the method never returns.
            throw (T) thrown;
        }

    }
}
