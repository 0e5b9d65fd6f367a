/*
 * Hosts a web page inside a title-bar activity and links it to native features. These are a
 * JavaScript interface, location and user data written into the page's localStorage, media picking
 * with upload, long-press image saving and residence-time reporting. The static launch methods put
 * the URL and options into the arguments and also set static fields (title, banner id, activity
 * flag). settingWebView, writeData and onDestroy read those fields later, so the values are shared
 * by every instance and reflect the latest launch. Picked pictures and videos go to chooser
 * managers held statically on JavaScriptInterface, while recordings are uploaded here and the
 * resulting URL is passed back to the page.
 */
package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.MediaScanner;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.imagechooser.api.VideoChooserManager;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.views.AndroidBug5497Workaround;
import com.evrinix.component.views.AppTitleBar;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WebViewFragment extends BaseWebViewFragment implements
        View.OnClickListener {
    private View mTitleBarBack, mTitleBarClose;
    private TextView mRightBarClose;
    private int mBarPadding, mBarPaddingShort;
    private JavaScriptInterface JSInterface;
    /**
     * Static and set by the most recent launch; settingWebView compares it with the volunteer
     * title to choose the page setup.
     */
    public static String mTitle = "";
    /**
     * Banner id used by onDestroy to report how long an activity page stayed open.
     */
    public static int mBannerId;
    /**
     * Activity-page flag; every launch variant resets it to false, and only the banner launch sets
     * it afterwards.
     */
    public static boolean isActivity;
    /**
     * URL or data URL of the image last long-pressed, read when the user chooses to save it.
     */
    String saveImgUrl;
    private ActionSheet mActionSheet;
    /**
     * Volunteer data read from the arguments in initTitleBar, then written into localStorage under
     * the user key by writeData.
     */
    public static String mVolunteerBean;


    public static void launch(Context context, String url) {
        launch(context, null, url);
    }

    public static void launch(Context context, String title, String url) {
        launch(context, title, url, null);
    }

    /**
     * The delegated launch resets isActivity to false, so the banner id and flag must be assigned
     * after that call.
     */
    public static void launch(Context context, String title, String url, int bannerId, boolean isActivi) {
        launch(context, title, url, null);
        mBannerId = bannerId;
        isActivity = isActivi;
    }

    /**
     * An empty title sets extra.web_title, which makes onWebPageFinished take the title from the
     * loaded page. Otherwise the title is also kept in the static mTitle for settingWebView.
     */
    public static void launch(Context context, String title, String url, String volunteer) {
        isActivity = false;
        Bundle args = new Bundle();
        args.putString("extra.url", url);
        args.putString("extra.volunteer", volunteer);
        if (TextUtils.isEmpty(title)) {
            mTitle = "";
            args.putBoolean("extra.web_title", true);
        } else {
            mTitle = title;
        }
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, args, WebViewFragment.class));
    }

    /**
     * Uses the same arguments as launch but without volunteer data, and starts for a result. With
     * mTitle cleared and isActivity false, settingWebView keeps the default setup.
     */
    public static void launchForResult(Activity activity, String title, String url, int requestCode) {
        isActivity = false;
        mTitle = "";
        Bundle args = new Bundle();
        args.putString("extra.url", url);
        if (TextUtils.isEmpty(title)) {
            args.putBoolean("extra.web_title", true);
        }
        activity.startActivityForResult(TitleBarFragmentActivity.createIntent(activity, title, args,
                WebViewFragment.class), requestCode);
    }

    /**
     * Same as the title launch but also passes a WebSettings cache mode under extra.cache_mode.
     */
    public static void launch(String url, String title, int cacheMode, Context context) {
        isActivity = false;
        mTitle = "";
        Bundle args = new Bundle();
        args.putString("extra.url", url);
        if (TextUtils.isEmpty(title)) {
            args.putBoolean("extra.web_title", true);
        }
        args.putInt("extra.cache_mode", cacheMode);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, args, WebViewFragment.class));
    }


    @Override
    protected void initView(View view) {
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(getActivity());
    }

    private void initTitleBar() {
        // Stores the volunteer extra in the static field before the web view is set up, so
        // writeData can read it.
        mVolunteerBean = getArguments().getString("extra.volunteer");
        mBarPadding = getResources().getDimensionPixelSize(R.dimen.nav_bar_padding);
        // A shorter 5 dp padding is used on the side facing the close label; the full navigation
        // padding is used elsewhere.
        mBarPaddingShort = DensityUtils.dip2px(getActivity(), 5);
        mTitleBarBack = AppTitleBar.createBarImageView(R.drawable.title_bar_back, getActivity(), this);
        mTitleBarBack.setPadding(mBarPadding, 0, mBarPadding, 0);
        mTitleBarClose = AppTitleBar.createBarTextView(getString(R.string.close), getActivity(), this);
        mTitleBarClose.setPadding(mBarPaddingShort, 0, mBarPadding, 0);
        //左侧整体布局
        LinearLayout leftLayout = new LinearLayout(getActivity());
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayout.addView(mTitleBarBack, lp);
        // The left bar holds only the back button inside a horizontal layout, and the right bar
        // gets a close label.
        getTitleBar().setLeftBar(leftLayout);
        mRightBarClose = getTitleBar().setRightBar(R.string.close, this);

    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
        // The page's own title replaces the bar title only when the launch gave no title.
        if (getArguments().getBoolean("extra.web_title", false)) {
            AppTitleBar appTitleBar = getTitleBar();
            if (appTitleBar != null) {
                appTitleBar.setTitle(view.getTitle());
            } else {
                appTitleBar.setTitle(mTitle);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Back first steps through the web history and finishes the activity only when there is
        // nothing left to go back to.
        if (v == mTitleBarBack) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (v == mTitleBarClose) {
            getActivity().finish();
        } else if (v == mRightBarClose) {
            getActivity().finish();
        }
    }

    private void updateLeftBar() {
        // Shows the close controls only while web history exists, and narrows the back button's
        // right padding next to the close label; without history the right close stays invisible
        // but keeps its space.
        if (mWebView.canGoBack()) {
            mTitleBarClose.setVisibility(View.VISIBLE);
            mTitleBarBack.setPadding(mBarPadding, 0, mBarPaddingShort, 0);
            mRightBarClose.setVisibility(View.VISIBLE);
        } else {
            mTitleBarClose.setVisibility(View.GONE);
            mTitleBarBack.setPadding(mBarPadding, 0, mBarPadding, 0);
            mRightBarClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets a caller run code when the fragment is destroyed, after the residence report has been
     * sent.
     */
    public interface OnDestroyListener {
        void onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For activity pages, reports System.currentTimeMillis() minus startTime under the banner
        // id as the time spent on the page.
        if (isActivity) {
            sendRequest(RetrofitClient.get().getService(MediaService.class)
                    .updateResidenceTime(mBannerId, System.currentTimeMillis() - startTime)
            );
        }
        if (mOnDestroyListener != null) {
            mOnDestroyListener.onDestroy();
        }
    }

    private OnDestroyListener mOnDestroyListener;

    public void setOnDestroyListener(OnDestroyListener onDestroyListener) {
        this.mOnDestroyListener = onDestroyListener;
    }

    @Override
    protected int viewLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void settingWebView(final CommonWebView commonWebView) {
        super.settingWebView(commonWebView);
        // Exposes the JavaScript interface to the page as jsObj and routes long presses to this
        // fragment so images can be saved.
        JSInterface = new JavaScriptInterface(getContext(), this, commonWebView);
        getWebView().addJavascriptInterface(JSInterface, "jsObj");
        commonWebView.setOnLongClickListener(this);
        // Wide viewport and overview mode start off and are turned back on only for the volunteer
        // or activity pages below.
        commonWebView.getSettings().setUseWideViewPort(false);
        commonWebView.getSettings().setLoadWithOverviewMode(false);
        // With no title and not an activity page, the setup ends here.
        if (TextUtils.isEmpty(mTitle) && !isActivity) {
            return;
        }
        if ("志愿者".equals(mTitle) || isActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, lets a secure page load insecure resources for the volunteer
                // and activity pages.
                commonWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            if ("志愿者".equals(mTitle)) {
                // For the volunteer page, installs a client whose onPageFinished writes location
                // and user data into localStorage after every page load.
                commonWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        writeData(commonWebView);
                    }
                });
            }
            commonWebView.getSettings().setUseWideViewPort(true);
            commonWebView.getSettings().setLoadWithOverviewMode(true);
        }
    }

    public static void writeData(CommonWebView commonWebView) {
        // Reads the provider's last known location. If a put fails, the exception is printed, and
        // the fields added before it are still written to the page.
        GuardianLocation lastLocation = GuardianLocationProvider.getInstance().getLastLocation();
        JSONObject data = new JSONObject();
        try {
            data.put("notion", lastLocation.getCountry());
            data.put("province", lastLocation.getProvince());
            data.put("city", lastLocation.getCity());
            data.put("district", lastLocation.getDistrict());
            data.put("addr", lastLocation.getAddrStr());
            data.put("lat", lastLocation.getLat());
            data.put("lng", lastLocation.getLon());
            data.put("module", "geolocation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 值作为转义后的JS字符串字面量写入，避免引号破坏脚本
        String geolocation = JSONObject.quote(data.toString());
        // String.valueOf writes the text null when no volunteer data was passed, and quote turns
        // {"a":1} into "{\"a\":1}" before it is inlined.
        String user = JSONObject.quote(String.valueOf(mVolunteerBean));
        // evaluateJavascript exists from KitKat on; older devices run the same statements through
        // javascript: URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            commonWebView.evaluateJavascript("window.localStorage.setItem('geolocation'," + geolocation + ");", null);
            commonWebView.evaluateJavascript("window.localStorage.setItem('user'," + user + ");", null);
            // Also stores appStore with the value app in localStorage.
            commonWebView.evaluateJavascript("window.localStorage.setItem('" + "appStore" + "','" + "app" + "');", null);
        } else {
            commonWebView.loadUrl("javascript:localStorage.setItem('geolocation'," + geolocation + ");");
            commonWebView.loadUrl("javascript:localStorage.setItem('user'," + user + ");");
            commonWebView.loadUrl("javascript:localStorage.setItem('" + "appStore" + "','" + "app" + "');");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ChooserType.REQUEST_PICK_PICTURE:
                showWaitingProgress();
                // The static managers can be null here; each is then rebuilt with this fragment,
                // the JS interface as listener and the saved media path before the result is
                // submitted.
                if (JavaScriptInterface.mImageChooseManager == null) {
                    JavaScriptInterface.mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    JavaScriptInterface.mImageChooseManager.setImageChooserListener(JSInterface);
                    JavaScriptInterface.mImageChooseManager.reinitialize(JavaScriptInterface.mMediaPath);
                }
                JavaScriptInterface.mImageChooseManager.submit(requestCode, data);
                break;
            case ChooserType.REQUEST_PICK_VIDEO:
                showWaitingProgress();
                if (JavaScriptInterface.mVideoChooserManager == null) {
                    JavaScriptInterface.mVideoChooserManager = new VideoChooserManager(this, requestCode, false);
                    JavaScriptInterface.mVideoChooserManager.setVideoChooserListener(JSInterface);
                    JavaScriptInterface.mVideoChooserManager.reinitialize(JavaScriptInterface.mMediaPath);
                }
                JavaScriptInterface.mVideoChooserManager.submit(requestCode, data);
                break;
            // 录音
            case ChooserType.REQUEST_PICK_AUDIO:
                showWaitingProgress();
                // Recording results arrive as a list of LocalMedia under extra_result_media, and
                // only the first entry is uploaded.
                List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra(
                        "extra_result_media");
                addAudioFile(selectList.get(0));
                break;
        }
    }

    /**
     * 上传录音文件，并把地址回传给网页
     */
    public void addAudioFile(LocalMedia localMedia) {
        String path;
        // On Android Q the media's Q path is used, otherwise its plain path; an empty path stops
        // before any upload.
        if (SdkVersionUtils.checkedAndroid_Q()) {
            path = localMedia.getAndroidQToPath();
        } else {
            path = localMedia.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = new File(path);
        // Sends the file as one multipart part named file with a generic media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        files.add(body);
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .fileUpload(files), url -> {
            dismissProgress();
            // Passes the server's returned URL, the file name and the recording duration back to
            // the page.
            JavaScriptInterface.setUrlPath(mWebView, url, file.getName(), localMedia.getDuration(), "");
        });
    }

    @Override
    public boolean onLongClick(View view) {
        // Null results and unknown hit types return false so the default long-press handling runs.
        // Image hits keep the image URL and open the save sheet, and other types are consumed
        // without action.
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (null == result)
            return false;
        int type = result.getType();
        if (type == WebView.HitTestResult.UNKNOWN_TYPE)
            return false;
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            saveImgUrl = result.getExtra();
            showDelDialog();
        }
        return true;
    }

    private void showDelDialog() {
        List<String> names = new ArrayList<>();
        names.add("保存图片");
        mActionSheet = new ActionSheet(getActivity(), "您是否要进行以下操作", names,
                (dialog, which) -> {
                    // A which of -1 is ignored; index 0 is the only entry, which saves the image.
                    int i = -1;
                    if (i == which) {
                        return;
                    }
                    if (which == 0) {
                        // Storage permission is requested before anything is written.
                        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        WebViewFragment.this.showWaitingProgress();
                                        File dirFile = new File(PathManager.EXTERNAL_PATH_CROTG);
                                        // Creates the save folder and its parents if they are
                                        // missing.
                                        if (!dirFile.exists()) {
                                            dirFile.mkdirs();
                                        }
                                        Observable createObservable ;
                                        File saveFile;
                                        // Inline JPEG data URLs are decoded to a bitmap and saved
                                        // as <timestamp>.jpg in a background task. Other URLs are
                                        // downloaded under their last path segment, so
                                        // .../img/a.png is saved as a.png.
                                        if (saveImgUrl.startsWith("data:image/jpeg;base64")) {
                                            saveFile = new File(dirFile.toString(), System.currentTimeMillis() + ".jpg");
                                            createObservable = ObservableHelper.create(() -> {
                                                String filePath = saveFile.toString();
                                                FileHelper.saveBitmapToFile(FileHelper.stringToBitmap(saveImgUrl),
                                                        filePath);
                                                return filePath;
                                            });
                                        } else {
                                            String fileExt = saveImgUrl.substring(saveImgUrl.lastIndexOf("/") + 1);
                                            saveFile = new File(dirFile, fileExt);
                                            createObservable = HttpClient.download(saveImgUrl, saveFile);
                                        }
                                        // On success the file is scanned, inserted into the
                                        // MediaStore images and announced with a scan broadcast;
                                        // on failure the error message is shown in a toast.
                                        executeBkgTask(createObservable, (file) -> {
                                            dismissProgress();
                                            ActivityUIHelper.toast("已保存至系统相册！", getContext());
                                            new MediaScanner(getContext()).scanFile(saveFile);
                                            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                                    BitmapFactory.decodeFile(saveFile.getAbsolutePath()), saveFile.getName(), null);
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(saveFile);
                                            intent.setData(uri);
                                            getActivity().sendBroadcast(intent);
                                        }, ex -> {
                                            dismissProgress();
                                            ActivityUIHelper.toast("保存失败" + ex.getMessage(), getContext());
                                        });
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // A permanent denial opens the permission settings page; a
                                        // plain denial shows a failure toast.
                                        if (never) {
                                            XXPermissions.startPermissionActivity(getContext(), permissions);
                                        } else {
                                            ActivityUIHelper.toast("获取权限失败",getContext());
                                        }
                                    }
                                });
                        // The sheet is dismissed as soon as the request starts, without waiting
                        // for the permission result.
                        mActionSheet.dismiss();
                    }
                }, "#6C6C6C", getResources().getDimensionPixelSize(R.dimen.text_size_14));
        mActionSheet.show();
    }
}
