/*
 * Collects and submits a child's identity number for an existing baby record. launch puts the
 * BabyInfoBean into the arguments of a TitleBarFragmentActivity that hosts this fragment.
 * onViewCreated reads the bean back, shows its avatar and name, and wires the confirm button. A
 * click first runs getEtContentText, which validates the input and stores it in mBabyId. Only if
 * that passes does addChildrenID run: it fetches a token, submits the record id, name and number,
 * then posts a CommonEvent and closes the activity.
 */
package com.evrinix.ccser.affection;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.Map;

public class AddBabyIdCardFragment extends BaseFragment implements View.OnClickListener {
    private static final String BABYINFOBEAN = "BabyInfoBean";
    private static final String TAG = "AddBabyIdCardFragment";

    private ImageView mIvBabyHead;
    private HaloButton mHalobtnOk;
    private CommonListItemView mItemBabyName;
    private ClearableEditText mEtContent;
    private BabyInfoBean mBabyInfo;
    /**
     * Trimmed identity number written by getEtContentText; addChildrenID reads it, so validation
     * must run before every submit.
     */
    private String mBabyId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_add_baby_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are only filled by launch; opening the fragment any other way leaves
        // getArguments() null and this line throws.
        mBabyInfo = this.getArguments().getParcelable(BABYINFOBEAN);
        mIvBabyHead = findViewById(R.id.iv_baby_head);
        mItemBabyName = findViewById(R.id.item_baby_name);
        mEtContent = findViewById(R.id.et_content);
        mHalobtnOk = findViewById(R.id.halobtn_ok);
        mHalobtnOk.setOnClickListener(this);
        initData();

    }

    private void initData() {
        // imgUrl is appended to RetrofitClient.BASE_IMG_URL to form the full image address.
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mBabyInfo.imgUrl, mIvBabyHead);
        mItemBabyName.setRightText(mBabyInfo.name);
    }

    public static void launch(Context context, BabyInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BABYINFOBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "身份信息填写", bundle, AddBabyIdCardFragment.class));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.halobtn_ok:
                // addChildrenID depends on the side effect of this check, which stores the number
                // in mBabyId.
                if (getEtContentText())
                    addChildrenID();
                break;
        }
    }

    /**
     * 添加儿童身份证信息
     */
    private void addChildrenID() {
        showWaitingProgress();
        // The requests are chained: getToken(0) runs first. Inside flatMap its mData is stored in
        // BaseConstant.SUBMIT_TOKEN before the addChildrenID request is built, so the token is in
        // place before the submit call starts.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                .flatMap(tResponse -> {
                    BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                    return RetrofitClient.get().getService(ArchivesService.class)
                            .addChildrenID(mBabyInfo.id, mBabyInfo.name, mBabyId);
                }), retStr -> {
            // Runs only on success: it hides progress, posts CommonEvent(18) on the EventBus,
            // shows a toast and finishes the host activity.
            dismissProgress();
            EventBus.getDefault().post(new CommonEvent(18));
            ActivityUIHelper.toast("添加成功", getContext());
            getActivity().finish();
        });
    }

    /**
     * 获取输入的身份证
     */
    public boolean getEtContentText() {
        mBabyId = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(mBabyId)) {
            ActivityUIHelper.toast("孩子身份证号不可为空", getContext());
            return false;
        } else if (!mBabyId.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
            ActivityUIHelper.toast("身份证号有误，请重新输入", getContext());
            return false;
        } else {
            StringBuilder builder = new StringBuilder(mBabyId);
            // The map's "age" entry is unboxed to int; anything above 16 is rejected, so an age of
            // exactly 16 still passes.
            Map<String, Object> map = AppUtils.getCarInfo(builder.toString());
            if ((int) map.get("age") > 16) {
                ActivityUIHelper.toast("请输入孩子身份证号", getContext());
                return false;
            }
        }
        return true;
    }
}
