/*
 * Shows one comment as a header above a paged list of its replies. launch puts the comment bean
 * and its list position into the arguments. onViewCreated reads them back, fills the header
 * through initData and sends reply and praise clicks to onClick. onClick builds an AspectJ join
 * point and hands a closure to SingleClickAspect, and that closure calls handleOnClick. Reply
 * pages come from getMediaCommentByCid, filtered by the comment id, and arrive in onSuccess. A
 * MediaDiscussEvent reloads the replies and scrolls back to the top.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.mediaevent.MediaComentEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.adapter.CommentDetailAdapter;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 评论回复详情
 */
@SuppressWarnings("unchecked")
public class CommentDetailFragment extends PullToRefreshListFragment<MediaDetailsBean> implements View.OnClickListener {
    private static final String TAG = CommentDetailFragment.class.getSimpleName();

    private static final String MEDIADETAILSBEAN = "mediadetailsbean";
    private static final String POSITION = "position";

    /**
     * Built once in the static initializer, then used by onClick to create a join point for each
     * click.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart;

    private ImageView mIvHead;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvZan;
    private TextView mCommentContent; //内容

    private TextView mTvReply;

    private MediaDetailsBean mRemindBean;
    /**
     * The id of the shown comment, used to filter the reply query.
     */
    private int mCid;
    /**
     * The comment's position, forwarded to the reply screen.
     */
    private int mPosi;

    static {
        initStaticParts();
    }

    // Join point describing onClick, used by the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("CommentDetailFragment.java", CommentDetailFragment.class);
        // Describes the public onClick(View) method that returns void, which is the method the
        // click aspect wraps.
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.media.CommentDetailFragment", "android.view.View",
                        "v", "", "void"), 119);
    }

    /**
     * The Context parameter, though named fragment, is used only to start the title-bar activity
     * that hosts this class.
     */
    public static void launch(Context fragment, MediaDetailsBean mediaDetailsBean, int position) {
        Bundle args = new Bundle();
        args.putParcelable(MEDIADETAILSBEAN, mediaDetailsBean);
        args.putInt(POSITION, position);
        fragment.startActivity(TitleBarFragmentActivity.createIntent(fragment, "回复", args, CommentDetailFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscribeEvent(MediaDiscussEvent.class,(mediaDiscussEvent)->{
            triggerRefresh(false);
            // Returns the list to its first row after the reload.
            setSelection(0);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setDivider(null);

        // The arguments must come from launch. Without the bean, the read of its id below fails.
        mPosi = getArguments().getInt(POSITION);
        mRemindBean = getArguments().getParcelable(MEDIADETAILSBEAN);
        mCid = mRemindBean.id;

        mIvHead = view.findViewById(R.id.iv_head);
        mTvNick = view.findViewById(R.id.tv_nick);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvZan = view.findViewById(R.id.tv_zan);
        mCommentContent = view.findViewById(R.id.comment_content);


        mTvReply = view.findViewById(R.id.tv_reply);
        mTvZan.setVisibility(View.VISIBLE);
        mTvReply.setOnClickListener(this);
        mTvZan.setOnClickListener(this);
        initData();
    }


    private void initData() {
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mRemindBean.icons, mIvHead);
        mTvNick.setText(mRemindBean.nickName);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mRemindBean.addTime));
        mTvZan.setText(mRemindBean.praiseCount + "");
        mCommentContent.setText(mRemindBean.content);
        // Status 1 shows the disabled praise icon and any other value shows the normal one.
        // handleOnClick switches between 1 and 2.
        if (mRemindBean.praiseStatus == 1) {//否
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
        } else {
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
        }
    }

    static final void handleOnClick(CommentDetailFragment fragment, View v, JoinPoint joinPoint) {
        // Clicks on views other than reply and praise are ignored.
        switch (v.getId()) {
            case R.id.tv_reply:
                // A guest is sent to login and the reply screen is not opened.
                if(!SessionHelper.isLoggedIn(fragment.getContext())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                // Attaches a MediaBean that carries the media id (wmid), this comment's id and the
                // author's nickname as the target the reply screen uses. It then opens that screen
                // in mode 1 with the position.
                MediaBean bean = new MediaBean();
                bean.id = fragment.mRemindBean.wmid;
                bean.mCid = fragment.mRemindBean.id;
                bean.nickName = fragment.mRemindBean.nickName;
                fragment.mRemindBean.media = bean;
                MediaCommentFragment.launch(fragment.getContext(), "回复评论", fragment.mRemindBean,1, fragment.mPosi);
                break;
            case R.id.tv_zan:
                // A response of 1 means the praise was added: status 2 and the count goes up, so 5
                // becomes 6. Any other value is taken as removed: status 1 and 5 becomes 4.
                fragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaCommentPraise(fragment.mRemindBean.id), response -> {
                    if (response == 1) {
                        fragment.mRemindBean.praiseStatus = 2;
                        fragment.mRemindBean.praiseCount++;
                    }else {
                        fragment.mRemindBean.praiseStatus = 1;
                        fragment.mRemindBean.praiseCount--;
                    }
                    // Announces the change to other screens, runs a shrink animation on the praise
                    // view and redraws the header from the updated bean.
                    EventBus.getDefault().post(new MediaComentEvent());
                    AnimatorUtil.viewNarrowAnimator(fragment.mTvZan);
                    fragment.initData();
                });
                break;
        }

    }

    // Runs the click handling through SingleClickAspect
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The fragment is both the executing object and the target of the join point, and the
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // handleOnClick runs only when the aspect's around advice proceeds with this closure.
            aspect.aroundJoinPoint(new CommentDetailFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown through the aspect is rethrown unchanged, including checked
            // throwables.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        CommentDetailAdapter adapter = new CommentDetailAdapter();
        // The adapter gets a reference to this fragment.
        adapter.setFragment(this);
        return adapter;
    }

    @Override
    protected void refresh(int page) {
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int requestId, int page) {
        sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaCommentByCid( requestId,page, mCid), this::onSuccess, this::onLoadFailed);
    }


    /**
     * The server's reply list and total page count are passed on as a PageListDto.
     */
    private void onSuccess(BaseListBean response) {
        PageListDto listDto = new PageListDto();
        listDto.dataList = response.mediaDetails;
        onLoadSuccess(listDto, response.totalPages);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is. The method
        // never returns, and its return type lets callers write throw.
        throw (T) throwable;
    }
}
