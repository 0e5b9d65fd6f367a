/*
 * Runs the screen for publishing a topic post, which has a topic name, body text with emoji and
 * @mentions, pictures, selectable labels and an address. Typing the topic name asks the server for
 * matching labels, and the label list gets a trailing "+新建" entry that opens a label editor.
 * Sending, or saving a draft, first uploads the local pictures as multipart parts and merges the
 * returned resource ids with any ids from the draft. It then builds JSON arrays of the mentioned
 * member ids and the selected label ids, and passes them with the last known location to
 * MediaUtils.addMedia. Clicks pass through SingleClickAspect before reaching onClickBody. Results
 * from the map picker, the follow list, the label editor and the image chooser come back through
 * onActivityResult, sorted by request code.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.media.adapter.TopicLabelAdapter;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.bean.TopicLabelBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;

/**
 * 话题
 */

public class TopicReleaseFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener, ImageChooserListener, TextWatcher {
    private static final String TAG = "TopicReleaseFragment";
    private TopicLabelAdapter mLabelAdapter;
    /**
     * Label choices shown in mRvLabel. Server results replace them on each topic-name change, and
     * a trailing "+新建" entry is added when fewer than five remain.
     */
    private final ArrayList<TopicLabelBean> mTopicLabelList = new ArrayList<>();

    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Cap used by takePicture. With 3 pictures already listed, the chooser is asked for at most 9
     * - 3 = 6 more.
     */
    private static final int MAX_PIC_COUNT = 9;

    /**
     * Argument keys written by launch(Context, MediaBean, String) and read in onViewCreated.
     */
    private static final String MEDIABEAN = "MediaBean";
    private static final String DRAFTID = "draftId";

    /**
     * Join point description for onClick. It is built once in initJoinPoints and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart sOnClickPart;

    private View mLeftBar, mRightBar;
    private AppTitleBar mTitleBar;
    private TextView mRightTextBar;

    private ClearableEditText mEtTopic;
    private EmojiconEditText mEtContent;
    private RecyclerView mRvLabel;
    private RecyclerView mRvImgRecycler;
    private TextView mTvAddress;

    private ImageButton mIbMenu1, mIbMenu2, mIbMenu3;
    private FrameLayout mEmojIconsLayout;

    private CommonImgAdapter mImgAdapter;
    /**
     * Pictures shown in the grid. Entries loaded from a draft have paths that start with
     * RetrofitClient.BASE_IMG_URL, and getMediaList uses that prefix to keep them out of the
     * upload.
     */
    private final ArrayList<Image> mImgList = new ArrayList<>();
    /**
     * Value returned by ImageChooserManager.choose, kept so that onActivityResult can reinitialize
     * a new manager with it.
     */
    private String mMediaPath;
    /**
     * Sent as the media type. A draft's type replaces it, and upMediaImg sets it to "1" when there
     * are local pictures.
     */
    private String mMediaType = "0";
    private MediaBean mMediaBean;
    /**
     * Copied from the draft bean by string concatenation in initData and passed unchanged to
     * MediaUtils.addMedia; null when no draft was given.
     */
    private String mMediaId = null;
    private String mForwardId = null;
    /**
     * Members mentioned with @. The list is created empty in initData, replaced by a draft's
     * atMembers when that list is non-empty, and added to for each pick from the follow list.
     */
    private ArrayList<MembersBean> mMembersList;
    /**
     * Both are JSON arrays built in addMedia, and each stays null until its source list is large
     * enough to build it.
     */
    private String mAtMids;
    private String mTopicLabels;
    private String mTopicName = null;
    /**
     * JSON array of resource ids. A draft's ids fill it first, and a non-empty upload response
     * replaces it with the draft's ids followed by the uploaded ones.
     */
    private String mRids = null;
    /**
     * Draft id from the arguments. When the user declines to save, a non-null value makes onBack
     * delete that draft.
     */
    private String mDraftId = null;

    /**
     * Last known location, read once in onViewCreated. addMedia submits nothing while it is null.
     */
    private GuardianLocation mLocation;

    /**
     * Created by takePicture for each pick, or rebuilt in onActivityResult when it is null at
     * result time.
     */
    private ImageChooserManager mImageChooseManager;

    //// 拍照的东西
    private List<MediaItem> mMediaList;

    static {
        // Runs once when the class loads, so sOnClickPart is set before any click reaches onClick.
        initJoinPoints();
    }

    // 为 onClick 生成切面所需的连接点信息
    private static void initJoinPoints() {
        // The signature describes onClick as taking one View parameter named v and returning void;
        // it is what the join points handed to SingleClickAspect carry.
        Factory factory = new Factory("TopicReleaseFragment.java", TopicReleaseFragment.class);
        sOnClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.media.TopicReleaseFragment", "android.view.View",
                        "v", "", "void"), 263);
    }

    /**
     * Opens the editor without a draft bean or draft id.
     */
    public static void launch(Context context) {
        context.startActivity(CommonFragmentActivity.createIntent(context, null, TopicReleaseFragment.class));
    }

    /**
     * Opens the editor filled from a draft: initData copies the bean's content, mentions and
     * pictures, and mDraftId lets a declined save delete the draft.
     */
    public static void launch(Context context, MediaBean mediaBean, String draftId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MEDIABEAN, mediaBean);
        bundle.putString(DRAFTID, draftId);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, TopicReleaseFragment.class));
    }

    /**
     * Trimmed body text, so a body of only whitespace counts as empty in the send and back checks.
     */
    public String getEtContentText() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //删除图片时从列表中移除
        subscribeEvent(ImgDelEvent.class, imgDelEvent -> {
            // Keeps mImgList, which the send and back checks read, in step with pictures removed
            // through ImgDelEvent; the removal matches by equality with the event's image.
            mImgList.remove(imgDelEvent.image);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Chosen images are written under the IMAGE_CHOSEN_DIR folder of the disk cache.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        // The location is read only here. Picking another address later changes the address text
        // that is sent, not these coordinates.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mMediaBean = getArguments().getParcelable(MEDIABEAN);
        mDraftId = getArguments().getString(DRAFTID);
        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setTitle("发布话题");

        mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
        // The fragment listens to both bars; onClickBody treats left_title_bar as cancel and
        // right_title_bar as send.
        mTitleBar.setLeftViewBar(mLeftBar, this);
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
        mRightTextBar.setText("发送");
        mTitleBar.setRightViewBar(mRightBar, this);

        mEtTopic = view.findViewById(R.id.et_topic);
        mEtContent = view.findViewById(R.id.et_content);
        mRvLabel = view.findViewById(R.id.rv_label);
        mRvImgRecycler = view.findViewById(R.id.rv_img_recycler);
        mTvAddress = view.findViewById(R.id.tv_address);
        mIbMenu1 = view.findViewById(R.id.ib_menu_1);
        mIbMenu2 = view.findViewById(R.id.ib_menu_2);
        mIbMenu3 = view.findViewById(R.id.ib_menu_3);

        mEmojIconsLayout = view.findViewById(R.id.emojicons_layout);

        // Each change to the topic name reaches onTextChanged, which stores the name and fetches
        // matching labels.
        mEtTopic.addTextChangedListener(this);

        mTvAddress.setOnClickListener(this);
        mIbMenu1.setOnClickListener(this);
        mIbMenu2.setOnClickListener(this);
        mIbMenu3.setOnClickListener(this);

        // Tapping either text field closes the emoji panel and brings the soft keyboard back.
        mEtTopic.setOnClickListener(view1 -> hideEmotionView());
        mEtContent.setOnClickListener(view1 -> hideEmotionView());

        // Labels are laid out five to a row.
        mRvLabel.setLayoutManager(new GridLayoutManager(getContext(), 5));
        initData();
    }

    private void initData() {
        // Created here so that addMedia and onActivityResult can use it before any mention is
        // added.
        mMembersList = new ArrayList<>();
        // Shows the address with its first two characters dropped.
        if (mLocation != null) mTvAddress.setText(mLocation.getAddrStr().substring(2));

        if (mMediaBean != null) {
            mMediaType = mMediaBean.type + "";
            mMediaId = mMediaBean.id + "";
            mForwardId = mMediaBean.forwardId + "";
            String content = mMediaBean.content;
            if (!TextUtils.isEmpty(content)) {
                mEtContent.setText(content);
                mEtContent.setSelection(content.length());
            }
            // A non-empty draft mention list is used as is, so later picks are added to that same
            // list object.
            if (mMediaBean.atMembers.size() > 0) {
                mMembersList = mMediaBean.atMembers;
            }
            // Draft pictures get full URLs by taking BASE_IMG_URL as a prefix, which marks them as
            // already uploaded for getMediaList. Their ids seed mRids; for example, resources 11
            // and 12 give "[11,12]".
            if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (MediaResBean resBean : mMediaBean.mediaResources) {
                    Image image = new Image();
                    image.setPath(RetrofitClient.BASE_IMG_URL + resBean.url);
                    mImgList.add(image);
                    jsonArray.put(resBean.id);
                }
                mRids = jsonArray.toString();
            }
        }

        // On the first load the list is empty, so this leaves only the "+新建" entry.
        if (mTopicLabelList.size() < 5) {
            TopicLabelBean topicLabelBean = new TopicLabelBean();
            topicLabelBean.isSelect = true;
            topicLabelBean.name = "+新建";
            mTopicLabelList.add(topicLabelBean);
        }
        mLabelAdapter = new TopicLabelAdapter(getContext(), mTopicLabelList);
        mRvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The trailing "+新建" entry opens the label editor (request code 9, at most 4 characters).
            if (isNewEntry(position)) {
                SingleEditorFragment.launch("添加标签", 4, "", "请输入标签（最多4个字）...", TopicReleaseFragment.this, 9);
            } else {
                // Any other entry toggles isSelect, and addMedia later sends the ids of the
                // selected ones.
                if (mTopicLabelList.get(position).isSelect) {
                    mTopicLabelList.get(position).isSelect = false;
                    mLabelAdapter.notifyDataSetChanged();
                } else {
                    mTopicLabelList.get(position).isSelect = true;
                    mLabelAdapter.notifyDataSetChanged();
                }
            }

        });

        // Pictures show three to a row, and the adapter reads mImgList directly.
        mRvImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, mImgList);
        mRvImgRecycler.setAdapter(mImgAdapter);
    }

    /**
     * Builds a join point for this click and runs onClickBody through the around advice of
     * SingleClickAspect; that advice decides whether the body runs.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The fragment is both this and the target of the join point, and v is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(sOnClickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in OnClickClosure.run: fragment, then view, then join
            // point.
            Object[] state = {this, v, joinPoint};
            // 经由 SingleClickAspect 执行点击逻辑
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without wrapping it. sneakyThrow
            // never returns, so the outer throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The click handling itself, reached only through OnClickClosure. It is static and takes the
     * fragment as a parameter, so every field is read through fragment.
     */
    static final void onClickBody(TopicReleaseFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.left_title_bar:
                // Cancel closes at once when there is neither text nor a picture; otherwise onBack
                // asks whether to save a draft.
                if (TextUtils.isEmpty(fragment.getEtContentText()) && fragment.mImgList.size() == 0) {
                    fragment.getActivity().finish();
                } else {
                    fragment.onBack();
                }
                break;
            case R.id.tv_address:
                // Opens the map picker with request code 2, and onActivityResult puts the chosen
                // formatted address into mTvAddress.
                SelectLocationMapFragment.launch(fragment, false, 2);
                break;
            case R.id.right_title_bar:
                // Send checks run in order: some content (text or a picture), a non-empty topic
                // name, then AppUtils.noContainsEmoji on the name. The first check that fails
                // shows its toast and stops the send.
                if (TextUtils.isEmpty(fragment.getEtContentText()) && fragment.mImgList.size() == 0) {
                    ActivityUIHelper.toast("请添加发布内容", fragment.getContext());
                } else if (TextUtils.isEmpty(fragment.mTopicName)) {
                    ActivityUIHelper.toast("请输入话题名称", fragment.getContext());
                } else if (AppUtils.noContainsEmoji(fragment.mTopicName)) {
                    ActivityUIHelper.toast("话题名称不允许输入表情", fragment.getContext());
                } else {
                    // Classify "2" publishes, while the draft save in onBack uses "1". Only the
                    // local pictures from getMediaList are uploaded, and the album id is empty.
                    fragment.upMediaImg("2", fragment.getEtContentText(), fragment.getMediaList(), "");
                }
                break;
            // Picking is refused once nine pictures are listed. Otherwise the chooser answers
            // through onActivityResult and then onImageChosen.
            case R.id.ib_menu_1:
                //选择图片
                if (fragment.mImgList.size() == 9) {
                    ActivityUIHelper.toast("最多可选9张照片", fragment.getContext());
                } else {
                    fragment.takePicture(ChooserType.REQUEST_PICK_PICTURE);
                }
                break;
            case R.id.ib_menu_2:
                //@别人
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0), list -> {
                    FocusListFragment.launch(fragment, list, 4);
                });
                break;
            // The emoji button toggles the panel. It will not open the panel while the topic field
            // has focus, because topic names may not contain emoji.
            case R.id.ib_menu_3:
                //选择表情
                if (fragment.mEmojIconsLayout.isShown()) {
                    fragment.hideEmotionView();
                } else {
                    if (fragment.mEtTopic.isFocused()) {
                        ActivityUIHelper.toast("话题名称不允许输入表情", fragment.getContext());
                        fragment.hideEmotionView();
                    } else {
                        fragment.mEmojIconsLayout.setVisibility(View.VISIBLE);
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Hiding the panel also reopens the soft keyboard, so typing can carry on.
     */
    private void hideEmotionView() {
        mEmojIconsLayout.setVisibility(View.GONE);
        IMEUtils.showSoftInput(getActivity());
    }

    private void takePicture(int requestCode) {
        // Each pick gets a new manager with this fragment as listener. count is the number of free
        // slots, for example 9 - 7 = 2, and choose is not called when none are free. Exceptions
        // from choose are only printed.
        mImageChooseManager = new ImageChooserManager(this, requestCode);
        mImageChooseManager.setImageChooserListener(this);
        try {
            int count = MAX_PIC_COUNT - mImgList.size();
            if (count > 0) {
                // The returned path is kept for reinitialize in onActivityResult.
                mMediaPath = mImageChooseManager.choose(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_topic_release;
    }

    @Override
    public void onImageChosen(final ChosenImage image, boolean isMultiSelect) {
        getActivity().runOnUiThread(() -> {
            if (TextUtils.isEmpty(image.getFilePathOriginal()))
                return;

            Image image2 = new Image();
            // 原图路径
            image2.setPath(image.getFilePathSource());
            // 显示缩略图路径
            image2.setWaterMarkImgPath(image.getFileThumbnailSmall());

            mImgList.add(image2);
            mImgAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 4) {
            // The picked member is recorded for mAtMids, and "@nickname " is added to the body,
            // restyled by KeyCLickUtil.getWeiBoContent, with the cursor moved to the end. For
            // example, "hi" with the nickname Ann gives "hi@Ann ".
            FocusListBean focusListBean = data.getParcelableExtra("focuslist");
            MembersBean members = new MembersBean();
            members.mid = focusListBean.fmid;
            members.nickName = focusListBean.nickName;
            mMembersList.add(members);
            String content = mEtContent.getText().toString() + "@" + focusListBean.nickName + " ";
            SpannableString spannableString = KeyCLickUtil.getWeiBoContent(getContext(), content, mEtContent, null);
            mEtContent.setText(spannableString);
            mEtContent.setSelection(content.length());
        } else if (requestCode == 2) {
            LocationResultBean location = data.getParcelableExtra("location");
            mTvAddress.setText(location.formattedAddress);
        } else if (requestCode == 9) {
            addTopicLabel(data.getStringExtra("extra.content"));
        } else if (requestCode == ChooserType.REQUEST_PICK_PICTURE) {
            // If no manager is held, one is rebuilt from mMediaPath before the result is
            // submitted; submitting leads to onImageChosen.
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            mImageChooseManager.submit(requestCode, data);
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mTopicName = s.toString();
        getTopicLabel(mTopicName);
    }

    private void getTopicLabel(String name) {
        // Server labels replace the list. Failures are ignored and leave the list unchanged.
        sendRequest(RetrofitClient.get().getService(MediaService.class).getTopicLabel(name), list -> {
            mTopicLabelList.clear();
            mTopicLabelList.addAll(list);
            // Fewer than five results get the "+新建" entry added, so 3 results become 4 items; five
            // or more get no entry.
            if (mTopicLabelList.size() < 5) {
                TopicLabelBean topicLabelBean = new TopicLabelBean();
                topicLabelBean.isSelect = true;
                topicLabelBean.name = "+新建";
                mTopicLabelList.add(topicLabelBean);
            }
            mLabelAdapter.notifyDataSetChanged();
        }, throwable -> {

        });
    }

    /**
     * True only at the last index, and only when that entry's name is "+新建"; an entry with that
     * name at another index does not count.
     */
    private boolean isNewEntry(int position) {
        return position == mTopicLabelList.size() - 1 && "+新建".equals(mTopicLabelList.get(position).name);
    }

    private void addTopicLabel(String name) {
        // A submit token is fetched and stored in BaseConstant.SUBMIT_TOKEN first, and only then
        // is addMediaLabel called with the name.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getToken(0)
                .flatMap(r -> {
                    //保存到静态变量中
                    BaseConstant.SUBMIT_TOKEN = r.mData.toString();
                    return RetrofitClient.get().getService(MediaService.class).addMediaLabel(name);
                }), o -> {
            // The new label goes just before a fresh "+新建" entry, and the old trailing entry is
            // removed when present, so [A, +新建] becomes [A, New, +新建]. Unlike in getTopicLabel,
            // the entry is re-added here whatever the list size.
            TopicLabelBean b2 = (TopicLabelBean) o;
            if (isNewEntry(mTopicLabelList.size() - 1)) mTopicLabelList.remove(mTopicLabelList.size() - 1);
            TopicLabelBean topicLabelBean = new TopicLabelBean();
            topicLabelBean.name = b2.name;
            topicLabelBean.id = b2.id;
            mTopicLabelList.add(topicLabelBean);

            TopicLabelBean topicLabelBean2 = new TopicLabelBean();
            topicLabelBean2.isSelect = true;
            topicLabelBean2.name = "+新建";
            mTopicLabelList.add(topicLabelBean2);

            mLabelAdapter.notifyDataSetChanged();
        }, throwable -> {

        });
    }

    /**
     * 上传图片
     *
     * @param classify
     * @param content
     * @param mediaList
     */
    private void upMediaImg(String classify, String content, List<MediaItem> mediaList, String albumId) {
        // Shows progress, then publishes at once when there are no local pictures. Otherwise it
        // uploads them and publishes in the success callback, so mRids is updated before addMedia
        // reads it.
        showWaitingProgress();
        //如果没有图片，直接发文章
        if (mediaList.size() == 0) {
            addMedia(classify, content);
        } else {
            // Any local picture sets the media type to "1", which is sent with both the upload and
            // the post.
            mMediaType = "1";
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<File> fileList = new ArrayList<>();
            for (MediaItem mediaItem : mediaList) {
                fileList.add(mediaItem.getFile());
            }

            // Each file becomes a multipart part named "files", with its own file name and a
            // wildcard media type.
            for (File file : fileList) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                parts.add(body);
            }
            MediaType formData = MediaType.parse("form-data");
            // The album id is sent as the orgId part; the callers in this class pass an empty
            // string.
            RequestBody orgId = RequestBody.create(formData, albumId);
            RequestBody mediaType = RequestBody.create(formData, mMediaType);
            sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaResources(parts, orgId, mediaType), list -> {
                //有图片时，用rid拼接
                if (list.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    if (mMediaBean != null && mMediaBean.mediaResources != null) {
                        for (MediaResBean resBean : mMediaBean.mediaResources) {
                            jsonArray.put(resBean.id);
                        }
                    }
                    for (CommonImgBean imgBean : list) {
                        jsonArray.put(imgBean.id);
                    }
                    mRids = jsonArray.toString();
                }
                addMedia(classify, content);
            });
        }
    }

    /**
     * 发表文章以及拼接话题标签
     */
    private void addMedia(String classify, String content) {
        // Mentions become a JSON array of member ids, so mids 7 and 9 give "[7,9]". With no
        // mentions, mAtMids keeps its earlier value.
        if (mMembersList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (MembersBean bean : mMembersList) {
                jsonArray.put(bean.mid);
            }
            mAtMids = jsonArray.toString();
        }
        // The trailing "+新建" entry is skipped, e.g. [A(selected), B, +新建] gives "[idA]".
        if (mTopicLabelList.size() > 1) {
            JSONArray jsonArray = new JSONArray();
            // i tracks the position so that isNewEntry can recognise the trailing entry during the
            // loop.
            int i = 0;
            for (TopicLabelBean topicLabelBean : mTopicLabelList) {
                if (!isNewEntry(i) && topicLabelBean.isSelect) {
                    jsonArray.put(topicLabelBean.id);
                }
                i++;
            }
            mTopicLabels = jsonArray.toString();
        }
        // Nothing is submitted without a location; the progress is dismissed and a toast shown.
        if (mLocation != null) {
            // The classify value, topic name and body go with the fixed value "1", the device
            // model, the address text, and the coordinates and region of mLocation. After the map
            // picker is used, the address text can differ from those coordinates.
            MediaUtils.addMedia(
                    getContext(),
                    this,
                    mMediaId,
                    mForwardId,
                    classify,
                    "1",
                    mTopicName,
                    mMediaType,
                    content,
                    mAtMids,
                    SystemUtil.getSystemModel(),
                    mTvAddress.getText().toString(),
                    mLocation.getLon() + "",
                    mLocation.getLat() + "",
                    mLocation.getProvince(),
                    mLocation.getCity(),
                    mLocation.getDistrict(),
                    mRids,
                    mTopicLabels,
                    null);
        } else {
            dismissProgress();
            ActivityUIHelper.toast("定位失败，请重试", getContext());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 选中的本地图片
     */
    private List<MediaItem> getMediaList() {
        // Rebuilt on each call. Only images whose path does not start with BASE_IMG_URL, meaning
        // those added through onImageChosen, become MediaItems holding the path and the thumbnail
        // path.
        mMediaList = new ArrayList<>();
        for (Image image : mImgList) {
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL))
                mMediaList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
        }
        return mMediaList;
    }

    @Override
    public boolean onBackStack() {
        if (TextUtils.isEmpty(getEtContentText()) && mImgList.size() == 0) {
            getActivity().finish();
        } else {
            onBack();
        }
        return true;
    }

    private void onBack() {
        // The dialog cannot be dismissed by a tap outside or by back. Yes saves a draft with
        // classify "1" through the same upload path as send. No deletes the draft when mDraftId is
        // set, then finishes the activity.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("是否保存草稿？");
        dialog.setOkBtn(R.string.yes, v -> {
            upMediaImg("1", getEtContentText(), getMediaList(), "");
        });

        dialog.setCancelBtn(R.string.no, v -> {
            //删除草稿
            if (mDraftId != null)
                MediaUtils.deleteMediaDraft(this, getContext(), null, mDraftId);

            dialog.dismiss();
            getActivity().finish();
        });

        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
