/*
 * Runs a form where the user asks for a sample-collection kit to be mailed for the archive id
 * passed by launch. Name and phone are prefilled from the logged-in user, and the region is picked
 * in three dialogs (province, city, district). Each dialog's result is written into the shared
 * mSelectCityBean and opens the next level. Submitting is allowed only while the agreement
 * checkbox is ticked and ischeck passes. It then fetches a token, sends the request, shows a
 * confirmation dialog and posts events. Clicks go through onClick to the single-click aspect,
 * which invokes onClickBody through the closure class.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CitySelectAdapter;
import com.evrinix.ccser.common.bean.CommonCityBean;
import com.evrinix.ccser.common.bean.SelectAddressBean;
import com.evrinix.ccser.dialog.CityDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpChildrenArchiveEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlaceOnFileFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = PlaceOnFileFragment.class.getSimpleName();
    private static final String ARCHIVESID = "archivesId";
    /**
     * Built once in the static block and reused on every click to create the JoinPoint that
     * onClick hands to the aspect.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("PlaceOnFileFragment.java", PlaceOnFileFragment.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.PlaceOnFileFragment",
                        "android.view.View", "v", "", "void"), 115);
    }

    /**
     * Stores the archive id under ARCHIVESID, which onViewCreated reads back, and opens this
     * fragment inside TitleBarFragmentActivity with the given title.
     */
    public static void launch(Context context, int did) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARCHIVESID, did);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "邮寄防丢失生物样本采集包", bundle, PlaceOnFileFragment.class));
    }

    private CommonListItemView mSecurityItem;
    private ClearableEditText mEtName;
    private ClearableEditText mEtPhone;
    private CommonListItemView mSelectAddress;
    private EditText mEtDetailedAddress;
    private CheckBox mCheckYes;
    private HaloButton mHalobtnCommint;
    private CitySelectAdapter mCityAdapter;
    private ArrayList<CommonCityBean> cityList;
    /**
     * Holds the region picked so far. A province pick clears city and country, and ischeck accepts
     * the form only once country is set by the third-level pick.
     */
    private SelectAddressBean mSelectCityBean;
    private int mArchivesId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created fresh on each view creation, so a rebuilt view starts with no region chosen.
        mSelectCityBean = new SelectAddressBean();

        // Needs the arguments Bundle set by launch; if the key is absent, getInt yields 0.
        mArchivesId = getArguments().getInt(ARCHIVESID);
        mSecurityItem = view.findViewById(R.id.security_item);
        mEtName = view.findViewById(R.id.et_name);
        mEtPhone = view.findViewById(R.id.et_phone);
        mSelectAddress = view.findViewById(R.id.select_address);
        mEtDetailedAddress = view.findViewById(R.id.et_detailed_address);
        mCheckYes = view.findViewById(R.id.check_yes);
        mHalobtnCommint = view.findViewById(R.id.halobtn_commint);

        view.findViewById(R.id.tv_xieyi).setOnClickListener(this);
        mSelectAddress.setOnClickListener(this);
        mHalobtnCommint.setOnClickListener(this);
        mSecurityItem.setOnClickListener(this);
        // Submit is enabled only while the agreement box is checked; until the first toggle the
        // button keeps whatever state the layout gives it.
        mCheckYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) {
              mHalobtnCommint.setEnabled(true);
          } else {
              mHalobtnCommint.setEnabled(false);
          }
        });

        // The first lambda loads the logged-in user and the second fills in the fields. The phone
        // is concatenated with an empty string so the value is set as text whatever its type.
        executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
            mEtName.setText(user.getRealName());
            mEtPhone.setText(user.getPhone()+"");
        }, null);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_placeonfile;
    }

    // Runs the click body through SingleClickAspect so repeated clicks are dropped
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point records this fragment as both the executing object and the target,
            // with the clicked view as its only argument.
            JoinPoint point = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The state array order (fragment, view, join point) must match what the closure's run
            // reads back. The aspect decides whether run, and so onClickBody, is reached.
            aspect.aroundJoinPoint(new PlaceOnFileFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice on unchanged, including checked ones that
            // onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    /**
     * Static because the closure calls it with the fragment passed explicitly. Ids not listed fall
     * through and do nothing.
     */
    static void onClickBody(PlaceOnFileFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.security_item:
                AppUtils.getProfile(fragment.getContext(),fragment,"儿童信息安全保障", AppConstants.EXTRA_XXAQ);
                break;
            case R.id.halobtn_commint:
                // When validation fails, ischeck has already shown a toast and no request is sent.
                if (fragment.ischeck()){
                    fragment.addChildrenDna(fragment.mArchivesId,fragment.getName(),fragment.getPhone(),fragment.mSelectCityBean.province,
                            fragment.mSelectCityBean.city,fragment.mSelectCityBean.country,fragment.getDetailedAddress());
                }

                break;
            case R.id.tv_xieyi:
                AppUtils.getProfile(fragment.getContext(),fragment,"防丢失生物样本无偿存档服务协议", AppConstants.EXTRA_CHILDRENLOSTSERVICE);
                break;
            case R.id.select_address:
                // Starts the region chain at level 1; parent id 0 asks for the top level.
                fragment.getCityList(1, 0);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void addChildrenDna(int archivesId, String name, String phone, String province,
                                String city, String country, String detailedAddress) {
        // The progress indicator is dismissed in the success callback; failures go to
        // defaultRetrofitErrorHandle.
        showWaitingProgress();
        // flatMap chains the two calls: the token is fetched and stored in the global
        // BaseConstant.SUBMIT_TOKEN before addChildrenDna is issued. If getToken fails, the second
        // request is never made.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN =response.mData.toString();
            return RetrofitClient.get().getService(CommonService.class).addChildrenDna(archivesId, name, phone, province,
                    city, country, detailedAddress);
        }), response -> {
            dismissProgress();
            showOkDialog();
            // Posts the archive id so listeners can refresh that archive.
            EventBus.getDefault().post(new UpChildrenArchiveEvent(archivesId));
        }, this::defaultRetrofitErrorHandle);
    }

    /**
     * Neither back nor an outside touch closes this dialog, so the OK button is the only way out.
     * It posts CommonEvent 0 and then 18 before finishing the host activity.
     */
    private void showOkDialog() {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("     平台将在三个工作日内为您寄出“儿童防丢毛发样本采集包”，采集包的运输工作将由第三方快递机构承揽，往来的快递费用需您自理。");
        dialog.setOkBtn(R.string.i_known, v -> {
          dialog.dismiss();
          EventBus.getDefault().post(new CommonEvent(0));
          EventBus.getDefault().post(new CommonEvent(18));
          getActivity().finish();
        });
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: name, phone present,
     * phone format, detailed address, region. The phone pattern needs 11 digits starting with 1
     * then 3 to 9: 13812345678 passes, and 12812345678 fails on its second digit.
     */
    private boolean ischeck() {
        if (TextUtils.isEmpty(getName())) {
            ActivityUIHelper.toast("请输入姓名", getContext());
            return false;
        }
        if (TextUtils.isEmpty(getPhone())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        }

        if (!getPhone().matches("^((1[3-9][0-9]))\\d{8}$")) {
            ActivityUIHelper.toast("请输入正确手机号", getContext());
            return false;
        }
        if (TextUtils.isEmpty(getDetailedAddress())) {
            ActivityUIHelper.toast("请输入详细地址", getContext());
            return false;
        }
        // Country is only filled by the third-level pick and is cleared by a new province pick, so
        // a half-finished region selection fails here.
        if (mSelectCityBean==null || TextUtils.isEmpty(mSelectCityBean.country)){
            ActivityUIHelper.toast("请选择地区",getContext());
            return false;
        }
        return true;
    }

    /**
     * Trimmed, so whitespace-only input counts as empty in ischeck; the same holds for the next
     * two getters.
     */
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    public String getDetailedAddress() {
        return mEtDetailedAddress.getText().toString().trim();
    }

    /**
     * 获得省市区列表
     *
     * @param i 拿到的是那种类型的
     *          （1：省级）（2：市级）（3：区县级）
     * @param parentid 上一级的ID，获取省级时传0
     */
    private ArrayList<CommonCityBean> getCityList(int i, int parentid) {
        // cityList is replaced with an empty list and returned as is; the response goes to
        // getDataList together with the level, not into cityList.
        cityList = new ArrayList<>();
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                        .getCity(9, parentid),
                list -> getDataList(list, i));
        return cityList;
    }

    /**
     * Each level builds a new dialog and adapter over the returned list. A tap records the name in
     * AppConstant.SELECT_CITY, dismisses the dialog and then acts on code. For example, picking
     * province P with cityId 5 stores P, clears city and country, and calls getCityList(2, 5).
     * Picking city C then requests level 3. Picking district D fills country and shows "PCD".
     */
    private void getDataList(List<CommonCityBean> list, int code) {
        CityDialog dialog = new CityDialog(getContext());
        mCityAdapter = new CitySelectAdapter(getContext(), list);
        dialog.getCityRecycler().setAdapter(mCityAdapter);
        dialog.setSelectCityTitle("邮寄到");
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppConstant.SELECT_CITY = list.get(position).name;
            mCityAdapter.notifyDataSetChanged();
            dialog.dismiss();
            if (code == 1) {
                mSelectCityBean.province = list.get(position).name;
                mSelectCityBean.provinceid = list.get(position).cityId;
                mSelectCityBean.city = null;
                mSelectCityBean.country = null;
                getCityList(2, list.get(position).cityId);
            } else if (code == 2) {
                mSelectCityBean.city = list.get(position).name;
                mSelectCityBean.cityid = list.get(position).cityId;
                getCityList(3, list.get(position).cityId);
            } else if (code == 3) {
                mSelectCityBean.country = list.get(position).name;
                mSelectCityBean.countryid = list.get(position).cityId;
                // The three names are joined with no separator.
                mSelectAddress.setRightText(mSelectCityBean.province+mSelectCityBean.city+mSelectCityBean.country);
            }
        });
        dialog.show();
    }
}
