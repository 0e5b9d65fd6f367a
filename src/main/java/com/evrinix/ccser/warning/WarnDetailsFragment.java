/*
 * Shows one warning record at the top of a pull-to-refresh list of its clues. The record comes in
 * through launch arguments, and the clues are fetched page by page from WarningService. launch
 * packs the bean and a share flag into a Bundle. onViewCreated reads them back, binds the header
 * views, then calls initData, which fills the header, masking or blurring it by status, and opens
 * the share dialog when the flag is set. A CommonEvent of type 23 reloads the list, and toggling
 * the guardian state posts a CommonEvent of type 5.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.adapter.WarnDetailsAdapter;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;

/**
 * 预警详情
 */
public class WarnDetailsFragment extends PullToRefreshListFragment<WarningClueBean> implements View.OnClickListener {

    /**
     * Opens the page without the share dialog by delegating with isShare false.
     */
    public static void launch(Context context, WarnDetailsBean bean) {
        launch(context,bean,false);
    }

    /**
     * Uses bean.name as the first title of the TitleBarFragmentActivity; initData replaces it with
     * a masked name unless status is 2. bean must be non-null because its name is read here.
     */
    public static void launch(Context context, WarnDetailsBean bean,boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WARNDETAILSBEAN, bean);
        bundle.putBoolean(ISSHARE, isShare);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, bean.name, bundle, WarnDetailsFragment.class));
    }

    /**
     * Bundle keys written by launch and read back in onViewCreated, so both sides must use these
     * same constants.
     */
    private static final String WARNDETAILSBEAN = "WarnDetailsBean";
    private static final String ISSHARE = "isShare";
    private boolean isShare;
    private RelativeLayout mRlGuardian;
    private RelativeLayout mRlShare;
    private RelativeLayout mRlContact;
    private TextView mTvGuardian;
    /**
     * Full URLs of every photo, built in initData and handed to PreviewActivity, which opens at
     * index 0.
     */
    private ArrayList<Image> mImgList;
    private WarnDetailsBean mWarnDetails;
    private RelativeLayout mRlProvide,mRlComplaint;
    private ImageView mIvPhoto;
    private TextView mTvPhoto;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvShang;
    private TextView mTvTime;
    private TextView mTvTezheng, mTvAddress,mEtDetail;
    private LinearLayout mItemLayout ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden and pans the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Subscribed in onCreate, before any views exist; an event of type 23 calls
        // triggerRefresh(false) to reload the clue list.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 23) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_warn_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取启动参数
        mWarnDetails = getArguments().getParcelable(WARNDETAILSBEAN);
        isShare = getArguments().getBoolean(ISSHARE);
        mItemLayout = view.findViewById(R.id.item_detall_layout);
        mRlGuardian = view.findViewById(R.id.rl_guardian);
        mRlShare = view.findViewById(R.id.rl_warn_share);
        mRlContact = view.findViewById(R.id.rl_warn_contact);
        mRlProvide = view.findViewById(R.id.rl_warn_provide);
        mRlComplaint = view.findViewById(R.id.rl_warn_complaint);
        mTvGuardian = view.findViewById(R.id.tv_guardian);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvPhoto = view.findViewById(R.id.tv_photo);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvShang = view.findViewById(R.id.tv_shang);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvTezheng = view.findViewById(R.id.tv_tezheng);
        mTvAddress = view.findViewById(R.id.tv_address);
        mEtDetail = view.findViewById(R.id.et_detail);

        // All five rows share this fragment as their listener, and onClick dispatches by view id.
        mRlGuardian.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        mRlContact.setOnClickListener(this);
        mRlProvide.setOnClickListener(this);
        mRlComplaint.setOnClickListener(this);

        initData();
    }

    private void initData() {
        mImgList = new ArrayList<>();
        if (mImgList.size() > 0) mImgList.clear();
        // Each stored path gets BASE_IMG_URL as a prefix, so "a.jpg" becomes BASE_IMG_URL +
        // "a.jpg".
        for (int i = 0; i < mWarnDetails.imgUrls.size(); i++) {
            mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(i)));
        }
        // Only status 2 shows the full name. Every other status shows the first character followed
        // by two asterisks in both the header and the title bar, so "Zhang" becomes "Z**".
        if (mWarnDetails.status == 2) {
            mTvName.setText(mWarnDetails.name);
            getTitleBar().setTitle(mWarnDetails.name);
        } else if (mWarnDetails.status == 4) {
            mTvName.setText(mWarnDetails.name.substring(0, 1) + "**");
            getTitleBar().setTitle(mWarnDetails.name.substring(0, 1) + "**");
        } else {
            mTvName.setText(mWarnDetails.name.substring(0, 1) + "**");
            getTitleBar().setTitle(mWarnDetails.name.substring(0, 1) + "**");
        }
        mTvAge.setText(mWarnDetails.age + "岁");
        if (mWarnDetails.gender == 1) {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A zero thanksGold hides the reward text. Any other amount is turned into a string and
        // formatted by ThanksGold.Chu.
        if (mWarnDetails.thanksGold == 0) {
            mTvShang.setVisibility(View.GONE);
        } else {
            mTvShang.setVisibility(View.VISIBLE);
            mTvShang.setText(ThanksGold.Chu(mWarnDetails.thanksGold+""));
        }
        // lostTime is concatenated with an empty string, so it reaches the formatter as text
        // whatever its type.
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mWarnDetails.lostTime + ""));
        mTvTezheng.setText(mWarnDetails.features);
        mTvAddress.setText(mWarnDetails.lostAddress);
        mEtDetail.setText(mWarnDetails.information);
        // Only the first image is shown in the header. Status 4 loads it blurred and never
        // registers the photo click; other statuses load it normally and make it open the preview.
        if (mWarnDetails.imgUrls.size() > 0) {
            if (mWarnDetails.status == 4) {
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvPhoto);
                mTvPhoto.setText("照片已隐藏");
            } else {
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvPhoto);
                mTvPhoto.setText("点击查看大图");
                mIvPhoto.setOnClickListener(this);
            }
        }
        // Status 4 hides item_detall_layout and shows the complaint row; every other status does
        // the reverse.
        if(mWarnDetails.status == 4){
            mItemLayout.setVisibility(View.GONE);
            mRlComplaint.setVisibility(View.VISIBLE);
        }else {
            mItemLayout.setVisibility(View.VISIBLE);
            mRlComplaint.setVisibility(View.GONE);
        }
        // The label follows the current collect state: 0 offers "守护", and any other value offers
        // to cancel.
        if (mWarnDetails.isCollect == 0) {
            mTvGuardian.setText("守护");
        } else {
            mTvGuardian.setText("取消守护");
        }

        // Runs last, so the share dialog opens over a header that is already bound when launched
        // with isShare true.
        if(isShare){
            shareWarn();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_guardian:
                // Guardian, contact, provide and complaint each check the login first and open
                // LoginFragment instead when signed out. Share and photo preview skip that check.
                if (SessionHelper.isLoggedIn(getContext())) {
                    focusWarn();
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.rl_warn_share:
                shareWarn();
                break;

            case R.id.rl_warn_contact:
                if (SessionHelper.isLoggedIn(getContext())) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setTitle(R.string.alert);
                    commonDialog.setMessage("您确定要索取对方的联系方式吗？");
                    // OK dials mWarnDetails.phone through AppUtils.call; cancel only dismisses the
                    // dialog.
                    commonDialog.setOkBtn(R.string.ok, v1 -> AppUtils.call(getActivity(), getContext(), mWarnDetails.phone));
                    commonDialog.setCancelBtn(R.string.cancel, v12 -> commonDialog.dismiss());
                    commonDialog.show();
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;

            case R.id.rl_warn_provide:
                if (SessionHelper.isLoggedIn(getContext())) {
                    ReplyFragment.launch(getContext(), mWarnDetails.id);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.rl_warn_complaint:
                if (SessionHelper.isLoggedIn(getContext())) {
                    ComplaintFragment.launch(getContext(), mWarnDetails.id);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            // This id only fires when the listener was set in initData, that is, with at least one
            // image and a status other than 4.
            case R.id.iv_photo:
                PreviewActivity.openActivity(getActivity(), mImgList, 0, false);
                break;
        }
    }

    /**
     * 守护
     * */
    private void focusWarn() {
        // The progress shown here is dismissed in the success callback. The integer the server
        // returns picks the label: 0 restores "守护" and anything else shows "取消守护". CommonEvent 5
        // is then posted to other subscribers.
        showWaitingProgress();
        WarningService service = RetrofitClient.get().getService(WarningService.class);
        sendRequest(service.addWarningCollectNew(mWarnDetails.id), integer -> {
            dismissProgress();
            if (integer == 0) {
                mTvGuardian.setText("守护");
            } else {
                mTvGuardian.setText("取消守护");
            }
            EventBus.getDefault().post(new CommonEvent(5));
        });
    }

    /**
     * 分享
     * */
    private void shareWarn() {
        // Passes this fragment, the warning id and the constant 1 to ShareDialog.
        new ShareDialog(getContext(),this,mWarnDetails.id,1).show();
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarnDetailsAdapter(this);
    }

    @Override
    protected void refresh(int currPage) {
        // Refresh goes through loadMore with a null load type and cursor 0, so both paths build
        // the same request.
        loadMore(null, 0, currPage);
    }

    @Override
    protected void loadMore(String loadType, int cursor, int currPage) {
        WarningService service = RetrofitClient.get().getService(WarningService.class);
        // The request carries the warning id, cursor and page; responses go to onSuccess and
        // failures to the base class's onLoadFailed.
        sendRequest(service.getWarningClue(mWarnDetails.id, cursor, currPage), this::onSuccess, this::onLoadFailed);
    }

    private void onSuccess(BaseListBean baseListBean) {
        // Only the warningClue list of the response is used; it is wrapped in a PageListDto and
        // passed with totalPages to onLoadSuccess.
        PageListDto pageListDto = new PageListDto();
        pageListDto.dataList = baseListBean.warningClue;
        onLoadSuccess(pageListDto, baseListBean.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Tapping a clue opens ReplyFragment with that clue when logged in, and LoginFragment
        // otherwise.
        if (SessionHelper.isLoggedIn(getContext())) {
            WarningClueBean item = (WarningClueBean) getListAdapter().getItem(position);
            ReplyFragment.launch(getContext(), item);
        } else {
            LoginFragment.launch(getActivity());
        }
    }
}
