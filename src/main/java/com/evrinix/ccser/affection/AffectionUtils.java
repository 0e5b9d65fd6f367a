/*
 * Draws photo comments and their replies into LinearLayouts and sends add, reply and delete
 * requests, all through static state shared by every caller. The constructor only overwrites part
 * of that state; mRequestF, mDetailCommentLayout, mFamilyBranchId and mAllow are never assigned
 * here and must be set before use. getPhotoComment draws a short preview, while
 * getPhotoDetaillComment draws the full list with tap and long-press handlers. A tap leads either
 * to isShowCommentDel, which arms a reply, or to showDelDialog and then deletePhotoComment.
 * Sending goes through setPhotoComment, either directly for text or after setAudioComment uploads
 * a recording. Each server response is the refreshed comment list, which is redrawn in the detail
 * layout and, in list mode, posted as a PhotoChangeEvent.
 */
package com.evrinix.ccser.affection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.PhotoCommentBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.PhotoChangeEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AffectionUtils {
    /**
     * Target layout for getPhotoComment's rows; getPhotoDetaillComment reassigns it to
     * mDetailCommentLayout.
     */
    public static LinearLayout mCommentLayout;
    public static LinearLayout mDetailCommentLayout;
    public static BaseFragment mFragment;
    public static Context mContext;
    public static LayoutInflater mInflater;
    public static EmojiconEditText mEditText;
    /**
     * Number of top-level comments drawn in the preview, capped at 3.
     */
    private static int mCommentSize;
    /**
     * Parent and reply ids sent with a new comment; isShowCommentDel sets them, and
     * setPhotoComment zeroes them for a top-level text comment.
     */
    public static int mParentId;
    public static int mReplyId;
    public static int mFamilyPhotoId;
    public static long mFamilyBranchId;
    public static String mReplyNamed;
    /**
     * Recording length in milliseconds, stored by setAudioComment and sent along with the comment.
     */
    public static long mAudioTime;
    public static String mCommentStr;
    public static String mReplyStr;
    /**
     * Comment type sent to the server. Rendering treats type 1 as text appended after the name,
     * and any other type as audio whose content is a file path.
     */
    public static int mType = 1;
    /**
     * Set to true by isShowCommentDel; setPhotoComment keeps the stored reply ids whenever this is
     * true or mType is not 1.
     */
    public static boolean isReply;
    /**
     * List position and bean carried in the PhotoChangeEvent after the comment list changes.
     */
    public static int mPosi;
    public static AffectionPhotoBean mPhotoBean;
    /**
     * Long-press deletion is offered only when this value is above 1.
     */
    public static int mAllow;
    /**
     * Fragment that hosts dialogs, progress indicators and requests; it must be assigned before
     * any request or dialog method runs.
     */
    public static BaseFragment mRequestF;

    /**
     * Overwrites the shared static fields, so the most recently built instance decides which
     * views, photo and position every static method acts on.
     */
    public AffectionUtils(Context context, LinearLayout commentLayout, LayoutInflater inflater, EmojiconEditText editText, int familyPhotoId, int posi, AffectionPhotoBean photoBean) {
        mContext = context;
        mCommentLayout = commentLayout;
        mInflater = inflater;
        mEditText = editText;
        mFamilyPhotoId = familyPhotoId;
        mPosi = posi;
        mPhotoBean = photoBean;
    }


    /**
     * Draws the preview: the first three top-level comments with all of their replies, plus a
     * "view all" line when mCount exceeds 3. Example: with five comments and mCount 5, comments
     * 0-2 and their replies are shown, followed by "查看全部5条评论".
     */
    @SuppressLint("ResourceAsColor")
    public static void getPhotoComment(ArrayList<PhotoCommentBean> list, int mCount) {

        mCommentLayout.removeAllViews();
        // This layout only serves as the parent when inflating, so that row layout params resolve;
        // the rows themselves are added to mCommentLayout.
        LinearLayout commentLayout = new LinearLayout(mContext);
        commentLayout.setOrientation(LinearLayout.VERTICAL);
        mCommentSize = list.size();
        mCommentSize = mCommentSize > 3 ? 3 : mCommentSize;
        for (int i = 0; i < mCommentSize; i++) {
            PhotoCommentBean model = list.get(i);
            View view = mInflater.inflate(R.layout.item_affection_comment, commentLayout, false);
            EmojiconTextView mTvComment = view.findViewById(R.id.tv_comment);
            ImageView mIvBg = view.findViewById(R.id.iv_audio_bg);
            ImageView mAudioAnim = view.findViewById(R.id.iv_audio_anim);
            RelativeLayout mRlAudio = view.findViewById(R.id.rl_audio);
            TextView mTvVoice = view.findViewById(R.id.tv_audio);
            mCommentStr = model.named + "：";
            // Type 1 appends the text after the name. Any other type is a voice note: the audio
            // row is shown, and audioTime in milliseconds is displayed as whole seconds, so 4500
            // becomes 4".
            if (model.type == 1) {
                mCommentStr += model.content;
            } else {
                mRlAudio.setVisibility(View.VISIBLE);
                mTvComment.setText(mCommentStr);
                mTvVoice.setText((model.audioTime / 1000) + "\"");
                mAudioAnim.setImageResource(R.drawable.anim_audio);
            }
            // Gives the name color to the range from index 0 up to the first full-width colon.
            ViewUtils.changeTextColor(mTvComment, mCommentStr, ContextCompat.getColor(mContext, R.color.named)
                    , 0, mCommentStr.indexOf("：".codePointAt(0)));

            // For voice notes, content holds the file path, which is joined to BASE_IMG_URL; empty
            // content plays nothing.
            mRlAudio.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(model.content)) {
                    AudioRecoderUtils.playAudio(RetrofitClient.BASE_IMG_URL + model.content, mAudioAnim);
                }
            });
            mTvComment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.no_color));
            //语音留言 背景图变化
            AppUtils.setAudioBg(model.audioTime / 1000, mIvBg);

            mCommentLayout.addView(view);
            // Replies are not capped. Each one renders as "A 回复 B：" plus its text, with setReply
            // coloring both names.
            for (PhotoCommentBean replyBean : model.replyList) {
                View replyView = mInflater.inflate(R.layout.item_affection_comment, commentLayout, false);
                EmojiconTextView mTvReply = replyView.findViewById(R.id.tv_comment);
                ImageView replyIvBg = replyView.findViewById(R.id.iv_audio_bg);
                ImageView mAudioLeft = replyView.findViewById(R.id.iv_audio_anim);
                RelativeLayout rlReplyAudio = replyView.findViewById(R.id.rl_audio);
                TextView mReplyVoice = replyView.findViewById(R.id.tv_audio);
                mReplyStr = replyBean.named + " 回复 " + replyBean.replyNamed + "：";
                if (replyBean.type == 1) {
                    mReplyStr += replyBean.content;
                } else {
                    rlReplyAudio.setVisibility(View.VISIBLE);
                    mTvReply.setText(mReplyStr);
                    mReplyVoice.setText((replyBean.audioTime / 1000) + "\"");
                    mAudioLeft.setImageResource(R.drawable.anim_audio);
                }

                setReply(mContext, mTvReply, mReplyStr);
                rlReplyAudio.setOnClickListener(v -> AudioRecoderUtils.playAudio(RetrofitClient.BASE_IMG_URL + replyBean.content, mAudioLeft));
                //语音留言 背景图变化
                AppUtils.setAudioBg(replyBean.audioTime / 1000, replyIvBg);
                mCommentLayout.addView(replyView);
            }
        }
        // mCount comes from the caller rather than from the list size, so this line depends only
        // on the total the caller reports.
        if (mCount > 3) {
            TextView tvAll = new TextView(mContext);
            tvAll.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_14));
            tvAll.setBackgroundColor(Color.TRANSPARENT);
            tvAll.setLineSpacing(2, 1.2f);
            tvAll.setText("查看全部" + mCount + "条评论");
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.named));
            mCommentLayout.addView(tvAll);
        }
    }

    /**
     * 详情评论
     */
    @SuppressLint("ResourceAsColor")
    public static void getPhotoDetaillComment(ArrayList<PhotoCommentBean> list) {
        // Switches the shared target to the detail layout and draws every comment and reply
        // without a cap. mCommentLayout keeps pointing at the detail layout until the constructor
        // runs again.
        mCommentLayout = mDetailCommentLayout;
        mCommentLayout.removeAllViews();
        LinearLayout commentLayout = new LinearLayout(mContext);
        commentLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            PhotoCommentBean model = list.get(i);
            View view = mInflater.inflate(R.layout.item_affection_comment, commentLayout, false);
            EmojiconTextView mTvComment = view.findViewById(R.id.tv_comment);
            ImageView mIvBg = view.findViewById(R.id.iv_audio_bg);
            ImageView mAudioAnim = view.findViewById(R.id.iv_audio_anim);
            RelativeLayout mRlAudio = view.findViewById(R.id.rl_audio);
            TextView mTvVoice = view.findViewById(R.id.tv_audio);
            mCommentStr = model.named + "：";
            if (model.type == 1) {
                mCommentStr += model.content;
            } else {
                mRlAudio.setVisibility(View.VISIBLE);
                mTvComment.setText(mCommentStr);
                mTvVoice.setText((model.audioTime / 1000) + "\"");
                mAudioAnim.setImageResource(R.drawable.anim_audio);
            }
            ViewUtils.changeTextColor(mTvComment, mCommentStr, ContextCompat.getColor(mContext, R.color.named)
                    , 0, mCommentStr.indexOf("：".codePointAt(0)));

            mRlAudio.setOnClickListener(v -> {
                if (model.content != null && !TextUtils.isEmpty(model.content)) {
                    AudioRecoderUtils.playAudio(RetrofitClient.BASE_IMG_URL + model.content, mAudioAnim);
                }
            });

            //删除评论
            mTvComment.setOnClickListener(v -> {
                // When isNotMeComments() returns true, a tap opens the delete sheet; otherwise the
                // comment becomes the reply target, with its own id as both parent and reply id.
                if (model.isNotMeComments()) {
                    showDelDialog(model.id);
                } else {
                    isShowCommentDel(model.id, model.id, model.named);
                }
            });
            //家人可删除
            mTvComment.setOnLongClickListener(v -> {
                // Returning false when mAllow is 1 or less leaves the long press unconsumed.
                if (mAllow > 1) {
                    showDelDialog(model.id);
                }
                return mAllow > 1;
            });

            //语音留言 背景图变化
            AppUtils.setAudioBg(model.audioTime / 1000, mIvBg);

            mCommentLayout.addView(view);
            for (PhotoCommentBean replyBean : model.replyList) {
                View replyView = mInflater.inflate(R.layout.item_affection_comment, commentLayout, false);
                EmojiconTextView mTvReply = replyView.findViewById(R.id.tv_comment);
                ImageView replyIvBg = replyView.findViewById(R.id.iv_audio_bg);
                ImageView mAudioLeft = replyView.findViewById(R.id.iv_audio_anim);
                RelativeLayout rlReplyAudio = replyView.findViewById(R.id.rl_audio);
                TextView mReplyVoice = replyView.findViewById(R.id.tv_audio);
                mReplyStr = replyBean.named + " 回复 " + replyBean.replyNamed + "：";
                if (replyBean.type == 1) {
                    mReplyStr += replyBean.content;
                } else {
                    rlReplyAudio.setVisibility(View.VISIBLE);
                    mTvReply.setText(mReplyStr);
                    mReplyVoice.setText((replyBean.audioTime / 1000) + "\"");
                    mAudioLeft.setImageResource(R.drawable.anim_audio);
                }

                setReply(mContext, mTvReply, mReplyStr);
                rlReplyAudio.setOnClickListener(v -> {
                    if (replyBean.content != null && !TextUtils.isEmpty(replyBean.content)) {
                        AudioRecoderUtils.playAudio(RetrofitClient.BASE_IMG_URL + replyBean.content, mAudioLeft);
                    }
                });

                //删除回复评论
                mTvReply.setOnClickListener(v -> {
                   // A reply to a reply keeps the top-level model.id as its parent and uses the
                   // tapped reply's id as the reply target.
                   if (replyBean.isNotMeComments()) showDelDialog(replyBean.id);
                    else isShowCommentDel(model.id, replyBean.id, replyBean.named);

                });
                //家人可删除回复评论
                mTvReply.setOnLongClickListener(v -> {
                    if (mAllow > 1) showDelDialog(replyBean.id);
                    return mAllow > 1;
                });
                //语音留言 背景图变化
                AppUtils.setAudioBg(replyBean.audioTime / 1000, replyIvBg);
                mCommentLayout.addView(replyView);
            }
        }
    }

    /**
     * Arms reply mode: it stores the ids for setPhotoComment, shows the target name as the hint,
     * opens the keyboard on mRequestF's activity and focuses the input.
     */
    public static void isShowCommentDel(int parentId, int replyId, String replyNamed) {
        isReply = true;
        mParentId = parentId;
        mReplyId = replyId;
        mReplyNamed = replyNamed;
        mEditText.setHint("回复：" + mReplyNamed);
        IMEUtils.showSoftInput(mRequestF.getActivity());
        mEditText.requestFocus();
    }

    private static void showDelDialog(int commentId) {
        String[] texts = new String[]{"删除"};
        List items = new ArrayList<>();
        items.add(texts[0]);
        // The sheet has a single entry, so index 0 is the delete choice; BUTTON_POSITIVE is
        // filtered out first, so only list taps are handled.
        ActionSheet sheet = new ActionSheet(mRequestF.getContext(), "您是否要进行以下操作", items, (dialog, which) -> {
            if (which != DialogInterface.BUTTON_POSITIVE) {
                switch (which) {
                    case 0:
                        deletePhotoComment(commentId);
                        break;
                }
            }
        }, "#6C6C6C", mRequestF.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        sheet.show();
    }

    public static void deletePhotoComment(int commentId) {
        // The confirmation cannot be cancelled by touch or back; the OK path dismisses it only
        // once the request succeeds.
        final CommonDialog dialog = new CommonDialog(mRequestF.getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("删除评论后，该评论的所有回复也将一并删除");
        dialog.setOkBtn(R.string.ok, v -> {
            mRequestF.showWaitingProgress();
            // The server answers with the refreshed comment list, which replaces the rows in the
            // detail layout.
            mRequestF.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                    .deletePhotoComments(commentId, mFamilyBranchId), retStr -> {
                mRequestF.dismissProgress();
                ArrayList<PhotoCommentBean> commentList = retStr;
                getPhotoDetaillComment(commentList);
                // When AffectionDetailsFragment.isList is true, the bean's comments are replaced
                // and a PhotoChangeEvent carrying mPosi and the bean is posted on the EventBus.
                if (AffectionDetailsFragment.isList) {
                    mPhotoBean.commentsList = commentList;
                    EventBus.getDefault().post(new PhotoChangeEvent(mPosi, mPhotoBean));
                }
                dialog.dismiss();
            });
        });
        dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
    }

    public static void setReply(Context context, EmojiconTextView mTvReply, String replyStr) {
        SpannableStringBuilder mBest = new SpannableStringBuilder(replyStr);
        ForegroundColorSpan mNamedOne = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.named));
        ForegroundColorSpan mNamedTwo = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.named));
        ForegroundColorSpan mTextColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black));
        //回复之间的颜色
        int start = replyStr.indexOf("回".codePointAt(0));

        int end = replyStr.indexOf("复".codePointAt(0)) + 1;

        //设置回复人和被回复人颜色
        mBest.setSpan(mNamedOne, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBest.setSpan(mTextColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBest.setSpan(mNamedTwo, end, replyStr.indexOf("：".codePointAt(0)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvReply.setText(mBest);
    }

    public static void setAudioComment(String voicePath, long mAudioTime) {
        // Recordings shorter than one second are dropped, with no upload and no message.
        if (mAudioTime < 1000) {
            return;
        }
        AffectionUtils.mAudioTime = mAudioTime;
        List<MultipartBody.Part> mFiles = new ArrayList<>();
        File voiceFile = new File(voicePath);
        // The file is uploaded as a multipart part named "file" with a wildcard media type; the
        // returned URL becomes the comment content through setPhotoComment.
        RequestBody mVoice = RequestBody.create(MediaType.parse("*/*"), voiceFile);
        mFiles.add(MultipartBody.Part.createFormData("file", voiceFile.getName(), mVoice));
        mRequestF.sendRequest(RetrofitClient.get().getService(CommonService.class).fileUpload(mFiles),
                url -> setPhotoComment(url));
    }


    public static void setPhotoComment(String commentStr) {
        mRequestF.showWaitingProgress();
        // A top-level text comment sends zero ids and zero audio time. In every other case, the
        // stored mParentId, mReplyId and mAudioTime are sent unchanged.
        if (!isReply && mType == 1) {
            mParentId = 0;
            mReplyId = 0;
            mAudioTime = 0;
        }
        mRequestF.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                .addPhotoComments(mParentId, mReplyId, mFamilyPhotoId, mFamilyBranchId, mType,
                        mAudioTime, commentStr), retStr -> {
            mRequestF.dismissProgress();
            ArrayList<PhotoCommentBean> commentList = retStr;
            // The response is the updated list. It redraws the detail layout and, in list mode,
            // updates the bean and posts a PhotoChangeEvent, the same as after a deletion.
            getPhotoDetaillComment(commentList);
            if (AffectionDetailsFragment.isList) {
                mPhotoBean.commentsList = commentList;
                EventBus.getDefault().post(new PhotoChangeEvent(mPosi, mPhotoBean));
            }
        });
    }
}
