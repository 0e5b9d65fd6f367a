/*
 * Composes a repost of an existing media post: the user writes up to 140 characters, may add
 * @mentions and emoji, and sends it or saves it as a draft. Launch extras set the repost, draft
 * and preview state. With zhuan_type 0 the original post's preview comes from those extras;
 * otherwise it is loaded through MediaZhuanPresenter. Uploaded images live in mList and mentions
 * in mListMember until commit turns them into JSON id arrays for addMedia. Presenter callbacks
 * (show*) and EventBus subscribers registered in configViews update the list and text, and
 * onDestroy unregisters and detaches both presenters.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.baselib.network.RetrofitClient;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ResourceImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaForwardByForwardIdBean;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.DraftRefressBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.dialog.SaveDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.SystemUtil;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewResourceActivity;
import com.evrinix.ccser.view.contract.media.MediaZhuanContract;
import com.evrinix.ccser.view.fabu.GuanZhuListActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.media.MediaZhuanPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.keylight.KeyCLickUtil;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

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

public class MediaZhuanActivity extends BaseActivity implements
        MediaZhuanContract.View, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Empty values are turned into null before sending, and only a non-empty id makes showaddMedia
     * post RefressBean(15).
     */
    private String zhuan_id;
    private String media_id;
    private String media_pic;
    private String media_at;
    private String media_content;
    private String zhuan_content;
    /**
     * When set, declining to save the draft posts a DraftRefressBean carrying this id.
     */
    private String draft_id;

    /**
     * Defaults to 0 when the extra is absent; 0 means the preview is filled from the extras, any
     * other value means it is fetched by media_id.
     */
    private int zhuan_type;

    /**
     * Extra keys shared by startActivity, which writes them, and initDatas, which reads them back.
     */
    public final static String INTENT_ZHUAN_ID = "zhuan_id";
    public final static String INTENT_MEDIA_ID = "media_id";
    public final static String INTENT_MEDIA_PIC = "media_pic";
    public final static String INTENT_MEDIA_AT = "media_at";
    public final static String INTENT_MEDIA_CONTENT = "media_content";
    public final static String INTENT_ZHUAN_CONTENT = "zhuan_content";
    public final static String INTENT_DRAFT_ID = "draft_id";
    public final static String INTENT_ZHUAN_TYPE = "zhuan_type";
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    MediaZhuanPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_zhuan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mTokenPresenter and mPresenter, which configViews uses right away through
        // attachView.
        DaggerMediaComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    public static void startActivity(Context context, String zhuan_id,
                                     String media_id, String media_pic, String media_at,
                                     String media_content, String zhuan_content,
                                     String draft_id, int zhuan_type) {
        Intent mIntent = new Intent(context, MediaZhuanActivity.class)
                .putExtra(INTENT_ZHUAN_ID, zhuan_id)
                .putExtra(INTENT_MEDIA_ID, media_id)
                .putExtra(INTENT_MEDIA_PIC, media_pic)
                .putExtra(INTENT_MEDIA_AT, media_at)
                .putExtra(INTENT_MEDIA_CONTENT, media_content)
                .putExtra(INTENT_ZHUAN_CONTENT, zhuan_content)
                .putExtra(INTENT_DRAFT_ID, draft_id)
                .putExtra(INTENT_ZHUAN_TYPE, zhuan_type);
        // NEW_TASK lets callers pass a non-Activity Context, such as the application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.ib_menu_1)
    ImageButton ib_menu_1;
    @BindView(R.id.ib_menu_2)
    ImageButton ib_menu_2;
    @BindView(R.id.ib_menu_3)
    ImageButton ib_menu_3;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_m_name)
    TextView tv_m_name;
    @BindView(R.id.tv_m_content)
    TextView tv_m_content;

    /**
     * Set up in initList, a three-column grid over mList.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Images already uploaded for this repost, in display order; adapter positions index straight
     * into it.
     */
    private List<MediaResourcesBean.DataBean> mList = new ArrayList<>();
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mListMember = new ArrayList<>();

    @BindView(R.id.emojicons_layout)
    RelativeLayout emojicons_layout;
    protected EmojiconsFragment emojiconsFragment;
    protected final LayoutTransition transitioner = new LayoutTransition();
    // The height of emotcion keyboard.
    protected int emotionHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the emoji fragment is added; after recreation the existing one is
        // looked up by the same tag so a second copy is not added.
        if (savedInstanceState == null) {
            emojiconsFragment = EmojiconsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.emojicons_layout, emojiconsFragment, "EmotionFragemnt")
                    .commit();
        } else {
            emojiconsFragment = (EmojiconsFragment) getSupportFragmentManager().findFragmentByTag("EmotionFragemnt");
        }
    }

    @Override
    public void initDatas() {
        zhuan_id = getIntent().getStringExtra(INTENT_ZHUAN_ID);
        media_id = getIntent().getStringExtra(INTENT_MEDIA_ID);
        media_pic = getIntent().getStringExtra(INTENT_MEDIA_PIC);
        media_at = getIntent().getStringExtra(INTENT_MEDIA_AT);
        media_content = getIntent().getStringExtra(INTENT_MEDIA_CONTENT);
        zhuan_content = getIntent().getStringExtra(INTENT_ZHUAN_CONTENT);
        draft_id = getIntent().getStringExtra(INTENT_DRAFT_ID);
        zhuan_type = getIntent().getIntExtra(INTENT_ZHUAN_TYPE, 0);

        // Only the extras-driven preview is filled here; for other types
        // showgetMediaForwardByForwardId fills the same views later.
        if (zhuan_type == 0) {
            if (NullStr.isEmpty(media_pic)) {
                gone(iv_pic);
            } else {
                visible(iv_pic);
                Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + media_pic).into(iv_pic);
            }

            if (NullStr.isEmpty(media_at)) {
                gone(tv_m_name);
            } else {
                visible(tv_m_name);
                tv_m_name.setText(media_at);
            }

            tv_m_content.setText(media_content);
        }

        // Prefills text from a draft and puts the cursor at its end, so "abc" leaves the selection
        // at 3.
        if (!NullStr.isEmpty(zhuan_content)) {
            et_content.setText(zhuan_content);
            et_content.setSelection(zhuan_content.length());
        }
    }

    @Override
    public void configViews() {
        // Caps the text at 140 characters; this also limits what commit can send.
        et_content.addTextChangedListener(new MaxLengthWatcher(140, et_content));

        mTokenPresenter.attachView(this);
        // A token is requested on every open; showError requests one again on any presenter error.
        mTokenPresenter.getToken();

        mPresenter.attachView(this);

        if (zhuan_type != 0) {
            mPresenter.getMediaForwardByForwardId(media_id);
        }

        initList();
        // Registration here pairs with the unregister in onDestroy; the getDel subscribers only
        // receive events between the two.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new ResourceImgAdapter(R.layout.adapter_resourceimg, mList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.ib_del: {
                        JSONArray ids = new JSONArray();
                        // A single id is sent as a one-element JSON array of strings, and flag
                        // false makes showdeleteMediaResources remove just this position once the
                        // server answers.
                        ids.put("" + mList.get(position).getId());
                        mPresenter.deleteMediaResources(1, position, ids.toString(), false);
                    }
                    break;
                    case R.id.iv_img: {
                        Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewResourceActivity.class);
                        // Type 8 is the same value getDel(DelImgBean) checks, so only deletions
                        // made in this preview remove items from mList.
                        intentPreview.putExtra("type", 8);
                        intentPreview.putExtra("extra_image_items", (Serializable) mList);
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                    }
                    break;
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is routed through back() so the save-draft prompt appears instead of an
        // immediate close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            result = true;
        }
        return result;
    }

    private void back() {
        if (ClickUtils.isFastClick()) {
            String content = et_content.getText().toString();
            // With no text and no uploaded images there is nothing to keep, so the screen closes
            // without asking.
            if (NullStr.isEmpty(content) && mList.size() == 0) {
                IMEUtils.hideSoftInput(this);
                finish();
            } else {
                SaveDialog.showDialog(this, "温馨提示", "是否保存草稿？", new SaveDialog.OkBtnClickListener() {
                    @Override
                    public void ok() {
                        // Status "1" saves the current text and images as a draft.
                        commit("1", content);
                    }

                    @Override
                    public void no() {
                        if (!NullStr.isEmpty(draft_id)) {
                            EventBus.getDefault().post(new DraftRefressBean(draft_id));
                        }

                        // Without uploaded images the screen closes at once; otherwise all ids go
                        // to the server in one delete call, and flag true makes the callback
                        // finish the activity.
                        if (mList.size() == 0) {
                            IMEUtils.hideSoftInput(MediaZhuanActivity.this);
                            finish();
                        } else {
                            JSONArray ids = new JSONArray();
                            for (MediaResourcesBean.DataBean dataBean : mList) {
                                ids.put("" + dataBean.getId());
                            }

                            mPresenter.deleteMediaResources(1, 0, ids.toString(), true);
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View v) {
        if (ClickUtils.isFastClick()) {
            String content = et_content.getText().toString();
            // Sending needs text; images alone are not enough.
            if (NullStr.isEmpty(content)) {
                ToastUtils.showSingleToast("请输入发布内容");
            } else {
                // Status "2" publishes the repost, while back's save path uses "1".
                commit("2", content);
            }
        }
    }

    private void commit(String status, String content) {
        String rType = "0";
        String rids = null;
        String atMids = null;
        // rType is "1" when images are attached, and rids then holds every uploaded id in list
        // order; with none, rType stays "0" and rids stays null.
        if (mList.size() > 0) {
            rType = "1";
            JSONArray jsonArray = new JSONArray();
            for (MediaResourcesBean.DataBean dataBean : mList) {
                jsonArray.put(dataBean.getId());
            }
            rids = jsonArray.toString();
        }

        if (mListMember.size() > 0) {
            JSONArray atMidsArray = new JSONArray();
            for (MediaMemberFollowAllByMidBean.DataBean dataBean : mListMember) {
                // Mentions still in the text are sent by fmid, in the order they were picked,
                // including repeats.
                if (content.contains("@" + dataBean.getNickName())) {
                    atMidsArray.put(dataBean.getFmid());
                }
            }
            // An empty array becomes null, so with picks of Ann and Bob and text "hi @Ann", only
            // Ann's fmid is sent, and with text "hi" atMids is null.
            atMids = atMidsArray.length() > 0 ? atMidsArray.toString() : null;
        }

        BDLocation location = MainActivity.curlocation;
        // Without MainActivity.curlocation nothing is sent and a message is shown.
        if (location != null) {
            // Empty zhuan_id is passed as null rather than as an empty string.
            if (NullStr.isEmpty(zhuan_id)) zhuan_id = null;

            mPresenter.addMedia(zhuan_id, media_id, status, rType, content, atMids
                    , SystemUtil.getSystemModel(), location.getAddrStr(),
                    "" + location.getLongitude(), "" + location.getLatitude(),
                    location.getProvince(), location.getCity(), location.getDistrict(), rids
            );
        } else {
            ToastUtils.showSingleToast("定位失败，请稍后重试");
        }
    }

    private void openPics() {
        // The count includes images already uploaded; with 7 in mList the picker allows 2 more.
        if (mList.size() >= 9) {
            ToastUtils.showSingleToast("最多可选9张图片");
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(9 - mList.size());    //选中数量限制
            Intent intent = new Intent(this, ImageGridActivity.class);

            // Request code 999 is the value onActivityResult checks before uploading the results.
            startActivityForResult(intent, 999);
        }
    }

    @OnClick(R.id.ib_menu_1)
    void ib_menu_1Click(View v) {
        if (ClickUtils.isFastClick()) {
            ToastUtils.showSingleToast("不允许插入图片");
        }
    }

    @OnClick(R.id.ib_menu_2)
    void ib_menu_2Click(View v) {
        if (ClickUtils.isFastClick()) {
            // The chosen member comes back through the
            // getDel(MediaMemberFollowAllByMidBean.DataBean) subscriber, not as an activity
            // result.
            startActivity(new Intent(getApplicationContext(), GuanZhuListActivity.class));
        }
    }

    @OnClick(R.id.ib_menu_3)
    void ib_menu_3Click(View v) {
        if (ClickUtils.isFastClick()) {
            // Toggles between the emoji panel and the soft keyboard based on whether the panel is
            // showing.
            if (emojicons_layout.isShown())
                hideEmotionView();
            else
                showEmotionView(true);
        }
    }

    @OnClick(R.id.et_content)
    void et_contentClick(View v) {
        hideEmotionView();
    }

    private void hideEmotionView() {
        emojicons_layout.setVisibility(View.GONE);
        IMEUtils.showSoftInput(this);
    }

    private void showEmotionView(boolean showAnimation) {
        // The keyboard is hidden first and the panel shown 100 ms later with a fixed height, so
        // the two are not visible together.
        IMEUtils.hideSoftInput(this);
        if (showAnimation) {
            transitioner.setDuration(100);
        } else {
            transitioner.setDuration(0);
        }
        new Handler().postDelayed(() -> {
            emotionHeight = 787;
            emojicons_layout.getLayoutParams().height = emotionHeight;
            emojicons_layout.setVisibility(View.VISIBLE);
        }, 100);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(et_content, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(et_content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The panel is hidden on every resume, for example when returning from the mention list or
        // the image preview.
        gone(emojicons_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying picked items are handled, and only for request 999; any other
        // request with that result code, or a null Intent, shows a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                List<File> files = new ArrayList<>();

                for (ImageItem imageItem : images) {
                    // Each picked image is compressed to a new file before upload; the upload
                    // returns through showMediaResources.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));

                    files.add(newFile);
                }

                // All files go up in one call, and the server's records are appended to mList by
                // showMediaResources.
                mPresenter.addMediaResources(1, null, files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showMediaResources(List<MediaResourcesBean.DataBean> data) {
        // New resources are appended, so earlier uploads keep their positions.
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showdeleteMediaResources(int position, boolean flag) {
        // flag true comes only from the discard path in back(), after every resource was deleted;
        // false comes from a single delete in the grid.
        if (flag) {
            IMEUtils.hideSoftInput(this);
            finish();
        } else {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showaddMedia(String status) {
        IMEUtils.hideSoftInput(this);
        // Refresh events are posted before the toast and finish, so other screens can update while
        // this one closes.
        if (!NullStr.isEmpty(zhuan_id))
            EventBus.getDefault().post(new RefressBean(15));
        EventBus.getDefault().post(new TabSelectBean(0));
        EventBus.getDefault().post(new RefressBean(14));

        // The toast follows the status: "1" for a saved draft, anything else for a sent repost.
        if ("1".equals(status))
            ToastUtils.showSingleToast("已保存至草稿箱");
        else
            ToastUtils.showSingleToast("转发成功");

        finish();
    }

    @Override
    public void showgetMediaForwardByForwardId(GetMediaForwardByForwardIdBean.DataBean data) {
        // An empty rUrl hides the image; otherwise it is loaded from BASE_IMG_URL plus that path.
        if (NullStr.isEmpty(data.getRUrl())) {
            gone(iv_pic);
        } else {
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + data.getRUrl()).into(iv_pic);
        }

        StringBuffer atMembers = new StringBuffer();
        // Nicknames are joined with two trailing spaces each, so Ann and Bob give "@Ann  @Bob  ",
        // and an empty list leaves "" and hides the name view.
        for (GetMediaForwardByForwardIdBean.DataBean.AtMembersBean bean : data.getAtMembers()) {
            atMembers.append("@").append(bean.getNickName()).append("  ");
        }

        if (NullStr.isEmpty(atMembers.toString())) {
            gone(tv_m_name);
        } else {
            visible(tv_m_name);
            tv_m_name.setText(atMembers.toString());
        }

        tv_m_content.setText(data.getContent());
    }

    @Override
    public void showError(String msg) {
        // Any presenter error triggers a new token request, and msg is not shown.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Only type 8 events apply, matching the type sent to the preview in initList; the
        // position indexes mList directly.
        if (mDelImgBean.getType() == 8) {
            mList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(MediaMemberFollowAllByMidBean.DataBean dataBean) {
        String content = et_content.getText().toString();
        // The mention is appended at the end of the text, not at the cursor, followed by a space,
        // and the cursor is moved to the new end.
        String str = content + "@" + dataBean.getNickName() + " ";

        SpannableString text = KeyCLickUtil.getWeiBoContent(this, str, et_content);

        et_content.setText(text);
        et_content.setSelection(str.length());
        // Recorded so commit can map the nickname back to its fmid.
        mListMember.add(dataBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery and detaches both presenters so their callbacks no longer reach
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
