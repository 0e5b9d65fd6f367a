/*
 * Lets the user pick which family members of a baby should be reminded, then returns the choice to
 * the calling fragment. launch starts this screen for a result, passing the baby id and any
 * earlier selection. onLoadSuccess takes the fetched family list and marks earlier picks as
 * checked. List taps toggle members in mSelect. The title bar's complete button goes through
 * SingleClickAspect to onClickBody, which sends the selection back and closes the screen.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.RemindTaAdapter;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提醒他看关联的亲人
 */
public class RemindTaFragment extends PullToRefreshListFragment<FamilyGroupBean> implements View.OnClickListener {

    private static final String BABY_CID = "babyCid";
    private static final String FAMILYGROUPBEAN = "familyGroupBean";

    /**
     * Built once by the static initializer and reused on every click to create the join point for
     * the aspect.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart = null;

    /**
     * Current picks. The list starts from the launch argument, or empty, and list taps change it.
     */
    private ArrayList<FamilyGroupBean> mSelect;
    private int mBabyCid;
    /**
     * Size of the last loaded family list, compared with the selection count when the result is
     * returned.
     */
    private int mFamilyPeople;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RemindTaFragment.java", RemindTaFragment.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.RemindTaFragment",
                        "android.view.View", "v", "", "void"), 128);
    }

    public static void launch(BaseFragment fragment, int familyCid, ArrayList<FamilyGroupBean> beans, int reqCode) {

        Bundle bundle = new Bundle();
        bundle.putInt(BABY_CID, familyCid);
        bundle.putParcelableArrayList(FAMILYGROUPBEAN, beans);

        // The result reaches the caller's onActivityResult under reqCode; the host activity shows
        // the title passed here.
        fragment.startActivityForResult(
                TitleBarFragmentActivity.createIntent(fragment.getContext(), "提醒TA看", bundle, RemindTaFragment.class), reqCode);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt yields 0 when the key is absent, so a missing id still sends a request with 0.
        mBabyCid = getArguments().getInt(BABY_CID);
        mSelect = getArguments().getParcelableArrayList(FAMILYGROUPBEAN);
        if (mSelect == null) {
            mSelect = new ArrayList<>();
        }

        getTitleBar().setRightBar(R.string.btn_complete, this);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new RemindTaAdapter();
    }

    @Override
    protected void refresh(int targetPage) {
        // Refresh and load-more both fetch the whole family list for mBabyCid; the keyword, policy
        // and page arguments go unused.
        loadMore(null, 0, targetPage);
    }

    @Override
    protected void loadMore(String kw, int refreshPolicy, int targetPage) {
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).getBabyFamily(mBabyCid,"1"),
                plds -> onLoadSuccess(plds), this::onLoadFailed);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false reports that the pull gesture may not start a refresh.
        return false;
    }

    @Override
    public void onLoadSuccess(PageListDto<FamilyGroupBean> pageListDto) {
        // Counted before matching, so this is the number of members the server returned.
        mFamilyPeople = pageListDto.dataList.size();
        ArrayList<FamilyGroupBean> familyGroupBeans = new ArrayList<>();
        if (mSelect.size() > 0) {
            // Members are matched by familyBranchId. The inner loop clears isChecked on each miss
            // and stops at the first hit, so a member ends checked only if some pick shares its
            // id. Example: with picks of ids 5 and 7, member 7 is unchecked at 5, then checked at
            // 7.
            for (FamilyGroupBean bean : pageListDto.dataList) {
                for (FamilyGroupBean bean1 : mSelect) {
                    if (bean.familyBranchId == bean1.familyBranchId) {
                        bean.isChecked = true;
                        break;
                    } else {
                        bean.isChecked = false;
                    }
                }
                familyGroupBeans.add(bean);
            }
        } else {
            // With no earlier picks, the server's isChecked flags are kept as they are.
            familyGroupBeans = pageListDto.dataList;
            mSelect = new ArrayList<>();
        }
        pageListDto.dataList = familyGroupBeans;
        super.onLoadSuccess(pageListDto);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        FamilyGroupBean bean = (FamilyGroupBean) getListAdapter().getItem(position);
        // Toggles the tapped member's flag and keeps mSelect in step, then redraws the list.
        if (bean.isChecked) {
            bean.isChecked = false;
            mSelect.remove(bean);
        } else {
            bean.isChecked = true;
            mSelect.add(bean);
        }
        getListAdapter().notifyDataSetChanged();
    }

    static final void onClickBody(RemindTaFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.right_title_bar:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Fewer picks than members sends the picks back, while picking every member sends
                // an empty list. Example: with 4 members, 3 picks are returned as they are, but 4
                // picks return an empty list.
                if (fragment.mSelect.size() < fragment.mFamilyPeople) {
                    bundle.putParcelableArrayList("affection.result.data", fragment.mSelect);
                } else {
                    bundle.putParcelableArrayList("affection.result.data", new ArrayList<>());
                }
                intent.putExtras(bundle);
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();

                break;

            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Routed through SingleClickAspect so repeated taps are dropped
        try {
            // The args order must match the indexes that RemindTaClickClosure reads: fragment,
            // view, join point.
            JoinPoint joinPoint = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new RemindTaClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any checked exception from the aspect unchanged.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
