/*
 * Shows three radio buttons for a family member's permission level and saves the new level as soon
 * as one is tapped. The member arrives as a parcelable argument, and its allow value picks the
 * button checked at start. Taps go through the single-click aspect into handleClick, which maps
 * the button to a level and sends it to the archive service. On success the member's level is
 * updated and returned to the caller as the activity result, the activity finishes and a common
 * event is posted.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionsChangeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PermissionsChangeFragme";
    /**
     * 点选传过来的值
     **/
    private static final String FAMILYGROUPBEAN = "familyGroupBean";
    // 点击事件的静态连接点，供 SingleClick 切面使用
    private static JoinPoint.StaticPart clickStaticPart = null;
    private RadioButton mAllPermissions;
    private RadioButton mAddPermissions;
    private RadioButton mLookPermissions;
    private FamilyGroupBean mFamilyGroup;

    static {
        initClickStaticPart();
    }

    /**
     * Describes onClick(View) once; onClick pairs it with each call's target and view.
     */
    private static void initClickStaticPart() {
        Factory factory = new Factory("PermissionsChangeFragment.java", PermissionsChangeFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.PermissionsChangeFragment",
                        "android.view.View", "view", "", "void"), 91);
    }

    /**
     * With a request code the caller gets the updated member in onActivityResult; the Context
     * overload starts the screen without one, so no result reaches its caller.
     */
    public static void launch(BaseFragment fragment, FamilyGroupBean bean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FAMILYGROUPBEAN, bean);
        Intent intent = TitleBarFragmentActivity.createIntent(fragment.getContext(), "权限设置", bundle, PermissionsChangeFragment.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launch(Context context, FamilyGroupBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FAMILYGROUPBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "权限设置", bundle, PermissionsChangeFragment.class));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFamilyGroup = getArguments().getParcelable(FAMILYGROUPBEAN);
        mAllPermissions = findViewById(R.id.all_permissions);
        mAddPermissions = findViewById(R.id.add_permissions);
        mLookPermissions = findViewById(R.id.look_permissions);
        mAllPermissions.setOnClickListener(this);
        mAddPermissions.setOnClickListener(this);
        mLookPermissions.setOnClickListener(this);
        initData();

    }

    private void initData() {
        // allow 0, 1 and 2 check look, add and all; any other value leaves every button unchecked.
        switch (mFamilyGroup.allow) {
            case 0:
                mLookPermissions.setChecked(true);
                break;
            case 1:
                mAddPermissions.setChecked(true);
                break;
            case 2:
                mAllPermissions.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same mapping as initData; a view id matching none of the three buttons does
     * nothing.
     */
    static void handleClick(PermissionsChangeFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.all_permissions) {
            fragment.setBranchAllow(2);
        } else if (id == R.id.add_permissions) {
            fragment.setBranchAllow(1);
        } else if (id == R.id.look_permissions) {
            fragment.setBranchAllow(0);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Pairs the static signature with this call, and the aspect decides whether the
            // closure runs handleClick.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PermissionsChangeFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the aspect's Throwable as is, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    private void setBranchAllow(int allow) {
        showWaitingProgress();
        // Sends the member's fid and mid with the new level; the local allow changes only after
        // the server responds.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .upBranchAllow(mFamilyGroup.fid, mFamilyGroup.mid, allow),
                response -> {
                    dismissProgress();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    mFamilyGroup.allow = allow;
                    // The updated member goes back under "permissions.result.data", and event 20
                    // is posted after the activity is told to finish.
                    bundle.putParcelable("permissions.result.data", mFamilyGroup);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    EventBus.getDefault().post(new CommonEvent(20));
                    ActivityUIHelper.toast("修改成功", getContext());
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_permissions_change;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
