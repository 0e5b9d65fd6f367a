/*
 * Shows the photo section of search results as a vertical stack of post cards that are built by
 * hand, not by an adapter. For each AffectionPhotoBean, bindData inflates a row, stores its
 * subviews in the holder's fields and calls initData, which reads those fields to fill the row and
 * attach its click handlers. Because the next row overwrites the fields, any handler that needs a
 * row's view takes a copy of it first. Image posts get a grid whose column count depends on how
 * many images there are. Video posts start the embedded player. Praise taps send a request and
 * update the icon, and a tap on the card fetches the post's details and opens them.
 */
package com.evrinix.ccser.search.holder;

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
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.AffectionDetailsFragment;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.FamilyResourcesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

/**搜索    图片
 */
public class HealdPhotoHolder extends HealdSearchHolder {
    private final CommonListItemView mItemHeader;
    private final LinearLayout mSearchPhotoLayot;
    private final LinearLayout parent;
    /**
     * These fields point at the row currently being built; each loop pass overwrites them, so they
     * are only correct during that pass's initData call.
     */
    private View view;
    private ImageView mIvHead;
    private TextView mTvNike;
    private TextView mTvTime;
    private TextView mTvGuanzhu;
    private EmojiconTextView mZhuanContent;
    private EmojiconTextView mTvContent;
    private LinearLayout mLayoutImg;
    private FrameLayout mLayoutVideo;
    private LinearLayout mLayoutAudio;
    private RecyclerView mImgRecycler;
    private SampleControlVideo mVideo;
    private RelativeLayout mRlZan;
    private TextView mTvZhuan;
    private TextView mTvPing;
    private TextView mTvZan;
    private BaseFragment mFragment;

    public HealdPhotoHolder(View itemView) {
        super(itemView);
        mItemHeader = this.findViewById(R.id.item_header);
        mSearchPhotoLayot = this.findViewById(R.id.search_photo_layot);
        // Serves only as the root for inflating rows, so each row gets LinearLayout params before
        // it is added to the section container.
        parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        // Posts 4, the same number the factory uses for the photo section.
        mItemHeader.setOnClickListener(v -> EventBus.getDefault().post(new SearchEvent(4)));
    }

    @Override
    public void bindData(BaseFragment fragment, SearchBean data) {
        mFragment = fragment;
        // Clearing first keeps a rebind from stacking new rows under old ones; an empty photo list
        // leaves the section empty.
        mSearchPhotoLayot.removeAllViews();
        for (AffectionPhotoBean bean : data.mSearchBean.familyPhotoList) {
            view = getInflater().inflate(R.layout.item_around, parent, false);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvNike = view.findViewById(R.id.tv_nick);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);
            mZhuanContent = view.findViewById(R.id.tv_zhuan_content);
            mTvContent = view.findViewById(R.id.tv_content);
            mLayoutImg = view.findViewById(R.id.ll_1);
            mLayoutVideo = view.findViewById(R.id.ll_2);
            mLayoutAudio = view.findViewById(R.id.ll_3);
            mImgRecycler = view.findViewById(R.id.img_recycler);
            mVideo = view.findViewById(R.id.video_item_player);
            mRlZan = view.findViewById(R.id.rl_zan);
            mTvZhuan = view.findViewById(R.id.tv_zhuan);
            mTvPing = view.findViewById(R.id.tv_ping);
            mTvZan = view.findViewById(R.id.tv_zan);

            // The forwarded content and audio areas are hidden on every row.
            mZhuanContent.setVisibility(View.GONE);
            mLayoutAudio.setVisibility(View.GONE);

            // initData reads the fields assigned just above, so it must run before the next pass
            // reassigns them.
            initData(fragment, bean);
            mSearchPhotoLayot.addView(view);
        }
    }

    private void initData(BaseFragment fragment, AffectionPhotoBean item) {
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + item.icons, mIvHead);
        mTvNike.setText(item.nickName);

        // releaseTime is in seconds and is scaled to milliseconds, so 1500 becomes 1,500,000 ms,
        // before it is turned into a relative time label.
        String dateTime = DateTimeUtils.formatDefault(item.releaseTime * 1000L);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(dateTime));

        // The follow button is hidden when no one is logged in and on the user's own posts;
        // otherwise its text and selected state follow isNotFollow.
        if (SessionHelper.isLoggedIn(getContext())) {
            if (SessionHelper.getLoginUserId() == item.mid) {
                mTvGuanzhu.setVisibility(View.GONE);
            } else {
                mTvGuanzhu.setVisibility(View.VISIBLE);
                if (item.isNotFollow) {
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


        // Empty content hides the text view, but the text is set either way.
        if (TextUtils.isEmpty(item.content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
        }
        mTvContent.setText(item.content);
        // Type 1 shows the image grid and type 2 the video; any other type leaves both areas as
        // inflated.
        switch (item.type) {
            case 1:
                mLayoutImg.setVisibility(View.VISIBLE);
                mLayoutVideo.setVisibility(View.GONE);
                ArrayList<String> urlList = new ArrayList<>();
                for (FamilyResourcesBean bean : item.resourcesList) {
                    urlList.add(RetrofitClient.BASE_IMG_URL + bean.url);
                }
                addImg(urlList);
                break;
            case 2:
                mLayoutImg.setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.VISIBLE);
                // A tap on the video thumbnail posts a VideoEvent with the fragment, the post id
                // and 3.
                mVideo.getThumbLyout().setOnClickListener(v -> EventBus.getDefault().post(new VideoEvent(fragment, item.id, 3)));
                // The current player is released before new playback starts on this row's player
                // view.
                mVideo.getCurrentPlayer().release();
                // Only the first resource is used, for both the thumbnail and the video URL, so a
                // type 2 post is expected to carry at least one resource.
                VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + item.resourcesList.get(0).videoImgUrl,
                        RetrofitClient.BASE_IMG_URL + item.resourcesList.get(0).url, 4, true);
                break;
        }

        // Counts are shown as plain integers through string concatenation.
        mTvPing.setText("" + item.commentsCount);
        mTvZan.setText("" + item.praiseCount);
        if (item.isNotPraise) {
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
        } else {
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
        }

        mIvHead.setOnClickListener(v -> MediaUtils.goUserCenter(fragment, getContext(), item.mid, false));

        mTvGuanzhu.setOnClickListener(v -> MediaUtils.addMemberFollow(getContext(), fragment, item.mid, 2, 0));

        // This row's praise view is copied now because later rows overwrite mTvZan; the tap
        // handler restores the field before setPraise reads it.
        TextView tvZan = mTvZan;
        mRlZan.setOnClickListener(v -> {
            mTvZan = tvZan;
            setPraise(fragment, item);
        });

        // The row tap fetches full details by post id and branch id, reports a click statistic,
        // and opens the details page with the item's allow flag.
        view.setOnClickListener(v -> {
            fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class).
                    getFamilyPhotoDetails(item.id, item.childrenFamilyBranchId), bean -> {
                StatsReportHelper.reportCountEvent(getContext(), "Click_Affection", "亲情空间详情");
                AffectionDetailsFragment.launch(getContext(), bean, item.allow, true);
            });
        });
    }

    private void setPraise(BaseFragment fragment, AffectionPhotoBean model) {
        // A local copy is taken so the response callback updates this row's icon even if the field
        // has moved on by then.
        TextView tvZan = mTvZan;
        fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class).addFamilyPhotoPraise(model.id,
                model.childrenFamilyBranchId), integer -> {
            // A result of 1 shows the praise dialog and the active icon; any other result sets the
            // inactive icon.
            if (integer == 1) {
                fragment.showPraiseDialog(getContext());
                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            } else {
                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            }
        });
        // The shrink animation runs at once and does not wait for the response.
        AnimatorUtil.viewNarrowAnimator(tvZan);
    }

    private void addImg(ArrayList<String> imgUrl) {
        ArrayList<Image> images = new ArrayList<>();
        for (String s : imgUrl) {
            // Each URL is wrapped as an Image with a fixed size of 720 by 960.
            images.add(new Image(s, 720, 960));
        }

        if (images.size() > 0) {
            // One image gets 1 column, two or four images get 2 columns, and any other count gets
            // 3; for example, 5 images make a 3-column grid of two rows.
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
            CommonImgAdapter adapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, images, false, true);
            // Nested scrolling is turned off so the grid does not scroll on its own inside the
            // outer list.
            mImgRecycler.setNestedScrollingEnabled(false);
            mImgRecycler.setAdapter(adapter);
            // A tap opens the preview at the tapped index, with every image of the post.
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    PreviewActivity.openActivity(getContext(), images, position, false));
        }
    }
}
