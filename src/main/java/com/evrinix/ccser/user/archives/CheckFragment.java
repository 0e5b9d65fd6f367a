/*
 * Shows a child's details from a parcelable SetUpInBean so the user can check them: photos in a
 * three-column grid, name, gender, birthday and features. The check button opens
 * UploadArchivesFragment for the bean's id and closes this screen. The title-bar edit button
 * fetches the archive detail and opens ChildrenArchivesEditorFragment. An UpChildrenArchiveEvent
 * reloads the bean and reruns intdata, and a CommonEvent of type 1 closes the activity.
 * checkCorrect and addChildrenID form a dialog flow that checks an ID number and the age derived
 * from it, then fetches a submit token and sends the claim.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.dialog.ChildIdentityDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpChildrenArchiveEvent;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 核对信息
 */

public class CheckFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRvCheckRecycler;
    private EditText mEtName;
    private RadioButton mRadioFemale;
    private RadioButton mRadioMale;
    private TextView mTvBirthday;
    private EditText mFeatures;
    private HaloButton mHalobtnCheck;
    private static final String SETUPINBEAN = "SetUpInBean";
    /**
     * Replaced whenever upChildrenArchive receives a reloaded bean; every request and the whole
     * display read from it.
     */
    private SetUpInBean mSetUpInBean;
    private AppTitleBar mTitleBar;
    private ArrayList<Image> mImgList;
    private CommonImgAdapter mImgAdapter;
    /**
     * Copied from the bean's name in intdata, not read back from mEtName; the dialog and the claim
     * request use this value.
     */
    private String mChildrenName;

    /**
     * Opens the host activity titled "check child info" with the bean as a parcelable argument.
     */
    public static void launch(Context context, SetUpInBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SETUPINBEAN, data);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "核对儿童信息", bundle, CheckFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An UpChildrenArchiveEvent reloads the bean for its archiveId; a CommonEvent finishes the
        // host activity only when mType is 1.
        subscribeEvent(UpChildrenArchiveEvent.class, rslt -> {
            upChildrenArchive(rslt);
        });
        subscribeEvent(CommonEvent.class, rslt -> {
            if (rslt.mType == 1) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = getTitleBar();
        // The edit button routes to onClick, which handles it in handleClick's right_title_bar
        // case.
        mTitleBar.setRightBar(R.string.edit, this);
        // The bean must be present, since intdata dereferences it straight away.
        mSetUpInBean = getArguments().getParcelable(SETUPINBEAN);
        mRvCheckRecycler = view.findViewById(R.id.rv_check_recycler);
        mEtName = view.findViewById(R.id.et_name);
        mRadioFemale = view.findViewById(R.id.radio_female);
        mRadioMale = view.findViewById(R.id.radio_male);
        mTvBirthday = view.findViewById(R.id.tv_birthday);
        mFeatures = view.findViewById(R.id.et_tezheng);
        mHalobtnCheck = view.findViewById(R.id.halobtn_check);
        mHalobtnCheck.setOnClickListener(this);
        // Called last because it writes into every view found above.
        intdata();
    }

    /**
     * Builds a new image list and adapter on each call, so a reload replaces the grid instead of
     * appending to it.
     */
    private void intdata() {
        mImgList = new ArrayList<>();
        for (CommonImgBean imgs : mSetUpInBean.childrenImgs) {
            // Each URL is BASE_IMG_URL followed directly by img_url, with no separator added
            // between them.
            mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + imgs.img_url));
        }
        mRvCheckRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList, false);
        mRvCheckRecycler.setAdapter(mImgAdapter);
        mChildrenName = mSetUpInBean.name;
        mEtName.setText(mChildrenName);
        // gender 2 checks female. Any other value, including 0, checks male.
        if (mSetUpInBean.gender == 2) {
            mRadioFemale.setChecked(true);
            mRadioMale.setChecked(false);
        } else {
            mRadioFemale.setChecked(false);
            mRadioMale.setChecked(true);
        }
        mTvBirthday.setText(mSetUpInBean.birthday);
        mFeatures.setText(mSetUpInBean.features);
    }

    /**
     * Describes the execution of onClick; it is built once in the static initializer and reused to
     * make each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckFragment.java", CheckFragment.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.CheckFragment", "android.view.View", "v", "", "void"), 139);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state order {this, v, join point} must match the casts in ClickClosure.run.
            ProceedingJoinPoint linkClosureAndJoinPoint = new CheckFragment$ClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648);
            // Proceeding through the aspect runs the closure and so handleClick; the aspect
            // decides whether the click is handled.
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Static, so the fragment arrives as which; only the check button and the title-bar edit
     * button are handled.
     */
    static final void handleClick(CheckFragment which, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.halobtn_check:
                //添加认领儿童（核对信息无误）
                UploadArchivesFragment.launch(which.getContext(), which.mSetUpInBean.id);
                // Finishing after starting the upload screen removes this screen, so going back
                // from the upload screen skips the check step.
                which.getActivity().finish();
                break;
            case R.id.right_title_bar:
                //点我要编辑
                which.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .getArchivesDetail(which.mSetUpInBean.id), info -> {
                    // On a successful detail response the editor opens with the fetched data and
                    // true as its flag.
                    which.launchArchivesEditor(info);
                });
                break;
        }
    }

    private void launchArchivesEditor(ArchivesDetailBean info) throws Exception {
        ChildrenArchivesEditorFragment.launch(getContext(), info, true);
    }

    /**
     * Fetches the set-up bean for the event's archiveId, then reruns intdata so photos, name,
     * gender, birthday and features all show the new data.
     */
    private void upChildrenArchive(UpChildrenArchiveEvent rslt) {
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(rslt.archiveId),
                bean -> {
                    mSetUpInBean = bean;
                    intdata();
                });
    }

    /**
     * Kept as a field so addChildrenID's response callback can change the same dialog after the
     * network reply.
     */
    private ChildIdentityDialog mChildDialog;

    //查询信息无误完善信息
    private void checkCorrect() {
        // A new non-cancelable dialog is made on each call, so only its No button or the success
        // path closes it.
        mChildDialog = new ChildIdentityDialog(getContext(), mChildrenName);
        mChildDialog.setCanceledOnTouchOutside(false);
        mChildDialog.setCancelable(false);
        // Shows the fill-in section and hides the other so the user can enter an ID number.
        mChildDialog.getUnfillinLayout().setVisibility(View.GONE);
        mChildDialog.getFillinLayout().setVisibility(View.VISIBLE);
        mChildDialog.getTvNo().setOnClickListener(v -> {
            mChildDialog.dismiss();
        });
        mChildDialog.getTvOk().setOnClickListener(v -> {
            int age = 0;
            // The pattern takes 18 characters: six digits not starting with 0, a four-digit year
            // not starting with 0, a month up to 12, a day up to 31, three digits, and a final
            // digit or X/x; anything else shows an invalid-ID toast and stops.
            if (!mChildDialog.getChildId().matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
                ActivityUIHelper.toast("身份证号有误，请重新输入", getContext());
                return;
            } else {
                if (!TextUtils.isEmpty(mChildDialog.getChildId())) {
                    // The age comes from the map AppUtils.getCarInfo returns for the ID, under the
                    // key age, unboxed to int.
                    age = (Integer) AppUtils.getCarInfo(mChildDialog.getChildId()).get("age");
                } else {
                    ActivityUIHelper.toast("请输入孩子身份证号", getContext());
                }
            }
            // The claim goes ahead only with a non-empty ID and age at most 16, e.g. 16 proceeds
            // and 17 shows the enter-ID toast instead.
            if (TextUtils.isEmpty(mChildDialog.getChildId()) || age > 16) {
                ActivityUIHelper.toast("请输入孩子身份证号", getContext());
            } else {
                addChildrenID();
            }
        });
        mChildDialog.show();
    }

    //添加认领儿童
    private void addChildrenID() {
        // The token request runs first and its data is stored in the shared static
        // BaseConstant.SUBMIT_TOKEN; flatMap creates the claim request only after that assignment.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(rslt -> {
            BaseConstant.SUBMIT_TOKEN = rslt.mData.toString();
            // The claim sends the bean's id, the name taken from the bean, and the ID number typed
            // into the dialog.
            return RetrofitClient.get().getService(ArchivesService.class).addChildrenID(mSetUpInBean.id,
                    mChildrenName, mChildDialog.getChildId());
        }), bean -> {
            if (mChildDialog == null && !mChildDialog.isShowing()) {
                return;
            }
            // On success both entry sections are hidden and the confirmation layout is shown, and
            // its Yes button closes the dialog.
            mChildDialog.getUnfillinLayout().setVisibility(View.GONE);
            mChildDialog.getFillinLayout().setVisibility(View.GONE);
            mChildDialog.showOkLayout();
            mChildDialog.getTvYes().setOnClickListener(v -> {
                mChildDialog.dismiss();
            });
        });
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain every view id that onViewCreated looks up.
        return R.layout.fragment_check;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown as is; the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
