/*
 * Shows comments on a media item, one item_comment_detail row each, with avatar, shortened
 * nickname, relative time, comment text and a praise counter. A tap on the counter goes through
 * the @SingleClick aspect into handleClick. handleClick sends a praise request through the
 * fragment given to setFragment and, when the request answers, updates the bound bean and redraws
 * the counter. setFragment must be called before any praise tap, since handleClick reads
 * mFragment.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentDetailAdapter extends BaseGuardianAdapter<MediaDetailsBean> {
    private BaseFragment mFragment;

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_comment_detail;
    }

    @Override
    protected BaseListHolder<MediaDetailsBean> createHolder(View itemView, int contentType) {
        return new CommentDetailHolder(itemView);
    }

    public class CommentDetailHolder extends BaseListHolder<MediaDetailsBean> implements View.OnClickListener {
        /**
         * Static join point description of onClick, built once when the class loads and shared by
         * every holder's clicks.
         */
        private static JoinPoint.StaticPart sOnClickStaticPart;
        private ImageView       mIvHead;
        private TextView        mTvNick;
        private TextView        mTvTime;
        private TextView        mTvZan;
        private TextView        mCommentContent;
        /**
         * The bean currently shown; handleClick reads its id and changes its praise fields in
         * place.
         */
        private MediaDetailsBean mRemindBean;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("CommentDetailAdapter.java", CommentDetailHolder.class);
            sOnClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.media.adapter.CommentDetailAdapter$CommentDetailHolder",
                            "android.view.View", "v", "", "void"), 83);
        }

        public CommentDetailHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvZan = itemView.findViewById(R.id.tv_zan);
            // The praise counter is made visible here, and the holder listens only for taps on it,
            // not on the whole row.
            mTvZan.setVisibility(View.VISIBLE);
            mCommentContent = itemView.findViewById(R.id.comment_content);

            mTvZan.setOnClickListener(this);
        }

        @Override
        public void bindData(MediaDetailsBean data) {
            mRemindBean = data;
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mIvHead);
            // Names over 9 characters become their first 8 plus an ellipsis, so a 12-character
            // name turns into 9 characters. The bean itself is changed, so binding it again leaves
            // the 9-character name as it is. nickName must not be null.
            if (data.nickName.length() > 9) {
                data.nickName = data.nickName.substring(0, 8) + "…";
            }
            mTvNick.setText(data.nickName);
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(data.add_time));
            // Appending an empty string turns the count into text; a bare int passed to setText
            // would be taken as a resource id.
            mTvZan.setText(data.praiseCount + "");
            mCommentContent.setText(data.content);

            // praiseStatus 1 shows the ic_praise_dis icon and any other value shows ic_praise;
            // handleClick keeps the same mapping.
            if (data.praiseStatus == 1) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            }
        }

        /**
         * Static so the closure can call it with the holder passed in; it reaches the adapter's
         * fragment through getAdapter.
         */
        static void handleClick(CommentDetailHolder holder, View v, JoinPoint point) {
            if (v.getId() == R.id.tv_zan) {
                // Progress shows until the response arrives, and the callback dismisses it first.
                holder.getAdapter().mFragment.showWaitingProgress();
                holder.getAdapter().mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .addMediaCommentPraise(holder.mRemindBean.id), result -> {
                    holder.getAdapter().mFragment.dismissProgress();
                    // A result of 1 sets praiseStatus to 2 and adds one to the count; any other
                    // result sets it to 1 and subtracts one. From a count of 5, result 1 leaves 6
                    // with ic_praise, and any other result leaves 4 with ic_praise_dis.
                    if (result == 1) {
                        holder.mRemindBean.praiseStatus = 2;
                        holder.mRemindBean.praiseCount++;
                    } else {
                        holder.mRemindBean.praiseStatus = 1;
                        holder.mRemindBean.praiseCount--;
                    }
                    // Redraws from the bean that was just changed in place, so a later bindData of
                    // the same bean shows the same state.
                    holder.mTvZan.setText(holder.mRemindBean.praiseCount + "");
                    if (holder.mRemindBean.praiseStatus == 1) {
                        holder.mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
                    } else {
                        holder.mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                    }
                });
            }
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            // Hands the click to SingleClickAspect, which decides whether handleClick runs
            try {
                // Builds this call's join point from the static part, with this holder as both
                // this and target and the view as argument.
                JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The order holder, view, join point must match how the closure's run reads its
                // state.
                Object[] args = {this, v, point};
                aspect.aroundJoinPoint(new CommentDetailAdapter$CommentDetailHolder$OnClickClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Throws any Throwable without declaring it, because T is inferred as unchecked at the
         * call site. The RuntimeException return type only lets callers write throw rethrow(...);
         * nothing is ever returned.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static handleClick access to the enclosing adapter instance and its mFragment.
         */
        private CommentDetailAdapter getAdapter() {
            return CommentDetailAdapter.this;
        }
    }
}
