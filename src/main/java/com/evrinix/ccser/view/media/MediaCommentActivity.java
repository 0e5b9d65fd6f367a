/*
 * Lets the user write a comment on a media item, an answer, or a reply to an existing comment, and
 * then publish it or keep it as a draft. Intent extras fill the fields in initDatas. The send
 * button and the draft dialog in back() both go through commit, which hands text, status and
 * mentioned member ids to MediaCommentPresenter. Its success callback showaaddMediaComment posts
 * refresh events and closes the screen. Members picked for mention arrive as EventBus events in
 * getDel, which appends the mention to the text and records the member in mListMember. Showing the
 * emoji panel hides the soft keyboard, and hiding the panel shows the keyboard again.
 */
package com.evrinix.ccser.view.media;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.bean.other.DraftRefressBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.SaveDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.fensi.MediaCommentContract;
import com.evrinix.ccser.view.fabu.GuanZhuListActivity;
import com.evrinix.ccser.view.presenter.tab4.fensi.MediaCommentPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.keylight.KeyCLickUtil;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Serves as the presenters' view and as the emoji fragment's click and backspace listener, routing
 * emoji input into et_content.
 */
public class MediaCommentActivity extends BaseActivity implements MediaCommentContract.View, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    public static final String INTENT_COMMENT_TYPE = "comment_type";// 0 评论   1 回答
    public static final String INTENT_COMMENT_ID = "comment_id";// 回复评论的id ，评论为空
    public static final String INTENT_MEDIA_CID = "media_cid";
    public static final String INTENT_MEDIA_WMID = "media_wmid";
    public static final String INTENT_MEDIA_TITLE = "media_title";
    public static final String INTENT_COMMENT_CONTENT = "comment_content";// 内容
    /**
     * When this is non-empty, discarding in back() posts a DraftRefressBean carrying this id.
     */
    public static final String INTENT_DRAFT_ID = "draft_id";// 草稿id

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.ib_menu_1)
    ImageButton ib_menu_1;
    @BindView(R.id.ib_menu_2)
    ImageButton ib_menu_2;
    @BindView(R.id.ib_menu_3)
    ImageButton ib_menu_3;

    @BindView(R.id.emojicons_layout)
    RelativeLayout emojicons_layout;

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    MediaCommentPresenter mPresenter;

    /**
     * @param comment_type 0 评论   1 回答
     * @param comment_id   回复评论的id ，评论为空
     */
    public static void startActivity(Context context, int comment_type, String comment_id, String media_cid, String media_wmid,
                                     String media_title, String comment_content, String draft_id) {
        // Packs every argument into an extra under the keys above; initDatas reads them back with
        // the same keys.
        Intent mIntent = new Intent(context, MediaCommentActivity.class)
                .putExtra(MediaCommentActivity.INTENT_COMMENT_TYPE, comment_type)
                .putExtra(MediaCommentActivity.INTENT_COMMENT_ID, comment_id)
                .putExtra(MediaCommentActivity.INTENT_MEDIA_CID, media_cid)
                .putExtra(MediaCommentActivity.INTENT_MEDIA_WMID, media_wmid)
                .putExtra(MediaCommentActivity.INTENT_MEDIA_TITLE, media_title)
                .putExtra(MediaCommentActivity.INTENT_COMMENT_CONTENT, comment_content)
                .putExtra(MediaCommentActivity.INTENT_DRAFT_ID, draft_id);
        // NEW_TASK lets callers start this screen from a non-Activity Context such as the
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Only 0 selects the comment hint and success toast; any other value selects the answer
     * variants.
     */
    private int comment_type;
    private String comment_id;
    private String media_cid;
    private String media_wmid;
    private String media_title;
    private String comment_content;

    private String draft_id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_media_comment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mTokenPresenter and mPresenter, which configViews attaches and onDestroy detaches.
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Lives in emojicons_layout under the tag "EmotionFragemnt".
     */
    protected EmojiconsFragment emojiconsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the emoji fragment is added. After recreation the FragmentManager has
        // already restored it, so it is looked up by the same tag instead of being added a second
        // time.
        if (savedInstanceState == null) {
            emojiconsFragment = EmojiconsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction().add(R.id.emojicons_layout, emojiconsFragment, "EmotionFragemnt").commit();
        } else {
            emojiconsFragment = (EmojiconsFragment) getSupportFragmentManager().findFragmentByTag("EmotionFragemnt");
        }
    }

    @Override
    public void initDatas() {
        // Missing extras leave the string fields null and comment_type at 0.
        comment_type = getIntent().getIntExtra(INTENT_COMMENT_TYPE, 0);
        comment_id = getIntent().getStringExtra(INTENT_COMMENT_ID);
        media_cid = getIntent().getStringExtra(INTENT_MEDIA_CID);
        media_wmid = getIntent().getStringExtra(INTENT_MEDIA_WMID);
        media_title = getIntent().getStringExtra(INTENT_MEDIA_TITLE);
        comment_content = getIntent().getStringExtra(INTENT_COMMENT_CONTENT);
        draft_id = getIntent().getStringExtra(INTENT_DRAFT_ID);

        tv_title.setText(media_title);
        // Prefills the editor with draft text when the caller passed any.
        et_content.setText(comment_content);

        if (comment_type == 0) {
            et_content.setHint("写评论...");
        } else {
            et_content.setHint("请回答...");
        }

    }

    @Override
    public void configViews() {
        // Caps input through MaxLengthWatcher with a limit of 120.
        et_content.addTextChangedListener(new MaxLengthWatcher(120, et_content));

        // A token is requested as soon as the views are configured, and again on every showError.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);

        // Registration lets getDel receive picked members; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.ib_menu_1)
    void ib_menu_1Click(View v) {
        // Like menu 2, menu 3, send and back(), this acts only when ClickUtils.isFastClick()
        // returns true; here it just refuses image insertion with a toast.
        if (ClickUtils.isFastClick()) {
            ToastUtils.showSingleToast("不允许插入图片");
        }
    }

    @OnClick(R.id.ib_menu_2)
    void ib_menu_2Click(View v) {
        if (ClickUtils.isFastClick()) {
            // Nothing comes back through onActivityResult; mentions reach this screen only as bus
            // events handled by getDel.
            startActivity(new Intent(getApplicationContext(), GuanZhuListActivity.class));
        }
    }

    @OnClick(R.id.ib_menu_3)
    void ib_menu_3Click(View v) {
        if (ClickUtils.isFastClick()) {
            // isShown is false when the panel or any ancestor is hidden, so the toggle opens the
            // panel in that case.
            if (emojicons_layout.isShown()) {
                hideEmotionView();
            } else {
                showEmotionView(true);
            }
        }
    }

    @OnClick(R.id.et_content)
    void et_contentClick(View v) {
        // Tapping the editor closes the emoji panel and brings the keyboard back.
        hideEmotionView();
    }

    private void hideEmotionView() {
        emojicons_layout.setVisibility(View.GONE);
        IMEUtils.showSoftInput(this);
    }

    /**
     * Set to 787 each time the panel opens; as a layout param height it is in pixels.
     */
    protected int emotionHeight;
    protected final LayoutTransition transitioner = new LayoutTransition();

    /**
     * Hides the keyboard first; the panel is sized and made visible 100 ms later.
     */
    private void showEmotionView(boolean showAnimation) {
        IMEUtils.hideSoftInput(this);
        if (showAnimation) {
            transitioner.setDuration(100);
        } else {
            transitioner.setDuration(0);
        }
        // The Handler is created on the main thread, so the delayed panel changes run there.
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
        gone(emojicons_layout);
    }

    /**
     * Cancel uses the same path as the back key.
     */
    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        back();
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View v) {
        if (ClickUtils.isFastClick()) {
            final String content = et_content.getText().toString();
            // An empty editor only shows a toast and sends nothing.
            if (NullStr.isEmpty(content)) {
                ToastUtils.showSingleToast("请输入发布内容");
                return;
            }
            commit("2", content);
        }
    }


    /**
     * Shared by send (status "2") and by the draft dialog (status "1"). It does not finish the
     * screen; that happens only in showaaddMediaComment once the presenter reports success.
     */
    private void commit(String status, final String content) {
        IMEUtils.hideSoftInput(this);

        // Stays null when no member was picked, or when none of their mentions remains in the
        // text.
        String atMids = null;
        if (mListMember.size() > 0) {
            JSONArray atMidsArray = new JSONArray();
            // Only members whose mention is still in the text are sent; each mention in the text
            // counts once.
            String remaining = content;
            // Example: picks [Ann, Ann, Bob] with text "@Ann hi @Bob". The first Ann finds "@Ann"
            // and removes it, leaving " hi @Bob". The second Ann finds nothing and is skipped. Bob
            // matches, so atMids becomes the JSON array of Ann's and Bob's fmid values in that
            // order.
            for (MediaMemberFollowAllByMidBean.DataBean dataBean : mListMember) {
                String tag = "@" + dataBean.getNickName();
                int idx = remaining.indexOf(tag);
                if (idx >= 0) {
                    atMidsArray.put(dataBean.getFmid());
                    // Cutting out the matched tag stops a later duplicate pick from matching the
                    // same mention.
                    remaining = remaining.substring(0, idx) + remaining.substring(idx + tag.length());
                }
            }
            if (atMidsArray.length() > 0) {
                atMids = atMidsArray.toString();
            }
        }
        mPresenter.addMediaComment(comment_id, media_cid, media_wmid, content, status, atMids);// 1保存草稿  2发布
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and routed to back(); every other key returns
        // false without calling the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            back();
            return true;
        } else {
            return false;
        }
    }

    private void back() {
        if (ClickUtils.isFastClick()) {
            final String content = et_content.getText().toString();
            // mListMember is never trimmed when text is deleted, so empty text still triggers the
            // dialog if any member was ever picked.
            if (!NullStr.isEmpty(content) || mListMember.size() > 0) {
                SaveDialog.showDialog(this, "温馨提示", "是否保存草稿？", new SaveDialog.OkBtnClickListener() {
                    @Override
                    public void ok() {
                        // The screen stays open until the presenter reports success for the saved
                        // draft.
                        commit("1", content);
                    }

                    @Override
                    public void no() {
                        IMEUtils.hideSoftInput(MediaCommentActivity.this);
                        // Discarding an edit of an existing draft posts its id; a new comment
                        // posts nothing.
                        if (!NullStr.isEmpty(draft_id)) {
                            EventBus.getDefault().post(new DraftRefressBean(draft_id));
                        }
                        finish();
                    }
                });
            } else {
                IMEUtils.hideSoftInput(this);
                finish();
            }
        }
    }

    /**
     * Called on success for both publishing and draft saving, with status being the value given to
     * commit.
     */
    @Override
    public void showaaddMediaComment(String status) {
        // RefressBean 13 and 14 are posted on every success; 15 is posted only when comment_id is
        // non-empty, that is, when replying to a comment.
        EventBus.getDefault().post(new RefressBean(13));
        EventBus.getDefault().post(new RefressBean(14));
        if (!NullStr.isEmpty(comment_id)) {
            EventBus.getDefault().post(new RefressBean(15));
        }
        if ("1".equals(status)) {
            ToastUtils.showSingleToast("已保存至草稿箱");
        } else {
            if (comment_type == 0) {
                ToastUtils.showSingleToast("评论成功");
            } else {
                ToastUtils.showSingleToast("回答成功");
            }
        }
        finish();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    /**
     * Holds every member delivered to getDel, in pick order and with duplicates; commit filters it
     * against the final text.
     */
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mListMember = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void getDel(MediaMemberFollowAllByMidBean.DataBean dataBean) {
        String content = et_content.getText().toString();
        String str = content + "@" + dataBean.getNickName() + " ";
        SpannableString text = KeyCLickUtil.getWeiBoContent(this, str, et_content);
        et_content.setText(text);
        et_content.setSelection(str.length());
        mListMember.add(dataBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus delivery to a destroyed activity; presenters are detached only
        // if injection set them.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
