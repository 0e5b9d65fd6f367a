/*
 * Shows a pull-to-refresh list of clues for the warning id passed to launch, with a back button
 * that closes the screen. refresh loads page 0 through loadMore, and each page from getWarningClue
 * goes through onSuccess, which writes the total into the title and hands the clues and page count
 * to onLoadSuccess. Clicks go through SingleClickAspect: onClick builds a join point from the
 * static part created when the class loads and passes a closure whose run calls onClickBody.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.warning.adapter.WarnDetailsAdapter;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WarnCluesListFragment extends PullToRefreshListFragment<WarningClueBean> implements View.OnClickListener {
    private static final String TAG = WarnCluesListFragment.class.getSimpleName();

    private static final String EXTRA_WARNID = "extra_warnid";
    // Static join point of onClick, advised by SingleClickAspect
    private static JoinPoint.StaticPart sOnClickStaticPart;
    private CommonListItemView mTitle;
    private CommonButton mBackBtn;
    private int mWarnId;

    static {
        // Runs at class load, so sOnClickStaticPart is non-null before onClick can be called.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WarnCluesListFragment.java", WarnCluesListFragment.class);
        // The signature describes onClick(View v) returning void, the method whose executions the
        // aspect receives as join points.
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.warning.WarnCluesListFragment",
                        "android.view.View", "v", "", "void"), 97);
    }

    public static void launch(Context context, int warnid) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_WARNID, warnid);
        context.startActivity(CommonFragmentActivity.createIntent(context, null, bundle, WarnCluesListFragment.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_warn_clues;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBar(getContext(), findViewById(R.id.head_layout));
        // A missing key reads as 0.
        mWarnId = getArguments().getInt(EXTRA_WARNID);
        mTitle = findViewById(R.id.rl_xian);
        mBackBtn = findViewById(R.id.btn_close_warn);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setText("返回地图");
        mBackBtn.setOnClickListener(this);
        // Shown each time the view is created.
        ActivityUIHelper.toast("下拉可刷新",getContext());
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarnDetailsAdapter(this);
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a keyword-less load of page 0, so pages here count from 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String word, int page, int pageSize) {
        sendRequest(RetrofitClient
                        .get()
                        .getService(WarningService.class)
                        .getWarningClue(mWarnId, page, pageSize),
                baseListBean -> onSuccess(baseListBean),
                throwable -> onLoadFailed(throwable));
    }

    private void onSuccess(BaseListBean baseListBean) {
        PageListDto<WarningClueBean> dto = new PageListDto<>();
        dto.dataList = baseListBean.warningClue;
        // With a total of 8 the title reads "线索列表  (8)".
        String lineNum = "线索列表" + "  (" + baseListBean.total + ")";
        mTitle.setText(lineNum);
        mTitle.setLeftIconResource(R.drawable.proposal_img);
        // totalPages lets the base list decide whether further pages can be loaded.
        onLoadSuccess(dto, baseListBean.totalPages);
    }

    /**
     * Static so the closure can call it with the fragment passed explicitly; only the back button
     * is handled, and it finishes the hosting activity.
     */
    static final void onClickBody(WarnCluesListFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_close_warn:
                fragment.getActivity().finish();
                break;
        }
    }

    // Runs the click body through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(View v) {
        // SingleClickAspect's around advice receives the closure and decides whether onClickBody
        // runs for this click.
        try {
            JoinPoint joinPoint = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new WarnCluesListFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown by the advice propagates unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be thrown without
     * declaring it; the unchecked cast does not change the object thrown, and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
