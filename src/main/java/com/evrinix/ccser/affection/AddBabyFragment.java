/*
 * Collects a child's head image, name, gender, birthday and the user's relation to the child, then
 * creates the archive with one request. The head image is uploaded as soon as it is picked, and
 * only the returned address is kept for the save request, so an empty string is sent when no image
 * was picked. save checks the fields in a fixed order and stops at the first missing value with a
 * toast. The picker result reaches ImageChooserManager through onActivityResult, and the chosen
 * file then arrives in onImageChosen.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.NexusAdapter;
import com.evrinix.ccser.affection.bean.NexusBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.databinding.FragmentAddBabyBinding;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.warning.AddWarningFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.pickerview.TimePickerDialog;
import com.evrinix.component.pickerview.data.Type;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 添加宝贝：头像、姓名、性别、生日和与宝贝的关系，保存后建立儿童档案。
 * 成功后返回 RESULT_OK 并发出 CommonEvent(19)（宝贝列表刷新）；从预警流程进入时接着填写预警信息。
 */
public class AddBabyFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
    /**
     * Argument key that save reads to decide whether to go on to the warning form.
     */
    private static final String EXTRA_ISWARN = "isWarn";
    /**
     * Request code for the image chooser. onActivityResult handles only results that carry this
     * code.
     */
    private static final int REQUEST_HEAD = 294;
    /**
     * Folder name, under the disk cache dir, where the chooser stores picked images. It is set in
     * onViewCreated.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";

    private FragmentAddBabyBinding mBinding;
    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose, which is handed to reinitialize when the chooser has to be rebuilt
     * in onActivityResult.
     */
    private String mMediaPath;
    /**
     * Server address of the uploaded head image. It stays empty until an upload succeeds, and save
     * sends it as it stands.
     */
    private String mImgUrl = "";
    /**
     * yyyy-MM-dd text sent to the server. The on-screen label shows the yyyy年MM月dd日 form of the
     * same time.
     */
    private String mBirthday;
    /**
     * callId of the chosen relation, from 1 to 6. The value 0 means none is chosen and blocks
     * save.
     */
    private int mRelation;
    /**
     * Backs the relation grid. After the first tap, exactly one item is marked selected.
     */
    private final List<NexusBean> mNexusList = new ArrayList<>();

    /**
     * 首页、发布框进入，结果由 requestCode 带回
     */
    public static void launch(Activity activity, int requestCode) {
        // The title-bar activity hosts this fragment with no arguments, so getArguments is null
        // and save skips the warning branch.
        activity.startActivityForResult(TitleBarFragmentActivity.createIntent(activity, "添加宝贝",
                null, AddBabyFragment.class), requestCode);
    }

    /**
     * @param isWarn 从选择丢失儿童页进入，保存后直接填写预警
     */
    public static void launch(Context context, boolean isWarn) {
        // No result is requested here. The isWarn flag travels as the fragment's arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ISWARN, isWarn);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "添加宝贝", bundle, AddBabyFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_add_baby;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chooser writes images into this folder, so the folder must be set before any pick.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mBinding = FragmentAddBabyBinding.bind(view);
        mBinding.addHead.setOnClickListener(this);
        mBinding.ivHead.setOnClickListener(this);
        mBinding.birthdayLayout.setOnClickListener(this);
        mBinding.halobtnSave.setOnClickListener(this);
        mBinding.tvGoLook.setOnClickListener(this);
        //1爸爸 2妈妈 3爷爷 4奶奶 5外公 6外婆
        String[] names = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};
        // callId is the position plus one, so 爸爸 is 1 and 外婆 is 6, which matches the codes listed
        // above.
        for (int i = 0; i < names.length; i++) {
            mNexusList.add(new NexusBean(names[i], i + 1, false));
        }
        NexusAdapter adapter = new NexusAdapter(getContext(), mNexusList);
        // Single choice: clear every flag, mark the tapped item, record its callId, then redraw
        // the whole grid.
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            for (NexusBean bean : mNexusList) {
                bean.isSelect = false;
            }
            mNexusList.get(position).isSelect = true;
            mRelation = mNexusList.get(position).callId;
            adapter.notifyDataSetChanged();
        });
        // Three columns lay the six relations out in two rows.
        mBinding.nexusRecler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.nexusRecler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_head:
            case R.id.iv_head:
                // A new manager is made on each tap and kept in the field so onActivityResult can
                // pass it the result.
                mImageChooseManager = new ImageChooserManager(this, REQUEST_HEAD);
                mImageChooseManager.setImageChooserListener(this);
                try {
                    // Starts the picker and keeps the path it returns. A failure is only logged
                    // and leaves the previous path in place.
                    mMediaPath = mImageChooseManager.choose(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.birthday_layout:
                // 生日可选范围：16 年前至今
                Calendar cal = Calendar.getInstance();
                // The picker's lower bound is today's month and day sixteen years back. The upper
                // bound and the starting value are both now.
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 16);
                TimePickerDialog dialog = new TimePickerDialog.Builder(getActivity())
                        .setCallBack((timePickerView, millseconds) -> {
                            // Both the server form and the displayed form come from the same
                            // picked time.
                            mBirthday = DateTimeUtils.formatDate(millseconds);
                            mBinding.babyBirthday.setText(DateTimeUtils.formatDateDay(millseconds));
                        })
                        .setCyclic(false)
                        .setMinMillseconds(cal.getTime().getTime())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setType(Type.YEAR_MONTH_DAY)
                        .build();
                dialog.setTimeTitle("选择宝贝生日");
                dialog.show();
                break;
            case R.id.halobtn_save:
                save();
                break;
            case R.id.tv_go_look:
                getActivity().finish();
                break;
        }
    }

    private void save() {
        String name = mBinding.etBabyName.getText().toString().trim();
        // 1 means prince, 2 means princess, and 0 means neither radio button is checked.
        int gender = mBinding.redioPrince.isChecked() ? 1 : mBinding.redioPrincess.isChecked() ? 2 : 0;
        // The checks run in order (name, gender, birthday, relation) and stop at the first
        // failure.
        if (TextUtils.isEmpty(name)) {
            ActivityUIHelper.toast("请输入宝贝姓名", getContext());
        } else if (gender == 0) {
            ActivityUIHelper.toast("请选择宝贝性别", getContext());
        } else if (TextUtils.isEmpty(mBirthday)) {
            ActivityUIHelper.toast("请选择宝贝生日", getContext());
        } else if (mRelation == 0) {
            ActivityUIHelper.toast("请选择您与宝贝的关系", getContext());
        } else {
            showWaitingProgress();
            // mImgUrl is sent even when it is still empty.
            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                    .addBabyArchives(mImgUrl, gender, name, mBirthday, mRelation), bean -> {
                dismissProgress();
                ActivityUIHelper.toast("添加成功", getContext());
                // The event is posted and RESULT_OK is set before any finish call, so the caller's
                // onActivityResult and the event subscribers both learn of the new child.
                EventBus.getDefault().post(new CommonEvent(19));
                getActivity().setResult(Activity.RESULT_OK);
                // In the warning flow, the new archive's setup data is fetched by its id, the
                // warning form opens with it, and only then does this page close.
                if (getArguments() != null && getArguments().getBoolean(EXTRA_ISWARN)) {
                    sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(bean.id),
                            setUpInBean -> {
                                AddWarningFragment.launch(getContext(), setUpInBean, false);
                                getActivity().finish();
                            });
                } else {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onImageChosen(ChosenImage image, boolean endFlag) {
        // The work is moved onto the UI thread because it updates views and shows progress.
        getActivity().runOnUiThread(() -> {
            // An empty original path means nothing usable was picked, so the preview and the
            // upload are both skipped.
            if (TextUtils.isEmpty(image.getFilePathOriginal())) {
                return;
            }
            File file = new File(image.getFilePathOriginal());
            // The local file is shown at once, before the upload finishes.
            GlideUtils.loadCircleImage(getContext(), file.getPath(), mBinding.ivHead);
            List<MultipartBody.Part> partList = new ArrayList<>();
            partList.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("*/*"), file)));
            showWaitingProgress();
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).uploadImg(partList), url -> {
                dismissProgress();
                // Only the server address is kept, and a later pick replaces it.
                mImgUrl = url;
            });
        });
    }

    @Override
    public void onError(String reason) {
        ActivityUIHelper.toast(reason, getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, gets only the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_HEAD) {
            // 页面重建后 manager 为空，按保存的路径重建
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            // Passes the returned intent to the chooser, which has this fragment set as its
            // listener.
            mImageChooseManager.submit(requestCode, data);
        }
    }
}
