/*
 * Builds and sends one post made of text, images or a video, either new or an edit of an existing
 * post, and can save it as a draft instead. Images and videos are uploaded as soon as they are
 * chosen, and the presenter reports back through showMediaResources, which fills mList (the images
 * in the grid) and mList_all (every uploaded resource). Removal also goes through the presenter
 * first; showdeleteMediaResources then updates the lists according to a position code. Mentions, a
 * picked address and camera results arrive as EventBus events, registered in configViews and
 * unregistered in onDestroy. commit reads the two lists, the mention list and the address to build
 * the final addMedia2 call.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.baselib.network.RetrofitClient;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ResourceImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.bean.other.CameraBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.DraftRefressBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.dialog.SaveDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.SystemUtil;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewResourceActivity;
import com.evrinix.ccser.view.contract.fabu.FaBuTextContract;
import com.evrinix.ccser.view.floatview.SelectLossLocationActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.fabu.FaBuTextPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.keylight.KeyCLickUtil;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 类描述：发布动态
 */
public class FaBuTextActivity extends BaseActivity implements FaBuTextContract.View, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    FaBuTextPresenter mPresenter;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rtv_address)
    RoundTextView rtv_address;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.video)
    JCVideoPlayerStandard video;
    @BindView(R.id.ib_menu_1)
    ImageButton ib_menu_1;
    @BindView(R.id.ib_menu_2)
    ImageButton ib_menu_2;
    @BindView(R.id.ib_menu_3)
    ImageButton ib_menu_3;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_emoj_all)
    RelativeLayout rl_emoj_all;
    @BindView(R.id.emojicons_layout)
    RelativeLayout emojicons_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.del_video)
    ImageButton del_video;

    /**
     * 表情fragment
     */
    protected EmojiconsFragment emojiconsFragment;
    /**
     * 草稿id
     */
    public static final String INTENT_DRAFT_ID = "draft_id";
    public String draft_id;
    /**
     * 0:文字，1图片，2视频
     */
    public static final String INTENT_FABUTYPE = "fabutype";
    /***
     * 未来圈id,为空为添加未来圈，不为空是修改未来圈id
     */
    public static final String INTENT_FABU_MEDIAID = "mediaid";

    public String mediaid;
    private int fabutype;
    private BaseQuickAdapter mAdapter;
    private List<MediaResourcesBean.DataBean> mList = new ArrayList<>();
    private List<MediaResourcesBean.DataBean> mList_all = new ArrayList<>();
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mListMember = new ArrayList<>();

    private ArrayList<ImageItem> images;
    private ArrayList<ImageItem> mImageItems;
    private LocationDetailBean.ResultBean Address;

    /**
     * Starts the screen with the post type (0 text, 1 images, 2 video), the post id to edit and
     * the draft id. FLAG_ACTIVITY_NEW_TASK lets from be a non-activity context, such as the
     * application context.
     */
    public static void startActivity(Context from, int fabutype, String mediaid, String draft_id) {
        Intent mIntent = new Intent(from, FaBuTextActivity.class).putExtra(INTENT_FABUTYPE, fabutype).putExtra(INTENT_FABU_MEDIAID, mediaid).putExtra(INTENT_DRAFT_ID, draft_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        // 在布局加载之前，先设置透明；
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_fabu_text;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills the two @Inject presenters here; configViews attaches and calls both.
        DaggerFaBuComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emoji fragment is added only on a fresh start. After recreation the fragment manager
        // has already restored it, so it is found by the same tag instead of being added twice.
        if (savedInstanceState == null) {
            emojiconsFragment = EmojiconsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.emojicons_layout, emojiconsFragment, "EmotionFragemnt").commit();
        } else {
            emojiconsFragment = (EmojiconsFragment) getSupportFragmentManager().findFragmentByTag("EmotionFragemnt");
        }
    }

    @Override
    public void initDatas() {
        /**
         * 判断本地位置是否存在，如果存在就显示
         */
        BDLocation mBdLocation = MainActivity.curlocation;
        // The current location is shown without its first two characters. The full address string,
        // not this shortened text, is what commit sends.
        if (mBdLocation != null) {
            rtv_address.setText(mBdLocation.getAddrStr().substring(2));
        }
        // The type defaults to 0 (text) when the extra is missing.
        fabutype = getIntent().getIntExtra(INTENT_FABUTYPE, 0);
        mediaid = getIntent().getStringExtra(INTENT_FABU_MEDIAID);
        draft_id = getIntent().getStringExtra(INTENT_DRAFT_ID);
        // The picker or camera opens at once only for a new post. In edit mode the content comes
        // from getMediaById instead, and the title is left as the layout sets it.
        if (NullStr.isEmpty(mediaid)) {
            if (fabutype == 0) {
                tv_title.setText("发布文字");
            } else if (fabutype == 1) {
                tv_title.setText("发布照片");
                openPics();
            } else if (fabutype == 2) {
                tv_title.setText("发布视频");
                startActivity(new Intent(getApplicationContext(), CameraActivity.class));
            }
        }
    }


    @Override
    public void configViews() {
        // Limits the text to 140 characters.
        et_content.addTextChangedListener(new MaxLengthWatcher(140, et_content));
        initList();
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        /**
         * 如果进行修改，则是由详情传来的未来圈id，需要请求该接口，获取该未来圈
         */
        if (!NullStr.isEmpty(mediaid)) {
            mPresenter.getMediaById(mediaid);
        }
        // Registration comes last, after both presenters are attached, so events that reach the
        // subscribers below can already use mPresenter.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Three-column grid of the uploaded images, backed directly by mList, so any change to
        // mList needs notifyDataSetChanged.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new ResourceImgAdapter(R.layout.adapter_resourceimg, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.iv_img:
                            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewResourceActivity.class);
                            intentPreview.putExtra("type", 8);
                            // The preview gets mList itself. Deleting there comes back as a
                            // DelImgBean with type 8, the same value passed as "type", and is
                            // handled in getDel.
                            intentPreview.putExtra("extra_image_items", (Serializable) mList);
                            intentPreview.putExtra("selected_image_position", position);
                            intentPreview.putExtra("extra_from_items", true);
                            startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                            break;
                        case R.id.ib_del:
                            // Deletes one image on the server. The grid position goes through the
                            // presenter unchanged, so showdeleteMediaResources can remove the same
                            // index from mList and mList_all; false keeps the screen open.
                            JSONArray ids = new JSONArray();
                            /**
                             * 1表示图片,2表示视频
                             */
                            ids.put(mList.get(position).getId() + "");
                            mPresenter.deleteMediaResources(1, position, ids.toString(), false);
                            break;
                    }


                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View view) {
        if (ClickUtils.isFastClick()) {
            back();
        }
    }

    @OnClick(R.id.rtv_address)
    void rtv_addressClick(View view) {
        if (ClickUtils.isFastClick()) {
            SelectLossLocationActivity.startActivity(getApplicationContext(), true);
        }
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        if (ClickUtils.isFastClick()) {
            String content = et_content.getText().toString();
            commit("2", content);
        }
    }

    /**
     * status is "2" to publish (send button) or "1" to save as a draft (save dialog). A post needs
     * text or at least one uploaded resource.
     */
    private void commit(String status, String content) {
        if (NullStr.isEmpty(content) && mList_all.size() == 0) {
            ToastUtils.showSingleToast("请添加发布内容");
        } else {
            /**
             * 1 图片,2视频
             */
            String rType = "1";
            // rids and atMids stay null when there are no resources or no kept mentions.
            String rids = null;
            String atMids = null;
            /**
             * mediaResourcesVos格式为0：无图片，2：视频，1：图片
             */
            if (mList_all.size() == 0) {
                rType = "0";
            } else {
                /**
                 * 只有一个资源且为视频时，类型为视频
                 */
                if (mList_all.size() == 1 && mList_all.get(0).getType() == 2) {
                    rType = "2";
                }
                JSONArray jsonArray = new JSONArray();
                for (MediaResourcesBean.DataBean mData : mList_all) {
                    jsonArray.put(mData.getId());
                }
                rids = jsonArray.toString();
            }
            // Only mentioned members whose "@nickName" still appears in the text are sent. If the
            // user deleted every mention from the text, atMids is null.
            if (mListMember.size() > 0) {
                JSONArray jsonMember = new JSONArray();
                for (MediaMemberFollowAllByMidBean.DataBean mData : mListMember) {
                    if (content.contains("@" + mData.getNickName())) {
                        jsonMember.put(mData.getFmid());
                    }
                }
                atMids = jsonMember.length() > 0 ? jsonMember.toString() : null;
            }
            // An address picked by the user wins over the current location. If neither exists, no
            // request is made and a message is shown.
            if (Address == null) {
                BDLocation mBdLocation = MainActivity.curlocation;
                if (mBdLocation != null) {
                    mPresenter.addMedia2(mediaid, status, rType, content, atMids, SystemUtil.getSystemModel(), mBdLocation.getAddrStr(), mBdLocation.getLongitude() + "", mBdLocation.getLatitude() + "", mBdLocation.getProvince(), mBdLocation.getCity(), mBdLocation.getDistrict(), rids, vedio_file);
                } else {
                    ToastUtils.showSingleToast("定位失败，请稍后重试");
                }
            } else {
                mPresenter.addMedia2(mediaid, status, rType, content, atMids, SystemUtil.getSystemModel(), Address.getFormatted_address(), Address.getLocation().getLng() + "", Address.getLocation().getLat() + "", Address.getAddressComponent().getProvince(), Address.getAddressComponent().getCity(), Address.getAddressComponent().getDistrict(), rids, vedio_file);
            }


        }
    }

    /**
     * Finds the first video resource in mList_all and records its index i. The local file is
     * deleted first, then the server delete is requested with i, and the callback removes that
     * index and hides the video area.
     */
    @OnClick(R.id.del_video)
    void del_videoClick(View view) {
        if (ClickUtils.isFastClick()) {
            int i = 0;
            for (MediaResourcesBean.DataBean mData : mList_all) {
                if (mData.getType() == 2) {
                    JSONArray ids = new JSONArray();
                    /**
                     * 1表示图片,2表示视频
                     */
                    ids.put(mData.getId() + "");
                    try {
                        if (vedio_file != null) {
                            deleteFile(vedio_file.getPath());
                        }

                        vedio_file = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPresenter.deleteMediaResources(2, i, ids.toString(), false);
                    break;
                }
                i++;
            }
        }
    }

    @OnClick(R.id.ib_menu_1)
    void ib_menu_1Click(View view) {
        if (ClickUtils.isFastClick()) {
            openPics();
        }
    }

    /**
     * Allows up to 9 images without the camera tile. The previous selection is passed under
     * "IMAGES", and the result comes back in onActivityResult with request code 999.
     */
    private void openPics() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        imagePicker.setShowCamera(false);
        Intent intent = new Intent(this, com.lzy.imagepicker.ui.ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 999);
    }

    @OnClick(R.id.ib_menu_2)
    void ib_menu_2Click(View view) {
        if (ClickUtils.isFastClick()) {
            // The follow list picks a member to mention; the choice comes back through EventBus to
            // getDel(MediaMemberFollowAllByMidBean.DataBean).
            startActivity(new Intent(getApplicationContext(), GuanZhuListActivity.class));
        }

    }

    @OnClick(R.id.ib_menu_3)
    void ib_menu_3Click(View view) {
        if (ClickUtils.isFastClick()) {
            // Toggles between the emoji panel and the soft keyboard.
            if (emojicons_layout.isShown()) {
                hideEmotionView();
            } else {
                showEmotionView(true);
            }
        }
    }

    @OnClick(R.id.et_content)
    void et_contentClick(View view) {
        // Tapping the text field always closes the emoji panel and brings the keyboard back.
        hideEmotionView();
    }

    /**
     * 隐藏表情布局
     */
    private void hideEmotionView() {
        emojicons_layout.setVisibility(View.GONE);
        IMEUtils.showSoftInput(this);
    }

    protected int emotionHeight;
    protected final LayoutTransition transitioner = new LayoutTransition();

    /**
     * 显示表情布局
     *
     * @param showAnimation
     */
    private void showEmotionView(boolean showAnimation) {
        // The keyboard is hidden first. The panel is shown 100 ms later with a fixed height of 787
        // pixels. The flag only sets the transition duration to 100 or 0 ms.
        IMEUtils.hideSoftInput(this);
        if (showAnimation) {
            transitioner.setDuration(100);
        } else {
            transitioner.setDuration(0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emotionHeight = 787;
                emojicons_layout.getLayoutParams().height = emotionHeight;
                emojicons_layout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji keys insert into and delete from et_content through the fragment's static helpers.
        EmojiconsFragment.input(et_content, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(et_content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The emoji panel always starts hidden when the screen comes back to the front.
        gone(emojicons_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only image picker results for request code 999 are handled; other results, such as the
        // preview's, are ignored here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A new selection replaces all uploaded resources. If any exist, they are deleted
                // on the server first with position -2, and the callback uploads the new images.
                // Example: 3 uploaded, 5 picked, so 3 ids are deleted, then 5 compressed files are
                // uploaded.
                if (mList_all.size() > 0) {
                    JSONArray ids = new JSONArray();
                    for (MediaResourcesBean.DataBean mData : mList_all) {
                        ids.put(mData.getId() + "");
                    }
                    mPresenter.deleteMediaResources(1, -2, ids.toString(), false);
                } else {
                    // Nothing uploaded yet, so each picked image is compressed and uploaded in one
                    // request.
                    List<File> files = new ArrayList<>();
                    for (ImageItem mImgval : images) {
                        File newFile = CompressHelper.getDefault(this).compressToFile(new File(mImgval.path));
                        files.add(newFile);
                    }
                    mPresenter.addMediaResources(1, null, files);
                }

            }
        }
    }

    /**
     * Unlike Context.deleteFile, this takes a full path. It deletes only a regular file and
     * returns true only if that file existed and was deleted; a directory or missing path gives
     * false.
     */
    @Override
    public boolean deleteFile(String sPath) {
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to the video player; the activity closes only when the player does
        // not use it.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 1 图片,2是视频
     *
     * @param type
     * @param base
     */
    @Override
    public void showMediaResources(int type, List<MediaResourcesBean.DataBean> base) {
        // Only images (type 1) go into the grid list; every uploaded resource, video included,
        // goes into mList_all, which commit sends as rids.
        if (type == 1) {
            mList.addAll(base);
            mAdapter.notifyDataSetChanged();
        }
        mList_all.addAll(base);
    }

    @Override
    public void showdeleteMediaResources(int type, int position, boolean is) {
        // is == true comes from the save dialog's "no" path: resources are already deleted on the
        // server, so the screen just closes.
        if (is) {
            IMEUtils.hideSoftInput(this);
            finish();
        } else {
            /**
             * 如果是position==-2，说明是重新选择图片
             */
            if (position == -2) {
                mList.removeAll(mList);
                mList_all.removeAll(mList_all);
                mAdapter.notifyDataSetChanged();
                List<File> files = new ArrayList<>();
                for (ImageItem mImgval : images) {
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(mImgval.path));
                    files.add(newFile);
                }
                mPresenter.addMediaResources(1, null, files);
            } else if (position == -1) {
                if (type == 1) {
                    mList.removeAll(mList);
                    mAdapter.notifyDataSetChanged();
                }
                if (type == 2) {
                    gone(rl_video);
                }
                mList_all.removeAll(mList_all);
            } else {
                // Removes the same index from mList and mList_all, which assumes both lists hold
                // the same images in the same order, as they do when no video is attached.
                if (type == 1) {
                    // 图片可能来自相机或编辑，此时没有选图列表
                    if (images != null && position < images.size()) {
                        images.remove(position);
                    }
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
                if (type == 2) {
                    gone(rl_video);
                }
                mList_all.remove(position);
            }


        }


    }

    @Override
    public void showaddMedia(String status) {
        IMEUtils.hideSoftInput(this);
        EventBus.getDefault().post(new TabSelectBean(0));
        if (!NullStr.isEmpty(mediaid)) {
            EventBus.getDefault().post(new RefressBean(15));
        }

        try {
            if (vedio_file != null) {
                deleteFile(vedio_file.getPath());
            }

            vedio_file = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "1" is the draft status from the save dialog; anything else counts as published.
        if ("1".equals(status)) {
            ToastUtils.showSingleToast("已保存至草稿箱");
        } else {
            ToastUtils.showSingleToast("发布成功");
        }
        finish();
    }

    /**
     * 功能：获取未来圈数据
     */
    @Override
    public void showgetMediaById(GetMediaByIdBean.DataBean base) {
        // Fills the screen when editing: text with the cursor at its end, the existing mentions
        // (so commit can keep them), and the resources.
        String content = base.getContent();
        if (!NullStr.isEmpty(content)) {
            et_content.setText(content);
            et_content.setSelection(content.length());
        }
        List<GetMediaByIdBean.DataBean.AtMembersBeanX> mListAt = base.getAtMembers();
        for (GetMediaByIdBean.DataBean.AtMembersBeanX datas : mListAt) {
            MediaMemberFollowAllByMidBean.DataBean mData = new MediaMemberFollowAllByMidBean.DataBean(datas.getMid(), datas.getNickName());
            mListMember.add(mData);
        }
        if (base.getMediaResourcesVos() != null) {
            if (base.getMediaResourcesVos().size() > 0) {
                /**
                 * 1是图片，2是视频
                 */
                int type = base.getMediaResourcesVos().get(0).getType();
                if (type == 1) {
                    //获得图片数据
                    for (GetMediaByIdBean.DataBean.MediaResourcesVosBeanX mData : base.getMediaResourcesVos()) {
                        MediaResourcesBean.DataBean mUrl = new MediaResourcesBean.DataBean();
                        mUrl.setId(mData.getId());
                        mUrl.setAddTime(mData.getAddTime());
                        mUrl.setType(mData.getType());
                        mUrl.setWmid(mData.getWmid());
                        mUrl.setStatusX(mData.getStatusX());
                        mUrl.setUrl(mData.getUrl());
                        mList.add(mUrl);
                        mList_all.add(mUrl);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (type == 2) {
                    //获得视频数据
                    visible(rl_video);
                    GetMediaByIdBean.DataBean.MediaResourcesVosBeanX mData = base.getMediaResourcesVos().get(0);
                    MediaResourcesBean.DataBean mUrl = new MediaResourcesBean.DataBean();
                    mUrl.setId(mData.getId());
                    mUrl.setAddTime(mData.getAddTime());
                    mUrl.setType(mData.getType());
                    mUrl.setWmid(mData.getWmid());
                    mUrl.setStatusX(mData.getStatusX());
                    mUrl.setUrl(mData.getUrl());
                    mList_all.add(mUrl);

                    // The thumbnail is loaded into the target field. Picasso keeps only a weak
                    // reference to a Target, so holding it in a field keeps the callback alive
                    // until the bitmap arrives.
                    Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + base.getImgURL()).into(target);
                    String url = mData.getUrl();
                    video.setUp(RetrofitClient.BASE_IMG_URL + url, 0, "");
                }


            }

        }


    }

    /**
     * Puts the loaded bitmap into the player's thumbnail; failure and placeholder callbacks do
     * nothing.
     */
    private Target target = new Target() {//创建一个Target对象
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {//重写回调函数
            video.thumbImageView.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    @Override
    public void showError(String msg) {
        // Any error makes the token presenter fetch a token again; no message is shown to the
        // user.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is always consumed, so the system never closes the screen here. back()
        // decides instead, and it is skipped on a fast repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ClickUtils.isFastClick()) {
                back();
            }
            return true;
        }
        return false;
    }

    private void back() {
        String content = et_content.getText().toString();
        // With no text and no resources the screen closes directly. If it was opened from a draft,
        // DraftRefressBean is posted first with that draft id.
        if (NullStr.isEmpty(content) && mList_all.size() == 0) {
            IMEUtils.hideSoftInput(this);
            if (!NullStr.isEmpty(draft_id)) {
                EventBus.getDefault().post(new DraftRefressBean(draft_id));
            }
            finish();
        } else {
            SaveDialog.showDialog(FaBuTextActivity.this, "温馨提示", "是否保存草稿？", new SaveDialog.OkBtnClickListener() {
                @Override
                public void ok() {
                    // Saving as a draft reuses commit with status "1", including its address and
                    // empty-content checks.
                    commit("1", content);
                }

                @Override
                public void no() {
                    // Declining to save deletes every uploaded resource on the server with is =
                    // true, so the activity finishes in showdeleteMediaResources once the delete
                    // succeeds.
                    if (!NullStr.isEmpty(draft_id)) {
                        EventBus.getDefault().post(new DraftRefressBean(draft_id));
                    }
                    if (mList_all.size() == 0) {
                        IMEUtils.hideSoftInput(FaBuTextActivity.this);
                        finish();
                    } else {
                        // A single video is deleted as type 2 with only its id; any other set is
                        // deleted as type 1 with every id in mList_all.
                        if (mList_all.size() == 1 && mList_all.get(0).getType() == 2) {
                            JSONArray ids = new JSONArray();
                            /**
                             * 1表示图片,2表示视频
                             */
                            ids.put(mList_all.get(0).getId() + "");
                            mPresenter.deleteMediaResources(2, -1, ids.toString(), true);
                        } else {
                            JSONArray ids = new JSONArray();
                            for (MediaResourcesBean.DataBean mData : mList_all) {
                                ids.put(mData.getId() + "");
                            }
                            mPresenter.deleteMediaResources(1, -1, ids.toString(), true);

                        }
                    }
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Only deletes from the image preview opened in initList (type 8) are handled. The index
        // is removed from both lists without a server call here.
        if (mDelImgBean.getType() == 8) {
            mList.remove(mDelImgBean.getPosition());
            mList_all.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(MediaMemberFollowAllByMidBean.DataBean mBean) {
        // Appends "@nickName " to the text and re-applies the highlight spans, moves the cursor to
        // the end, and records the member so commit can send its id.
        String content = et_content.getText().toString();
        String str = content + "@" + mBean.getNickName() + " ";
        SpannableString weiBoContent = KeyCLickUtil.getWeiBoContent(FaBuTextActivity.this, str, et_content);
        et_content.setText(weiBoContent);
        et_content.setSelection(str.length());
        mListMember.add(mBean);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LocationDetailBean.ResultBean mResult) {
        // The picked address replaces the current location for commit and is shown on the address
        // button.
        Address = mResult;
        rtv_address.setText(Address.getFormatted_address());

    }

    /**
     * Local video file to delete after posting, removing the video or being told the upload is
     * gone. It is taken from getPath, while the uploaded and played file comes from getUrl.
     */
    private File vedio_file;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCamera(CameraBean mCameraBean) {
        int type = mCameraBean.getType();
        // Camera results: 1 a photo (compressed and uploaded as an image), 2 a video, 3 closes the
        // screen, 4 shows a camera permission message and closes it.
        if (type == 1) {
            tv_title.setText("发布照片");
            //照片
            String path = mCameraBean.getPath();
            List<File> files = new ArrayList<>();
            File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
            files.add(newFile);
            mPresenter.addMediaResources(1, null, files);
        } else if (type == 2) {
            tv_title.setText("发布视频");
            // While a video is attached the image picker button is disabled, so commit's
            // single-video case, one type 2 item, stays reachable.
            ib_menu_1.setEnabled(false);
            //视频
            visible(rl_video);
            String url = mCameraBean.getUrl();
            List<File> files = new ArrayList<>();
            files.add(new File(url));
            mPresenter.addMediaResources(2, mCameraBean.getTime(), files);
            vedio_file = new File(mCameraBean.getPath());
            video.thumbImageView.setImageBitmap(mCameraBean.getFirstFrame());
            video.setUp("file://" + url, 0, "");
        } else if (type == 3) {
            finish();
        } else if (type == 4) {
            ToastUtils.showSingleToast("请检查相机权限~");
            finish();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches both presenters, matching the registration and
        // attachView calls in configViews.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


}
