/*
 * Lets the user tick interest labels across ViewPager pages of three-column grids and save the
 * ticked ids. The constructor marks labels the user already holds, and LabelPagerAdapter slices
 * mLabels into pages whose clicks flip LabelBean.isCheck in place. getSelectIdList, getLabels and
 * setUserLeabl all read that same flag, so every page shares one selection state. The caller
 * attaches the OK action through setOkBtn.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.user.adapter.LabelAdapter;
import com.evrinix.ccser.user.bean.LabelBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 兴趣标签选择：标签分页显示（每页9个），至少选3个后保存
 */
public class InterestDialog extends Dialog {
    private static final int PAGE_SIZE = 9;
    private static final int MIN_COUNT = 3;

    private final BaseFragment mFragment;
    /**
     * The passed list is used directly, not copied, so isCheck changes are also visible through
     * the caller's list.
     */
    private final List<LabelBean> mLabels;
    private final View mBtnOk;

    /**
     * @param labels 用户已有标签，格式 ",名称1,名称2"，可为 null
     */
    public InterestDialog(Context context, BaseFragment fragment, ArrayList<LabelBean> labelList, String labels) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.interest_dialog);
        mFragment = fragment;
        // A null list becomes empty, which gives zero pages in getCount rather than a crash.
        mLabels = labelList == null ? new ArrayList<>() : labelList;
        // When labels is null or empty, each isCheck keeps whatever value the passed beans already
        // carry.
        if (!TextUtils.isEmpty(labels)) {
            // The leading comma yields an empty first element, e.g. ",Music,Art" splits to "",
            // "Music" and "Art". The empty element matches no label unless a label name is empty.
            List<String> names = Arrays.asList(labels.split(","));
            for (LabelBean bean : mLabels) {
                // This assigns rather than ORs, so a label absent from the string ends up
                // unchecked even if it was checked before.
                bean.isCheck = names.contains(bean.name);
            }
        }
        mBtnOk = findViewById(R.id.btn_ok);
        findViewById(R.id.iv_btn_close).setOnClickListener(v -> dismiss());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new LabelPagerAdapter());
    }

    public void setOkBtn(View.OnClickListener listener) {
        mBtnOk.setOnClickListener(listener);
    }

    /**
     * 保存所选标签，少于3个时提示
     */
    public void setUserLeabl() {
        List<Integer> ids = getSelectIdList();
        // Nothing is sent below MIN_COUNT; e.g. two ticks show the toast and return.
        if (ids.size() < MIN_COUNT) {
            ActivityUIHelper.toast("请至少选择" + MIN_COUNT + "个兴趣标签", getContext());
            return;
        }
        // The ids become JSON array text such as [4,7,12], sent as one String parameter.
        JSONArray lids = new JSONArray(ids);
        // Only a success callback is passed: it toasts and closes the dialog, and no failure
        // callback is given here.
        mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).addMediaMemberLabel(lids.toString()), o -> {
            ActivityUIHelper.toast("标签设置成功", getContext());
            dismiss();
        });
    }

    public List<Integer> getSelectIdList() {
        List<Integer> ids = new ArrayList<>();
        for (LabelBean bean : mLabels) {
            if (bean.isCheck) ids.add(bean.id);
        }
        return ids;
    }

    /**
     * 所选标签名，格式 ",名称1,名称2"
     */
    public String getLabels() {
        StringBuilder builder = new StringBuilder();
        for (LabelBean bean : mLabels) {
            if (bean.isCheck) builder.append(',').append(bean.name);
        }
        // Returns an empty string when nothing is ticked; otherwise it uses the same comma-led
        // format the constructor parses.
        return builder.toString();
    }

    private class LabelPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 20 labels give (20+8)/9 = 3 pages, 18 give 2, and 0 give 0.
            return (mLabels.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recycler = new RecyclerView(getContext());
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // subList is a view of mLabels, so toggling a page item changes the shared bean. E.g.
            // with 20 labels, page 2 covers indices 18 and 19.
            List<LabelBean> page = mLabels.subList(position * PAGE_SIZE, Math.min(mLabels.size(), (position + 1) * PAGE_SIZE));
            LabelAdapter adapter = new LabelAdapter(getContext(), page);
            adapter.setOnItemClickListener((parent, view, index) -> {
                LabelBean bean = page.get(index);
                bean.isCheck = !bean.isCheck;
                // The clicked view's selected state is updated directly instead of notifying the
                // adapter.
                view.setSelected(bean.isCheck);
            });
            recycler.setAdapter(adapter);
            // The page is added to the container and also returned as the key, which
            // isViewFromObject compares by identity.
            container.addView(recycler);
            return recycler;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only removes the view. Pages are rebuilt from mLabels when instantiated again, and
            // ticks survive because they live in the beans.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
