/*
 * Builds the screen where the user writes a forward of a media post, with a preview of the
 * forwarded item and up to 140 characters of text. The MediaBean passed to launch drives initData:
 * an HTML web view preview when mediaId is 1, otherwise an image and text preview. mMembersList
 * collects @-mentioned members, taken both from the original post and from the picker result
 * handled in onActivityResult. Sending and saving a draft both turn those mids into the JSON text
 * mAtMids and pass it, the text and the current location to MediaUtils.addMedia. Nothing is sent
 * without a location: if none is cached, one is requested first.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 我要转发
 */
public class MediaForwardFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener {
    private static final String TAG = "MediaForwardFragment";
    private static final String MEDIABEAN = "MediaBean";
    //头部
    private AppTitleBar mTitleBar;
    private View mLeftBar;
    private View mRightBar;
    private TextView mRightTextBar;
    private RelativeLayout mAroundLayout;
    private LinearLayout mChannelLayout;
    private CommonWebView mChannelWeb;
    //内容
    private MediaBean mMediaBean;
    private ImageButton mIbMenu2;
    private ImageButton mIbMenu3;
    private EmojiconEditText mEtContent;
    private TextView mTvCount;
    private ImageView mIvPic;
    private TextView mTvMName;
    private TextView mTvMContent;
    private ArrayList<MembersBean> mMembersList;
    private StringBuffer atMembers;
    /**
     * Id of the item being forwarded: the post's own id, or its forwardId when the post is itself
     * a forward.
     */
    private String mForwardId;
    /**
     * Stays "0" in the mediaId 1 branch and when the post has no media resources; otherwise it
     * holds the type of the first resource.
     */
    private String mMediaType = "0";
    private String url;
    private String encoding = "UTF-8";
    private String mimeType = "text/html";
    /**
     * CSS wrapped around the post HTML that removes default margins and scales images down to the
     * web view width.
     */
    private String head = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
    /**
     * Starts as the last known location and is later filled by requestLocation callbacks; while it
     * is null, send and draft save do not call addMedia.
     */
    private GuardianLocation mLocation;
    /**
     * JSON array text of the mentioned members' mids; it stays null when no member was mentioned
     * and is only built on send or draft save.
     */
    private String mAtMids;


    /**
     * Puts the bean in the arguments under MEDIABEAN, the same key onViewCreated reads it back
     * from.
     */
    public static void launch(Context context, MediaBean mediaBean) {
        Bundle data = new Bundle();
        data.putParcelable(MEDIABEAN, mediaBean);
        context.startActivity(CommonFragmentActivity.createIntent(context, data, MediaForwardFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_media_forward;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLocation = GuardianLocationProvider.getInstance().getLastLocation();

        // initData dereferences this bean, so the fragment must be started with arguments that
        // carry it, as launch does.
        mMediaBean = getArguments().getParcelable(MEDIABEAN);

        mMembersList = new ArrayList<>();

        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setTitle("我要转发");
        // Both bars register this fragment as their listener, so their taps arrive in onClick.
        mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
        mTitleBar.setLeftViewBar(mLeftBar, this);

        mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
        mRightTextBar.setText("发送");
        mTitleBar.setRightViewBar(mRightBar, this);

        mAroundLayout = view.findViewById(R.id.around_layout);
        mChannelLayout = view.findViewById(R.id.channel_layout);
        mChannelWeb = view.findViewById(R.id.channel_web);
        // With wide viewport and overview mode off, the HTML is laid out at the web view's own
        // width instead of a zoomed-out page width.
        mChannelWeb.getSettings().setUseWideViewPort(false);
        mChannelWeb.getSettings().setLoadWithOverviewMode(false);
        mEtContent = view.findViewById(R.id.et_content);
        mTvCount = view.findViewById(R.id.tv_count);
        mIvPic = view.findViewById(R.id.iv_pic);
        mTvMName = view.findViewById(R.id.tv_m_name);
        mTvMContent = view.findViewById(R.id.tv_m_content);
        mIbMenu2 = view.findViewById(R.id.ib_menu_2);
        mIbMenu2.setOnClickListener(this);

        //限制140字
        InputFilter[] filters = {new InputFilter.LengthFilter(140)};
        mEtContent.setFilters(filters);

        initData();
        editText();
    }

    private void initData() {
        atMembers = new StringBuffer();
        // mediaId 1 shows the channel layout with an HTML preview; any other value shows the image
        // and text layout. In both, forwardId 0 means the post is original, so its own id and
        // content are used; otherwise the nested forward object supplies the content.
        if (mMediaBean.mediaId == 1) {
            mChannelLayout.setVisibility(View.VISIBLE);
            mChannelLayout.setBackgroundColor(0xfff0f0f0);
            if (mMediaBean.forwardId == 0) {
                mForwardId = mMediaBean.id + "";
                // The HTML is loaded with a null base URL, so relative links in the content do not
                // resolve against any site.
                url = "<html>" + head + "<body>" + mMediaBean.content + "</body></html>";
            } else {
                mForwardId = mMediaBean.forwardId + "";
                url = "<html>" + head + "<body>" + mMediaBean.forward.content + "</body></html>";
            }
            mChannelWeb.loadDataWithBaseURL(null, url, mimeType, encoding, null);
        } else {
            mAroundLayout.setVisibility(View.VISIBLE);
            if (mMediaBean.forwardId == 0) {
                LogHelper.e(TAG, "initData: mMediaBean.forwardId0->" + mMediaBean.forwardId);
                mForwardId = mMediaBean.id + "";
                if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                    // Only the first resource decides the media type and thumbnail; the image is
                    // hidden when its url is empty, otherwise it is loaded from BASE_IMG_URL plus
                    // that relative url.
                    mMediaType = mMediaBean.mediaResources.get(0).type + "";
                    if (TextUtils.isEmpty(mMediaBean.mediaResources.get(0).url)) {
                        mIvPic.setVisibility(View.GONE);
                    } else {
                        mIvPic.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.mediaResources.get(0).url, mIvPic);
                    }
                }

                // The original post's mentions are copied into mMembersList so they are sent again
                // with the forward. Each name is shown as "@name" plus two spaces, for example "@A
                // @B  " for two members.
                if (mMediaBean.atMembers.size() > 0) {
                    for (MembersBean membersBean : mMediaBean.atMembers) {
                        mMembersList.add(membersBean);
                    }

                    for (MembersBean membersBean : mMediaBean.atMembers) {
                        atMembers.append("@").append(membersBean.nickName).append("  ");
                    }
                    if (TextUtils.isEmpty(atMembers)) {
                        mTvMName.setVisibility(View.GONE);
                    } else {
                        mTvMName.setText(atMembers.toString());
                    }
                }
                mTvMContent.setText(mMediaBean.content);
            } else {
                // For a post that is already a forward, no mentions are copied and the name label
                // is left untouched.
                LogHelper.e(TAG, "initData: mMediaBean.forwardId1->" + mMediaBean.forwardId);
                //转发
                mForwardId = mMediaBean.forwardId + "";
                if (mMediaBean.forward.mediaResources != null && mMediaBean.forward.mediaResources.size() > 0) {
                    mMediaType = mMediaBean.forward.mediaResources.get(0).type + "";
                    if (TextUtils.isEmpty(mMediaBean.forward.mediaResources.get(0).url)) {
                        mIvPic.setVisibility(View.GONE);
                    } else {
                        mIvPic.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.forward.mediaResources.get(0).url, mIvPic);
                    }
                }
                mTvMContent.setText(mMediaBean.forward.content);
            }
        }
    }

    /**
     * editText监听事件
     */
    private void editText() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed length and clamps it at 140 for display, because a mention
                // can widen the filter past 140. For example, 150 characters still show "140/140".
                int num = mEtContent.getText().toString().trim().length();
                if (num >= 140) {
                    num = 140;
                }
                mTvCount.setText(num + "/" + 140);
            }
        });

        //触摸时禁止父布局拦截事件，抬起后恢复
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps a scrolling parent from stealing the gesture while the text field is
                // touched, and releases it on ACTION_UP. Returning false lets the field still
                // handle the touch for focus and cursor placement.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int id = view.getId();
        // Fetches the followed list and opens FocusListFragment with request code 4; the chosen
        // member comes back through onActivityResult.
        if (id == R.id.ib_menu_2) {
            //@ 添加提醒好友
            sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0), result -> {
                //跳转页面
                FocusListFragment.launch(MediaForwardFragment.this, result, 4);
            });
        } else if (id == R.id.left_title_bar) {
            // Non-empty text leads to the draft dialog; with empty text the screen closes at once.
            if (!TextUtils.isEmpty(getEtContentText())) {
                onBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_title_bar) {
            // mAtMids is built before the location check so the deferred callback below sends the
            // same mentions. If the location request fails, the reason is only logged and nothing
            // is sent.
            if (mMembersList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (MembersBean membersBean : mMembersList) {
                    jsonArray.put(membersBean.mid);
                }
                mAtMids = jsonArray.toString();
            }
            if (mLocation != null) {
                goForward();
            } else {
                //获取位置
                GuardianLocationProvider.getInstance().requestLocation(1, (location, errCode) -> {
                    if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                        mLocation = location;
                        goForward();
                    } else if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                        LogHelper.e(TAG, "定位失败原因: ->" + location.getErrorMsg());
                    }
                });
            }
        }
    }

    private void goForward() {
        // Empty trimmed text is refused with a toast. This call differs from the draft save in
        // onBack only in the value after mForwardId: "2" here and "1" there.
        if (!TextUtils.isEmpty(getEtContentText())) {
            showWaitingProgress();
            //转发
            MediaUtils.addMedia(getContext(), MediaForwardFragment.this, null, mForwardId,
                    "2", "2", null, mMediaType, getEtContentText(),
                    mAtMids, SystemUtil.getSystemModel(),
                    mLocation.getAddrStr(), mLocation.getLon() + "", mLocation.getLat() + "",
                    mLocation.getProvince(), mLocation.getCity(), mLocation.getDistrict(),
                    null, null, null);
        } else {
            ActivityUIHelper.toast("请输入发布内容", getContext());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, such as backing out of the picker.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 4 matches the one passed to FocusListFragment.launch. Picking the same
        // member twice adds it twice, so its mid appears twice in mAtMids.
        if (requestCode == 4) {
            //@好友
            final FocusListBean result = data.getParcelableExtra("focuslist");
            MembersBean membersBean1 = new MembersBean();
            membersBean1.mid = result.fmid;
            membersBean1.nickName = result.nickName;
            mMembersList.add(membersBean1);
            // The new text is the current text plus "@nickname ". The filter is raised to max(140,
            // length) so setText is not truncated. For example, 138 characters plus "@Bo " gives
            // 142, so the limit becomes 142.
            String name = mEtContent.getText().toString() + "@" + result.nickName + " ";
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(Math.max(140, name.length()))};
            mEtContent.setFilters(inputFilters);
            // The text is turned into a spannable by KeyCLickUtil before it is set, and the cursor
            // is then moved to the end.
            SpannableString spannableString = KeyCLickUtil.getWeiBoContent(getContext(), name, mEtContent, null);
            mEtContent.setText(spannableString);
            mEtContent.setSelection(name.length());
        }
    }

    /**
     * Shows a draft prompt that can only be closed with its buttons. "Yes" saves a draft through
     * addMedia, without checking for empty text. "No" closes the activity without saving.
     */
    private void onBack() {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("是否保存草稿？");
        dialog.setOkBtn(R.string.yes, v -> {
            //保存草稿
            if (mMembersList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (MembersBean membersBean : mMembersList) {
                    jsonArray.put(membersBean.mid);
                }
                mAtMids = jsonArray.toString();
            }
            if (mLocation != null) {
                showWaitingProgress();
                MediaUtils.addMedia(getContext(), MediaForwardFragment.this, null, mForwardId,
                        "1", "2", null, mMediaType, getEtContentText(), mAtMids,
                        SystemUtil.getSystemModel(), mLocation.getAddrStr(),
                        mLocation.getLon() + "", mLocation.getLat() + "", mLocation.getProvince(),
                        mLocation.getCity(), mLocation.getDistrict(), null, null, null);
            } else {
                // With no location yet, the dialog closes and a location is only requested and
                // stored, so the user has to trigger the save again.
                dialog.dismiss();
                ActivityUIHelper.toast("暂未获取到位置，请稍后重试", getContext());
                //获取位置
                GuardianLocationProvider.getInstance().requestLocation(1, (location, errCode) -> {
                    if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                        mLocation = location;
                    }
                });
            }
        });
        dialog.setCancelBtn(R.string.no, v -> {
            //关闭页面
            dialog.dismiss();
            getActivity().finish();
        });
        dialog.show();
    }

    /**
     * The text is trimmed, so whitespace-only input counts as empty for the back and send checks.
     */
    public String getEtContentText() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public boolean onBackStack() {
        onBack();
        return true;
    }
}
