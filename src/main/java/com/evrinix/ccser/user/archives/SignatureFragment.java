/*
 * Shows a landscape handwriting pad where the user signs, redraws with the rewrite button, or
 * confirms with OK. OK works only if the pad has been touched. A background step then clears the
 * signature cache folder and picks a timestamped .jpg path. The UI callback saves the drawing
 * there, posts a SignatureEvent with the path and closes the screen. Clicks reach onClickBody
 * through the single-click aspect and the matching closure class.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.SignatureEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.FileUtils;
import com.evrinix.component.views.HaloButton;
import com.evrinix.component.views.LinePathView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignatureFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = SignatureFragment.class.getSimpleName();
    // 应用存储在各目录中的图片缓存文件夹
    private static final String IMAGE_CHOSEN_DIR = "user_signature_images";
    /**
     * Made once in the static block and used by onClick on every click to build the JoinPoint
     * passed to the aspect.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("SignatureFragment.java", SignatureFragment.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.SignatureFragment",
                        "android.view.View", "v", "", "void"), 80);
    }

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "手写签名", null, SignatureFragment.class));
    }

    private HaloButton mHalobtnRewrite;
    private HaloButton mHalobtnOk;
    private LinePathView mPathView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets landscape on the host activity in onCreate, before the pad view is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPathView = view.findViewById(R.id.line_path_view);
        mHalobtnRewrite = view.findViewById(R.id.halobtn_rewrite);
        mHalobtnOk = view.findViewById(R.id.halobtn_ok);

        // The pad is configured (white background, black pen, width 10) and then cleared, so it
        // starts blank with those settings.
        mPathView.setBackColor(Color.WHITE);
        mPathView.setPaintWidth(10);
        mPathView.setPenColor(Color.BLACK);
        mPathView.clear();

        mHalobtnRewrite.setOnClickListener(this);
        mHalobtnOk.setOnClickListener(this);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_signature;
    }

    // Runs the click body through SingleClickAspect so repeated clicks are dropped
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The args order must match what the closure's run casts from its state slots.
            aspect.aroundJoinPoint(new SignatureFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the advice unchanged, including checked throwables.
            throw rethrow(throwable);
        }
    }

    static void onClickBody(SignatureFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.halobtn_ok:
                // Without a touch, only a toast is shown and the screen stays open.
                if (fragment.mPathView.getTouched()) {
                    // Runs off the UI callback. If the cache directory reports a length above 0,
                    // the signature folder path is deleted first. A new file name is then built
                    // from the current time in milliseconds; for a time of 123456 the result is
                    // <directory>/123456.jpg.
                    fragment.executeBkgTask(ObservableHelper.create(() -> {
                        File signatureFile = FileHelper.getDiskCacheDir(fragment.getActivity(), IMAGE_CHOSEN_DIR);
                        File file = new File(FileUtils.getDirectory(signatureFile.getAbsolutePath()));
                        if (file.length() > 0) {
                            FileHelper.deleteFile(signatureFile.getAbsolutePath());
                        }
                        String cameraImageFile = FileUtils.getDirectory(signatureFile.getAbsolutePath()) + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";
                        return cameraImageFile;
                    }), LinePathView -> {
                        try {
                            fragment.mPathView.save(LinePathView, true, 10);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ActivityUIHelper.toast(fragment.getString(R.string.screen_img_save_fair), fragment.getContext());
                            // On a failed save, the toast is shown and the method returns, so no
                            // event is posted and the activity stays open.
                            return;
                        }

                        // The event carries the saved file path to listeners, then the host
                        // activity is finished.
                        EventBus.getDefault().post(new SignatureEvent(LinePathView));
                        fragment.getActivity().finish();
                    }, e -> ActivityUIHelper.toast(fragment.getString(R.string.screen_img_save_fair), fragment.getContext()));
                } else {
                    ActivityUIHelper.toast("您没有签名~", fragment.getContext());
                }
                break;
            case R.id.halobtn_rewrite:
                // Clears the pad so the user can sign again.
                fragment.mPathView.clear();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
