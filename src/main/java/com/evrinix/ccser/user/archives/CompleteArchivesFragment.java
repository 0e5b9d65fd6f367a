/*
 * Shows one child's archive (photo, name, gender icon, features, sample number, authorization and
 * anti-fake state, insurance details) and sends clicks on to related pages. The archive arrives
 * either as a Parcelable argument or, when the page is opened with an id and the push flag, from
 * getSetUpInArchives. Both paths end in initdata, which fills the views and then asks
 * getChildrenID whether the child's ID number is on file. If it is not, a ChildIdentityDialog that
 * can't be cancelled collects the number, and addChildrenID submits it after fetching a submit
 * token. Clicks go through SingleClickAspect via the closure before onClickBody handles them, and
 * a type-3 CommonEvent reloads the archive.
 */
package com.evrinix.ccser.user.archives;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.dialog.ChildIdentityDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 完善档案
 */
public class CompleteArchivesFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "CompleteArchivesFragmen";

    /**
     * Bundle keys shared by the two launch methods and onViewCreated; the first launch sets only
     * the bean, the second only the id and the push flag.
     */
    private static final String SETUPINBEAN = "SetUpInBean";
    private static final String MID = "mId";
    private static final String ISPUSH = "isPush";

    /**
     * The archive on display. It is null on the push path until the request returns, and it is
     * replaced on each type-3 event reload.
     */
    private SetUpInBean mSetUpInBean;

    private AppTitleBar mTitleBar;
    //头象
    private ImageView mIvPhoto;
    //姓名
    private TextView mTvPhoto, mTvName, mTvAge, mTvFeatures, mTvSerialNum;
    //防伪标
    private ImageView mDanState;
    //未授权布局
    private CommonButton mHaloBtnAut, mHaloBtnSend;
    /**
     * initdata shows one of these two blocks at a time, depending on the entrust status.
     */
    private LinearLayout mRlAut, mLayoutData;
    //授权详情
    private HaloButton mHalobtnAutDetail, mHalobtnDnaData;
    //保险
    private LinearLayout mLayoutInsurance;
    private CommonListItemView mInsuranceNum, mInsuranceName, mInsurancePhone;
    /**
     * The link opened by a tap on the insurance number row; it is set only when a policy number
     * exists.
     */
    private String mInsuranceUrl;
    //操作菜单
    private ActionSheet mActionSheet;
    /**
     * True when the page was opened by id; the archive is then fetched, and back navigation starts
     * MainActivity before finishing.
     */
    private boolean isPush;
    /**
     * The archive id used on the push path; it is 0 on the bean launch, because getInt returns 0
     * for an absent key.
     */
    private int mId;
    /**
     * Copied from childrenDnaVo.entrustStatus. Below 1 disables authorization, 1 shows the
     * authorization block, higher values show the data block, and 2 or 3 block the DNA data page.
     */
    private int mEntrustStatus;
    /**
     * Created only when getChildrenID reports no ID number; addChildrenID reads the typed number
     * from it.
     */
    private ChildIdentityDialog mChildDialog;
    /**
     * The archive name, kept for the dialog and for the ID submission.
     */
    private String mChildrenName;
    /**
     * Full image URLs handed to PreviewActivity on a photo tap; each initdata call rebuilds the
     * list.
     */
    private ArrayList<Image> mImgList;

    /**
     * Opens the page with a ready archive whose name becomes the title; setUpInBean must not be
     * null, because its name is read here.
     */
    public static void launch(Context context, SetUpInBean setUpInBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SETUPINBEAN, setUpInBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, setUpInBean.name, bundle, CompleteArchivesFragment.class));
    }

    /**
     * Opens the page by archive id; the title starts empty and is set once getSetUpInArchives
     * answers.
     */
    public static void launch(Context context, int mId, boolean isPush) {
        Bundle bundle = new Bundle();
        bundle.putInt(MID, mId);
        bundle.putBoolean(ISPUSH, isPush);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, null, bundle, CompleteArchivesFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_complete_archives;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订阅通用事件
        subscribeEvent(CommonEvent.class, this::commonEvent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three keys are read whichever launch was used; missing keys give null, false and 0.
        mSetUpInBean = getArguments().getParcelable(SETUPINBEAN);
        isPush = getArguments().getBoolean(ISPUSH);
        mId = getArguments().getInt(MID);

        mTitleBar = getTitleBar();
        // The share icon opens the action sheet; a tap before the archive has loaded on the push
        // path does nothing.
        mTitleBar.setRightImageBar(R.drawable.icon_title_share, v -> {
            if (mSetUpInBean != null) {
                showDelDialog(mSetUpInBean.id);
            }
        });

        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvPhoto = view.findViewById(R.id.tv_photo);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvFeatures = view.findViewById(R.id.tv_features);
        mTvSerialNum = view.findViewById(R.id.tv_serial_num);
        mDanState = view.findViewById(R.id.dan_state);
        mRlAut = view.findViewById(R.id.rl_aut);
        mLayoutData = view.findViewById(R.id.layout_data);
        mHaloBtnAut = view.findViewById(R.id.btn_aut);
        mHaloBtnSend = view.findViewById(R.id.send_btn);
        mHalobtnAutDetail = view.findViewById(R.id.halobtn_aut_detail);
        mHalobtnDnaData = view.findViewById(R.id.halobtn_dna_data);
        mLayoutInsurance = view.findViewById(R.id.layout_insurance);
        mInsuranceNum = view.findViewById(R.id.insurance_num);
        mInsuranceName = view.findViewById(R.id.insurance_name);
        mInsurancePhone = view.findViewById(R.id.insurance_phone);

        // All five views route to onClick, which passes through the single-click aspect.
        mIvPhoto.setOnClickListener(this);
        mHaloBtnAut.setOnClickListener(this);
        mHaloBtnSend.setOnClickListener(this);
        mHalobtnAutDetail.setOnClickListener(this);
        mHalobtnDnaData.setOnClickListener(this);

        // initdata dereferences mSetUpInBean, so on the push path it may only run after the
        // archive has arrived.
        if (isPush) {
            //档案详情
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(mId), mSetUpInBean -> {
                // The lambda parameter shadows the field, hence the explicit this.
                this.mSetUpInBean = mSetUpInBean;
                mTitleBar.setTitle(this.mSetUpInBean.name);
                initdata();
            });
        } else {
            initdata();
        }

    }


    /**
     * Fills every view from mSetUpInBean and then checks the ID-number status. It can run several
     * times (after loading and after each type-3 event), so it builds a new image list rather than
     * appending to the old one.
     */
    private void initdata() {

        mImgList = new ArrayList<>();

        // The first image, if any, becomes the avatar; with no images the avatar and its hint text
        // are left untouched.
        if (mSetUpInBean.childrenImgs.size() > 0) {
            //初始头像
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mSetUpInBean.childrenImgs.get(0).img_url, mIvPhoto);
            mTvPhoto.setText("点击查看大图");
        }
        // Every image goes into the preview list, the avatar included, so preview index 0 is the
        // avatar.
        for (CommonImgBean s : mSetUpInBean.childrenImgs) {
            mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + s.img_url));
        }

        mChildrenName = mSetUpInBean.name;
        mTvName.setText(mChildrenName);
        // Gender 1 selects the male icon; any other value shows the female icon.
        if (mSetUpInBean.gender == 1) {
            //男
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            //女
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        mTvFeatures.setText("特征:\n" + mSetUpInBean.features);
        // childrenDnaVo must be present; its sampleNum is shown as text.
        mTvSerialNum.setText(String.valueOf(mSetUpInBean.childrenDnaVo.sampleNum));

        mEntrustStatus = mSetUpInBean.childrenDnaVo.entrustStatus;

        // For example, status 0 shows the authorization block with its button disabled, 1 shows
        // the block without changing the button's enabled state, and 2 shows the data block
        // instead.
        if (mEntrustStatus < 1) {
            //不可授权
            mRlAut.setVisibility(View.VISIBLE);
            mHaloBtnAut.setEnabled(false);
            mLayoutData.setVisibility(View.GONE);
        } else if (mEntrustStatus == 1) {
            //未授权
            mRlAut.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
        } else {
            //已授权
            mLayoutData.setVisibility(View.VISIBLE);
            mRlAut.setVisibility(View.GONE);
        }


        //防伪标
        switch (mSetUpInBean.childrenDnaVo.dnaStatus) {
            case 3:
                mDanState.setImageResource(R.drawable.icon_jiandang_2);
                mHaloBtnSend.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDanState.setImageResource(R.drawable.icon_jiandang_1);
                mHaloBtnAut.setVisibility(View.GONE);
                mHaloBtnSend.setVisibility(View.VISIBLE);
                break;
            case 5:
                mDanState.setImageResource(R.drawable.icon_jiandang_da);
                break;
        }

        // Runs after the views are filled; a false status means no ID number is stored for the
        // child.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).getChildrenID(mSetUpInBean.id), o -> {
            if (!o.status) {
                // Back presses and outside taps can't dismiss the dialog, so the user must either
                // enter the number or leave the page.
                mChildDialog = new ChildIdentityDialog(getContext(), mChildrenName);
                mChildDialog.setCanceledOnTouchOutside(false);
                mChildDialog.setCancelable(false);
                // Switches the dialog from its prompt view to its input view.
                mChildDialog.getGoPerfect().setOnClickListener(v -> {
                    mChildDialog.getUnfillinLayout().setVisibility(View.GONE);
                    mChildDialog.getFillinLayout().setVisibility(View.VISIBLE);
                });

                // Declining closes the whole page, not just the dialog.
                mChildDialog.getTvNo().setOnClickListener(v -> {
                    mChildDialog.dismiss();
                    getActivity().finish();
                });

                mChildDialog.getTvOk().setOnClickListener(v -> {
                    // The number must first match the ID-number pattern, then the age read from it
                    // must be 16 or less. For example, a valid number giving age 17 shows the
                    // "enter the child's ID" toast, and nothing is sent.
                    int age = 0;
                    //身份证号
                    if (!TextUtils.isEmpty(mChildDialog.getChildId()) && mChildDialog.getChildId().matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
                        // The "age" entry of the map returned by AppUtils.getCarInfo is cast to
                        // int; this runs only for numbers that passed the pattern.
                        age = (int) AppUtils.getCarInfo(mChildDialog.getChildId()).get("age");
                    } else {
                        ActivityUIHelper.toast("身份证号有误，请重新输入", getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(mChildDialog.getChildId()) || age > 16) {
                        ActivityUIHelper.toast("请输入孩子身份证号", getContext());
                    } else {
                        addChildrenID();
                    }
                });

                mChildDialog.show();
            } else {
                // The insurance block appears only when a volunteer name is present; otherwise it
                // stays hidden.
                if (o.insurance != null && !TextUtils.isEmpty(o.insurance.username)) {
                    mLayoutInsurance.setVisibility(View.VISIBLE);
                    // Without a policy number the row shows a placeholder with no arrow and gets
                    // no click handler.
                    if (TextUtils.isEmpty(o.insurance.insuranceNumber)) {
                        mInsuranceNum.setText("保险订单号：保单尚未生成");
                        mInsuranceNum.setRightIconVisibility(View.GONE);
                    } else {
                        mInsuranceUrl = o.insurance.insurance;
                        String text = o.insurance.insuranceNumber;
                        String source = "保险订单号：" + text;
                        // Colors only the number part. The prefix is 6 characters long, so a
                        // 10-character number is colored from 6 to 16.
                        ViewUtils.changeTextColor(mInsuranceNum.getTextView(),
                                source,
                                ContextCompat.getColor(getContext(), R.color.insurance_number_color),
                                6,
                                text.length() + 6);
                        // Sends a VIEW intent with the policy link, so the system chooses an app
                        // to open it.
                        mInsuranceNum.setOnClickListener(v -> {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mInsuranceUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        });
                    }
                    mInsuranceName.setText("志愿者姓名：" + o.insurance.username);
                    mInsurancePhone.setText("志愿者电话：" + o.insurance.phone);
                }
            }
        });
    }

    /**
     * 提交孩子身份证号
     */
    private void addChildrenID() {
        // Fetches a submit token, stores it in BaseConstant.SUBMIT_TOKEN, and then sends the ID
        // submission; flatMap makes the second call wait for the first.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getToken(0).flatMap(tResponse -> {
                    BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                    return RetrofitClient.get().getService(ArchivesService.class)
                            .addChildrenID(mSetUpInBean.id, mChildrenName, mChildDialog.getChildId());
                }), o -> {
            if (mChildDialog != null || mChildDialog.isShowing()) {
                // Replaces both input views with the dialog's success view, whose confirm button
                // only dismisses the dialog.
                mChildDialog.getUnfillinLayout().setVisibility(View.GONE);
                mChildDialog.getFillinLayout().setVisibility(View.GONE);
                mChildDialog.showOkLayout();
                mChildDialog.getTvYes().setOnClickListener(v -> mChildDialog.dismiss());
            }
            // Then opens the upload page for the same archive and closes this one.
            UploadArchivesFragment.launch(getContext(), mSetUpInBean.id);
            getActivity().finish();
        });
    }

    /**
     * A static description of the onClick method, used for each join point that onClick builds.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("CompleteArchivesFragment.java", CompleteArchivesFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.CompleteArchivesFragment",
                        "android.view.View", "v", "", "void"), 303);
    }

    /**
     * Packs the fragment, the view and a new join point into the closure, and hands it to
     * SingleClickAspect's around advice, which receives the closure that calls onClickBody.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        //经 SingleClickAspect 执行点击逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint(new CompleteArchivesFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the outer throw only lets the statement end the method.
            throw sneakyThrow(throwable);
        }
    }

    //原样重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unwrapped and
        // undeclared.
        throw (T) throwable;
    }

    /**
     * Reached through the closure. It works on the fragment passed in rather than on this, and it
     * does not read the join point.
     */
    static final void onClickBody(final CompleteArchivesFragment completeArchivesFragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {

            case R.id.iv_photo:
                // Opens the full image list at index 0, which is the avatar.
                PreviewActivity.openActivity(completeArchivesFragment.getActivity(), completeArchivesFragment.mImgList, 0, false);
                break;

            case R.id.btn_aut:
                //授权
                AutArchivesFragment.launch(completeArchivesFragment.getContext(), completeArchivesFragment.mSetUpInBean.childrenDnaVo.id);
                break;

            case R.id.halobtn_aut_detail:
                //授权详情
                AutDetailFragment.launch(completeArchivesFragment.getContext(), "授权详情", RetrofitClient.BASE_IMG_URL + completeArchivesFragment.mSetUpInBean.childrenDnaVo.entrustImg, false);
                break;

            case R.id.halobtn_dna_data:
                //DNA资料
                if (completeArchivesFragment.mEntrustStatus == 2 || completeArchivesFragment.mEntrustStatus == 3) {
                    ActivityUIHelper.toast("检测中，请等待检测完成！", completeArchivesFragment.getContext());
                } else {
                    completeArchivesFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getDnaImgByCid(completeArchivesFragment.mSetUpInBean.id), imgurl -> {
                        AutDetailFragment.launch(completeArchivesFragment.getContext(), "DNA资料", imgurl.toString(), true);
                    });
                }
                break;

            case R.id.send_btn:
                //续约申请
                if (completeArchivesFragment.mSetUpInBean.childrenDnaVo.isExtension){
                    ActivityUIHelper.toast(" 您已提交续约申请，请等待审核，勿重复提交。",completeArchivesFragment.getContext());
                    return;
                }
                // The editor page needs the full archive detail, so the detail is loaded first
                // while a progress indicator shows.
                completeArchivesFragment.showWaitingProgress();
                completeArchivesFragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class).getArchivesDetail(completeArchivesFragment.mSetUpInBean.id), o -> {
                    completeArchivesFragment.dismissProgress();
                    ChildrenArchivesEditorFragment.launch(completeArchivesFragment.getContext(), o, false);
                });
                break;
        }
    }

    /**
     * Type 3 reloads the archive by its id and refills every view, and type 0 closes the page;
     * other types are ignored. A reload needs mSetUpInBean to be set already.
     */
    private void commonEvent(CommonEvent commonEvent) {
        if (commonEvent.mType == 3) {
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(mSetUpInBean.id), o -> {
                mSetUpInBean = o;
                initdata();
            });
        } else if (commonEvent.mType == 0) {
            //返档案首页
            getActivity().finish();
        }
    }

    /**
     * 更多操作
     */
    private void showDelDialog(int id) {
        // Item order matters, because the handler below switches on the index: 0 ends the service
        // and 1 shows history.
        List<String> itemStrs = new ArrayList<>();
        itemStrs.add("终止防丢服务");
        itemStrs.add("历史档案信息");
        mActionSheet = new ActionSheet(getActivity(), "您是否要进行以下操作", itemStrs, (dialog, item) -> {
            switch (item) {
                case 0: {
                    //终止防丢服务
                    TerminationFragment.launch(this, mSetUpInBean.childrenDnaVo.id, 23);
                    break;
                }
                case 1: {
                    //历史档案信息
                    getChildrenDnaList(id);
                    break;
                }
                // Dialog button results and any other index do nothing.
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                default:
                    break;
            }
        }, "#6C6C6C", getResources().getDimensionPixelSize(R.dimen.text_size_14));
        mActionSheet.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled termination leaves the page open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //终止防丢服务
            case 23: {
                getActivity().finish();
                break;
            }
        }
    }

    /***
     * 获取历史档案列表
     */
    private void getChildrenDnaList(int id) {
        // Both callbacks dismiss the progress indicator; a failed request is shown to the user as
        // no history rather than as an error.
        showWaitingProgress();

        sendRequest(RetrofitClient.get().getService(ArchivesService.class).getChildrenDnaList(id), response -> {
            dismissProgress();
            // The archive id goes to the history page along with the list.
            HistoryArchivesFragment.launch(getContext(), response, id);
        }, e -> {
            dismissProgress();
            ActivityUIHelper.toast("暂无历史档案", getContext());
        });
    }

    @Override
    public boolean onBackStack() {
        // When the page was opened by id, MainActivity is started before finishing; otherwise the
        // page just finishes.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            getActivity().finish();
        }
        return true;
    }
}
