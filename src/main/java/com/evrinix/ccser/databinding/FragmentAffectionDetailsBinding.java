/*
 * Binds the 29 named views of the fragment_affection_details layout, plus its RelativeLayout root,
 * so callers can use typed fields instead of repeated findViewById calls. inflate creates the
 * layout without attaching it and hands the root to bind. bind checks the ids one by one in
 * alphabetical order and returns a binding only when every view is present. If any view is
 * missing, it throws with that view's resource name, so a half-filled binding never reaches the
 * caller. All fields are final and set once in the constructor.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.AudioView;
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class FragmentAffectionDetailsBinding implements ViewBinding {
    /**
     * The top view of the layout, private so it is read only through getRoot. bind casts to
     * RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomAudio;

    @NonNull
    public final LinearLayout bottomEdit;

    /**
     * commentContent must be an EmojiconEditText or a subclass of it in the layout; otherwise the
     * typed lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final EmojiconEditText commentContent;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final TextView dateDay;

    /**
     * dateLine is typed only as View, so any widget class with this id passes bind, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View dateLine;

    @NonNull
    public final TextView dateMonth;

    @NonNull
    public final TextView dateWeek;

    @NonNull
    public final ImageButton ibAudio;

    @NonNull
    public final ImageButton ibLuyin;

    @NonNull
    public final LinearLayout imgLayout;

    /**
     * ivLuyinLeft and ivLuyinRight share the AudioView type but are separate ids; bind requires
     * both, so a layout with only one of them fails.
     */
    @NonNull
    public final AudioView ivLuyinLeft;

    @NonNull
    public final AudioView ivLuyinRight;

    @NonNull
    public final ImageView ivPraise;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * phototScroll keeps the spelling of its id photot_scroll, since field names follow the ids.
     */
    @NonNull
    public final ScrollView phototScroll;

    @NonNull
    public final LinearLayout praiseLayout;

    @NonNull
    public final TextView praiseName;

    @NonNull
    public final TextView praiseNum;

    @NonNull
    public final CommonButton sendBtn;

    /**
     * Like dateLine, titlebar is a plain View, so whatever class the layout uses for it is
     * accepted.
     */
    @NonNull
    public final View titlebar;

    @NonNull
    public final TextView tvAnzhu;

    @NonNull
    public final TextView tvBabyBirthday;

    @NonNull
    public final TextView tvCommentRemind;

    /**
     * tvContent is an EmojiconTextView, distinct from the EmojiconEditText in commentContent; each
     * must match its declared class.
     */
    @NonNull
    public final EmojiconTextView tvContent;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvRecordCount;

    @NonNull
    public final TextView tvShareRemind;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     * Parameters are stored as given, in the same order bind looks them up.
     */
    private FragmentAffectionDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomAudio, @NonNull LinearLayout bottomEdit,
            @NonNull EmojiconEditText commentContent, @NonNull LinearLayout commentLayout,
            @NonNull TextView dateDay, @NonNull View dateLine, @NonNull TextView dateMonth,
            @NonNull TextView dateWeek, @NonNull ImageButton ibAudio, @NonNull ImageButton ibLuyin,
            @NonNull LinearLayout imgLayout, @NonNull AudioView ivLuyinLeft,
            @NonNull AudioView ivLuyinRight, @NonNull ImageView ivPraise, @NonNull ImageView ivShare,
            @NonNull LinearLayout layoutBottom, @NonNull ScrollView phototScroll,
            @NonNull LinearLayout praiseLayout, @NonNull TextView praiseName,
            @NonNull TextView praiseNum, @NonNull CommonButton sendBtn, @NonNull View titlebar,
            @NonNull TextView tvAnzhu, @NonNull TextView tvBabyBirthday,
            @NonNull TextView tvCommentRemind, @NonNull EmojiconTextView tvContent,
            @NonNull TextView tvLocation, @NonNull TextView tvRecordCount,
            @NonNull TextView tvShareRemind) {
        this.rootView = rootView;
        this.bottomAudio = bottomAudio;
        this.bottomEdit = bottomEdit;
        this.commentContent = commentContent;
        this.commentLayout = commentLayout;
        this.dateDay = dateDay;
        this.dateLine = dateLine;
        this.dateMonth = dateMonth;
        this.dateWeek = dateWeek;
        this.ibAudio = ibAudio;
        this.ibLuyin = ibLuyin;
        this.imgLayout = imgLayout;
        this.ivLuyinLeft = ivLuyinLeft;
        this.ivLuyinRight = ivLuyinRight;
        this.ivPraise = ivPraise;
        this.ivShare = ivShare;
        this.layoutBottom = layoutBottom;
        this.phototScroll = phototScroll;
        this.praiseLayout = praiseLayout;
        this.praiseName = praiseName;
        this.praiseNum = praiseNum;
        this.sendBtn = sendBtn;
        this.titlebar = titlebar;
        this.tvAnzhu = tvAnzhu;
        this.tvBabyBirthday = tvBabyBirthday;
        this.tvCommentRemind = tvCommentRemind;
        this.tvContent = tvContent;
        this.tvLocation = tvLocation;
        this.tvRecordCount = tvRecordCount;
        this.tvShareRemind = tvShareRemind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call; callers use it as the fragment's content
        // view.
        return rootView;
    }

    @NonNull
    public static FragmentAffectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAffectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_affection_details, parent, false);
        // Attaching is done by hand after inflating, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentAffectionDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code, with id
        // naming the view just tried. The lookups run in alphabetical order of id name, so if both
        // date_week and tv_location are missing, only date_week is reported.
        missingId: {
            id = R.id.bottom_audio;
            // findViewById searches rootView and its descendants and returns the first match. The
            // generic return type is cast to the variable's type, so a view of another class with
            // this id throws ClassCastException here rather than returning null.
            RelativeLayout bottomAudio = rootView.findViewById(id);
            if (bottomAudio == null) {
                break missingId;
            }

            id = R.id.bottom_edit;
            LinearLayout bottomEdit = rootView.findViewById(id);
            if (bottomEdit == null) {
                break missingId;
            }

            id = R.id.comment_content;
            EmojiconEditText commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            LinearLayout commentLayout = rootView.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.date_day;
            TextView dateDay = rootView.findViewById(id);
            if (dateDay == null) {
                break missingId;
            }

            id = R.id.date_line;
            View dateLine = rootView.findViewById(id);
            if (dateLine == null) {
                break missingId;
            }

            id = R.id.date_month;
            TextView dateMonth = rootView.findViewById(id);
            if (dateMonth == null) {
                break missingId;
            }

            id = R.id.date_week;
            TextView dateWeek = rootView.findViewById(id);
            if (dateWeek == null) {
                break missingId;
            }

            id = R.id.ib_audio;
            // ibAudio must be an ImageButton; a plain ImageView with id ib_audio would fail this
            // assignment, because ImageButton is the subclass.
            ImageButton ibAudio = rootView.findViewById(id);
            if (ibAudio == null) {
                break missingId;
            }

            id = R.id.ib_luyin;
            ImageButton ibLuyin = rootView.findViewById(id);
            if (ibLuyin == null) {
                break missingId;
            }

            id = R.id.img_layout;
            LinearLayout imgLayout = rootView.findViewById(id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.iv_luyin_left;
            AudioView ivLuyinLeft = rootView.findViewById(id);
            if (ivLuyinLeft == null) {
                break missingId;
            }

            id = R.id.iv_luyin_right;
            AudioView ivLuyinRight = rootView.findViewById(id);
            if (ivLuyinRight == null) {
                break missingId;
            }

            id = R.id.iv_praise;
            ImageView ivPraise = rootView.findViewById(id);
            if (ivPraise == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.photot_scroll;
            ScrollView phototScroll = rootView.findViewById(id);
            if (phototScroll == null) {
                break missingId;
            }

            id = R.id.praise_layout;
            LinearLayout praiseLayout = rootView.findViewById(id);
            if (praiseLayout == null) {
                break missingId;
            }

            id = R.id.praise_name;
            TextView praiseName = rootView.findViewById(id);
            if (praiseName == null) {
                break missingId;
            }

            id = R.id.praise_num;
            TextView praiseNum = rootView.findViewById(id);
            if (praiseNum == null) {
                break missingId;
            }

            id = R.id.send_btn;
            CommonButton sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.titlebar;
            // titlebar is accepted as any View; only a missing id, not its class, can fail here.
            View titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tv_anzhu;
            TextView tvAnzhu = rootView.findViewById(id);
            if (tvAnzhu == null) {
                break missingId;
            }

            id = R.id.tv_baby_birthday;
            TextView tvBabyBirthday = rootView.findViewById(id);
            if (tvBabyBirthday == null) {
                break missingId;
            }

            id = R.id.tv_comment_remind;
            TextView tvCommentRemind = rootView.findViewById(id);
            if (tvCommentRemind == null) {
                break missingId;
            }

            id = R.id.tv_content;
            EmojiconTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_record_count;
            TextView tvRecordCount = rootView.findViewById(id);
            if (tvRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_share_remind;
            TextView tvShareRemind = rootView.findViewById(id);
            if (tvShareRemind == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded; the cast needs the layout's root to be a
            // RelativeLayout.
            return new FragmentAffectionDetailsBinding((RelativeLayout) rootView, bottomAudio,
                    bottomEdit, commentContent, commentLayout, dateDay, dateLine, dateMonth,
                    dateWeek, ibAudio, ibLuyin, imgLayout, ivLuyinLeft, ivLuyinRight, ivPraise,
                    ivShare, layoutBottom, phototScroll, praiseLayout, praiseName, praiseNum,
                    sendBtn, titlebar, tvAnzhu, tvBabyBirthday, tvCommentRemind, tvContent,
                    tvLocation, tvRecordCount, tvShareRemind);
        }
        // Runs only after a break; getResourceName gives the full name for id, for example the
        // package, type and entry of date_week.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
