/*
 * Shows a confirmation screen to end the service for the id passed by launch. Because it is opened
 * for a result, the calling fragment learns of success through RESULT_OK. Tapping OK sends
 * terminationDna with that id. On success it sets the result, finishes, posts CommonEvent 18 and
 * shows a toast. Clicks pass through the single-click aspect and the closure class before reaching
 * onClickBody.
 */
package com.evrinix.ccser.user.archives;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.HaloButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TerminationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = TerminationFragment.class.getSimpleName();
    private static final String CHILDRENID="ChildrenId";
    /**
     * Created once in the static block and reused by onClick to build each click's JoinPoint.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("TerminationFragment.java", TerminationFragment.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.TerminationFragment",
                        "android.view.View", "v", "", "void"), 60);
    }

    /**
     * Started from the given fragment with startActivityForResult, so that fragment receives
     * requestCode and the result; the id travels under CHILDRENID.
     */
    public static void launch(BaseFragment fragment, int did, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHILDRENID, did);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(), "终止服务", bundle, TerminationFragment.class), requestCode);
    }

    private HaloButton mHaloBtnOk;
    private CheckBox mCheckYes;

    private int mDid;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Comes from launch's Bundle; getInt yields 0 if the key is missing.
        mDid = getArguments().getInt(CHILDRENID);

        mCheckYes = findViewById(R.id.check_yes);
        mHaloBtnOk = findViewById(R.id.halobtn_ok);

        mHaloBtnOk.setOnClickListener(this);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_termination;
    }

    // Runs the click body through SingleClickAspect so repeated clicks are dropped
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new TerminationFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void onClickBody(TerminationFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.halobtn_ok:
                // The progress indicator is dismissed only in the success callback given here.
                fragment.showWaitingProgress();
                fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .terminationDna(fragment.mDid), result->{
                    fragment.dismissProgress();
                    Intent intent = new Intent();
                    // An empty intent with RESULT_OK is set before finish so the launching
                    // fragment sees success.
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            fragment.getActivity().finish();
                            // finish does not stop this callback, so the event and toast still run
                            // after it.
                            EventBus.getDefault().post(new CommonEvent(18));
                            ActivityUIHelper.toast("您已终止了儿童防丢服务，儿童走失不容小视",fragment.getContext());
                        });
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
