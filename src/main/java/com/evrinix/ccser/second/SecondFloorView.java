/*
 * Builds the second-floor panel for a host fragment, in one of two modes. The first mode is a
 * scroll view of four grids (recent entries, nearby warnings, people you may know and things you
 * may want to see). Each grid is filled through the fragment's sendRequest and routes taps to web,
 * media or details screens. The second mode is an AgentWeb page loaded from getUrl. getView must
 * run first, since it inflates the layout and fills the bound view fields that every other method
 * uses. In web mode the custom client removes the "jsObj" bridge on pages whose host differs from
 * getUrl's host and re-adds it on matching pages. It also copies the login id and token into
 * localStorage on those matching pages.
 */
package com.evrinix.ccser.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.second.adapter.SecondFindAdapter;
import com.evrinix.ccser.second.adapter.SecondNearbyAdapter;
import com.evrinix.ccser.second.adapter.SecondWantAdapter;
import com.evrinix.ccser.second.bean.FindBean;
import com.evrinix.ccser.second.bean.NearbyBean;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.ccser.warning.LossFragment;
import com.evrinix.ccser.warning.MyWarnDetailsFragment;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.client.MiddlewareChromeClient;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.ccser.webkit.utill.JumperUtils;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondFloorView {

    private static final String TAG = "SecondFloorView";

    @BindView(R.id.second_scroll)
    ScrollView mSecondScroll;//二楼滚动view
    @BindView(R.id.web_layout)
    RelativeLayout mWebLayout;//展示webview
    @BindView(R.id.tv_go_use)
    TextView mTvGoUse;//直接去使用
    @BindView(R.id.lately_use_recycler)
    RecyclerView mLatelyUseRecycler;//最近使用
    @BindView(R.id.warning_recycler)
    RecyclerView mWarningRecycler;//附近失联
    @BindView(R.id.know_recycler)
    RecyclerView mKnowRecycler;//你可能认识得人
    @BindView(R.id.want_see_recycler)
    RecyclerView mWantSeeRecycler;//你可能想看
    @BindView(R.id.item_warn)
    CommonListItemView mItemWarn;
    @BindView(R.id.item_know)
    CommonListItemView mItemKnow;

    /**
     * Host fragment: every request goes through its sendRequest, and most screens are launched
     * from it.
     */
    private final BaseFragment mFragment;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private SecondFindAdapter mSecondFind;
    private SecondNearbyAdapter mSecondNearby;
    private SecondWantAdapter mSecondWant;

    /**
     * Holds the at most four items shown in the warning grid; it is rebuilt on each getSecondWarn
     * call.
     */
    private ArrayList<NearbyBean> mNearbyList;

    public SecondFloorView(Context context, BaseFragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
        mInflater = LayoutInflater.from(context);
    }

    public View getView() {
        View view = mInflater.inflate(R.layout.second_floor_view, null);
        ButterKnife.bind(this, view);
        mItemWarn.setBackgroundResource(R.color.no_color);
        mItemKnow.setBackgroundResource(R.color.no_color);

        return view;
    }

    /**
     * Fills the 4-column recent grid from getSecondFind(0). On success the "go use" text is hidden
     * and the items replaced. On failure the grid is emptied and the text shown, so the user can
     * jump to MainActivity through onViewClicked.
     */
    public void getSecondFind() {

        mSecondFind = new SecondFindAdapter(mContext);
        mLatelyUseRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mLatelyUseRecycler.setNestedScrollingEnabled(false);
        mLatelyUseRecycler.setAdapter(mSecondFind);

        mFragment.sendRequest(RetrofitClient.get().getService(UserService.class)
                .getSecondFind(0), result -> {
            mTvGoUse.setVisibility(View.GONE);
            mSecondFind.replaceAllItems(result);

        }, throwable -> {
            mSecondFind.removeAllItem();
            mTvGoUse.setVisibility(View.VISIBLE);
        });

        // Each tap first reports the item through addSecondFind with no callbacks, then branches
        // on type. Type 0 opens content in AgentWebFragment, 2 hands the parsed URI to
        // LauncherActivity, and 1 treats content as a media id. Any other type is only reported.
        mSecondFind.setOnItemClickListener((adapter, view, position) -> {

            FindBean item = ((SecondFindAdapter) adapter).getItem(position);
            mFragment.sendRequest(RetrofitClient.get().getService(UserService.class)
                    .addSecondFind(item.type, item.contentOriginal, true));

            switch (item.type) {

                case 0:

                    AgentWebFragment.launch(mContext,
                            item.name,
                            item.content);

                    break;

                case 2:

                    Uri uri = Uri.parse(item.content);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra.web_title", item.name);
                    // Uses the fragment's activity and its intent, so the fragment must still be
                    // attached when the tap arrives.
                    LauncherActivity.openURL(uri, bundle, mFragment.getActivity().getIntent(), mFragment.getActivity());
                    break;

                case 1:
                    MediaUtils.goMediaHome(mFragment, ParseUtil.parseInt(item.content), false);
                    break;

            }
        });
    }

    /**
     * Takes warnings that were already fetched and shows only the first min(4, size). For example,
     * 10 warnings give 4 cells, 2 give 2 cells and an empty list gives an empty grid. result must
     * not be null.
     */
    public void getSecondWarn(ArrayList<WarningBean> result) {
        mWarningRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mWarningRecycler.setNestedScrollingEnabled(false);
        mSecondNearby = new SecondNearbyAdapter(mContext);
        mNearbyList = new ArrayList<>();
        for (int i = 0; i < Math.min(4, result.size()); i++) {
            mNearbyList.add(new NearbyBean(result.get(i).wid, result.get(i).imgUrl,
                    result.get(i).name, result.get(i).isMe()));
        }
        mSecondNearby.replaceAllItems(mNearbyList);
        mWarningRecycler.setAdapter(mSecondNearby);
        mSecondNearby.setOnItemClickListener((adapter, view, position) -> {

        });

        mSecondNearby.setOnItemClickListener((adapter, view, position) -> {
            // Fetches the full warning by mid before opening it. isMeWarn picks the own-warning
            // screen or the general one, which gets false. Errors go to the fragment's default
            // handler.
            NearbyBean item = ((SecondNearbyAdapter) adapter).getItem(position);

            mFragment.sendRequest(RetrofitClient.get().getService(WarningService.class)
                    .getWarningById(item.mid), warningBean -> {
                if (item.isMeWarn) {
                    MyWarnDetailsFragment.launch(mContext, warningBean);
                } else {
                    WarnDetailsFragment.launch(mContext, warningBean, false);
                }
            }, e -> mFragment.defaultRetrofitErrorHandle(e));
        });
    }

    /**
     * Sends the phone book stored in AppPreferences and attaches the adapter only after success,
     * so a failed request leaves this grid with no adapter. The mSecondNearby field now points at
     * this grid's adapter, not the warning grid's.
     */
    public void getSecondKnow() {
        mKnowRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mKnowRecycler.setNestedScrollingEnabled(false);

        mSecondNearby = new SecondNearbyAdapter(mContext);

        mFragment.sendRequest(RetrofitClient.get().getService(UserService.class)
                .getSecondNearby(AppPreferences.getPhongBook(mContext)), result -> {
            mSecondNearby.replaceAllItems(result);
            mKnowRecycler.setAdapter(mSecondNearby);
        }, throwable -> {
        });

        // Opens the user center of the tapped person's mid.
        mSecondNearby.setOnItemClickListener((adapter, view, position) -> {
            NearbyBean item = ((SecondNearbyAdapter) adapter).getItem(position);

            MediaUtils.goUserCenter(mFragment, mContext, item.mid, false);
        });
    }

    /**
     * The grid has 3 columns. data is captured by the click listener, so it keeps the full server
     * list in order for building the video pager below.
     */
    public void getSecondWantSee() {
        mWantSeeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mWantSeeRecycler.setNestedScrollingEnabled(false);
        mSecondWant = new SecondWantAdapter(mContext);
        ArrayList<ChannelMediaBean> data = new ArrayList<>();
        mFragment.sendRequest(RetrofitClient.get().getService(UserService.class)
                .getSecondChannel(0), result -> {
            data.addAll(result);
            mSecondWant.replaceAllItems(data);
            mWantSeeRecycler.setAdapter(mSecondWant);
        }, throwable -> {
        });

        mSecondWant.setOnItemClickListener((adapter, view, position) -> {

            ChannelMediaBean item = ((SecondWantAdapter) adapter).getItem(position);
            ArrayList<MediaBean> videoData = new ArrayList<>();

            // For a channel item, collects mediaPreview from every channel item in server order
            // and rewrites position to the tapped item's index within that filtered list. Example:
            // for data = [media A, channel B, channel C], tapping C at adapter position 2 gives
            // videoData [B, C] and position 1. Matching is by id, so a repeated id keeps the last
            // match.
            if (item.isChannel()) {

                for (ChannelMediaBean temp : data) {

                    if (temp.isChannel()) {
                        videoData.add(temp.mediaPreview);
                        if (item.id == temp.id) {
                            position = videoData.size() - 1;
                        }
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("extra.videourl", videoData);
                bundle.putInt("extra.position", position);
                bundle.putBoolean("extra.isonly", false);
                // MediaVideoFragment reads the list, start index and "isonly" flag from these
                // bundle keys.
                Jumper.launch(mFragment, MediaVideoFragment.class, bundle);

            } else {
                goMediaDetails(item.id);
            }
        });
    }

    /**
     * Shows the waiting progress, then requests the media using the last known province and city.
     * With no location, mProvince and mCity keep their earlier values, which start as null. The
     * success callback dismisses the progress before opening the details screen.
     */
    private void goMediaDetails(int id) {
        //     请求并显示点进去的视频
        mFragment.showWaitingProgress();
        GuardianLocation lastLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (lastLocation != null) {
            mProvince = lastLocation.getProvince();
            mCity = lastLocation.getCity();
        }
        mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                .getMediaById(id, mProvince, mCity), mediaBean -> {
            mFragment.dismissProgress();
            MediaPreviewDetailsFragment.launch(mContext, mediaBean, mediaBean.isHeat, true);

        });

    }

    /**
     * ButterKnife wires this to the three views with debounced listeners, and view.getId() picks
     * the action.
     */
    @OnClick({R.id.tv_go_use, R.id.item_warn, R.id.item_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_warn:
                // 失联
                mFragment.sendRequest(RetrofitClient.get().getService(WarningService.class)
                        .getAllWarningProvince(0), result -> {
                    // The menu starts with a nationwide entry, then one entry per province string
                    // from the server, all with id 0.
                    ArrayList<LossMenuItem> warning = new ArrayList<>();
                    warning.add(new LossMenuItem(0, "全国"));
                    for (String data : result) {
                        warning.add(new LossMenuItem(0, data));
                    }

                    LossFragment.launch(mContext, warning);
                });

                break;

            case R.id.item_know:
                // 可能认识的人
                SecondKnowFragment.launch(mContext);
                break;
            case R.id.tv_go_use:
                // Opens MainActivity with the "tab" extra set to 3, which MainActivity reads.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("tab", 3);
                mContext.startActivity(intent);
                break;
        }
    }


    /**
     * Stays null until setSecondWeb builds it.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Client for web mode. Every override calls super, so AgentWeb's default handling still runs
     * after these additions.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        // Maps each started URL to its start time in milliseconds, for the load-time log in
        // onPageFinished.
        private final HashMap<String, Long> timer = new HashMap<>();


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads do the same work: offer the URL to JumperUtils.intentApp, align the
            // bridge with the target URL's host, then let super decide whether to override.
            String url = request.getUrl().toString();
            JumperUtils.intentApp(mFragment, url);
            syncBridge(view, url);
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JumperUtils.intentApp(mFragment, url);
            syncBridge(view, url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Runs for every loaded resource, but only acts when the current page's host matches the
        // home host. It then writes mid, token and appStore into localStorage, using
        // evaluateJavascript on KitKat and above and a javascript: URL below that.
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            if (!isHomeHost(view.getUrl())) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("window.localStorage.setItem('mid','" + SessionHelper.getLoginUserId() + "');", null);
                view.evaluateJavascript("window.localStorage.setItem('token','" + SessionHelper.getLoginToken() + "');", null);
                // appStore is stored as the JSON string "app", quotes included.
                view.evaluateJavascript("window.localStorage.setItem('" + "appStore" + "','" + "\"app\"" + "');", null);
            } else {
                view.loadUrl("javascript:localStorage.setItem('mid','" + SessionHelper.getLoginUserId() + "');");
                view.loadUrl("javascript:localStorage.setItem('token','" + SessionHelper.getLoginToken() + "');");
                view.loadUrl("javascript:localStorage.setItem('" + "appStore" + "','" + "\"app\"" + "');");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Syncing here as well as in shouldOverrideUrlLoading covers loads that start without
            // passing through it.
            syncBridge(view, url);
            LogHelper.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getUrl());
            timer.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Logs only when a start time was recorded for the same URL. For example, a start at
            // 1000 ms and a finish at 1450 ms logs 450.
            if (timer.get(url) != null) {
                LogHelper.i(TAG, "  page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }

        }

    };

    /**
     * Swaps the scroll view for the web container and loads getUrl into it, so setWebUrl must be
     * called before this to load a page other than the default. The builder adds a theme-color
     * indicator, getSettings, this client, strict security and an error layout whose refresh view
     * reloads.
     */
    public void setSecondWeb() {

        mSecondScroll.setVisibility(View.GONE);
        mWebLayout.setVisibility(View.VISIBLE);
        mAgentWeb = AgentWeb.with(mFragment)
                .setAgentWebParent(mWebLayout, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(mContext, R.color.common_theme_color), 2)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.web_error_layout, R.id.refresh)
                .useMiddlewareWebChrome(new MiddlewareChromeClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());

        // 调试模式下打开 AgentWeb 调试开关
        if (AppConfig.isDebug()) {
            AgentWebConfig.debug();
        }

        if (mAgentWeb != null) {
            // The bridge is registered after loading starts. syncBridge later removes or re-adds
            // this same instance by host.
            JSInterface = new JavaScriptInterface(mFragment, mContext, mAgentWeb);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("jsObj", JSInterface);
        }
        // Turns off the overscroll effect on the underlying WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }

    private JavaScriptInterface JSInterface;

    /**
     * Keeps the superclass defaults, then enables wide viewport and overview mode, and lets media
     * play without a user gesture.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // this.mAgentWeb is the settings object's inherited field, not the outer class's
                // field of the same name.
                this.mAgentWeb = agentWeb;

            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                super.toSetting(webView);

                webView.getSettings().setUseWideViewPort(true);

                webView.getSettings().setLoadWithOverviewMode(true);

                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                return this;
            }

        };
    }

    /**
     * Falls back to RetrofitClient.BASE_URL when mWebUrl is null or empty. This is also the
     * reference host for isHomeHost.
     */
    public String getUrl() {
        return TextUtils.isEmpty(mWebUrl) ? RetrofitClient.BASE_URL : mWebUrl;
    }

    /**
     * Compares hosts case-insensitively. An empty page URL, or one that parses without a host,
     * gives false.
     */
    private boolean isHomeHost(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String homeHost = Uri.parse(getUrl()).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(homeHost);
    }

    /**
     * Off-host pages lose the bridge. Home-host pages regain it only once setSecondWeb has created
     * both mAgentWeb and JSInterface.
     */
    private void syncBridge(WebView view, String url) {
        if (!isHomeHost(url)) {
            view.removeJavascriptInterface("jsObj");
        } else if (mAgentWeb != null && JSInterface != null) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject("jsObj", JSInterface);
        }
    }

    /**
     * Stays null until setWebUrl, in which case getUrl uses the default.
     */
    private String mWebUrl;

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;

    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }


    /**
     * Last known province and city, updated by goMediaDetails and sent with media lookups.
     */
    public String mProvince = null;
    public String mCity = null;

}
