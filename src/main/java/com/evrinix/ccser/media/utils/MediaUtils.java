/*
 * Static helpers that carry out media actions for a BaseFragment: following a member, forwarding,
 * commenting, publishing and deleting posts or drafts, opening detail and home screens, and
 * showing bottom action sheets. Requests run through baseFragment.sendRequest. Publishing, draft
 * deletion, media deletion and commenting first call getToken(0), store the token in
 * BaseConstant.SUBMIT_TOKEN, and only then chain the real request with flatMap. Outcomes are
 * broadcast on EventBus as CommonEvent codes and as media, follow or discussion events. Static
 * fields carry state between calls: posi and isMyMedia are only read here, toMediaTab fills
 * mRecommend, mProvince and mCity, and addMedia sets fileName.
 */
package com.evrinix.ccser.media.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.dialog.MenuDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.MediaChangeEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionUtils;
import com.evrinix.ccser.media.MediaForwardFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.RecommendBean;
import com.evrinix.ccser.media.bean.RecommendList;
import com.evrinix.ccser.othershome.MediaOwnerFragment;
import com.evrinix.ccser.othershome.OthersHomeFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.report.ReportFragment;
import com.evrinix.ccser.user.SetShieldingFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.utils.IMEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaUtils {

    public static MediaBean mediaBean;
    /**
     * Replaced on each toMediaTab call by the recommend list from getRecommend, then handed to
     * AroundDetailsFragment in that call's success branch.
     */
    public static ArrayList<RecommendBean> mRecommend = new ArrayList<>();
    /**
     * Only read here, as the last argument of the MediaChangeEvent posted by addMedia and by the
     * collect action in showBottomSet.
     */
    public static boolean isMyMedia;

    /**
     * Only read here, as the position carried by the same MediaChangeEvents as isMyMedia.
     */
    public static int posi;
    public static boolean isLocalRefresh = false;//本地刷新
    private static final String TAG = "MediaUtils";
    /**
     * Filled from the last known location in toMediaTab and left unchanged when no location
     * exists, so a later call can send an earlier province and city, or null if none was ever
     * found.
     */
    public static String mProvince = null;
    public static String mCity = null;
    /**
     * Set to the JCamera directory when addMedia runs with type "2", and reset to empty by
     * addMedia for any other type.
     */
    public static String fileName = "";

    /**
     * 频道转发
     */
    public static void channelForward(Context context, BaseFragment baseFragment, int id) {
        // A logged-out user is sent to login and nothing is fetched; otherwise the full media is
        // loaded by id before the forward screen opens with it.
        if (SessionHelper.isLoggedIn(context)) {
            baseFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaById(id), mediaBean -> {
                MediaForwardFragment.launch(context, mediaBean);
            });
        } else {
            LoginFragment.launch(baseFragment.getActivity());
        }
    }

    /**
     * 添加会员关注(频道关注就是会员关注)
     */
    public static void addMemberFollow(Context context, BaseFragment baseFragment, int memberId, int mediaId, int position) {
        // As in channelForward, the login check comes first, so a logged-out user never triggers a
        // follow request.
        if (SessionHelper.isLoggedIn(context)) {
            baseFragment.showWaitingProgress();
            baseFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).addUserFollow(memberId, mediaId), result -> {
                baseFragment.dismissProgress();
                // CommonEvent(5) and the UserFollowEvent go out on every successful result,
                // whether the member is now followed or not; the group dialog below appears only
                // when result.isFollow is true.
                EventBus.getDefault().post(new CommonEvent(5));
                EventBus.getDefault().post(new UserFollowEvent(memberId, position, result.isFollow));
                if (result.isFollow) {

                    // The dialog cannot be cancelled by touch or back, so the user leaves it only
                    // through its buttons; the add button swaps the group list for a name field
                    // and opens the keyboard on it.
                    GroupDialog mDialog = new GroupDialog(context, baseFragment, AppUtils.combinedGroup(result.listGroup), memberId);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.setAddGroupType(mediaId);
                    mDialog.getTvAdd().setOnClickListener(v1 -> {
                        mDialog.getLayoutGroup().setVisibility(View.GONE);
                        mDialog.getEtGroupName().setVisibility(View.VISIBLE);
                        IMEUtils.showSoftInput(mDialog.getEtGroupName());
                    });
                    // Skipping grouping still counts toward the memberLike task through
                    // addSignTask before the dialog closes.
                    mDialog.setCancelBtn("暂不分组", v -> {
                        addSignTask(context, baseFragment);
                        mDialog.dismiss();
                    });
                    mDialog.show();
                }
            }, error -> {
                baseFragment.defaultRetrofitErrorHandle(error);
            });
        } else {
            LoginFragment.launch(baseFragment.getActivity());
        }
    }

    /**
     * 添加任务
     */
    public static void addSignTask(Context context, BaseFragment baseFragment) {

        /******************** 任务相关的代码 ********************/
        // 关注会员就会调用
        if (AppPreferences.contains(context, "memberLike")) {
            // memberLike holds the target count and implementCount the progress; the whole block
            // is skipped when no memberLike task is stored.
            int needCount = (int) AppPreferences.get(context, "memberLike", 0);
            int count = (int) AppPreferences.get(context, "implementCount", 0);
            // Example: with needCount 3 and implementCount starting at 0, three calls store 1, 2
            // and 3, and the fourth call matches 3 and completes the task; needCount 1 completes
            // on the first call. implementCount is not reset here and is shared with the
            // channelComment task in addMediaComment.
            if (needCount == 1 || needCount == count) {
                PromotionUtils.addSignTask(context, baseFragment, "memberLike");
                return;
            } else {
                AppPreferences.put(context, "implementCount", ++count);
                return;
            }
        }
        /******************** 任务相关的代码 ********************/
    }

    /**
     * 去媒体界面
     */
    public static void toMediaTab(Context context, BaseFragment baseFragment, int mediaId, boolean finish, boolean flipOverShow) {
        // Defaults isAroundItemFeedBack to false.
        toMediaTab(context, baseFragment, mediaId, finish, flipOverShow, false);
    }

    /**
     * 去媒体界面
     */
    public static void toMediaTab(Context context, BaseFragment baseFragment, int mediaId, boolean finish, boolean flipOverShow, boolean isAroundItemFeedBack) {
        // Refreshes the stored province and city from the last fix before the request; with no fix
        // the previous values are sent.
        GuardianLocation lastKnownLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (lastKnownLocation != null) {
            mProvince = lastKnownLocation.getProvince();
            mCity = lastKnownLocation.getCity();
        }
        baseFragment.showWaitingProgress();
        // The recommend list loads first and is saved to mRecommend inside flatMap, so it is
        // already set when getMediaById succeeds and the success branch hands it on.
        baseFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getRecommend(mediaId).flatMap(result -> {
            // result.mData is cast to RecommendList; any other payload type throws
            // ClassCastException inside the stream.
            mRecommend = ((RecommendList) result.mData).recommend;
            return RetrofitClient.get().getService(MediaService.class).getMediaById(mediaId, mProvince, mCity);
        }), result -> {
            baseFragment.dismissProgress();
            // mediaId 1 opens the preview screen, or the owner's media home via result.mid when
            // content is empty; any other mediaId opens the around-details screen with the
            // recommendations and both flags.
            if (result.mediaId == 1) {
                if (TextUtils.isEmpty(result.content)) {
                    goMediaHome(baseFragment, result.mid, false);
                } else {
                    MediaPreviewDetailsFragment.launch(context, result, finish, true);
                }
            } else {
                AroundDetailsFragment.launch(context, result, mRecommend, finish, flipOverShow, isAroundItemFeedBack);
            }
        });
    }

    /**
     * Builds a multipart form from the non-empty string fields, fetches a submit token, then
     * uploads the form with an optional file; on success it toasts by status, removes the capture
     * folder when one was chosen, posts refresh events and finishes the host activity.
     */
    public static void addMedia(Context context, BaseFragment baseFragment, String id, String forwardId, String status, String isTopic, String topicName, String type,
                                String content, String atMids, String phoneModel, String positionName, String longitude, String latitude, String province,
                                String city, String county, String rids, String topicLabels, File file) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Plain fields share the "form-data" type; TextUtils.isEmpty is true for both null and "",
        // so such fields are left out of the map entirely rather than sent blank.
        MediaType mediaType = MediaType.parse("form-data");
        if (!TextUtils.isEmpty(id)) {
            requestBodyMap.put("id", RequestBody.create(mediaType, id));
        }
        if (!TextUtils.isEmpty(forwardId)) {
            requestBodyMap.put("forwardId", RequestBody.create(mediaType, forwardId));
        }
        if (!TextUtils.isEmpty(status)) {
            requestBodyMap.put("status", RequestBody.create(mediaType, status));
        }
        if (!TextUtils.isEmpty(isTopic)) {
            requestBodyMap.put("isTopic", RequestBody.create(mediaType, isTopic));
        }
        if (!TextUtils.isEmpty(topicName)) {
            requestBodyMap.put("topicName", RequestBody.create(mediaType, topicName));
        }
        if (!TextUtils.isEmpty(type)) {
            requestBodyMap.put("type", RequestBody.create(mediaType, type));
        }
        if (!TextUtils.isEmpty(content)) {
            requestBodyMap.put("content", RequestBody.create(mediaType, content));
        }
        if (!TextUtils.isEmpty(phoneModel)) {
            requestBodyMap.put("phoneModel", RequestBody.create(mediaType, phoneModel));
        }
        if (!TextUtils.isEmpty(positionName)) {
            requestBodyMap.put("positionName", RequestBody.create(mediaType, positionName));
        }
        if (!TextUtils.isEmpty(longitude)) {
            requestBodyMap.put("longitude", RequestBody.create(mediaType, longitude));
        }
        if (!TextUtils.isEmpty(latitude)) {
            requestBodyMap.put("latitude", RequestBody.create(mediaType, latitude));
        }
        if (!TextUtils.isEmpty(province)) {
            requestBodyMap.put("province", RequestBody.create(mediaType, province));
        }
        if (!TextUtils.isEmpty(city)) {
            requestBodyMap.put("city", RequestBody.create(mediaType, city));
        }
        if (!TextUtils.isEmpty(county)) {
            requestBodyMap.put("county", RequestBody.create(mediaType, county));
        }

        // atMids, rids and topicLabels go as application/json parts, so callers pass them as
        // already serialized strings.
        MediaType mediaType1 = MediaType.parse("application/json");
        if (!TextUtils.isEmpty(atMids)) {
            requestBodyMap.put("atMids", RequestBody.create(mediaType1, atMids));
        }
        if (!TextUtils.isEmpty(rids)) {
            requestBodyMap.put("rids", RequestBody.create(mediaType1, rids));
        }
        if (!TextUtils.isEmpty(topicLabels)) {
            requestBodyMap.put("topicLabels", RequestBody.create(mediaType1, topicLabels));
        }

        // Type "2" marks the JCamera folder under external storage for deletion after a successful
        // upload; every other type, including null, clears fileName so no folder is removed.
        if ("2".equals(type)) {
            fileName = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "JCamera";
        } else {
            fileName = "";
        }
        // Copied into a final local so the success callback deletes the folder chosen by this
        // call, even if a later addMedia call changes the static fileName first.
        final String captureDir = fileName;
        baseFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(result -> {
            // The token is stored globally before the write request is built; deleteMediaDraft,
            // deleteMedia and addMediaComment repeat this token-then-request chain.
            BaseConstant.SUBMIT_TOKEN = result.mData.toString();
            // Without a file the form is sent with a null file part.
            if (file == null) {
                return RetrofitClient.get().getService(MediaService.class).addMedia(requestBodyMap, null);
            }
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file travels under the form name "file" with its own file name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            return RetrofitClient.get().getService(MediaService.class).addMedia(requestBodyMap, filePart);
        }), result -> {
            baseFragment.dismissProgress();
            // Status "2" counts as published; any other status, null included, is reported as
            // saved to drafts.
            if ("2".equals(status)) {
                ActivityUIHelper.toast("发布成功", context);
            } else {
                ActivityUIHelper.toast("已保存至草稿箱", context);
            }

            // The folder is deleted only if it exists, which also skips the "" case set for
            // non-video types.
            if (FileHelper.fileExist(captureDir)) {
                FileHelper.deleteFile(captureDir);
            }
            // CommonEvent 5 and 12 are posted alongside the media change before the activity
            // closes.
            EventBus.getDefault().post(new MediaChangeEvent(posi, null, isMyMedia));
            EventBus.getDefault().post(new CommonEvent(5));
            EventBus.getDefault().post(new CommonEvent(12));
            baseFragment.getActivity().finish();
        });

    }

    /**
     * Deletes a draft after a token fetch; an empty draftId finishes the host activity, while a
     * non-empty one posts CommonEvent(12) and keeps the screen open.
     */
    public static void deleteMediaDraft(BaseFragment baseFragment, Context context, MenuDialog dialog, String draftId) {
        baseFragment.showWaitingProgress();
        baseFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(result -> {
            BaseConstant.SUBMIT_TOKEN = result.mData.toString();
            return RetrofitClient.get().getService(MediaService.class).deleteMediaDraft(draftId);
        }), result -> {
            baseFragment.dismissProgress();
            // Callers that open no menu pass null, so the dialog is dismissed only when given.
            if (dialog != null) {
                dialog.dismiss();
            }
            ActivityUIHelper.toast("删除成功", context);
            if (TextUtils.isEmpty(draftId)) {
                baseFragment.getActivity().finish();
            } else {
                EventBus.getDefault().post(new CommonEvent(12));
            }
        });
    }

    /**
     * 通过id去用户主页
     */
    public static void goUserCenter(BaseFragment baseFragment, Context context, long userId, boolean finish) {
        // Defaults tabIndex to -1 and isShowFollow to false through the overloads below.
        goUserCenter(baseFragment, context, userId, finish, -1);
    }

    /**
     * 通过id去用户主页是否展示关注按钮
     */
    public static void goUserCenter(BaseFragment baseFragment, Context context, long userId, boolean finish, boolean isShowFollow) {
        // Uses tabIndex -1 with the given isShowFollow.
        goUserCenter(baseFragment, context, userId, finish, -1, isShowFollow);
    }

    /**
     * 通过id去用户主页
     */
    public static void goUserCenter(BaseFragment baseFragment, Context context, long userId, boolean finish, int tabIndex) {
        // Uses the given tabIndex with isShowFollow false.
        goUserCenter(baseFragment, context, userId, finish, tabIndex, false);
    }

    /**
     * 通过id去用户主页
     */
    public static void goUserCenter(BaseFragment baseFragment, Context context, long userId, boolean finish, int tabIndex, boolean isShowFollow) {
        // The host activity finishes only after getInitMine succeeds, just before
        // OthersHomeFragment opens with that data; if the request fails, the current screen stays.
        baseFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getInitMine(userId), initMineBean -> {
            if (finish) {
                baseFragment.getActivity().finish();
            }
            OthersHomeFragment.launch(context, initMineBean, tabIndex, isShowFollow);
        });
    }


    /**
     * 通过媒体号去媒体主页
     */
    public static void goMediaHome(BaseFragment baseFragment, int mediaId, boolean finish) {
        // Defaults isFollow to false.
        goMediaHome(baseFragment, mediaId, finish, false);
    }

    /**
     * 通过媒体号去媒体主页
     */
    public static void goMediaHome(BaseFragment baseFragment, int mediaId, boolean finish, boolean isFollow) {
        // On success the activity is finished first when asked, then MediaOwnerFragment is
        // launched from the same fragment with the result as a Parcelable under
        // extra.mediahomedata and the follow flag under extra.isfollow.
        baseFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getMediaHome(mediaId), result -> {
            if (finish) {
                baseFragment.getActivity().finish();
            }
            baseFragment.dismissProgress();
            Bundle extras = new Bundle();
            extras.putParcelable("extra.mediahomedata", result);
            extras.putBoolean("extra.isfollow", isFollow);
            Jumper.launch(baseFragment, MediaOwnerFragment.class, extras);
        });
    }

    /**
     * 底部弹出框
     */
    public static void showBottomSet(BaseFragment baseFragment, MediaBean bean, String[] arrayId) {
        // Labels are copied from arrayId, with the collect label swapped for cancel-collect when
        // bean.isNotCollect() is true; only the text changes, never the order.
        List<String> list = new ArrayList<>();
        for (String s : arrayId) {
            if (bean.isNotCollect() && "收藏".equals(s)) {
                s = "取消收藏";
            }
            list.add(s);
        }

        ActionSheet actionSheet = new ActionSheet(baseFragment.getActivity(), "您是否要进行以下操作", list, (dialog, witch) -> {

            // -1 is ignored; indexes 0 to 3 map to follow, collect, shield and report by position
            // alone, so arrayId must list its actions in that order.
            if (witch == -1) {
                return;
            }
            switch (witch) {
                case 0: {

                    // Member 10000 cannot be unfollowed from this menu; any other poster goes
                    // through addMemberFollow with bean.id as the position argument.
                    if (bean.mid == 10000) {
                        ActivityUIHelper.toast("不可取消关注该关注人", baseFragment.getContext());
                    } else {
                        addMemberFollow(baseFragment.getContext(), baseFragment, bean.mid, bean.mediaId, bean.id);
                    }
                }
                break;
                case 1: {
                    baseFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaCollect(bean.id), result -> {
                        // Result 0 toasts as collected and sets isNotCollect to 1; any other
                        // result toasts as cancelled and sets it to 2. The bean is changed in
                        // place and then posted in a MediaChangeEvent.
                        if (result == 0) {
                            bean.isNotCollect = 1;
                            ActivityUIHelper.toast("收藏成功", baseFragment.getContext());
                        } else {
                            bean.isNotCollect = 2;
                            ActivityUIHelper.toast("取消成功", baseFragment.getContext());
                        }
                        EventBus.getDefault().post(new MediaChangeEvent(posi, bean, isMyMedia));
                    });
                }
                break;
                case 2: {
                    // Builds a SelectUserBean from the poster's id, icons and nickname for the
                    // shielding screen.
                    SelectUserBean selectUserBean = new SelectUserBean();
                    selectUserBean.id = bean.mid;
                    selectUserBean.icons = bean.icons;
                    selectUserBean.nickName = bean.nickName;
                    SetShieldingFragment.launch(baseFragment.getContext(), selectUserBean);
                }
                break;
                case 3: {
                    // Loads the report type list with argument 0 before ReportFragment opens for
                    // this media with those types and the literal 1.
                    baseFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaReportType(0), result -> {
                        ReportFragment.launch(baseFragment.getContext(), bean.id, result, 1);
                    });
                }
                break;
                default:
                    break;
            }

        }, "#6C6C6C", baseFragment.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        actionSheet.show();
    }

    /**
     * 底部弹出框（是否是自己的媒体）
     */
    public static void showShieldSet(BaseFragment baseFragment, MediaBean bean) {

        String[] array;
        // Comparing the poster's id with the logged-in user picks the string array; index 0 then
        // deletes one's own media or shields another user's, and index 1 reports in both cases.
        boolean isMy = bean.mid == SessionHelper.getLoginUserId();
        if (isMy) {
            array = baseFragment.getContext().getResources().getStringArray(R.array.shield_delete);
        } else {
            array = baseFragment.getContext().getResources().getStringArray(R.array.shield_sheet);
        }

        List<String> list = new ArrayList<>();
        for (String s : array) {
            list.add(s);
        }

        ActionSheet actionSheet = new ActionSheet(baseFragment.getActivity(), "您是否要进行以下操作", list, (dialog, witch) -> {

            if (witch == -1) {
                return;
            }
            switch (witch) {
                case 0: {

                    if (isMy) {
                        // Deletion runs directly from the menu with no further confirmation step.
                        deleteMedia(baseFragment, bean.id);
                    } else {
                        SelectUserBean selectUserBean = new SelectUserBean();
                        selectUserBean.id = bean.mid;
                        selectUserBean.icons = bean.icons;
                        selectUserBean.nickName = bean.nickName;
                        SetShieldingFragment.launch(baseFragment.getContext(), selectUserBean);
                    }
                }
                break;
                case 1: {
                    baseFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaReportType(0), result -> {
                        ReportFragment.launch(baseFragment.getContext(), bean.id, result, 1);
                    });
                }
                break;
                default:
                    break;
            }

        }, "#6C6C6C", baseFragment.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        actionSheet.show();
    }

    /**
     * 删除媒体
     */
    public static void deleteMedia(BaseFragment baseFragment, int mediaId) {
        // After deletion it posts CommonEvent(27) and CommonEvent(5); it neither finishes the
        // activity nor touches posi or the bean.
        baseFragment.showWaitingProgress();
        baseFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(result -> {
            BaseConstant.SUBMIT_TOKEN = result.mData.toString();
            return RetrofitClient.get().getService(MediaService.class).deleteMedia(mediaId);
        }), result -> {
            baseFragment.dismissProgress();
            ActivityUIHelper.toast("删除成功", baseFragment.getContext());
            EventBus.getDefault().post(new CommonEvent(27));
            EventBus.getDefault().post(new CommonEvent(5));

        });
    }

    /**
     * 添加频道评论
     */
    public static void addMediaComment(BaseFragment baseFragment, int rootId, int parentId, int commentNum, String content, boolean isTask) {
        // A logged-out user is sent to login and no comment is sent.
        if (SessionHelper.isLoggedIn(baseFragment.getContext())) {
            baseFragment.showWaitingProgress();
            baseFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(result -> {
                BaseConstant.SUBMIT_TOKEN = result.mData.toString();
                return RetrofitClient.get().getService(MediaService.class)
                        .addComment(0, rootId, parentId, content, 2, null);
            }), result -> {
                /******************** 任务相关的代码 ********************/
                if (isTask) {
                    // Same counting as addSignTask but keyed on channelComment, with the same
                    // implementCount; it runs only when isTask is true and only after the comment
                    // request succeeded.
                    if (AppPreferences.contains(baseFragment.getContext(), "channelComment")) {
                        int needCount = (int) AppPreferences.get(baseFragment.getContext(), "channelComment", 0);
                        int count = (int) AppPreferences.get(baseFragment.getContext(), "implementCount", 0);
                        if (needCount == 1 || needCount == count) {
                            PromotionUtils.addSignTask(baseFragment.getContext(), baseFragment, "channelComment");
                        } else {
                            AppPreferences.put(baseFragment.getContext(), "implementCount", ++count);
                        }
                    }
                }
                /******************** 任务相关的代码 ********************/
                EventBus.getDefault().post(new MediaDiscussEvent(parentId, commentNum + 1, 0));
                // Runs after the MediaDiscussEvent above, which reports commentNum + 1 as the
                // parent's new count, e.g. 4 when the caller passed 3.
                baseFragment.dismissProgress();
            });
        } else {
            LoginFragment.launch(baseFragment.getActivity());
        }
    }
}
