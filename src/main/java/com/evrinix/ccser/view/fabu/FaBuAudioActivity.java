/*
 * Lets a user write a post made of text, one voice clip and up to nine images, then publish it or
 * save it as a draft. Each recording or picked image is uploaded at once through
 * FaBuTextPresenter. The ids it returns are kept in mList_all and later sent to addMedia2 with the
 * text, the ids of @-mentioned members and a location. Presenter results come back through the
 * FaBuTextContract.View callbacks. The location picker, the follow list and the image preview
 * report back over EventBus, which is registered in configViews and unregistered in onDestroy.
 * Leaving with unsaved content offers to save a draft; otherwise the uploaded resources are
 * deleted before the activity finishes.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.baselib.network.RetrofitClient;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ResourceImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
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

public class FaBuAudioActivity extends BaseActivity implements FaBuTextContract.View ,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener{
    /**
     * Extra keys shared by startActivity, which writes them, and initDatas, which reads the media
     * id and draft id.
     */
    public static final String INTENT_FABUTYPE = "fabutype";
    public static final String INTENT_FABU_MEDIAID = "mediaid";
    public static final String INTENT_DRAFT_ID = "draft_id";
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    FaBuTextPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    private BaseQuickAdapter mAdapter;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rtv_address)
    RoundTextView rtv_address;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Location chosen in the picker and set by getLogin; while it is null, commit falls back to
     * MainActivity.curlocation.
     */
    private LocationDetailBean.ResultBean Address;
    private int fabutype;
    private int screenHeight = 0;

    /**
     * Minimum change in the root layout's height that is read as the soft keyboard opening or
     * closing; on a 1920-pixel screen it is 640.
     */
    private int keyHeight = 0;
    @BindView(R.id.ib_menu_1)
    ImageButton ib_menu_1;
    @BindView(R.id.ib_menu_2)
    ImageButton ib_menu_2;
    @BindView(R.id.ib_menu_3)
    ImageButton ib_menu_3;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;
    @BindView(R.id.ib_luyin)
    ImageButton ib_luyin;
    private AudioRecoderUtils mAudioRecoderUtils;
    @BindView(R.id.iv_luyin_left)
    ImageView iv_luyin_left;
    @BindView(R.id.iv_luyin_right)
    ImageView iv_luyin_right;
    private AnimationDrawable animationDrawable;
    @BindView(R.id.video)
    JCVideoPlayerStandard video;
    @BindView(R.id.ib_audio_close)
    ImageButton ib_audio_close;
    private MediaPlayer mMediaPlayer = null;

    /**
     * Uploaded images only, in grid order; the adapter renders this list, so its indexes are
     * adapter positions.
     */
    private List<MediaResourcesBean.DataBean> mList = new ArrayList<>();
    /**
     * Every uploaded resource, images plus a voice clip, in upload order; its ids become rids in
     * commit and decide rType. Image entries are the same objects as in mList, so removing an
     * object by reference keeps both lists in step.
     */
    private List<MediaResourcesBean.DataBean> mList_all = new ArrayList<>();
    public String mediaid;
    public String draft_id;
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mListMember = new ArrayList<>();

    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_audio_anim)
    ImageView iv_audio_anim;
    @BindView(R.id.tv_anzhu)
    TextView tv_anzhu;
    /**
     * Carries the post type, the media id to edit and the draft id as extras;
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    public static void startActivity(Context context, int fabutype, String mediaid, String draft_id) {
        Intent mIntent = new Intent(context, FaBuAudioActivity.class)
                .putExtra(INTENT_FABUTYPE, fabutype)
                .putExtra(INTENT_FABU_MEDIAID, mediaid)
                .putExtra(INTENT_DRAFT_ID, draft_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        // Requests a translucent window pixel format while supplying the layout id.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_fabu_audio;
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger injects both presenters through the generated component built on the app
        // component.
        DaggerFaBuComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emoji fragment is added only on first creation. After a recreation the fragment
        // manager already holds it, so it is looked up by tag instead of being added twice.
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
        mediaid = getIntent().getStringExtra(INTENT_FABU_MEDIAID);
        draft_id=getIntent().getStringExtra(INTENT_DRAFT_ID);
        // Prefills the address with the shared current location minus its first two characters;
        // commit still sends the full address string.
        BDLocation location = MainActivity.curlocation;
        if (location != null) {
            rtv_address.setText(location.getAddrStr().substring(2));
        }
        iv_audio_anim.setImageResource(R.drawable.anim_audio);
        mAudioRecoderUtils = new AudioRecoderUtils();
        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            public void onUpdate(double db, long time) {

            }

            //录音结束，filePath为保存路径
            public void onStop(String filePath, long time) {
                // Runs after the record button is released: shows the clip row with whole seconds,
                // so 4700 ms shows 4", and uploads the file as type 3 with that duration. The
                // local path is kept in audio_url, so playback uses the local file.
                visible(rl_audio);
                tv_audio.setText(time / 1000 + "\"");
                List<File> files = new ArrayList<>();
                files.add(new File(filePath));
               mPresenter.addMediaResources(3,String.valueOf(time / 1000),files);
                audio_url=filePath;
            }
        });

        // Press and hold to record: down starts recording and shows the level images, up stops it
        // and leads to onStop. Returning true consumes the events, so this listener also receives
        // the up event.
        ib_luyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        visible(iv_luyin_left, iv_luyin_right);
                        mAudioRecoderUtils.startRecord();
                        ib_luyin.setImageResource(R.drawable.icon_fabu_audio_lu2);
                        break;
                    case MotionEvent.ACTION_UP:
                        gone(iv_luyin_left, iv_luyin_right);
                        mAudioRecoderUtils.stopRecord();
                        ib_luyin.setImageResource(R.drawable.icon_fabu_audio_lu1);
                        break;
                }
                return true;
            }
        });


        //获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        //监听根布局的视图变化
        rl_all.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起

                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {

                    // After a 10 ms delay, hides the record hint and button and makes the bottom
                    // bar invisible, so it keeps its space while the keyboard is up.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gone(tv_anzhu, ib_luyin);
                            invisible(rl_bottom);

                        }
                    }, 10);

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {

                    // Growth beyond the threshold means the keyboard closed, so the record
                    // controls and the bottom bar come back.
                    visible(tv_anzhu, ib_luyin, rl_bottom);
                }
            }
        });
    }

    @Override
    public void configViews() {
        // Watcher given a limit of 140 on the post text.
        et_content.addTextChangedListener(new MaxLengthWatcher(140, et_content));
        Glide.with(this).load(R.drawable.icon_fabu_dongyin).into(iv_luyin_left);
        Glide.with(this).load(R.drawable.icon_fabu_dongyin).into(iv_luyin_right);
        initList();

        // A token is requested as soon as the view is attached; showError requests it again after
        // any failure.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);

        //根据媒体id查媒体
        if (!NullStr.isEmpty(mediaid)) {
            // When editing an existing media, its text, mentions and voice clip arrive in
            // showgetMediaById.
            mPresenter.getMediaById(mediaid);
        }
        // Pairs with the unregister in onDestroy; the picker, the follow list and the preview
        // deliver their results only while this is registered.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        // Click handlers here act only when ClickUtils.isFastClick() returns true, which filters
        // repeated taps.
        if (ClickUtils.isFastClick()) {
            back();
        }
    }

    @OnClick(R.id.rtv_address)
    void rtv_addressClick(View v) {
        if (ClickUtils.isFastClick()) {
            // The picked place comes back through the getLogin event, not through an activity
            // result.
            SelectLossLocationActivity.startActivity(getApplicationContext(), true);
        }
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View v) {
        if (ClickUtils.isFastClick()) {
            String content = et_content.getText().toString();
            // Status "2" publishes; back() passes "1" to save a draft.
            commit("2",content);
        }
    }
    /**
     * Builds the addMedia2 request, and sends nothing when both the text and mList_all are empty.
     * rType is "0" with no resources, "3" when the only resource is a voice clip, and "1"
     * otherwise. For example, a clip plus two images gives "1" with rids such as [11,12,13].
     */
    private void commit(String status, String content) {
        if (!NullStr.isEmpty(content) || mList_all.size() != 0) {
            String rType = "1";//0没有资源，1有图片，3语音
            String rids = null;
            String atMids = null;
            if (mList_all.size() == 0) {
                rType = "0";
                rids = null;
            } else {
                if (mList_all.size() == 1 && mList_all.get(0).getType() == 3) {
                    rType = "3";
                }
                JSONArray jsonArray = new JSONArray();
                for (MediaResourcesBean.DataBean dataBean : mList_all) {
                    jsonArray.put(dataBean.getId());
                }
                rids = jsonArray.toString();
            }
            // A member counts only if "@" plus its nickname is still in the text: pick two
            // members, delete one name, and one fmid is sent. An empty result sends null rather
            // than "[]".
            if (mListMember.size() > 0) {
                JSONArray atMidsArray = new JSONArray();
                for (MediaMemberFollowAllByMidBean.DataBean dataBean : mListMember) {
                    if (content.contains("@" + dataBean.getNickName())) {
                        atMidsArray.put(dataBean.getFmid());
                    }
                }
                atMids = atMidsArray.length() > 0 ? atMidsArray.toString() : null;
            }

            // With no location picked and no current location, nothing is sent and a message is
            // shown.
            if (Address == null) {//Address为Null时证明没改位置
                BDLocation location = MainActivity.curlocation;
                if (location != null) {
                    mPresenter.addMedia2(mediaid, status, rType, content, atMids, SystemUtil.getSystemModel(),
                            location.getAddrStr(), "" + location.getLongitude(), "" + location.getLatitude(), location.getProvince(), location.getCity(), location.getDistrict(),
                            rids, null);
                } else {
                    ToastUtils.showSingleToast("定位失败，请稍后重试");
                }
            } else {//改了位置要重新获取位置经纬度
                // A picked location sends its formatted address, its coordinates, and the
                // province, city and district from the picker's result.
                mPresenter.addMedia2(mediaid, status, rType, content, atMids, SystemUtil.getSystemModel(),
                        Address.getFormatted_address(), "" + Address.getLocation().getLng(), "" + Address.getLocation().getLat(), Address.getAddressComponent().getProvince(),
                        Address.getAddressComponent().getCity(), Address.getAddressComponent().getDistrict(),
                        rids, null);
            }
        } else {
            ToastUtils.showSingleToast("请添加发布内容");
        }

    }
    @OnClick(R.id.iv_audio)
    void iv_audioClick(View v) {
        try {
            // This tap toggles playback. Each start releases the previous player and builds a new
            // one from audio_url, prepared asynchronously and started once prepared.
            if (playing) {
                // reset puts the player back to idle without releasing it. The drawable is fetched
                // again because setImageResource replaces it.
                mMediaPlayer.reset();
                iv_audio_anim.setImageResource(R.drawable.anim_audio);
                animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                animationDrawable.stop();
                playing = false;
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(audio_url);
                // Because of the playing check, a stop tap that lands before preparation ends
                // keeps the clip from starting.
                mMediaPlayer.setOnPreparedListener(mp -> {
                    if (playing) {
                        mp.start();
                    }
                });
                mMediaPlayer.prepareAsync();
            // At the natural end the player is stopped and reset and the animation stops, so the
            // next tap builds a fresh player.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                    animationDrawable.stop();
                    playing = false;
                }
            });
                iv_audio_anim.setImageResource(R.drawable.anim_audio);
                animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                animationDrawable.start();
            // playing is set right after prepareAsync, before preparation ends, so the flag means
            // playback was requested rather than heard.
            playing = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @OnClick(R.id.ib_audio_close)
    void ib_audio_closeClick(View v) {
        if (ClickUtils.isFastClick()) {
           // The player is still null if the clip was never played.
           if (mMediaPlayer!=null){
               mMediaPlayer.stop();
           }
            animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
            animationDrawable.stop();
            playing = false;

            // i tracks the clip's index in mList_all. Only the first voice clip found is deleted;
            // showdeleteMediaResources then hides its row and removes the entry at that index.
            int i=0;
            for (MediaResourcesBean.DataBean dataBean:mList_all){
                if (dataBean.getType()==3){

                    JSONArray ids = new JSONArray();
                    ids.put(""+dataBean.getId());
                    mPresenter.deleteMediaResources(3,i,ids.toString(),false);
                   return;
                }i++;
            }
        }
    }

    @OnClick(R.id.ib_menu_1)
    void ib_menu_1Click(View v) {
    }

    /**
     * Limits the picker to the slots left out of nine, so 4 images allow 5 more. Request code 999
     * is the one onActivityResult handles.
     */
    private void openPics() {
        if (mList.size() >= 9) {
            ToastUtils.showSingleToast("最多可选9张图片");
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(9 - mList.size());    //选中数量限制
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 999);
        }
    }


    @OnClick(R.id.ib_menu_2)
    void ib_menu_2Click(View v) {
        if (ClickUtils.isFastClick()) {
            // The chosen member comes back through the
            // getDel(MediaMemberFollowAllByMidBean.DataBean) event.
            startActivity(new Intent(getApplicationContext(), GuanZhuListActivity.class));
        }
    }

    @OnClick(R.id.et_content)
    void et_contentClick(View v) {
        // Tapping the text field closes the emoji panel and brings the keyboard back.
        hideEmotionView();
    }

    @OnClick(R.id.ib_menu_3)
    void ib_menu_3Click(View v) {
        if (ClickUtils.isFastClick()) {
            // The emoji button switches between the panel and the keyboard.
            if (emojicons_layout.isShown()) {
                hideEmotionView();
            } else {
                showEmotionView(true);
            }
        }
    }


    @BindView(R.id.emojicons_layout)
    RelativeLayout emojicons_layout;

    protected EmojiconsFragment emojiconsFragment;
    protected final LayoutTransition transitioner = new LayoutTransition();
    /**
     * Fixed height, in pixels, given to the emoji panel.
     */
    protected int emotionHeight;
    /**
     * 隐藏表情选择容器
     */
    private void hideEmotionView() {
        gone(emojicons_layout);
        visible(rl_bottom);
        IMEUtils.showSoftInput(this);
    }

    /**
     * 显示表情选择容器
     *
     * @param showAnimation 是否需要开启动画
     */
    private void showEmotionView(boolean showAnimation) {
        // The keyboard is hidden first. 100 ms later the panel is given its fixed 787-pixel height
        // and shown in place of the bottom bar.
        IMEUtils.hideSoftInput(this);
        if (showAnimation) {
            transitioner.setDuration(100);
        } else {
            transitioner.setDuration(0);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                emotionHeight = 787;
                emojicons_layout.getLayoutParams().height = emotionHeight;
                visible(emojicons_layout);
                gone(rl_bottom);
            }
        }, 100);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the emoji into the text field through the library helper; the backspace callback
        // below removes from the same field.
        EmojiconsFragment.input(et_content, emojicon);
    }
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(et_content);
    }
    @Override
    protected void onResume() {
        // Each return to the activity starts with the emoji panel hidden and the bottom bar shown.
        super.onResume();
        gone(emojicons_layout);
        visible(rl_bottom);
    }

    /**
     * True from a play tap until a stop tap, the close button or the end of the clip; read by the
     * prepared listener and toggled by iv_audioClick.
     */
    private boolean playing = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result for request 999 is handled: each image is compressed, then all are
        // uploaded as type 1 and land in showMediaResources. Any other request that carries the
        // same result code shows the no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                mPresenter.addMediaResources(1, null, files);

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();

            }
        }

    }

    private void initList() {
        // Three-column image grid backed by mList.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new ResourceImgAdapter(R.layout.adapter_resourceimg, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.ib_del:
                            // The server delete comes first; the entry leaves both lists only in
                            // showdeleteMediaResources, using this adapter position.
                            JSONArray ids = new JSONArray();
                            ids.put(""+mList.get(position).getId());
                            mPresenter.deleteMediaResources(1, position, ids.toString(),false);
                            break;
                        case R.id.iv_img:
                            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewResourceActivity.class);
                            // Preview type 8 matches the DelImgBean type that getDel accepts, so
                            // an image deleted in the preview is also removed here.
                            intentPreview.putExtra("type", 8);
                            intentPreview.putExtra("extra_image_items", (Serializable) mList);
                            intentPreview.putExtra("selected_image_position", position);
                            intentPreview.putExtra("extra_from_items", true);
                            startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                            break;
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first and consumes it when backPress returns true.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video playback is released each time the activity pauses.
        JCVideoPlayer.releaseAllVideos();
    }
    /**
     * Playback source: the local recording path after a new recording, or BASE_IMG_URL plus the
     * stored url when editing.
     */
    String audio_url;
    @Override
    public void showMediaResources(int type, List<MediaResourcesBean.DataBean> data) {
        // A type 1 result extends the grid. A type 3 result first drops every older voice clip
        // from mList_all, so only the newest remains. In both cases the new items join mList_all,
        // and images share object identity with mList.
        if (type == 1) {
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        if (type == 3) {
            for (int i = mList_all.size() - 1; i >= 0; i--) {
                if (mList_all.get(i).getType() == 3) {
                    mList_all.remove(i);
                }
            }
        }
        mList_all.addAll(data);
    }

    @Override
    public void showdeleteMediaResources(int type, int position,boolean flag) {
        // flag is true when back() discards the post, and the activity then just closes. Otherwise
        // one resource is removed. For images, position indexes mList, and the removed object is
        // then taken out of mList_all. For audio, position already indexes mList_all.
        if (flag){
            IMEUtils.hideSoftInput(this);
            finish();
        }else {
            if (type == 1) {
                mList_all.remove(mList.remove(position));
                mAdapter.notifyDataSetChanged();
            }
            if (type == 3) {
                gone(rl_audio);
                mList_all.remove(position);
            }
        }
    }

    @Override
    public void showaddMedia(String status) {
        IMEUtils.hideSoftInput(this);
        // After any save or publish, tells the main screen to switch to tab 0.
        EventBus.getDefault().post(new TabSelectBean(0));

        if (!NullStr.isEmpty(mediaid)){
            EventBus.getDefault().post(new RefressBean(15));//媒体圈详情页刷新
        }
        // Status "1" is a draft save from back(); any other status was a publish.
        if ("1".equals(status)) {
            ToastUtils.showSingleToast("已保存至草稿箱");
        } else {
            ToastUtils.showSingleToast("发布成功");

        }

        finish();
    }

    @Override
    public void showgetMediaById(GetMediaByIdBean.DataBean data) {
        String content = data.getContent();
        if (!NullStr.isEmpty(content)) {
            et_content.setText(content);
            et_content.setSelection(content.length());
        }
        // Restored mentions go into mListMember, so commit can find names already present in the
        // text.
        for (GetMediaByIdBean.DataBean.AtMembersBeanX atMembersBeanX:data.getAtMembers()){
            MediaMemberFollowAllByMidBean.DataBean dataBean=new MediaMemberFollowAllByMidBean.DataBean(atMembersBeanX.getMid(),  atMembersBeanX.getNickName());
            mListMember.add(dataBean);
        }
       // Only a first resource of type 3 is restored. It is copied into a MediaResourcesBean
       // entry, so rids and deletion treat it like a fresh upload. Its time is shown as seconds,
       // and playback streams from the server URL.
       if (data.getMediaResourcesVos()!=null&&data.getMediaResourcesVos().size() > 0 && data.getMediaResourcesVos().get(0).getType() == 3) {
        GetMediaByIdBean.DataBean. MediaResourcesVosBeanX item = data.getMediaResourcesVos().get(0);
        MediaResourcesBean.DataBean dataBean = new MediaResourcesBean.DataBean();
        dataBean.setId(item.getId());
        dataBean.setAddTime(item.getAddTime());
        dataBean.setType(item.getType());
        dataBean.setWmid(item.getWmid());
        dataBean.setStatusX(item.getStatusX());
        dataBean.setUrl(item.getUrl());
        mList_all.add(dataBean);
            visible(rl_audio);
            tv_audio.setText(item.getTime() + "\"");
            audio_url=RetrofitClient.BASE_IMG_URL + item.getUrl();
        }
    }


    @Override
    public void showError(String msg) {
        // Any presenter error triggers a new token request; the message itself is not shown.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down is always consumed, so the system never closes the activity directly;
        // back() runs only when the fast-click check passes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            if (ClickUtils.isFastClick()) {

                back();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * With text or resources present, a dialog asks whether to save. Ok saves through commit with
     * status "1". No posts DraftRefressBean for an opened draft and deletes the uploaded resources
     * on the server, and the activity finishes in showdeleteMediaResources.
     */
    private void back() {
        final String content = et_content.getText().toString();
        if (!NullStr.isEmpty(content) || mList_all.size() != 0) {
            SaveDialog.showDialog(this, "温馨提示", "是否保存草稿？", new SaveDialog.OkBtnClickListener() {
                @Override
                public void ok() {
                    commit("1", content);
                }

                @Override
                public void no() {
                    if (!NullStr.isEmpty(draft_id)){
                        EventBus.getDefault().post(new DraftRefressBean(draft_id));
                    }

                    if (mList_all.size() == 0) {//没有数据
                        IMEUtils.hideSoftInput(FaBuAudioActivity.this);
                        FaBuAudioActivity.this.finish();
                    } else {
                        // A lone voice clip is deleted as type 3; any other mix sends every id,
                        // the clip's included, as type 1.
                        if (mList_all.size()==1&&mList_all.get(0).getType()==3){
                            JSONArray ids = new JSONArray();
                            ids.put(""+FaBuAudioActivity.this.mList_all.get(0).getId());
                            mPresenter.deleteMediaResources(3, 0, ids.toString(),true);
                        }else   {
                            JSONArray ids = new JSONArray();
                            for (MediaResourcesBean.DataBean dataBean : mList_all) {
                                ids.put("" + dataBean.getId());
                            }
                            mPresenter.deleteMediaResources(1, 0, ids.toString(),true);
                        }
                    }
                }
            });
        } else {
            IMEUtils.hideSoftInput(this);
            // Even with nothing to save, an opened draft's list is told to refresh before closing.
            if (!NullStr.isEmpty(draft_id)){
                EventBus.getDefault().post(new DraftRefressBean(draft_id));
            }
            FaBuAudioActivity.this.finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Removes an image deleted in the preview by its mList position and mirrors the removal in
        // mList_all; no server call is made here.
        if (mDelImgBean.getType() == 8) {
            mList_all.remove(mList.remove(mDelImgBean.getPosition()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(MediaMemberFollowAllByMidBean.DataBean dataBean) {//接收关注人返回的数据
        String content= et_content.getText().toString();
        // Appends "@name " with a trailing space, re-highlights the whole text and moves the
        // cursor to the end; the member is kept for commit.
        content=content+"@"+dataBean.getNickName()+" ";
        SpannableString text = KeyCLickUtil.getWeiBoContent(this, content, et_content);
        et_content.setText(text);
        et_content.setSelection(content.length());
        mListMember.add(dataBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LocationDetailBean.ResultBean data) {//地址选择页面返回位置信息
        // Replaces the location used by commit and shows its formatted address.
        Address = data;
        rtv_address.setText(Address.getFormatted_address());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        //判断是否处于播放状态
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // The player is released whether or not it was playing; it stays null if no clip was ever
        // played.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }
}
