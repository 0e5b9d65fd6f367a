/*
 * Connects a web page's JavaScript to native app features: the page calls the @JavascriptInterface
 * methods to vote or comment on activities, pick and upload pictures, videos or audio, show
 * promotion-task dialogs, open app screens, share, redeem goods, start navigation and add calendar
 * events. Results go back to the page as JavaScript run in the WebView, through setInputText, the
 * localStorage 'refresh' item or AgentWeb's quickCallJs. Picking media spans several calls: a
 * choosePic overload sets the isUpload, isWhole and isPlatform flags, takePicture starts a chooser
 * with this object as listener, and onImageChosen or onVideoChosen later reads those flags to
 * choose between uploading and returning a local path. Network work runs through the fragment's
 * sendRequest, which receives the success callbacks. The context and chooser fields are static, so
 * each new instance replaces them for every other instance.
 */
package com.evrinix.ccser.webkit.javascript;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.ActivityService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.ExtensionService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionTaskDialog;
import com.evrinix.ccser.login.extension.RequiredVideoFragment;
import com.evrinix.ccser.login.extension.VideoInvitationFragment;
import com.evrinix.ccser.login.extension.bean.TaskBean;
import com.evrinix.ccser.map.bean.LocationBean;
import com.evrinix.ccser.map.util.CoodinateCovertor;
import com.evrinix.ccser.map.util.RouteUtil;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.share.ShareFactory;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.ShareDataFactory;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.evrinix.ccser.user.AccountFragment;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.ccser.user.cardbag.CardBagFragment;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.myview.UpIntegralEvent;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralGoodsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment;
import com.evrinix.ccser.xgpush.PushUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ChosenVideo;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.imagechooser.api.VideoChooserListener;
import com.evrinix.component.imagechooser.api.VideoChooserManager;
import com.evrinix.component.photoselector.GlideEngine;
import com.evrinix.component.photoselector.PictureSelector;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.ImageUtil;
import com.evrinix.component.utils.AppConstants;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 网页调用本地Java方法
 */
public class JavaScriptInterface implements ImageChooserListener, VideoChooserListener {
    /**
     * Passed as the selection limit to both the image and the video chooser, so each pick returns
     * a single file.
     */
    private static final int MAX_PIC_COUNT = 1;
    /**
     * Name of the subdirectory under the disk cache directory that takePicture gives to BChooser
     * as its output folder.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia"; // 图片保存目录
    /**
     * Static, so each constructor overwrites it and every instance then toasts, launches screens
     * and reads preferences through the context of the most recently created one.
     */
    public static Context mContext;
    /**
     * Static and replaced on every picture pick; this object is set as its listener, so
     * onImageChosen and onError reach the instance that started the latest pick.
     */
    public static ImageChooserManager mImageChooseManager;
    public static VideoChooserManager mVideoChooserManager;
    /**
     * Holds the value returned by the most recent choose call of either chooser; it stays
     * unchanged when choose throws.
     */
    public static String mMediaPath;
    private final BaseFragment mFragment;
    private final WebView mWebView;
    private static final String TAG = JavaScriptInterface.class.getSimpleName();

    /**
     * Only the AgentWeb constructor sets this; the sign-in branch of showTaskDialog() and the
     * credit-card button in showTaskDialog(2, ...) call through it, so those paths need an
     * instance built with AgentWeb.
     */
    private AgentWeb mAgentWeb;

    /**
     * Plain-WebView constructor; mAgentWeb stays null with this one.
     */
    public JavaScriptInterface(Context context, BaseFragment fragment, WebView webView) {
        mContext = context;
        mFragment = fragment;
        mWebView = webView;
    }

    /**
     * Takes the WebView from AgentWeb's WebCreator, so results written through mWebView and calls
     * made through quickCallJs land in the same page.
     */
    public JavaScriptInterface(BaseFragment fragment, Context context, AgentWeb agentWeb) {
        mFragment = fragment;
        mContext = context;
        mAgentWeb = agentWeb;
        mWebView = agentWeb.getWebCreator().getWebView();
    }

    @JavascriptInterface
    public void AppUp() {
        // Login prompt for voting: confirming opens LoginFragment and then finishes the hosting
        // activity, so the web page does not stay under the login screen; cancelling only closes
        // the dialog.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("温馨提示");
        dialog.setMessage("登录后方可投票！");
        dialog.setOkBtn(R.string.go_login, view -> {
            LoginFragment.launch(mFragment.getActivity());
            mFragment.getActivity().finish();
            dialog.dismiss();
        });
        dialog.setCancelBtn(R.string.continue_browsing, view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @JavascriptInterface
    public void activityVoting(String activityId, String siteId, String votingId) {
        mFragment.showWaitingProgress();
        // Two requests in sequence: flatMap sends the vote only after getToken(0) answers, and it
        // stores that token in BaseConstant.SUBMIT_TOKEN before passing the same token to the vote
        // call.
        Observable observable = RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(ActivityService.class).voting(activityId, response.mData.toString(), siteId, votingId);
        });
        // The success callback both hides the progress shown at the start and tells the page to
        // refresh; on failure the fragment's own error handling runs.
        mFragment.sendRequest(observable, stringTResponse -> {
            mFragment.dismissProgress();
            ActivityUIHelper.toast("投票成功", mContext);
            // Sets the page's localStorage 'refresh' item to "2" after a successful vote.
            writeData(mWebView, "2");
        });
    }

    @JavascriptInterface
    public void activityWorkReview(String activityId, String siteId, String content, String order) {
        mFragment.showWaitingProgress();
        // Same token-then-submit chain as activityVoting, here sending the review content and
        // order for the activity.
        Observable observable = RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(ActivityService.class).WorkReview(activityId, response.mData.toString(), siteId, content, order);
        });
        mFragment.sendRequest(observable, stringTResponse -> {
            mFragment.dismissProgress();
            ActivityUIHelper.toast("评论成功", mContext);
            writeData(mWebView, "2");
        });
    }

    @JavascriptInterface
    public void toasts(String comment) {
        // Echoes the text passed from the page in a toast, prefixed with a fixed label.
        ActivityUIHelper.toast("评论->" + comment, mContext);
    }

    /**
     * 在网页的localStorage中写入刷新标记
     */
    public static void writeData(WebView view, String value) {
        // evaluateJavascript exists from KITKAT on; older versions run the same statement by
        // loading a javascript: URL. The value is spliced between single quotes as passed, and the
        // null callback discards the script's result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript("window.localStorage.setItem('refresh','" + value + "');", null);
        } else {
            view.loadUrl("javascript:localStorage.setItem('refresh','" + value + "');");
        }
    }

    /**
     * Set to true only by choosePic(int type) and never reset, so once the page uses that overload
     * every later picture upload on this instance is reported through setUrlPath as JSON instead
     * of a plain path.
     */
    private boolean isPlatform = false;

    @JavascriptInterface
    public void choosePic() {
        // Leaves isUpload as it was (true by default), so this variant uploads unless an earlier
        // call turned uploading off, and it always asks for a full URL.
        isWhole = true;
        takePicture(ChooserType.REQUEST_PICK_PICTURE);
    }

    @JavascriptInterface
    public void choosePic(int isUpload, int isWhole, int type) {
        // 1 means true and any other value false; for example (0, 1, REQUEST_PICK_PICTURE) returns
        // the local path of the picked picture without uploading it.
        this.isUpload = isUpload == 1;
        choosePic(isWhole, type);
    }

    @JavascriptInterface
    public void choosePic(int isWhole, int type) {
        // Sets only isWhole, so isUpload keeps whatever an earlier call left in it.
        this.isWhole = isWhole == 1;
        takePicture(type);
    }

    @JavascriptInterface
    public void choosePic(int type) {
        // Switches picture results to the JSON form written by setUrlPath; the type still chooses
        // picture, video or audio.
        isPlatform = true;
        takePicture(type);
    }

    @JavascriptInterface
    public void choosePic(int type, String savePath) {
        // The savePath argument is not used; this behaves like choosePic(int type) except that
        // isPlatform is left unchanged.
        takePicture(type);
    }

    /**
     * Recomputed on every takePicture call from the disk cache directory of the current context.
     */
    private String mFolderName;

    // 291：选择图片，295：选择视频，296：选择音频
    private void takePicture(int type) {
        // The folder goes to BChooser before a chooser manager is created, so the chosen files are
        // written under IMAGE_CHOSEN_DIR in the disk cache; a type matching none of the cases
        // below opens nothing.
        mFolderName = FileHelper.getDiskCacheDir(mContext, IMAGE_CHOSEN_DIR)
                .getAbsolutePath();
        BChooser.setFolderName(mFolderName);

        mFileType = type;
        switch (type) {
            case ChooserType.REQUEST_PICK_PICTURE:
                // The manager is tied to the fragment and reports back through this object's
                // listener methods; if choose throws, the trace is printed and no callback
                // follows, so the page gets no answer.
                mImageChooseManager = new ImageChooserManager(mFragment, type);
                mImageChooseManager.setImageChooserListener(this);
                try {
                    mMediaPath = mImageChooseManager.choose(MAX_PIC_COUNT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ChooserType.REQUEST_PICK_VIDEO:
                // Video picks mirror the picture branch, with onVideoChosen as the result
                // callback.
                mVideoChooserManager = new VideoChooserManager(mFragment, type);
                mVideoChooserManager.setVideoChooserListener(this);
                try {
                    mMediaPath = mVideoChooserManager.choose(MAX_PIC_COUNT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ChooserType.REQUEST_PICK_AUDIO:
                // Audio is picked with PictureSelector instead: one file, mpeg audio only, no
                // camera, preview playback on. It returns under the REQUEST_PICK_AUDIO request
                // code, not through the listener methods of this class.
                PictureSelector.create(mFragment).openGallery(PictureMimeType.ofAudio())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1).minSelectNum(1)//查询指定后缀格式资源
                        .querySpecifiedFormatSuffix("audio/mpeg")
                        .isCamera(false).selectionMode(PictureConfig.SINGLE)
                        .enablePreviewAudio(true)// 是否可播放音频
                        .forResult(ChooserType.REQUEST_PICK_AUDIO);
                break;
        }
    }

    /**
     * 是否上传还是显示路径
     */
    private boolean isUpload = true;
    /**
     * Applies only to plain-path uploads: true prefixes RetrofitClient.BASE_IMG_URL to the
     * returned path, for example "a/b.jpg" becomes BASE_IMG_URL + "a/b.jpg".
     */
    private boolean isWhole = true;
    /**
     * Thumbnail for sharing, shared by every share call on this instance and overwritten by each.
     */
    Bitmap mBitmap;

    @Override
    public void onImageChosen(final ChosenImage chosenImage, boolean isLast) {
        // The work is posted to the UI thread before it touches the fragment or the WebView.
        mFragment.getActivity().runOnUiThread(() -> {
            // A pick with no original path is dropped silently; note that the upload below reads
            // the source path, not this one.
            if (TextUtils.isEmpty(chosenImage.getFilePathOriginal())) {
                return;
            }
            // 上传
            if (isUpload) {
                // Wraps the source path in an Image to get a File, then sends it as a single
                // multipart part named "file" with a wildcard media type.
                Image image = new Image();
                image.setPath(chosenImage.getFilePathSource());
                List<MultipartBody.Part> parts = new ArrayList<>();
                File file = image.getFile();
                RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
                Observable<TResponse<String>> stringObservable = RetrofitClient.get().getService(CommonService.class).fileUpload(parts);
                mFragment.sendRequest(stringObservable, s -> {
                    mFragment.dismissProgress();
                    // setUrlPath prefixes BASE_IMG_URL itself, so the raw server path goes to it,
                    // with time 0 and an empty thumbnail.
                    if (isPlatform) {
                        setUrlPath(mWebView, s, file.getName(), 0, "");
                    } else
                        setUrlPathInput(mWebView, isWhole ? (RetrofitClient.BASE_IMG_URL + s) : s);
                });
            }
            // 显示路径
            else {
                // Non-upload mode returns the local source path right away, quoted for JavaScript.
                setUrlPathInput(mWebView, chosenImage.getFilePathSource());
            }

            // This runs as soon as the upload has been started, not when it ends; the upload's
            // success callback dismisses the progress again.
            if (isLast) {
                mFragment.dismissProgress();
            }
        });
    }

    /**
     * Local path of the chosen video; addVideoFile checks its size and uploads it last.
     */
    private String mVideoUrl;
    /**
     * Holds the chooser's preview image, which addVideoFile uploads first as the thumbnail.
     */
    private File mVedioFile;
    /**
     * Modification time of the source file in milliseconds, reported to the page as urlTime;
     * File.lastModified gives 0 when the file cannot be read.
     */
    private long mVideoTime;
    private int mFileType;

    @Override
    public void onVideoChosen(ChosenVideo chosenVideo) {
        mFragment.getActivity().runOnUiThread(() -> {
            // The three fields are filled before addVideoFile runs, because it reads them instead
            // of taking arguments.
            mVideoUrl = chosenVideo.getVideoFilePath();
            mVedioFile = new File(chosenVideo.getVideoPreviewImage());
            mVideoTime = new File(chosenVideo.getVideoSourcePath()).lastModified();

            if (isUpload) {
                addVideoFile();
            } else {
                // Non-upload mode passes back the local video path without checking its size.
                setUrlPathInput(mWebView, mVideoUrl);
            }
        });
    }

    private void addVideoFile() {
        // Files over 20 * 1024 * 1024 = 20,971,520 bytes are rejected before any request; a file
        // of exactly that size passes.
        mFragment.showWaitingProgress();

        // 视频文件过大
        if (new File(mVideoUrl).length() > 20 * 1024 * 1024) {
            mFragment.dismissProgress();
            ActivityUIHelper.toast("视频文件过大，请重新选择", mContext);
            return;
        }

        // Three steps in sequence: upload the preview image, then fetch the profile stored under
        // AppConstants.EXTRA_ALIYUN_UPLOAD_VIDEO, then upload the video itself. A response that is
        // not successful becomes a TaskException carrying its code and message, which stops the
        // remaining steps.
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody body = RequestBody.create(MediaType.parse("*/*"),
                mVedioFile);
        parts.add(MultipartBody.Part.createFormData("file", mVedioFile.getName(), body));
        Observable thumbnailOb = RetrofitClient.get().getService(CommonService.class)
                .fileUpload(parts)
                .flatMap(response -> {
                    if (response.isSuccess()) {
                        // Saved here and read only in the final callback; the flatMap chain
                        // ensures it is set before that callback runs.
                        mThumbnail = response.mData;
                        return RetrofitClient.get().getService(CommonService.class)
                                .getProfile(AppConstants.EXTRA_ALIYUN_UPLOAD_VIDEO);
                    }
                    return Observable.error(new TaskException(response.mErrorCode, response.mMessage));
                }).flatMap(profileBeanTResponse -> {
                    if (profileBeanTResponse.isSuccess()) {
                        List<MultipartBody.Part> parts1 = new ArrayList<>();
                        RequestBody body1 = RequestBody.create(MediaType.parse("*/*"),
                                new File(mVideoUrl));
                        parts1.add(MultipartBody.Part.createFormData("file", new File(mVideoUrl).getName(), body1));
                        // The video goes to a client whose base URL is the profile value cut just
                        // before the first "video"; for a value "X/up/video/save" the base is
                        // "X/up/". The value must contain "video", or indexOf returns -1 and
                        // substring throws.
                        return new RetrofitClient(profileBeanTResponse.mData.value.substring(0, profileBeanTResponse.mData.value.indexOf("video")))
                                .getService(CommonService.class).uploadAli(parts1);
                    }

                    return Observable.error(new TaskException(profileBeanTResponse.mErrorCode, profileBeanTResponse.mMessage));
                });
        mFragment.sendRequest(thumbnailOb, s -> {
            mFragment.dismissProgress();
            // Reports the uploaded video's server path, file name and modification time, plus the
            // thumbnail prefixed with BASE_IMG_URL, as one JSON string.
            setUrlPath(mWebView, s.toString(), new File(mVideoUrl).getName(),
                    mVideoTime, RetrofitClient.BASE_IMG_URL + mThumbnail);
        });
    }

    private void setUrlPathInput(WebView webView, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // JSONObject.quote turns the path into a JavaScript string literal with quotes and
            // escapes, so a path such as a"b arrives as the single argument "a\"b". In
            // evaluateJavascript the leading "javascript:" is read as a statement label and has no
            // effect.
            webView.evaluateJavascript("javascript:setInputText(" + JSONObject.quote(path)
                    + ")", null);
        } else {
            webView.loadUrl("javascript:setInputText(" + JSONObject.quote(path) + ")",
                    null);
        }
    }

    /**
     * Server path of the uploaded preview image, set in the middle of the addVideoFile chain.
     */
    private String mThumbnail;

    public static void setUrlPath(WebView webView, String path, String name,
                                  long time, String thumbnail) {
        // Builds a JSON object with urlPath, urlName, urlTime and urlThumbnail; if a put throws,
        // the trace is printed and the keys after it are missing.
        JSONObject json = new JSONObject();
        try {
            json.put("urlPath", RetrofitClient.BASE_IMG_URL + path);
            json.put("urlName", name);
            json.put("urlTime", time);
            json.put("urlThumbnail", thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 以转义后的字符串字面量传给网页
        String jsArg = JSONObject.quote(json.toString());
        // The page's setInputText receives a string that contains JSON text, not an object, for
        // example "{\"urlPath\":\"B/x.mp4\",...}", and has to parse it itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:setInputText(" + jsArg
                    + ")", null);
        } else {
            webView.loadUrl("javascript:setInputText(" + jsArg + ")",
                    null);
        }
    }

    @Override
    public void onError(String error) {
        // Shared by the image and video listeners; it hides any progress and shows a generic
        // failure toast on the UI thread.
        mFragment.getActivity().runOnUiThread(() -> {
            mFragment.dismissProgress();
            ActivityUIHelper.toast("获取文件失败", mContext);
        });
    }

    @JavascriptInterface
    public void getPay(String type) {
        switch (type) {
            case "alipay":
                break;

            case "wxpay":
                break;
        }
    }

    /**
     * 弹出推广任务的完成的对话框
     */
    @JavascriptInterface
    public void showTaskDialog() {
        // Loads the current promotion task of the logged-in user and does nothing once the task is
        // over; otherwise each task type maps to a dialog variant, and some set requestType (1 or
        // 2) on the bean first. Unknown task types show nothing.
        mFragment.sendRequest(
                RetrofitClient.get().getService(ExtensionService.class).getSignTask(SessionHelper.getLoginUserId())
                , result -> {
                    final TaskBean taskBean = result.referrertaskvo;
                    if (taskBean.isOver()) {
                        return;
                    }
                    // channelPraise, channelComment, privateLetterAdd and memberLike map to
                    // variants 7 to 10; extensionAdd1 and extensionAdd2 map to 11 and 6;
                    // channelPay maps to 12.
                    switch (taskBean.getTaskType()) {
                        case "directSign"://签到
                            mFragment.sendRequest(
                                    RetrofitClient.get().getService(ExtensionService.class).addSignTask(SessionHelper.getLoginUserId())
                                    , result1 -> {
                                        // Sign-in is recorded on the server first, and the page is
                                        // told the result through signInState ("true" on success,
                                        // "false" on error) before any dialog opens.
                                        mAgentWeb.getJsAccessEntrace().quickCallJs("signInState", "true");
                                        // After signing in, the credit-card offer takes precedence
                                        // over the member-invite offer; with neither, the plain
                                        // sign-in dialog (variant 13) is shown.
                                        if (taskBean.isShowCreditCard()) {
                                            //信用卡红包
                                            showTaskDialog(2, taskBean);
                                        } else if (taskBean.isShowMemberInvite()) {
                                            //会员邀请红包
                                            taskBean.requestType = 2;
                                            showTaskDialog(3, taskBean);
                                        } else {
                                            //普通签到成功
                                            showTaskDialog(13, taskBean);
                                        }
                                    }, error -> {
                                        mAgentWeb.getJsAccessEntrace().quickCallJs("signInState", "false");
                                        mFragment.defaultRetrofitErrorHandle(error);
                                    }
                            );
                            break;
                        case "channelPraise":
                            showTaskDialog(7, taskBean);
                            break;
                        case "channelComment":
                            showTaskDialog(8, taskBean);
                            break;
                        case "privateLetterAdd":
                            showTaskDialog(9, taskBean);
                            break;
                        case "memberLike":
                            showTaskDialog(10, taskBean);
                            break;
                        case "extensionAdd1":
                            taskBean.requestType = 2;
                            showTaskDialog(11, taskBean);
                            break;
                        case "extensionAdd2":
                            taskBean.requestType = 2;
                            showTaskDialog(6, taskBean);
                            break;
                        case "channelPay":
                            taskBean.requestType = 1;
                            showTaskDialog(12, taskBean);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 弹出任务的完成的对话框
     */
    public void showTaskDialog(int type, TaskBean taskBean) {
        // The task count is saved in AppPreferences under the task type for every variant except 4
        // and 5, which are built locally by showInvitationSuccess and goTaskDialogInvitation, and
        // except sign-in tasks. For example a channelPraise task shown as variant 7 stores its
        // count under "channelPraise".
        if (type != 4
                && type != 5
                && !"directSign".equals(taskBean.getTaskType())) {
            AppPreferences.put(mContext, taskBean.getTaskType(), taskBean.getTaskCount());
        }

        // A new dialog is built on each call and gets the whole bean, so the variants below only
        // set their layout, texts and buttons.
        PromotionTaskDialog promotionTaskDialog = new PromotionTaskDialog(mContext, mFragment);
        promotionTaskDialog.setTaskType(taskBean);

        switch (type) {
            case 1:
                promotionTaskDialog.setShowType(1);
                promotionTaskDialog.setBtnText("继续看视频", "返回创客空间");
                promotionTaskDialog.show();
                break;

            case 2:
                promotionTaskDialog.setShowType(2);
                promotionTaskDialog.setBtnOkText(taskBean.clickContent);
                // The OK button replaces the dialog's default handler: it counts the click for
                // statistics, then records a share detail and fetches the promoters profile, each
                // step only after the previous one succeeded.
                promotionTaskDialog.getMBtnOk().setOnClickListener(view -> {
                    StatsReportHelper.reportCountEvent(mContext, "click_credit_card", "信用卡领取量");
                    // The same user id is passed as both the first and the second argument,
                    // followed by the fixed values 20 and 13.
                    Observable ob = RetrofitClient.get().getService(CommonService.class).addMemberShareDetails(SessionHelper.getLoginUserId(), SessionHelper.getLoginUserId(), 20, 13)
                            .flatMap(stringTResponse -> {
                                if (stringTResponse.isSuccess()) {
                                    return RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.BASE_PROMOTERS_URL);
                                }
                                return Observable.error(new TaskException(stringTResponse.mErrorCode, stringTResponse.mMessage));
                            });
                    // The Observable is raw, so the callback receives an Object and casts it to
                    // ProfileBean; the web page is reloaded before the credit-card page opens.
                    mFragment.sendRequest(ob, profileBean -> {
                        mAgentWeb.getWebCreator().getWebView().reload();
                        // Builds the address from the profile value, the user id and a fragment;
                        // for value "P" and user 7 it is "P?mid=7#/creditCard".
                        VasSonicFragment.launch(mContext, "创客专属大额卡", ((ProfileBean) profileBean).value + "?mid=" + SessionHelper.getLoginUserId() + "#/creditCard");
                        promotionTaskDialog.dismiss();
                    });
                });
                promotionTaskDialog.show();
                break;

            case 3:
                promotionTaskDialog.setShowType(3);
                promotionTaskDialog.setBtnOkText(taskBean.clickContent);
                AppUtils.viewMargin(promotionTaskDialog.getMBtnOk(), 0, -200, 10, 0);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.show();
                break;

            case 4:
                promotionTaskDialog.setShowType(4);
                promotionTaskDialog.setBtnOkText(taskBean.clickContent);
                AppUtils.viewMargin(promotionTaskDialog.getMBtnOk(), 0, -200, 10, 0);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.show();
                break;

            case 5:
                promotionTaskDialog.setShowType(5);
                promotionTaskDialog.setRedpacketsRemind(taskBean.content);
                promotionTaskDialog.show();
                break;
            case 6:
                promotionTaskDialog.setShowType(6);
                promotionTaskDialog.setRedpacketsRemind(taskBean.content);
                promotionTaskDialog.show();
                break;
            case 7:
                promotionTaskDialog.setShowType(7);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setBtnText(taskBean.clickContent, "");
                promotionTaskDialog.setBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.show();
                break;
            case 8:
                promotionTaskDialog.setShowType(8);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setBtnText(taskBean.clickContent, "");
                promotionTaskDialog.setBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.show();
                break;
            case 9:
                promotionTaskDialog.setShowType(9);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setBtnText(taskBean.clickContent, "");
                promotionTaskDialog.setBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.show();
                break;
            case 10:
                promotionTaskDialog.setShowType(10);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setBtnText(taskBean.clickContent, "");
                promotionTaskDialog.setBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.show();
                break;
            case 11:
                promotionTaskDialog.setShowType(11);
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setBtnText(taskBean.clickContent, "");
                promotionTaskDialog.setBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.getMBtnContinue().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_2B71FF));
                promotionTaskDialog.show();
                break;
            case 12:
                // Variant 12 switches to layout 13 when the bean carries the invite-channel bonus
                // flag, and uses layout 12 otherwise.
                if (taskBean.inviteChannelBonus) {
                    promotionTaskDialog.setShowType(13);
                } else
                    promotionTaskDialog.setShowType(12);
                promotionTaskDialog.setSpreeRemind(taskBean.content, taskBean.clickContent);
                promotionTaskDialog.show();
                break;
            case 13:
                //签到成功，点击跳转发现页
                promotionTaskDialog.setShowType(7);
                // Variant 13 reuses layout 7 but gives the OK button its own drawable and text,
                // and a click handler that opens MainActivity with the "tab" extra set to 2.
                promotionTaskDialog.setRemind(taskBean.title, taskBean.content);
                promotionTaskDialog.setOkBtnDrawable(R.drawable.popularize_task_yes);
                promotionTaskDialog.setBtnOkText(taskBean.clickContent);
                AppUtils.viewMargin(promotionTaskDialog.getMBtnOk(), 0, -200, 10, 0);
                promotionTaskDialog.getMBtnOk().setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("tab", 2);
                    mContext.startActivity(intent);
                });
                promotionTaskDialog.show();
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void showInvitationSuccess(String content, String requestUrl, int requestStatus, int requestType) {
        TaskBean taskBean = new TaskBean();
        taskBean.title = "恭喜，已完成好友邀请";
        taskBean.content = "好友" + content + "已加入，元宝奖励已入账";
        taskBean.requestType = requestType;
        // The page's status is stored incremented by one, so a requestStatus of 0 becomes 1 in the
        // bean.
        taskBean.requestStatus = requestStatus + 1;
        taskBean.requestUrl = requestUrl;
        taskBean.clickContent = "邀请好友一起来赚钱";
        // Variant 4 is excluded from the task-count saving in showTaskDialog(int, TaskBean).
        showTaskDialog(4, taskBean);
    }

    @JavascriptInterface
    public void goTaskDialogInvitation(String requestUrl, int requestStatus, int requestType) {
        TaskBean taskBean = new TaskBean();
        taskBean.content = "短视频风口已经到来，视频内容创作将斩获全新价值，《个人与企业的新营销机遇----短视频》，快去邀请你身边的个人或企业好友们，加入守护者内容创作平台，助力他们踩准风口，一飞冲天！";
        taskBean.requestType = requestType;
        // Same plus-one rule for requestStatus as in showInvitationSuccess; no title or button
        // text is set before variant 5 is shown.
        taskBean.requestStatus = requestStatus + 1;
        taskBean.requestUrl = requestUrl;
        showTaskDialog(5, taskBean);
    }

    @JavascriptInterface
    public void goVideoInvitation(String signUrl, int videoType, int registerType) {
        // The page's arguments are passed to VideoInvitationFragment under the bundle keys used
        // here.
        Bundle args = new Bundle();
        args.putInt("extra_invitation_registertype", registerType);
        args.putString("extra_invitation_url", signUrl);
        args.putInt("extra_invitation_type", videoType);
        Jumper.launch(mFragment, VideoInvitationFragment.class, args);
    }

    @JavascriptInterface
    public void goRequiredVideo(String requireUrl, String requireTitle) {
        Bundle args = new Bundle();
        args.putString("extra_requiredvideo_url", requireUrl);
        args.putString("extra_requiredvideo_title", requireTitle);
        Jumper.launch(mFragment, RequiredVideoFragment.class, args);
        // Finishes the hosting activity right after launching, so the required-video screen
        // replaces the web page.
        mFragment.getActivity().finish();
    }

    @JavascriptInterface
    public void goMediaShopFragment(int mediaId, int shopId, int shopType, int jumpType, int needIntegral) {
        // The progress shown here is dismissed only in goMediaShop, after the grade request
        // succeeds.
        mFragment.showWaitingProgress();
        // jumpType 1 loads window info by media id; any other value loads mall goods details by
        // shop id. Both results get an IntegralGoodsBean holding the shop id, level and required
        // points, and platformType set to jumpType.
        if (jumpType == 1) {
            mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getwindowinfo(mediaId, jumpType), windowInfo -> {
                windowInfo.integral = new IntegralGoodsBean();
                windowInfo.integral.id = shopId;
                windowInfo.integral.level = shopType;
                windowInfo.integral.exchangeIntegral = needIntegral;
                windowInfo.platformType = jumpType;
                goMediaShop(windowInfo);
            });
        } else {
            mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getMallGoodsDetails(shopId), goodsDetails -> {
                goodsDetails.integral = new IntegralGoodsBean();
                goodsDetails.integral.id = shopId;
                goodsDetails.integral.level = shopType;
                goodsDetails.integral.exchangeIntegral = needIntegral;
                goodsDetails.platformType = jumpType;
                goMediaShop(goodsDetails);
            });
        }
    }

    private void goMediaShop(MediaGoodsBean windowInfo) {
        // A third request fetches the user's grade; the goods are then marked as type 2 and carry
        // the grade into MediaShopFragment.
        mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getGradeInfo(0), gradeBean -> {
            mFragment.dismissProgress();
            windowInfo.goodsType = 2;
            windowInfo.gradeBean = gradeBean;
            MediaShopFragment.launch(mContext, windowInfo.title, windowInfo);
        });
    }

    @JavascriptInterface
    public void goMediaShopFragment(int mediaId, int shopId) {
        // Passing a null requestUrl always takes the window-info request branch of the
        // three-argument overload.
        goMediaShopFragment(mediaId, shopId, null);
    }

    @JavascriptInterface
    public void goMediaShopFragment(int mediaId, int shopId, String requestUrl) {
        // A non-empty requestUrl opens that page in AgentWebFragment with an empty title and skips
        // the request.
        if (!TextUtils.isEmpty(requestUrl)) {
            AgentWebFragment.launch(mContext, "", requestUrl);
        } else {
            mFragment.showWaitingProgress();
            mFragment.sendRequest(
                    RetrofitClient.get().getService(MediaService.class).getwindowinfo(mediaId, 1, shopId)
                    , windowInfo -> {
                        mFragment.dismissProgress();
                        // A shopId of 0 keeps the goodsType returned by the server; any other id
                        // marks the goods as type 4.
                        if (shopId != 0) {
                            windowInfo.goodsType = 4;
                        }
                        MediaShopFragment.launch(mContext, windowInfo.title, windowInfo);
                    }
            );
        }
    }

    /**
     * 跳转App页面
     *
     * @param activity 类名
     * @param value    id
     */
    @JavascriptInterface
    public void goAppActivity(String activity, int value, int valueType) {
        // Calls from the page without the extra flag go on with fromWeb false.
        goAppActivity(activity, value, valueType, false);
    }

    @JavascriptInterface
    public void goAppActivity(String activity, int value, int valueType, boolean fromWeb) {
        // Dispatches on the screen name sent by the page; a name matching none of the cases opens
        // the login screen.
        switch (activity) {
            case "UserinfoFragment":
                UserInfoFragment.launch(mContext);
                break;
            case "AccountFragment":
                AccountFragment.launch(mContext);
                break;
            case "OthersHomeFragment":
                // valueType 1 opens a media home page and valueType 2 a user centre for the id in
                // value.
                mFragment.showWaitingProgress();
                if (valueType == 1) {
                    MediaUtils.goMediaHome(mFragment, value, fromWeb);
                } else if (valueType == 2) {
                    MediaUtils.goUserCenter(mFragment, mContext, value, fromWeb);
                }
                break;

            case "AddLetterFragment":
                ChatRoomFragment.launch(mContext, value);
                break;

            case "UserGradeFragment":
                // The grade and card-bag screens need a session: without one the login screen
                // opens and no request is sent.
                if (!SessionHelper.isLoggedIn(mContext)) {
                    LoginFragment.launch(mFragment.getActivity());
                    return;
                }
                mFragment.sendRequest(
                        RetrofitClient.get().getService(UserService.class).getGradeInfo(0)
                        , gradeInfo -> UserGradeFragment.launch(mContext, gradeInfo, true));
                break;

            case "CardBagFragment":
                if (!SessionHelper.isLoggedIn(mContext)) {
                    LoginFragment.launch(mFragment.getActivity());
                    return;
                }
                mFragment.sendRequest(
                        RetrofitClient.get().getService(UserService.class).getCardVoucher(0, 0, 10)
                        , memberCardBean -> CardBagFragment.launch(mContext, memberCardBean, 0));
                break;

            case "MediaVideoFragment":
                PushUtils.getMediaBean(mFragment, value, false);
                break;

            default:
                LoginFragment.launch(mFragment.getActivity());
                break;
        }
    }

    /**
     * 跳转内部页面
     *
     * @param pageId 页面ID
     * @param path   路径
     */
    @JavascriptInterface
    public void launcherActivity(int pageId, String path) {
        // The page's path is appended to the app's own scheme prefix, and pageId travels in the
        // bundle as "extra.page_id" together with the current activity's intent.
        Uri uri = Uri.parse("crotg://app.example" + path);
        Bundle bundle = new Bundle();
        bundle.putInt("extra.page_id", pageId);
        LauncherActivity.openURL(uri, bundle, mFragment.getActivity().getIntent(), mFragment.getActivity());
    }

    /**
     * 跳转发现页
     */
    @JavascriptInterface
    public void goFound() {
        // Starts MainActivity through the stored context with the "tab" extra set to 2.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("tab", 2);
        mContext.startActivity(intent);
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void close(int refresh) {
        // Methods called from JavaScript do not run on the UI thread, so the reload is posted to
        // the WebView; any value other than 1 finishes the hosting activity instead.
        if (refresh == 1) {
            //刷新
            mWebView.post(() -> mWebView.reload());
        } else {
            mFragment.getActivity().finish();
        }
    }

    @JavascriptInterface
    public void goShareDialog(String title, String summary, String imgUrl, String shareUrl) {
        // The four-argument form uses userId -1 and shareType 0.
        goShareDialog(title, summary, imgUrl, shareUrl, -1, 0);
    }

    @JavascriptInterface
    public void goShareDialog(String title, String summary, String imgUrl, String shareUrl, int userId, int shareType) {
        ShareDialog shareDialog = new ShareDialog(mContext, mFragment, shareType, userId);
        // The constructor takes the image first, then summary, title and share URL, which is not
        // the order the page sends them in.
        InvitationBean invitationBean = new InvitationBean(imgUrl, summary, title, shareUrl);
        shareDialog.setInvitation(invitationBean);
        shareDialog.show();
    }

    /**
     * 分享分享内容
     *
     * @param imageUrl  图片链接
     * @param summary   描述
     * @param title     标题
     * @param url       分享链接
     * @param shareflag 分享平台：QQ_QZONE、QQ_FRIEND、WX、WX_TIMELINE、SINA，其他值按微信分享
     */
    @JavascriptInterface
    public void goShareDialog(String imageUrl, String summary, String title, String url, String shareflag) {
        int code;
        // Stays WX for any shareflag outside the five listed names, because code -1 matches no
        // case in the second switch.
        ShareManager.ShareType sharetype = ShareManager.ShareType.WX;

        // Two steps: the flag name becomes a number, and the number becomes a ShareType; for
        // example "SINA" becomes 4 and then ShareType.SINA.
        switch (shareflag) {
            case "QQ_FRIEND":
                code = 1;
                break;

            case "WX":
                code = 2;
                break;

            case "SINA":
                code = 4;
                break;

            case "QQ_QZONE":
                code = 0;
                break;

            case "WX_TIMELINE":
                code = 3;
                break;

            default:
                code = -1;
                break;
        }

        switch (code) {
            case 2:
                sharetype = ShareManager.ShareType.WX;
                break;
            case 3:
                sharetype = ShareManager.ShareType.WX_TIMELINE;
                break;
            case 4:
                sharetype = ShareManager.ShareType.SINA;
                break;
            case 0:
                sharetype = ShareManager.ShareType.QQ_QZONE;
                break;
            case 1:
                sharetype = ShareManager.ShareType.QQ_FRIEND;
                break;
        }

        ShareManager.ShareType finalSharetype = sharetype;
        // Reset to false before every share started here.
        ShareConstant.ISFINISH = false;
        // Image loading is skipped when the URL is empty or equals the fixed string compared here;
        // in that case the launcher icon is used.
        if (!TextUtils.isEmpty(imageUrl) && !"http://203.0.113.10:8888/".equals(imageUrl)) {
            // Glide's into() must be called on the main thread, so the load is posted there from
            // the JavaScript bridge thread.
            mFragment.getActivity().runOnUiThread(() -> Glide.with(mContext).asBitmap().load(imageUrl)
                    .apply(new RequestOptions().dontTransform())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The shared thumbnail is always scaled to 60 x 60 pixels.
                            mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
                            OriginalShareModel model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE,
                                    title, summary, url, mBitmap, mContext);
                            ShareFactory.getShareManager(mContext).shareTo(mContext, model, finalSharetype);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed load falls back to the launcher icon through
                            // onResourceReady, so the share still happens with the same scaling.
                            onResourceReady(ImageUtil.getBitmap(mContext, R.mipmap.ic_launcher), null);
                        }
                    }));
        } else {
            mBitmap = ImageUtil.getBitmap(mContext, R.mipmap.ic_launcher);
            OriginalShareModel m = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, summary, url, mBitmap, mContext);
            ShareFactory.getShareManager(mContext).shareTo(mContext, m, finalSharetype);
        }
    }

    /**
     * Last share model built by shareFun, overwritten on each share.
     */
    OriginalShareModel model;

    @JavascriptInterface
    public void shareFun(String title, String content, String iamgeUrl, String shareUrl, String type, String activityId, String sharekey) {
        // Sharing starts only after updateActivityShare succeeds; type "1" shares to ShareType.WX,
        // "2" to WX_TIMELINE, and any other type only records the share.
        mFragment.sendRequest(RetrofitClient.get().getService(ActivityService.class).updateActivityShare(activityId, sharekey), stringTResponse -> {

            if ("1".equals(type)) {
                if (!TextUtils.isEmpty(iamgeUrl)) {
                    RequestOptions options = new RequestOptions().dontTransform();
                    Glide.with(mContext)
                            .asBitmap()
                            .load(iamgeUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
                                    model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, content, shareUrl, mBitmap, mContext);
                                    ShareFactory.getShareManager(mContext).shareTo(mContext, model, ShareManager.ShareType.WX);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    onResourceReady(ImageUtil.getBitmap(mContext, R.mipmap.ic_launcher), null);
                                }
                            });
                } else {
                    mFragment.getActivity().runOnUiThread(() -> {
                        // With no image URL the launcher icon is decoded directly and shared
                        // without scaling.
                        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, content, shareUrl, mBitmap, mContext);
                        ShareFactory.getShareManager(mContext).shareTo(mContext, model, ShareManager.ShareType.WX);
                    });
                }

            } else if ("2".equals(type)) {
                if (!TextUtils.isEmpty(iamgeUrl)) {
                    RequestOptions options = new RequestOptions().dontTransform();
                    Glide.with(mContext)
                            .asBitmap()
                            .load(iamgeUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
                                    model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, content, shareUrl, mBitmap, mContext);
                                    ShareFactory.getShareManager(mContext).shareTo(mContext, model, ShareManager.ShareType.WX_TIMELINE);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    onResourceReady(ImageUtil.getBitmap(mContext, R.mipmap.ic_launcher), null);
                                }
                            });

                } else {
                    mFragment.getActivity().runOnUiThread(() -> {
                        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, content, shareUrl, mBitmap, mContext);
                        ShareFactory.getShareManager(mContext).shareTo(mContext, model, ShareManager.ShareType.WX_TIMELINE);
                    });
                }
            }
        });
    }

    @JavascriptInterface
    public void goodsConversion(int goodsId) {
        // Delegates to the static form with this bridge's fragment.
        goodsConversion(mFragment, goodsId);
    }

    /**
     * 积分兑换礼物
     */
    public static void goodsConversion(BaseFragment fragment, int goodsId) {
        // When the exchange yields a card voucher (id > 0), its details are fetched and shown
        // before the activity finishes; otherwise the activity finishes at once.
        fragment.showWaitingProgress();
        fragment.sendRequest(RetrofitClient.get().getService(UserService.class).goodsConversion(goodsId), exchangeBean -> {
            if (exchangeBean.cardVoucherId > 0) {
                //获取卡券详情
                fragment.sendRequest(
                        RetrofitClient.get().getService(UserService.class).getCardDetails(exchangeBean.cardVoucherId)
                        , result -> {
                            fragment.dismissProgress();
                            CardVoucherDetails.launch(fragment.getContext(), result);
                            fragment.getActivity().finish();
                        }
                );
            } else {
                fragment.dismissProgress();
                fragment.getActivity().finish();
            }

            // The points update event and the success toast run right after the exchange succeeds,
            // before the card-details request returns.
            EventBus.getDefault().post(new UpIntegralEvent(exchangeBean, true));
            ActivityUIHelper.toast("兑换成功", fragment.getContext());
        });
    }

    /**
     * 启动导航
     */
    @JavascriptInterface
    public void startNavigate(String name, String address, String latitude, String longitude) {
        // All four values must be non-empty; the name is checked but the route label comes from
        // reverse geocoding.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) ||
                TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ActivityUIHelper.toast("有不正确的数据", mContext);
            return;
        }

        final ChannelMerchantsBean merchantsBean = new ChannelMerchantsBean();
        // Builds the point as "latitude,longitude", for example "30.5,114.3", and turns it into
        // query parameters for the reverse-geocoding request.
        String point = latitude + "," + longitude;
        Map<String, String> address_map = AppUtils.getMap(point);
        // The error callback is null, so a failed geocoding request starts no route.
        mFragment.executeUITask(
                RetrofitClient.get().getService(CommonService.class).getDetail(AppConstants.REVERSE_GEOCODING, address_map)
                , result -> {
                    //高德转百度
                    LocationBean from = new LocationBean(ParseUtil.parseDouble(longitude), ParseUtil.parseDouble(latitude));
                    // LocationBean takes longitude first; the converted point, not the page's
                    // original one, is used for the route.
                    LocationBean to = CoodinateCovertor.marsToBaidu(from);
                    merchantsBean.latitude = to.lat;
                    merchantsBean.longitude = to.lng;
                    merchantsBean.name = result.locationResult.formattedAddress;
                    RouteUtil.showRoute(mContext, merchantsBean, 0);
                }, null);
    }

    /**
     * 添加系统日历
     */
    @JavascriptInterface
    public void addCalendar(String title, String location, long beginTime, long endTime, String description) {
        // Passes the page's values unchanged, with begin and end times as the numbers the page
        // sent.
        AppUtils.addCalendar(mContext, title, location, beginTime, endTime, description);
    }
}
