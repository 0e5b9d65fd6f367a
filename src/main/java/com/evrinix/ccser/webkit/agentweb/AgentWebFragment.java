/*
 * Hosts a web page inside a title-bar activity using the AgentWeb library. The static launch
 * overloads pack the title, URL, title visibility and a volunteer string into a Bundle and start
 * TitleBarFragmentActivity with this class. onViewCreated reads those arguments back, builds the
 * AgentWeb instance, registers two JavaScript bridge objects and sets up the title bar. The web
 * and chrome clients keep the title bar in step with the page, add one-shot extra headers supplied
 * by the navigation bridge, and write session and location values into the page's localStorage.
 * Picker results come back through onActivityResult and go to the JavaScript bridge or to an
 * upload, and the lifecycle callbacks forward to AgentWeb's web lifecycle.
 */
package com.evrinix.ccser.webkit.agentweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.dialog.ShareAdDialog;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.WebBottomDialog;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.webkit.UIController;
import com.evrinix.ccser.webkit.client.MiddlewareChromeClient;
import com.evrinix.ccser.webkit.javascript.CustomNavigationInterface;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.ccser.webkit.utill.JumperUtils;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.imagechooser.api.VideoChooserManager;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.AndroidBug5497Workaround;
import com.evrinix.component.views.AppTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AgentWebFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Bundle keys written by launch and read in onViewCreated, getUrl and isLaunchHost; a missing
     * URL_SHOWTITLE reads as false because Bundle.getBoolean defaults to false.
     */
    public static final String URL_TITLE = "URL_TITLE";
    public static final String URL_KEY = "URL_KEY";
    public static final String URL_SHOWTITLE = "URL_SHOWTITLE";
    protected AgentWeb mAgentWeb;
    protected String mTitle;
    protected AppTitleBar mTitleBar;
    public static final String TAG = AgentWebFragment.class.getSimpleName();
    /**
     * Used only to log the requested permission array as JSON in mPermissionInterceptor.
     */
    private final Gson mGson = new Gson();
    /**
     * Bridge exposed to page scripts as "jsObj"; onActivityResult also sets it as the listener of
     * the static image and video chooser managers.
     */
    private JavaScriptInterface JSInterface;
    /**
     * Bridge exposed as "czb"; when it holds a key, the next intercepted navigation carries that
     * key/value as an extra header and the pair is then cleared.
     */
    private CustomNavigationInterface CNInterface;
    /**
     * Starts from the URL_SHOWTITLE argument, can be overridden by an isShowTitle query parameter
     * in onViewCreated, and is read again by onReceivedTitle on every title change.
     */
    private boolean isShowTitle;
    /**
     * Taken from the advertisingId query parameter of the launch URL; a non-empty value switches
     * the right title-bar button to share.
     */
    private String mShareId;
    /**
     * Chooses between the share dialog and the close/back path in onClick.
     */
    private boolean isShare = false;
    @BindView(R.id.web_layout)
    LinearLayout mWebLayout;

    /**
     * No title and a hidden title bar.
     */
    public static void launch(Context context, String url) {
        launch(context, null, url, false);
    }


    /**
     * An empty title is normalised to null and the title bar is shown.
     */
    public static void launch(Context context, String title, String url, String volunteer) {
        launch(context, TextUtils.isEmpty(title) ? null : title, url, true, volunteer);
    }

    public static void launch(Context context, String title, String url) {
        launch(context, TextUtils.isEmpty(title) ? null : title, url, true);
    }

    public static void launch(Context context, String title, String url, boolean isShowTitle) {
        launch(context, TextUtils.isEmpty(title) ? null : title, url, isShowTitle, null);
    }

    /**
     * The volunteer string is stored under "extra.volunteer" and copied into the static
     * mVolunteerBean in onViewCreated.
     */
    public static void launch(Context context, String title, String url, boolean isShowTitle, String volunteer) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_TITLE, title);
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(URL_SHOWTITLE, isShowTitle);
        bundle.putString("extra.volunteer", volunteer);
        Intent intent = TitleBarFragmentActivity.createIntent(context, title, bundle, AgentWebFragment.class);
        context.startActivity(intent);
    }

    /**
     * A null bundle leaves the fragment's arguments unset.
     */
    public static AgentWebFragment getInstance(Bundle bundle) {
        AgentWebFragment fragment = new AgentWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(getActivity());
        // After a login event the page is reloaded, so the next loads run onLoadResource again and
        // write the current user id and token into localStorage.
        subscribeEvent(LoginSuccessEvent.class, loginSuccessEvent -> {
            mAgentWeb.getUrlLoader().reload();
        });
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_agentweb;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mTitleBar = getTitleBar();
        // Builds the WebView inside mWebLayout with a theme-coloured progress indicator, the
        // settings, clients and permission interceptor defined below, an error layout whose
        // refresh view reloads, and strict security checks, then starts loading getUrl().
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebLayout,
                        -1,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(getContext(),R.color.common_theme_color), 2)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(getActivity()))
                .setMainFrameErrorView(R.layout.web_error_layout, R.id.refresh)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());


        // The library's debug mode is switched on only in debug builds.
        if (AppConfig.isDebug()) {
            AgentWebConfig.debug();
        }

        // Page scripts reach the two bridges by the names "jsObj" and "czb"; VasSonicFragment
        // later registers another object under "jsObj".
        if (mAgentWeb != null) {
            JSInterface = new JavaScriptInterface(this, getContext(), mAgentWeb);
            CNInterface = new CustomNavigationInterface(this, getContext());
            mAgentWeb.getJsInterfaceHolder().addJavaObject("jsObj", JSInterface);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("czb", CNInterface);
        }

        // Kept in a static field so the static writeData can read it; a missing extra leaves it
        // null, which writeData then stores as the text "null" through String.valueOf.
        mVolunteerBean = getArguments().getString("extra.volunteer");
        isShowTitle = getArguments().getBoolean(URL_SHOWTITLE);
        mTitle = getArguments().getString(URL_TITLE);

        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.common_theme_color));
        // The loading text stays until onReceivedTitle replaces it with a real title.
        mTitleBar.setTitle(R.string.cube_views_load_more_loading);
        // Only the fixed title "积分乐园" gets the open_home button, which onClick turns into a
        // back-then-relaunch; every other page gets a plain close button.
        if(!TextUtils.isEmpty(mTitle) && "积分乐园".equals(mTitle)){
            mTitleBar.setRightBar(R.string.open_home, this);
        }else {
            mTitleBar.setRightBar(R.string.close, this);
        }
        // Query parameters in the launch URL override the arguments: for
        // ...?advertisingId=12&isShowTitle=0, mShareId becomes "12" and the title bar is hidden
        // even when launched with isShowTitle true.
        if (AgentWebUtils.getParams(getUrl()) != null) {
            mShareId = AgentWebUtils.getValue(getUrl(), "advertisingId");
            isShowTitle = AgentWebUtils.isShowTitle(getUrl(), "isShowTitle", isShowTitle);
        }
        // A share id replaces the text button with the share icon and makes onClick open
        // ShareAdDialog instead of finishing.
        if (!TextUtils.isEmpty(mShareId)) {
            mTitleBar.removeRightBar();
            mTitleBar.setRightImageBar(R.drawable.icon_advert_share, this);
            isShare = true;
        }

        if (!isShowTitle) {
            mTitleBar.setVisibility(View.GONE);
        }
        // Turns off the overscroll effect, forces software rendering and sends long presses to
        // onLongClick, where image presses open the save dialog.
        mAgentWeb.getWebCreator().getWebView()
                .setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(this);
    }


    /**
     * Applies the library defaults first through super.toSetting, then overrides the wide
     * viewport, overview mode and autoplay. When mTitle contains "油" at the time toSetting runs,
     * it also sets a fixed user agent string.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // Assigns the settings object's own mAgentWeb field inherited from
                // AbsAgentWebSettings, not the fragment's field of the same name.
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                super.toSetting(webView);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                if (!TextUtils.isEmpty(mTitle) && mTitle.contains("油")) {
                    webView.getSettings().setUserAgentString("98657111Android");
                }
                return this;
            }
        };
    }

    /**
     * A missing or empty URL argument falls back to RetrofitClient.BASE_URL. Subclasses may
     * override this, and VasSonicFragment returns null.
     */
    public String getUrl() {
        String url = getArguments().getString(URL_KEY);
        return TextUtils.isEmpty(url)?RetrofitClient.BASE_URL:url;
    }

    /**
     * Static, so every instance shares it and the most recent onViewCreated decides what writeData
     * stores.
     */
    public static String mVolunteerBean;

    /**
     * A non-empty mTitle takes priority over the page's own title. Either one longer than 10
     * characters is cut to its first 10 followed by "...", so a 14-character title shows 10
     * characters plus "...". A result starting with "http" is replaced by the loading text.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!isShowTitle) {
                mTitleBar.setVisibility(View.GONE);
            } else {
                String resultTitle = title;
                if (!TextUtils.isEmpty(mTitle)) {
                    if (mTitle.length() > 10) {
                        resultTitle = mTitle.substring(0, 10).concat("...");
                    } else {
                        resultTitle = mTitle;
                    }
                } else {
                    if (mTitleBar != null) {
                        if (!TextUtils.isEmpty(resultTitle)) {
                            if (resultTitle.length() > 10) {
                                resultTitle = title.substring(0, 10).concat("...");
                            }
                        }
                    }
                }
                if (resultTitle.startsWith("http")) {
                    resultTitle = getString(R.string.cube_views_load_more_loading);
                }
                mTitleBar.setTitle(resultTitle);
            }
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Maps each URL seen in onPageStarted to its start time so onPageFinished can log how long
        // the load took; the same URL overwrites its entry, and entries are not removed here.
        private final HashMap<String, Long> timer = new HashMap<>();

        // Each navigation is first handed to JumperUtils.intentApp. If the czb bridge holds a
        // header key, the URL is loaded again with that single header, and the pair is cleared so
        // only this navigation carries it. Returning true tells the WebView the load has been
        // handled.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            JumperUtils.intentApp(AgentWebFragment.this, url);
            if (CNInterface!=null&&CNInterface.getKey() != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(CNInterface.getKey(), CNInterface.getValue());
                view.loadUrl(url, extraHeaders);
                CNInterface.setKey(null);
                CNInterface.setValue(null);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JumperUtils.intentApp(AgentWebFragment.this, url);
            if (CNInterface!=null&&CNInterface.getKey() != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(CNInterface.getKey(), CNInterface.getValue());
                view.loadUrl(url, extraHeaders);
                CNInterface.setKey(null);
                CNInterface.setValue(null);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            boolean launchHost = isLaunchHost(view.getUrl());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (launchHost) {
                    view.evaluateJavascript("window.localStorage.setItem('mid','" + SessionHelper.getLoginUserId() + "');", null);
                    view.evaluateJavascript("window.localStorage.setItem('token','" + SessionHelper.getLoginToken() + "');", null);
                }
                // Here appStore is stored as the JSON-quoted string "app" including its quotes,
                // while writeData stores the bare word app.
                view.evaluateJavascript("window.localStorage.setItem('" + "appStore" + "','\"" + "app" + "\"');", null);
            } else {
                if (launchHost) {
                    view.loadUrl("javascript:localStorage.setItem('mid','" + SessionHelper.getLoginUserId() + "');");
                    view.loadUrl("javascript:localStorage.setItem('token','" + SessionHelper.getLoginToken() + "');");
                }
                view.loadUrl("javascript:localStorage.setItem('" + "appStore" + "','\"" + "app" + "\"');");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogHelper.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getUrl());
            // Records the start time used for the duration log in onPageFinished.
            timer.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only pages whose explicit title is "志愿者" receive the location and volunteer data,
            // after every finished load.
            if ("志愿者".equals(mTitle)) {
                writeData(view);
            }
            // The duration is logged only if onPageStarted saw the same URL; a start at 1000 ms
            // and a finish at 1450 ms logs "used time:450".
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);
                LogHelper.i(TAG, "  page mUrl:" + url + "  used time:" + (overTime - startTime));
            }

        }
    };

    private final PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {

            /**
             *
             * @param url
             * @param permissions
             * @param action   资源请求的方法
             * @return true 该Url对应页面请求该资源 {@link AgentWebPermissions#ACTION_LOCATION}被拦截 ， 而不会去请求该资源
             */
            LogHelper.i(TAG, "mUrl:" + url + "  permission:" + mGson.toJson(permissions) + " action:" + action);
            // Only logs the request; returning false lets every permission request go ahead.
            return false;
        }

    };

    /**
     * Hook for subclasses to supply their own middleware chrome client; the default adds nothing
     * to MiddlewareChromeClient.
     */
    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return new MiddlewareChromeClient() {};
    }

    private boolean isLaunchHost(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        // Prefers the raw URL argument and uses getUrl, which subclasses can override, only when
        // the argument is empty.
        String launchUrl = getArguments() != null ? getArguments().getString(URL_KEY) : null;
        if (TextUtils.isEmpty(launchUrl)) {
            launchUrl = getUrl();
        }
        if (TextUtils.isEmpty(launchUrl)) {
            return false;
        }
        String launchHost = Uri.parse(launchUrl).getHost();
        return launchHost != null && launchHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Static, so it takes the WebView as a parameter. It builds a JSON object from the last known
     * location and passes it through JSONObject.quote, so the JSON goes into the script as a
     * JavaScript string literal. It then stores geolocation, user and appStore in localStorage.
     */
    public static void writeData(WebView mWebView) {
        GuardianLocation lastLocation = GuardianLocationProvider.getInstance().getLastLocation();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notion", lastLocation.getCountry());
            jsonObject.put("province", lastLocation.getProvince());
            jsonObject.put("city", lastLocation.getCity());
            jsonObject.put("district", lastLocation.getDistrict());
            jsonObject.put("addr", lastLocation.getAddrStr());
            jsonObject.put("lat", lastLocation.getLat());
            jsonObject.put("lng", lastLocation.getLon());
            jsonObject.put("module", "geolocation");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("window.localStorage.setItem('" + "geolocation" + "'," + JSONObject.quote(jsonObject.toString()) + ");", null);
            mWebView.evaluateJavascript("window.localStorage.setItem('" + "user" + "'," + JSONObject.quote(String.valueOf(mVolunteerBean)) + ");", null);           //直接把数据返回给h5
            mWebView.evaluateJavascript("window.localStorage.setItem('" + "appStore" + "','" + "app" + "');", null);
        } else {
            mWebView.loadUrl("javascript:localStorage.setItem('" + "geolocation" + "'," + JSONObject.quote(jsonObject.toString()) + ");");
            mWebView.loadUrl("javascript:localStorage.setItem('" + "user" + "'," + JSONObject.quote(String.valueOf(mVolunteerBean)) + ");");
            mWebView.loadUrl("javascript:localStorage.setItem('" + "appStore" + "','" + "app" + "');");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title_bar) {
            if (isShare) {
                // The share id string is parsed to the int the dialog expects; the dialog can only
                // be closed through its cancel button.
                ShareAdDialog dialog = new ShareAdDialog(getContext(), this, ParseUtil.parseInt(mShareId));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setCancelBtn(R.string.cancel, v1 -> dialog.dismiss());
                dialog.show();
            } else {
                if (mAgentWeb.back()&&!TextUtils.isEmpty(mTitle)&&"积分乐园".equals(mTitle)){
                    launch(getContext(),mTitle,getUrl());
                    getActivity().finish();
                }else {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so no progress indicator is shown for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // audio picked from the media selector
            case ChooserType.REQUEST_PICK_AUDIO:
                showWaitingProgress();
                // The media selector returns its list under "extra_result_media", and only the
                // first entry is uploaded.
                List<LocalMedia> videoSelectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                addAudioFile(videoSelectList.get(0));
                break;
            // image chooser
            case ChooserType.REQUEST_PICK_PICTURE:
                showWaitingProgress();
                // The chooser managers live in static fields of JavaScriptInterface. If one is
                // null here, a new one is created, given JSInterface as its listener and pointed
                // at the saved mMediaPath before the result is submitted.
                if (JavaScriptInterface.mImageChooseManager == null) {
                    JavaScriptInterface.mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    JavaScriptInterface.mImageChooseManager.setImageChooserListener(JSInterface);
                    JavaScriptInterface.mImageChooseManager.reinitialize(JavaScriptInterface.mMediaPath);
                }
                JavaScriptInterface.mImageChooseManager.submit(requestCode, data);
                break;
            // video chooser
            case ChooserType.REQUEST_PICK_VIDEO:
                showWaitingProgress();
                if (JavaScriptInterface.mVideoChooserManager == null) {
                    JavaScriptInterface.mVideoChooserManager = new VideoChooserManager(this, requestCode, false);
                    JavaScriptInterface.mVideoChooserManager.setVideoChooserListener(JSInterface);
                    JavaScriptInterface.mVideoChooserManager.reinitialize(JavaScriptInterface.mMediaPath);
                }
                JavaScriptInterface.mVideoChooserManager.submit(requestCode, data);
                break;
        }
    }

    /**
     * Android Q and later read the copied path from getAndroidQToPath. The file is sent as the
     * multipart part "file", and on success the progress is dismissed and setUrlPath passes the
     * returned data, file name and duration to the page.
     */
    public void addAudioFile(LocalMedia media) {
        String path;
        //判断是否是AndroidQ版本
        if (SdkVersionUtils.checkedAndroid_Q()) {
            path = media.getAndroidQToPath();
        } else {
            path = media.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        files.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .fileUpload(files), data -> {
            dismissProgress();
            JavaScriptInterface.setUrlPath(mAgentWeb.getWebCreator().getWebView(), data, file.getName(), media.getDuration(), "");
        });
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        // Sends a behaviour log with fixed numeric codes and the launch URL on every resume.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .addMemberBehaviourLog(
                        6,
                        6,
                        3,
                        96,
                        getUrl(),
                        null));
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the web cache before destroying the WebView through the lifecycle.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }



    @Override
    public boolean onBackStack() {
        if (!mAgentWeb.back()) {
            getActivity().finish();
        }
        return true;
    }



    @Override
    public boolean onLongClick(View view) {
        // Only presses on an image with a valid URL open the dialog, and it receives a bitmap of
        // the whole web layout rather than the image itself. Returning false lets the WebView
        // continue its own long-press handling.
        WebView.HitTestResult hitTestResult = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
        /**
         * 判断图片用户长按的点击事件 （保存截屏）
         */
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String extra = hitTestResult.getExtra();
            if (extra != null && URLUtil.isValidUrl(extra)) {
                Bitmap viewBitmap = ScreenUtils.getBitmapFromView(mWebLayout);
                WebBottomDialog dialog = new WebBottomDialog(getContext(), this,viewBitmap);
                dialog.show();
            }
        }
        return false;
    }
}
