/*
 * Shows the signed-in user's own warning and a paged list of the clues sent in for it. The static
 * launcher puts the warning into the fragment arguments, and view creation reads it back into
 * mWarnDetails before initData fills the views. The click handler switches the detail text between
 * read-only and edit modes, and it saves edits by first fetching a submit token, then sending the
 * update. isCancel and guan work together on the close switch. The base list class drives refresh
 * and loadMore, and each page of clues is wrapped for onLoadSuccess.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.dialog.CancelWarnDialog;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.adapter.WarnDetailsAdapter;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;

/**
 * 我的预警详情fragment
 */
public class MyWarnDetailsFragment extends PullToRefreshListFragment<WarningClueBean>
        implements View.OnClickListener {
    /**
     * Argument key that launch writes the parcelable warning under and onViewCreated reads it back
     * from; both sides must use the same key.
     */
    private static final String WARNDETAILSBEAN = "WarnDetailsBean";
    private AppTitleBar mTitleBar;
    private CommonListItemView mRlTitle;
    private RelativeLayout mRlTop;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private HaloButton mHalobtnSave;
    private ImageView mIvPhoto;
    private TextView mTvPhoto;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvShang;
    private TextView mTvTime;
    private TextView mTvTezheng;
    private TextView mTvAddress;
    private TextView mTvCloseWarn;
    private EditText mEtDetail;
    /**
     * Warning shown by this screen, taken from the arguments; its status, id and information
     * fields decide visibility and request parameters throughout.
     */
    private WarnDetailsBean mWarnDetails;
    private RelativeLayout mRlEdit;
    private RelativeLayout mRlShare;
    private LinearLayout mLlBot;
    /**
     * Full image URLs for the preview screen, rebuilt by initData from every entry of imgUrls.
     */
    private ArrayList<Image> mImages = new ArrayList<>();

    /**
     * Opens this fragment inside a TitleBarFragmentActivity whose title is the warning's name, so
     * bean must be non-null.
     */
    public static void launch(Context context, WarnDetailsBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(WARNDETAILSBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, bean.name,
                args,
                MyWarnDetailsFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens even though the page holds an EditText,
        // and pans the window instead of resizing it when the keyboard shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies status-bar handling to the custom top bar that edit mode shows in place of the
        // title bar.
        StatusBarUtil.setStatusBar(getContext(), findViewById(R.id.rl_top));
        mTitleBar = getTitleBar();
        // Must run before initData and before any list request, since both read mWarnDetails.
        mWarnDetails = getArguments().getParcelable(WARNDETAILSBEAN);
        mRlTop = view.findViewById(R.id.rl_top);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mHalobtnSave = view.findViewById(R.id.halobtn_save);
        mRlTitle = view.findViewById(R.id.rl_mywarn_title);
        mTvCloseWarn = view.findViewById(R.id.tv_close_warn);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvPhoto = view.findViewById(R.id.tv_photo);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvShang = view.findViewById(R.id.tv_shang);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvTezheng = view.findViewById(R.id.tv_tezheng);
        mTvAddress = view.findViewById(R.id.tv_address);
        mEtDetail = view.findViewById(R.id.et_detail);
        mLlBot = view.findViewById(R.id.ll_my_bot);
        mRlEdit = view.findViewById(R.id.rl_edit);
        mRlShare = view.findViewById(R.id.rl_my_share);
        // These two rows are hidden on this screen.
        view.findViewById(R.id.rl_xian).setVisibility(View.GONE);
        view.findViewById(R.id.rl_title).setVisibility(View.GONE);
        mRlEdit.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mHalobtnSave.setOnClickListener(this);
        initData();
    }

    /**
     * Fills the header from mWarnDetails; the photo, share row and bottom bar depend on status.
     */
    private void initData() {
        if (mWarnDetails.imgUrls.size() > 0) {
            // With status 4 the first image is shown blurred and no click listener is set, so the
            // preview cannot be opened.
            if (mWarnDetails.status == 4) {
                GlideUtils.loadBlurImage(getContext(),
                        RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0),
                        mIvPhoto);
                mTvPhoto.setText("照片已隐藏");
            } else {
                GlideUtils.loadImage(getContext(),
                        RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0),
                        mIvPhoto);
                mTvPhoto.setText("点击查看大图");
                mIvPhoto.setOnClickListener(this);
            }
        }
        // Sharing is not offered for status 1 or 3.
        if (mWarnDetails.status == 1 || mWarnDetails.status == 3) {
            mRlShare.setVisibility(View.GONE);
        }
        // Cleared first so that calling initData again does not duplicate the image list.
        if (mImages.size() > 0) {
            mImages.clear();
        }
        // Each relative path gets the image base URL prefix, e.g. a path "a.jpg" becomes
        // BASE_IMG_URL + "a.jpg".
        for (int i = 0; i < mWarnDetails.imgUrls.size(); i++) {
            mImages.add(new Image(RetrofitClient.BASE_IMG_URL
                    + mWarnDetails.imgUrls.get(i)));
        }
        mTvName.setText(mWarnDetails.name);
        mTvAge.setText(mWarnDetails.age + "岁");
        // Gender 1 gets one icon and every other value, including 0, gets the other.
        if (mWarnDetails.gender == 1) {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan,
                    0, 0, 0);
        } else {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv,
                    0, 0, 0);
        }
        // A reward of 0 hides the reward label; any other value is passed to ThanksGold.Chu as a
        // string for formatting.
        if (mWarnDetails.thanksGold == 0) {
            mTvShang.setVisibility(View.GONE);
        } else {
            mTvShang.setVisibility(View.VISIBLE);
            mTvShang.setText(ThanksGold.Chu(mWarnDetails.thanksGold + ""));
        }

        // lostTime is turned into a string before it is formatted as a descriptive time.
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mWarnDetails.lostTime + ""));
        mTvTezheng.setText(mWarnDetails.features);
        mTvAddress.setText(mWarnDetails.lostAddress);
        mEtDetail.setText(mWarnDetails.information);
        isCancel();
        // Status 4 also hides the bottom action bar.
        if (mWarnDetails.status == 4) {
            mLlBot.setVisibility(View.GONE);
        }
    }


    /**
     * Annotated with SingleClick, the library's guard against repeated clicks, which matters most
     * for the save request.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancelling leaves edit mode and puts back the last saved text, which is updated
                // only after a successful save.
                endEdit();
                mEtDetail.setText(mWarnDetails.information);
                break;
            case R.id.rl_edit:
                setEditor();
                break;
            case R.id.halobtn_save:
                // The progress dialog is shown before validation, so the empty-text branch must
                // dismiss it again before returning.
                showWaitingProgress();
                if (TextUtils.isEmpty(getInformation())) {
                    dismissProgress();
                    ActivityUIHelper.toast("请输入走失详情", getContext());
                    return;
                }
                // The token request runs first, and its value is stored in
                // BaseConstant.SUBMIT_TOKEN before updateWarning is built, so the update goes out
                // only after a token is held.
                sendRequest(
                        RetrofitClient.get().getService(CommonService.class)
                                .getToken(0)
                                .flatMap(submitTokenResponse -> {
                                    BaseConstant.SUBMIT_TOKEN =
                                            submitTokenResponse.mData.toString();
                                    return RetrofitClient.get().getService(WarningService.class)
                                            .updateWarning(mWarnDetails.id, getInformation());
                                }),
                        aVoid -> {
                            // Keeps the saved text in the bean so that a later cancel restores
                            // this value and not the older one.
                            mWarnDetails.information = getInformation();
                            dismissProgress();
                            endEdit();
                        },
                        throwable -> {
                            dismissProgress();
                            defaultRetrofitErrorHandle(throwable);
                        });
                break;
            case R.id.rl_my_share:
                // Shares this warning by id; the final argument 1 is passed to ShareDialog as
                // given.
                ShareDialog dialog = new ShareDialog(getContext(), this, mWarnDetails.id, 1);
                dialog.show();
                break;
            case R.id.iv_photo:
                // Opens the preview at the first image, matching the thumbnail, which always shows
                // imgUrls at index 0.
                PreviewActivity.openActivity(getActivity(), mImages, 0, false);
                break;
            default:
                break;
        }
    }

    /**
     * Enters edit mode by swapping the title bar for the custom top bar, enabling the text box,
     * showing the keyboard and placing the cursor after the last character.
     */
    private void setEditor() {
        mTitleBar.setVisibility(View.GONE);
        mRlTop.setVisibility(View.VISIBLE);
        mTvTitle.setText(mWarnDetails.name);
        mEtDetail.setEnabled(true);
        IMEUtils.showSoftInput(getActivity());
        mEtDetail.requestFocus();
        mEtDetail.setSelection(mEtDetail.getText().toString().length());
    }

    /**
     * Leaves edit mode by reversing each step of setEditor; it does not touch the text.
     */
    private void endEdit() {
        mTitleBar.setVisibility(View.VISIBLE);
        mRlTop.setVisibility(View.GONE);
        mEtDetail.setEnabled(false);
        IMEUtils.hideSoftInput(getActivity());
    }

    /**
     * Trimmed text, so input made only of spaces counts as empty when saving.
     */
    private String getInformation() {
        return mEtDetail.getText().toString().trim();
    }

    /**
     * Asks the user to confirm closing the warning; the dialog is told whether a reward is set and
     * cannot be dismissed by touching outside or pressing back.
     */
    private void guan() {
        CancelWarnDialog dialog = new CancelWarnDialog(getContext(),
                mWarnDetails.thanksGold != 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Dismissing without closing calls isCancel, which sets the switch back to checked because
        // status is still 2.
        dialog.setCancelBtn(view2 -> {
            dialog.dismiss();
            isCancel();
        });
        // Confirming opens the close-warning screen for this warning id.
        dialog.setOkBtn(view3 -> CancelWarnFragment.launch(getContext(), AppConstant.CLOSEWARNING,
                mWarnDetails.id));
        dialog.show();
    }

    private static final String TAG = "MyWarnDetailsFragment";

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarnDetailsAdapter(this);
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page index 0 with no keyword.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String keyword, int pageIndex, int pageSize) {
        // Asks for one page of clues for this warning; results go to onSuccess and failures to the
        // base class's onLoadFailed.
        sendRequest(RetrofitClient.get().getService(WarningService.class)
                        .getWarningClue(mWarnDetails.id, pageIndex, pageSize),
                this::onSuccess, this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<WarningClueBean> dto = new PageListDto<>();
        // Wraps the clue list in a page object and passes totalPages so the base list knows when
        // no pages remain.
        dto.dataList = bean.warningClue;
        onLoadSuccess(dto, bean.totalPages);
    }

    /**
     * 是否关闭
     */
    public void isCancel() {
        // Status 2 shows the switch as on along with the close-warning text. Turning the switch
        // off opens the confirmation dialog; turning it back on does nothing.
        if (mWarnDetails.status == 2) {
            // Set before the listener is registered, so setting the start state does not open the
            // dialog.
            mRlTitle.getSwitch().setCheckedImmediately(true);
            mTvCloseWarn.setVisibility(View.VISIBLE);
            mRlTitle.setOnCheckedChangeListener((compoundButton, b) -> {
                if (!b && mWarnDetails != null) {
                    guan();
                }
            });
        } else {
            // For every other status the switch is shown as off, and noSwitch is applied to the
            // row.
            mRlTitle.getSwitch().setCheckedImmediately(false);
            mRlTitle.getSwitch().setVisibility(View.VISIBLE);
            mRlTitle.noSwitch();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Opens the reply screen for the tapped clue, taken from the adapter at the clicked
        // position.
        WarningClueBean item = (WarningClueBean) getListAdapter().getItem(position);
        ReplyFragment.launch(getContext(), item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mywarn_details;
    }
}
