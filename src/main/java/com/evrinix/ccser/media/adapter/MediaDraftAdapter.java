/*
 * Binds MediaDraftBean items into item_media_draft rows through MediaDraftHolder, which shows one
 * of two layout blocks depending on the draft type. Clicks go through SingleClickAspect as AspectJ
 * around advice: onClick packs its state into AjcClosure1, and when the aspect proceeds, the
 * closure calls onClick_aroundBody0, which reopens the media editor, republishes the draft or
 * opens the media tab. A long press opens MenuDialog for the draft. Holders reach the adapter's
 * fragment for requests, progress and dialogs, so setFragment must run before any row is clicked.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.MenuDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.media.AudioReleaseFragment;
import com.evrinix.ccser.media.MediaReleaseFragment;
import com.evrinix.ccser.media.VideoReleaseFragment;
import com.evrinix.ccser.media.bean.MediaDraftBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import io.reactivex.Observable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MediaDraftAdapter extends BaseGuardianAdapter<MediaDraftBean> {
    /**
     * Host fragment; it is null until setFragment runs, and the click, long-click and republish
     * paths dereference it.
     */
    private BaseFragment mFragment;

    public void setFragment(BaseFragment mFragment) {
        this.mFragment = mFragment;
    }


    @Override
    protected BaseListHolder<MediaDraftBean> createHolder(View itemView, int viewType) {
        return new MediaDraftHolder(itemView);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_media_draft;
    }

    public class MediaDraftHolder extends BaseListHolder<MediaDraftBean> implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Join point for onClick, built once in ajc$preClinit when the class initialises; each
         * onClick call wraps it in a fresh JoinPoint.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        private TextView mTvType;
        private TextView mTvTime;
        private TextView mTvSend;
        private LinearLayout mLlZhuan;
        private TextView mTvContent;
        private RelativeLayout mRlMedia;
        private ImageView mIvPic;
        private TextView mTvMName;
        private TextView mTvMContent;
        private RelativeLayout mLlFa;
        private ImageView mIvMediaPic;
        private TextView mTvMediaContent;

        /**
         * Last bound draft; every click and long-click handler reads it, so they depend on
         * bindData having run first.
         */
        private MediaDraftBean mDraft;
        /**
         * Read once when the holder is constructed; bindData never refreshes it, so reDraft sends
         * the location captured at construction time.
         */
        private GuardianLocation mLocation;

        static {
            ajc$preClinit();
        }

        // Static join point describing onClick for the @SingleClick advice
        private static void ajc$preClinit() {
            Factory factory = new Factory("MediaDraftAdapter.java", MediaDraftHolder.class);
            // Describes onClick(View) as a method-execution join point so the aspect can inspect
            // the intercepted method.
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.media.adapter.MediaDraftAdapter$MediaDraftHolder", "android.view.View", "v", "",
                            "void"), 135);
        }

        public MediaDraftHolder(View itemView) {
            super(itemView);
            mLocation = GuardianLocationProvider.getInstance().getLastLocation();
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvSend = itemView.findViewById(R.id.tv_send);
            mLlZhuan = itemView.findViewById(R.id.ll_zhuan);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mRlMedia = itemView.findViewById(R.id.rl_media);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mTvMName = itemView.findViewById(R.id.tv_m_name);
            mTvMContent = itemView.findViewById(R.id.tv_m_content);
            mLlFa = itemView.findViewById(R.id.ll_fa);
            mIvMediaPic = itemView.findViewById(R.id.iv_media_pic);
            mTvMediaContent = itemView.findViewById(R.id.tv_media_content);
            // Clicks on these child views go through onClick; the long press is on the whole row.
            mTvSend.setOnClickListener(this);
            mLlZhuan.setOnClickListener(this);
            mRlMedia.setOnClickListener(this);
            mLlFa.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void bindData(MediaDraftBean bean) {
            this.mDraft = bean;
            // addTime is a date string that is turned into a descriptive time text.
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(bean.addTime));

            // Type 1 shows the mLlFa block with the media's own content and image; any other type
            // shows the mLlZhuan block instead.
            if (bean.type == 1) {
                mLlFa.setVisibility(View.VISIBLE);
                mLlZhuan.setVisibility(View.GONE);
                mTvType.setText("动态");
                mTvMediaContent.setText(bean.media.content);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.media.imgURL, mIvMediaPic);
            } else {
                mLlZhuan.setVisibility(View.VISIBLE);
                mLlFa.setVisibility(View.GONE);

                // Only types 2 and 3 set the label and text, taken from commentContent or
                // forwardContent; any other type leaves mTvType and mTvContent as they were.
                if (bean.type == 2) {
                    mTvType.setText("评论");
                    mTvContent.setText(bean.commentContent);
                } else if (bean.type == 3) {
                    mTvType.setText("转发");
                    mTvContent.setText(bean.forwardContent);
                }

                // The image URL is BASE_IMG_URL with imgURL appended; both branches dereference
                // bean.media, so it must be non-null for every type.
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.media.imgURL, mIvPic);
                mTvMName.setText("@" + bean.media.nickName);
                // When mediaId is 1 the row shows the media remark; otherwise it shows its
                // content.
                if (bean.media.mediaId == 1) {
                    mTvMContent.setText(bean.media.remark);
                } else {
                    mTvMContent.setText(bean.media.content);
                }
            }

        }

        /**
         * The click body as a static method that takes the holder explicitly, so the closure can
         * call it from its state array; it runs only when SingleClickAspect proceeds.
         */
        static final void onClick_aroundBody0(MediaDraftHolder holder, View v, JoinPoint point) {
            switch (v.getId()) {
                case R.id.ll_fa:
                    // Fetches the media by id through the host fragment. The callback picks the
                    // editor by the first resource's type: 2 goes to VideoReleaseFragment, 3 to
                    // AudioReleaseFragment, and any other type to MediaReleaseFragment with that
                    // type as a string. With no resources it goes to MediaReleaseFragment with
                    // "0". Each editor also receives the draft id as a string.
                    holder.outer().mFragment.sendRequest(RetrofitClient.get()
                                    .getService(MediaService.class)
                                    .getMediaById(holder.mDraft.media.id),
                            bean -> {
                                if (bean.mediaResources != null && bean.mediaResources.size() > 0) {
                                    if (bean.mediaResources.get(0).type == 2) {//视频
                                        VideoReleaseFragment.launch(holder.getContext(), bean, holder.mDraft.id + "");
                                    } else if (bean.mediaResources.get(0).type == 3) {//音频
                                        AudioReleaseFragment.launch(holder.getContext(), bean, holder.mDraft.id + "");
                                    } else {
                                        MediaReleaseFragment.launch(holder.getContext(), bean, bean.mediaResources.get(0).type + "", holder.mDraft.id + "");
                                    }
                                } else {
                                    MediaReleaseFragment.launch(holder.getContext(), bean, "0", holder.mDraft.id + "");
                                }
                            });
                    break;
                case R.id.tv_send:
                    holder.reDraft();
                    break;
                case R.id.rl_media:
                    // Opens the media tab for the draft's media, passing its id and isHeat flag
                    // with false as the last argument.
                    MediaUtils.toMediaTab(holder.getContext(), holder.outer().mFragment, holder.mDraft.media.id, holder.mDraft.media.isHeat, false);
                    break;
                default:
                    break;
            }
        }

        // Runs the click body through the @SingleClick aspect
        @SingleClick
        @Override
        public void onClick(View v) {
            // Packs the holder, view and join point at indexes 0, 1 and 2, which is the order
            // AjcClosure1.run reads them in. The aspect decides whether the closure runs, and any
            // throwable it raises is rethrown unchecked.
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, v, point};
                aspect.aroundJoinPoint(new MediaDraftAdapter$MediaDraftHolder$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The dialog gets the host fragment and the draft id as a string; returning false
            // leaves the long press unmarked as handled.
            MenuDialog menuDialog = new MenuDialog(getContext(), mFragment);
            menuDialog.setDraftId(mDraft.id + "");
            menuDialog.show();
            return false;
        }

        /**
         * 一键发布草稿
         */
        private void reDraft(){
            mFragment.showWaitingProgress();
                    // Requests a token, and then, inside flatMap, stores it in
                    // BaseConstant.SUBMIT_TOKEN before building the republish request, so the
                    // token is set before that second call is made.
                    Observable observable =
                            RetrofitClient.get()
                                    .getService(CommonService.class)
                                    .getToken(0)
                                    .flatMap(response -> {
                                        BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                                        // Sends the draft type and id with longitude, latitude,
                                        // province, city and district from mLocation.
                                        return RetrofitClient.get().getService(MediaService.class).reDraft(mDraft.type, mDraft.id,mLocation.getLon() ,mLocation.getLat() ,mLocation.getProvince(), mLocation.getCity(), mLocation.getDistrict());
                                    });
                    // On success it dismisses the progress shown above, shows a toast, then posts
                    // CommonEvent 12 followed by CommonEvent 5.
                    mFragment.sendRequest(observable, o -> {
                        mFragment.dismissProgress();
                        ActivityUIHelper.toast("发布成功", getContext());
                        EventBus.getDefault().post(new CommonEvent(12));
                        EventBus.getDefault().post(new CommonEvent(5));
                    });

        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure the cast to T is not checked, so the original throwable is thrown
            // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }

        /**
         * Gives the static onClick_aroundBody0 access to the enclosing adapter, which it has no
         * implicit reference to.
         */
        private MediaDraftAdapter outer() {
            return MediaDraftAdapter.this;
        }

    }
}
