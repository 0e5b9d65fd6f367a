/*
 * Attaches ClientChatRoomFragment's message list, refresh layout, input box, send button, bottom
 * and audio layouts, audio image and text, quick-reply panel and list, delete layout and audio
 * toggle to its fields. Taps on send_letter and delete_layout both go to the same onClick with the
 * tapped view, so onClick must tell them apart by id. Toggling letter_audio calls checkChange with
 * the button and its new state. unbind reverses all of this and may run only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class ClientChatRoomFragment_ViewBinding implements Unbinder {
    private ClientChatRoomFragment target;

    private View view7f09021a;

    private View view7f0907dc;

    private View view7f090637;

    /**
     * Every lookup throws if its id is missing from source or the view has the wrong type.
     */
    public ClientChatRoomFragment_ViewBinding(final ClientChatRoomFragment target, View source) {
        this.target = target;

        View view;
        target.mClientChatRecycler = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mClientChatRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLetterContent = Utils.findRequiredViewAsType(source, R.id.letter_content, "field 'mLetterContent'", EmojiconEditText.class);
        // Looked up once as a plain view, then cast for the field; the plain view is saved for
        // unbind.
        view = Utils.findRequiredView(source, R.id.send_letter, "field 'mSendLetter' and method 'onClick'");
        target.mSendLetter = Utils.castView(view, R.id.send_letter, "field 'mSendLetter'", TextView.class);
        view7f0907dc = view;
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
        target.mClientQuickReply = Utils.findRequiredViewAsType(source, R.id.client_quick_reply, "field 'mClientQuickReply'", RecyclerView.class);
        // The delete layout shares onClick with the send button but keeps its own saved view, so
        // unbind can detach it separately.
        view = Utils.findRequiredView(source, R.id.delete_layout, "field 'mDeleteLayout' and method 'onClick'");
        target.mDeleteLayout = Utils.castView(view, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
        view7f09021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ClientChatRoomFragment target = this.target;
        // A second unbind throws, because the target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClientChatRecycler = null;
        target.mRefreshLayout = null;
        target.mLetterContent = null;
        target.mSendLetter = null;
        target.mBottomLayout = null;
        target.mButtonAudio = null;
        target.mIvLuyin = null;
        target.mAudioLayout = null;
        target.mQuickReplyLayout = null;
        target.mClientQuickReply = null;
        target.mDeleteLayout = null;
        target.mLetterAudio = null;

        // Each of the three saved views loses its listener, so none of them still reaches the
        // fragment.
        view7f0907dc.setOnClickListener(null);
        view7f0907dc = null;
        view7f09021a.setOnClickListener(null);
        view7f09021a = null;
        ((CompoundButton) view7f090637).setOnCheckedChangeListener(null);
        view7f090637 = null;
    }
}
