/*
 * Attaches ChatRoomFragment's message list, input box, send button, bottom and audio layouts,
 * audio image and text, quick-reply panel and list, and audio toggle to its fields. Taps on
 * send_letter reach onClick with the tapped view, and toggling letter_audio reaches checkChange
 * with the button and its new checked state. unbind clears every field and detaches both
 * listeners, and may run only once.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class ChatRoomFragment_ViewBinding implements Unbinder {
    private ChatRoomFragment target;

    private View view7f0907dc;

    private View view7f090637;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong type, so the
     * layout must provide all of them.
     */
    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        View view;
        target.mChatroomRecycler = Utils.findRequiredViewAsType(source, R.id.chatroom_recycler, "field 'mChatroomRecycler'", RecyclerView.class);
        target.mLetterContent = Utils.findRequiredViewAsType(source, R.id.letter_content, "field 'mLetterContent'", EmojiconEditText.class);
        // The send button is both a field and a click target, so it is looked up once and then
        // cast. The untyped view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.send_letter, "field 'mSendLetter' and method 'onClick'");
        target.mSendLetter = Utils.castView(view, R.id.send_letter, "field 'mSendLetter'", TextView.class);
        view7f0907dc = view;
        // Collapses a quick double tap into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mButtonAudio = Utils.findRequiredViewAsType(source, R.id.button_audio, "field 'mButtonAudio'", TextView.class);
        target.mIvLuyin = Utils.findRequiredViewAsType(source, R.id.iv_luyin, "field 'mIvLuyin'", ImageView.class);
        target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'mAudioLayout'", RelativeLayout.class);
        target.mQuickReplyLayout = Utils.findRequiredViewAsType(source, R.id.quick_reply_layout, "field 'mQuickReplyLayout'", LinearLayout.class);
        target.mQuickReplyRecycler = Utils.findRequiredViewAsType(source, R.id.quick_reply_recycler, "field 'mQuickReplyRecycler'", RecyclerView.class);
        // The audio toggle is handled the same way: it is found once, cast to CheckBox for the
        // field, and saved for unbind.
        view = Utils.findRequiredView(source, R.id.letter_audio, "field 'mLetterAudio' and method 'checkChange'");
        target.mLetterAudio = Utils.castView(view, R.id.letter_audio, "field 'mLetterAudio'", CheckBox.class);
        view7f090637 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.checkChange(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        ChatRoomFragment target = this.target;
        // A second call throws; the target reference is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatroomRecycler = null;
        target.mLetterContent = null;
        target.mSendLetter = null;
        target.mBottomLayout = null;
        target.mButtonAudio = null;
        target.mIvLuyin = null;
        target.mAudioLayout = null;
        target.mQuickReplyLayout = null;
        target.mQuickReplyRecycler = null;
        target.mLetterAudio = null;

        // Listeners are detached from the saved views, so those views no longer reach the
        // fragment.
        view7f0907dc.setOnClickListener(null);
        view7f0907dc = null;
        ((CompoundButton) view7f090637).setOnCheckedChangeListener(null);
        view7f090637 = null;
    }
}
