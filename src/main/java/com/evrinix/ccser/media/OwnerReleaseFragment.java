/*
 * Extends VideoReleaseFragment with the channel-owner release form. onViewCreated reads the
 * BindingChannelBean from the arguments, shows the title field and scope radios, and fetches the
 * owner's labels into mLabels. The label strip and the location picker result share that list, and
 * selectLabel marks one label as selected. Tapping the right title bar validates the form, then
 * chains requests: read the upload profile, upload the video, upload the cover if one exists, and
 * submit the channel cover. On success the activity finishes.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.map.SelectLocationFragment;
import com.evrinix.ccser.media.adapter.OwnerLabelAdapter;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.ccser.media.bean.OwnerLabelBean;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.CommonListItemView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 号主以绑定的频道身份发布视频：标题、简介、全国/本地范围和商户位置。
 * 视频上传到阿里云点播，封面图上传到文件服务，再提交频道封面信息。
 */
public class OwnerReleaseFragment extends VideoReleaseFragment {

    /**
     * Argument key for the channel; launch always sets it and onViewCreated requires it.
     */
    private static final String CHANNEL = "channel";
    /**
     * Request code that onActivityResult consumes itself instead of passing to the base class.
     */
    private static final int REQUEST_LOCATION = 3;

    /**
     * View fields used only after ButterKnife.bind runs in onViewCreated.
     */
    EditText mEtTitle;
    RadioGroup mRedioLayout;
    RadioButton mRedioNational;
    RadioButton mRedioLocal;
    LinearLayout mAddressLayout;
    LinearLayout mOwnerLocation;
    CommonListItemView mItemLocation;
    RecyclerView mLabelRecycler;

    private BindingChannelBean mChannel;
    private OwnerLabelAdapter mLabelAdapter;
    private final ArrayList<OwnerLabelBean> mLabels = new ArrayList<>();

    public static void launch(Context context, BindingChannelBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL, bean);
        context.startActivity(CommonFragmentActivity.createIntent(context, args, OwnerReleaseFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The channel must be present: launch puts it there, and mChannel.name is dereferenced
        // right after.
        mChannel = getArguments().getParcelable(CHANNEL);
        mTitleBar.setTitle(mChannel.name);
        // Hides base-class controls this form does not use and shows the title and scope inputs.
        mIbMenu2Layout.setVisibility(View.GONE);
        mAddressLayout.setVisibility(View.GONE);
        mEtTitle.setVisibility(View.VISIBLE);
        mRedioLayout.setVisibility(View.VISIBLE);
        // The listener is registered before national is checked, so that initial check runs it and
        // hides the location row.
        mRedioLayout.setOnCheckedChangeListener((group, checkedId) ->
                mOwnerLocation.setVisibility(checkedId == R.id.radio_local ? View.VISIBLE : View.GONE));
        mRedioNational.setChecked(true);

        mLabelAdapter = new OwnerLabelAdapter(getContext());
        mLabelAdapter.setDataList(mLabels);
        // The position indexes mLabels, which the adapter was given as its data.
        mLabelAdapter.setOnItemClickListener((adapter, v, position) -> selectLabel(mLabels.get(position)));
        mLabelRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mLabelRecycler.setAdapter(mLabelAdapter);
        // Labels are appended when the response arrives; the list is not cleared first.
        sendRequest(RetrofitClient.get().getService(MediaService.class).getOwnerLabel(mChannel.channelMasterUserId), list -> {
            mLabels.addAll(list);
            mLabelAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 选择商户位置
     */
    void onViewClicked() {
        // The picker gets a copy, so it cannot change mLabels directly; its choice comes back
        // through onActivityResult.
        SelectLocationFragment.launch(this, new ArrayList<>(mLabels), null, REQUEST_LOCATION);
    }

    /**
     * Identity comparison marks exactly the given label and clears every other one, even a label
     * with the same content. For example, with labels A, B and C and B chosen, only B.isSelected
     * is true and the location row shows B's name.
     */
    private void selectLabel(OwnerLabelBean label) {
        for (OwnerLabelBean bean : mLabels) {
            bean.isSelected = bean == label;
        }
        mItemLocation.setDetailText(label.name);
        mLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first selected label, or null while none has been chosen.
     */
    private OwnerLabelBean getSelectedLabel() {
        for (OwnerLabelBean bean : mLabels) {
            if (bean.isSelected) return bean;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_LOCATION) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                OwnerLabelBean label = intent.getParcelableExtra("owner.select.data");
                // Results without a name are ignored.
                if (label != null && !TextUtils.isEmpty(label.name)) {
                    // The picked label goes to the front of the strip and becomes the selection.
                    mLabels.add(0, label);
                    selectLabel(label);
                }
            }
            // Returning here keeps this request code from the base class.
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        // Only the right title bar is handled here; every other click goes to the base class.
        if (v.getId() != R.id.right_title_bar) {
            super.onClick(v);
            return;
        }
        String title = mEtTitle.getText().toString().trim();
        // Checks run in order, and the first failure shows its toast and stops. A video must
        // exist, compression must have finished (progress layout hidden), the title must be
        // non-blank, and a local post needs a selected label.
        if (!isVideo || mVideoUrl == null) {
            ActivityUIHelper.toast("请上传视频", getContext());
        } else if (mPercentLayout.getVisibility() == View.VISIBLE) {
            ActivityUIHelper.toast("正在压缩视频请稍后..", getContext());
        } else if (TextUtils.isEmpty(title)) {
            ActivityUIHelper.toast("请输入标题", getContext());
        } else if (mRedioLocal.isChecked() && getSelectedLabel() == null) {
            ActivityUIHelper.toast("请选择位置", getContext());
        } else {
            uploadVideo(title);
        }
    }

    /**
     * Wraps a file as a multipart part named files with a wildcard media type.
     */
    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
    }

    /**
     * 视频上传地址由服务端配置（截到 "video" 之前为服务地址），返回点播视频 id
     */
    private void uploadVideo(String title) {
        // The progress stays up across the whole chain and is dismissed only on final success or
        // in onFailed.
        showWaitingProgress();
        CommonService service = RetrofitClient.get().getService(CommonService.class);
        sendRequest(service.getProfile(AppConstants.EXTRA_ALIYUN_UPLOAD_VIDEO), profile -> {
            // Keeps the profile value up to the first occurrence of video; for the value
            // abc/video/upload the base address is abc/. If video is absent, indexOf gives -1 and
            // substring throws.
            String url = profile.value.substring(0, profile.value.indexOf("video"));
            // A separate client built on that base address uploads the video; the callback
            // receives the video id.
            sendRequest(new RetrofitClient(url).getService(CommonService.class)
                    .uploadAli(Collections.singletonList(filePart(new File(mVideoUrl)))), videoId -> {
                // With no cover file the cover upload is skipped and a null cover is submitted.
                if (mVedioFile == null) {
                    addChannelCover(title, videoId, null);
                } else {
                    // The cover goes through the default client, and its result is passed on as
                    // the cover value.
                    sendRequest(service.fileUpload(Collections.singletonList(filePart(mVedioFile))),
                            cover -> addChannelCover(title, videoId, cover), this::onFailed);
                }
            }, this::onFailed);
        }, this::onFailed);
    }

    private void addChannelCover(String title, String videoId, String cover) {
        // A national post, or a local one with no selection, sends a blank OwnerLabelBean, so the
        // location arguments carry that object's default field values.
        OwnerLabelBean label = mRedioLocal.isChecked() ? getSelectedLabel() : null;
        if (label == null) label = new OwnerLabelBean();
        // The publish time is the device's current time, formatted to the second.
        String publishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The scope argument is 1 for local and 0 for national.
        sendRequest(RetrofitClient.get().getService(MediaService.class).addChannelCover(mChannel.primaryMid, title,
                getEtContentText(), videoId, cover, mRedioLocal.isChecked() ? 1 : 0, mChannel.channelMasterUserId,
                publishTime, label.id, label.name, label.longitude + "", label.latitude + "", label.province,
                label.city, label.county, label.address, label.phoneNum), o -> {
            dismissProgress();
            ActivityUIHelper.toast("发布成功", getContext());
            // Success closes the whole activity.
            getActivity().finish();
        }, this::onFailed);
    }

    /**
     * Shared failure path for every step, so any failed request ends the chain with the progress
     * dismissed.
     */
    private void onFailed(Throwable throwable) {
        dismissProgress();
        defaultRetrofitErrorHandle(throwable);
    }
}
