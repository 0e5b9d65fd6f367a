/*
 * Binds a list of MediaDetailsBean items into rows that show either a comment with up to three
 * nested replies, or an advertisement in its place. The outer adapter gives each CommentHolder its
 * item and position through bindData, which stores them for the click handler to read later. Each
 * bind builds a fresh inner CommentsAdapter for the replies. Clicks on a holder or on a reply row
 * go through SingleClickAspect: onClick packs its arguments into an AjcClosure1, and when the
 * aspect invokes that closure's run, the static onClick_aroundBody0 carries out the actual click
 * logic.
 */
package com.evrinix.ccser.found.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.CommentDetailFragment;
import com.evrinix.ccser.media.bean.CommentBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.HaloButton;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance serves one list, and the constructor values decide for every row in it whether
 * advertising items render as ads.
 */
public class ChannelCommentAdapter extends BaseRecyclerAdapter<MediaDetailsBean, ChannelCommentAdapter.CommentHolder> {

    /**
     * Host fragment used to send network requests, reach its activity for the login screen, and
     * open the user center or ad details.
     */
    private final BaseFragment mFragment;
    /**
     * Fixed for the adapter's lifetime, so its parity (together with isHot) makes the
     * ad-or-comment decision identical for all advertising rows.
     */
    private final int mRandom;
    private final boolean isHot;

    public ChannelCommentAdapter(Context context, BaseFragment fragment, int random, boolean isHot) {
        super(context);
        this.mFragment = fragment;
        mRandom = random;
        this.isHot = isHot;
    }

    @Override
    protected CommentHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_channel_details, parent, false);
        return new CommentHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(CommentHolder holder, int position) {
        // Goes to the two-argument bindData, which also records the position that the comment
        // detail screen receives on click.
        holder.bindData(getItem(position), position);
    }

    /**
     * Inner list of reply rows inside one comment; the adapter itself is the click listener for
     * every row and forwards clicks to mItemClickListener with the row's position.
     */
    public class CommentsAdapter extends BaseRecyclerAdapter<CommentBean, CommentsAdapter.CommentsHolder> implements View.OnClickListener {

        /**
         * Must be set by the static initializer before any onClick runs, because onClick passes it
         * to Factory.makeJP.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;

        static {
            initJoinPoints();
        }

        // Static join point describing onClick, handed to the single-click aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("ChannelCommentAdapter.java", CommentsAdapter.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.found.adapter.ChannelCommentAdapter$CommentsAdapter", "android.view.View", "v", "",
                            "void"), 311);
        }

        public CommentsAdapter(Context context, List<CommentBean> data) {
            super(context, data);
        }

        @Override
        protected CommentsHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            View view = getInflater().inflate(R.layout.item_comments, parent, false);
            CommentsHolder holder = new CommentsHolder(view);
            // One listener serves all rows, so the row is identified later through the view tag
            // set in onBindBaseViewHolder.
            view.setOnClickListener(this);
            return holder;
        }

        @Override
        protected void onBindBaseViewHolder(CommentsHolder holder, int position) {
            holder.bindData(getItem(position), position);
            // The tag is rewritten on every bind so a recycled row reports its current position,
            // which onClick_aroundBody0 unboxes with (Integer) v.getTag().
            holder.itemView.setTag(position);
        }

        /**
         * Click body invoked through the closure; being static, it receives the adapter
         * explicitly, and it does nothing when no item listener is registered.
         */
        static final void onClick_aroundBody0(CommentsAdapter adapter, View v, JoinPoint joinPoint) {
            if (adapter.mItemClickListener != null) {
                adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
            }
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, v, joinPoint};
                // The aspect receives the closure linked to the join point; the click body runs
                // only through the closure's run method.
                aspect.aroundJoinPoint(new ChannelCommentAdapter$CommentsAdapter$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow never returns normally, so writing throw here only satisfies the
                // compiler; a checked Throwable from the aspect escapes unwrapped.
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public class CommentsHolder extends BaseRecyclerHolder<CommentBean> {

            private final TextView mTvNick;
            private final TextView mTvContent;

            public CommentsHolder(View itemView) {
                super(itemView);
                mTvNick = itemView.findViewById(R.id.tv_nick);
                mTvContent = itemView.findViewById(R.id.tv_content);
            }

            @Override
            public void bindData(CommentBean data) {

            }

            /**
             * Called from onBindBaseViewHolder with the row index; at most three reply rows plus
             * one summary row are supplied by CommentHolder, so index 3 is the summary row.
             */
            public void bindData(CommentBean data, int position) {
                // Rows 0 to 2 are real replies and show nickname plus content; a later row shows
                // only its nickName, which for the summary row holds the reply count text.
                if (position <= 2) {
                    // The cut is written back into the bean, e.g. "abcdefg" becomes "abcd…" (five
                    // chars), which no longer exceeds 5, so rebinding leaves it unchanged.
                    if (data.nickName.length() > 5) {
                        data.nickName = data.nickName.substring(0, 4) + "…";
                    }
                    mTvNick.setText(data.nickName);
                    mTvContent.setText(": " + data.content);
                } else {
                    mTvNick.setText(data.nickName);
                }
            }

            @Override
            public void bindData(BaseFragment fragment, CommentBean data) {

            }
        }
    }

    /**
     * Holds one comment row; it keeps the bound bean and position so the static click body can act
     * on the item currently shown.
     */
    public class CommentHolder extends BaseRecyclerHolder<MediaDetailsBean> implements View.OnClickListener {

        /**
         * Initialised in the static block; must exist before onClick builds its join point.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;

        private final RelativeLayout mCommentLayout;
        private final HaloButton mCommentHalo;
        private final ImageView mIvHead;
        private final TextView mTvNick;
        private final TextView mTvPlacedTop;
        private final EmojiconTextView mTvContent;
        private final TextView mTvZan;
        private final RecyclerView mRvRecycler;
        private final RelativeLayout mAdLayout;
        private final ImageView mAdIvPic;
        private final TextView mAdName;
        private final TextView mTvSlogan;
        private final ImageView mIvAdImg;
        private final TextView mTvUnderstandMore;
        /**
         * Set by bindData and read by the click handlers and async callbacks; clicks depend on
         * bindData having run first.
         */
        private MediaDetailsBean mMediaDetailsBean;
        private int mPosi;

        static {
            initJoinPoints();
        }

        // Static join point describing onClick, handed to the single-click aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("ChannelCommentAdapter.java", CommentHolder.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.found.adapter.ChannelCommentAdapter$CommentHolder", "android.view.View", "v", "",
                            "void"), 236);
        }

        public CommentHolder(View itemView) {
            super(itemView);
            mCommentLayout = itemView.findViewById(R.id.comment_layout);
            mCommentHalo = itemView.findViewById(R.id.comment_halo);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvPlacedTop = itemView.findViewById(R.id.tv_placed_top);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvZan = itemView.findViewById(R.id.tv_zan);
            mRvRecycler = itemView.findViewById(R.id.rv_recycler);
            mAdLayout = itemView.findViewById(R.id.ad_layout);
            mAdIvPic = itemView.findViewById(R.id.ad_iv_pic);
            mAdName = itemView.findViewById(R.id.ad_name);
            mIvAdImg = itemView.findViewById(R.id.iv_ad_img);
            mTvUnderstandMore = itemView.findViewById(R.id.tv_understand_more);
            mTvSlogan = itemView.findViewById(R.id.tv_slogan);
            // The row itself, the nickname, and all other views without their own case fall into
            // the default branch of onClick_aroundBody0.
            mCommentHalo.setOnClickListener(this);
            mTvZan.setOnClickListener(this);
            mTvNick.setOnClickListener(this);
            mTvUnderstandMore.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Static, so the fragment is reached via holder.getOuterAdapter() instead of the
         * outer-instance reference.
         */
        static final void onClick_aroundBody0(CommentHolder holder, View v, JoinPoint joinPoint) {
            switch (v.getId()) {
                case R.id.comment_halo: {
                    MediaUtils.goUserCenter(holder.getOuterAdapter().mFragment, holder.getContext(), holder.mMediaDetailsBean.mid, false);
                    break;
                }
                case R.id.tv_zan: {
                    // Praising requires a session; otherwise the login screen opens and no request
                    // is sent.
                    if (!SessionHelper.isLoggedIn(holder.getContext())) {
                        LoginFragment.launch(holder.getOuterAdapter().mFragment.getActivity());
                    } else if (holder.mMediaDetailsBean.status == 2) {
                        holder.getOuterAdapter().mFragment
                                .sendRequest(RetrofitClient.get()
                                                .getService(MediaService.class)
                                                .addMediaCommentPraise(holder.mMediaDetailsBean.id),
                                        aInt -> {
                                            // The local count and icon follow the response: e.g.
                                            // count 5 with response 1 becomes 6 and praiseStatus 0
                                            // (ic_praise); any other response gives 4 and
                                            // praiseStatus 1 (ic_praise_dis).
                                            if (aInt == 1) {
                                                holder.mMediaDetailsBean.praiseStatus = 0;
                                                holder.mMediaDetailsBean.praiseCount++;
                                            } else {
                                                holder.mMediaDetailsBean.praiseStatus = 1;
                                                holder.mMediaDetailsBean.praiseCount--;
                                            }
                                            holder.mTvZan.setText("" + holder.mMediaDetailsBean.praiseCount);
                                            //判断是否已经点击 点过就换图标
                                            if (holder.mMediaDetailsBean.praiseStatus == 1) {
                                                holder.mTvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                                            } else {
                                                holder.mTvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                                            }
                                        });
                    }
                    break;
                }
                case R.id.tv_understand_more: {
                    AdvertUtils.goAdDetails(holder.getContext(), holder.getOuterAdapter().mFragment, holder.mMediaDetailsBean, true);
                    break;
                }
                // Reached by the row itself and by tv_nick; it requires login and opens the
                // comment detail only for non-advertising items.
                default: {
                    if (!SessionHelper.isLoggedIn(holder.getContext())) {
                        LoginFragment.launch(holder.getOuterAdapter().mFragment.getActivity());
                    } else {
                        if (!holder.mMediaDetailsBean.isAdvertising) {
                            CommentDetailFragment.launch(holder.getContext(), holder.mMediaDetailsBean, holder.mPosi);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, v, joinPoint};
                aspect.aroundJoinPoint(new ChannelCommentAdapter$CommentHolder$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Stores the bean and position first because both async callbacks and click handlers read
         * these fields instead of the argument.
         */
        public void bindData(MediaDetailsBean data, int posi) {
            mMediaDetailsBean = data;
            mPosi = posi;
            if (data.isTop) {
                mTvPlacedTop.setVisibility(View.VISIBLE);
            } else {
                mTvPlacedTop.setVisibility(View.GONE);
            }
            // Names are capped at 8 chars plus "…" and written back into the bean; e.g.
            // "abcdefghij" becomes "abcdefgh…", and a later bind reproduces the same string.
            if (!TextUtils.isEmpty(data.nickName) && data.nickName.length() > 8) {
                data.nickName = data.nickName.substring(0, 8) + "…";
            }
            if (!TextUtils.isEmpty(data.enterpriseName) && data.enterpriseName.length() > 8) {
                data.enterpriseName = data.enterpriseName.substring(0, 8) + "…";
            }
            // The ad layout is swapped in only after updateShowAmount succeeds; until then the
            // comment layout is hidden.
            if (data.isAdvertising && mRandom % 2 == 0 && isHot) {
                // landingPageType 0 hides the "understand more" button, so that click case cannot
                // be reached for it.
                if (data.landingPageType == 0) {
                    mTvUnderstandMore.setVisibility(View.GONE);
                } else {
                    mTvUnderstandMore.setVisibility(View.VISIBLE);
                }
                mCommentLayout.setVisibility(View.GONE);
                // The ad content loads only inside the success callback of updateShowAmount.
                mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(data.advertisingId), o -> {
                    // The holder may have been rebound to another item before the response
                    // arrives; without this check a stale ad would overwrite the new row.
                    if (mMediaDetailsBean != data) {
                        return;
                    }
                    mCommentLayout.setVisibility(View.GONE);
                    mAdLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL
                            + data.enterpriseLogo, mAdIvPic);
                    mAdName.setText(data.enterpriseName);
                    mTvSlogan.setText(data.slogan);
                    GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + data.resourcesUrl, mIvAdImg);
                });
            } else {
                // Both layouts are set explicitly because a recycled holder may still show the ad
                // layout from an earlier item.
                mCommentLayout.setVisibility(View.VISIBLE);
                mAdLayout.setVisibility(View.GONE);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mIvHead);
                mTvNick.setText(data.nickName);
                // Status 2 gives the normal black-on-white styled content with a timestamp and
                // praise button; any other status shows plain gray text on a light background
                // without the button.
                if (data.status == 2) {
                    mTvZan.setVisibility(View.VISIBLE);
                    mTvContent.setTextColor(0xff000000);
                    mTvContent.setBackgroundColor(0xffffffff);
                    SpannableString weiBoContent = KeyCLickUtil.getWeiBoContent(getContext(), data.content, null, mTvContent);
                    String timestamp = "  " + FormatUtils.getDescriptionTimeFromDateString(data.addTime);
                    SpannableStringBuilder styled = new SpannableStringBuilder(weiBoContent).append(timestamp);
                    // The gray span covers exactly the appended timestamp: for content of length
                    // 10 and a timestamp of length 7, it spans indices 10 to 17.
                    styled.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gray_nine)),
                            weiBoContent.length(),
                            weiBoContent.length() + timestamp.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvContent.setText(styled);
                } else {
                    mTvZan.setVisibility(View.GONE);
                    mTvContent.setText(data.content);
                    mTvContent.setTextColor(0xff919191);
                    mTvContent.setBackgroundColor(0xfff0f0f0);
                }
                mTvZan.setText("" + data.praiseCount);
                //判断是否已经点击 点过就换图标
                if (data.praiseStatus == 1) {
                    mTvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                } else {
                    mTvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                }
                // A fresh layout manager and adapter are created on every bind, so no reply state
                // carries over from the holder's previous item.
                mRvRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                // Example: a list of 5 replies with commentsCount 12 yields replies 0 to 2 plus
                // one summary row carrying the total 12.
                List<CommentBean> comments = new ArrayList<>();
                //判断回复是否大于0
                if (data.comments != null && data.comments.size() > 0) {
                    //回复少于3条全部加到集合中
                    if (data.comments.size() <= 3) {
                        comments.addAll(data.comments);
                    } else {
                        //只加前三条
                        comments.add(data.comments.get(0));
                        comments.add(data.comments.get(1));
                        comments.add(data.comments.get(2));
                    }
                    //回复多于3条 加上 查看
                    if (data.commentsCount > 3) {
                        // The summary row is a CommentBean with only nickName set, and is added
                        // only when the reply list is non-empty and commentsCount exceeds 3.
                        CommentBean bean = new CommentBean();
                        bean.nickName = "共" + data.commentsCount + "条回复 >";
                        comments.add(bean);
                    }
                }
                CommentsAdapter adapter = new CommentsAdapter(getContext(), comments);
                // Stops the inner reply list from scrolling on its own inside the outer list.
                mRvRecycler.setNestedScrollingEnabled(false);
                mRvRecycler.setAdapter(adapter);
                // Every reply row, the summary row included, behaves like a click on the comment
                // row: login check, then the comment detail for non-advertising items.
                adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    if (!SessionHelper.isLoggedIn(getContext())) {
                        LoginFragment.launch(mFragment.getActivity());
                    } else {
                        if (!mMediaDetailsBean.isAdvertising) {
                            CommentDetailFragment.launch(getContext(), mMediaDetailsBean, mPosi);
                        }
                    }
                });
                // An empty or null reply list hides the inner list entirely, since no summary row
                // is added in that case either.
                if (data.comments == null || data.comments.size() == 0) {
                    mRvRecycler.setVisibility(View.GONE);
                } else {
                    mRvRecycler.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void bindData(MediaDetailsBean data) {

        }

        @Override
        public void bindData(BaseFragment fragment, MediaDetailsBean data) {

        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static click body access to the enclosing adapter, whose mFragment it needs.
         */
        private ChannelCommentAdapter getOuterAdapter() {
            return ChannelCommentAdapter.this;
        }
    }

}
