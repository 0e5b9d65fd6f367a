/*
 * Shows a paged, pull-to-refresh list of the letters the user has received, fetched from
 * LetterService. Each page load goes through requestData, and the results go to onDataLoaded or,
 * on failure, to onRequestError. ReceiveLetterAdapter renders the rows. Tapping a row opens a
 * LetterReplyDialog and, if the letter is unread, marks it read on the server. An EventMessage
 * with code 28 reloads the list, and pausing the fragment stops the dialog's shared media player.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.dialog.LetterReplyDialog;
import com.evrinix.ccser.f.LetterService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.user.letter.bean.UserLetterBean;
import com.evrinix.ccser.user.letter.y.ReceiveLetterAdapter;
import com.evrinix.component.ptr.g.DataLoader;
import com.evrinix.component.ptr.pulltorefresh.SwipePtrListFragment;

public class ReceiveLetterFragment extends SwipePtrListFragment<UserLetterBean> {

    @Override
    protected void onLoadPage(int pageIndex) {
        requestData(null, 0, pageIndex);
    }

    @Override
    protected DataLoader createDataLoader(Context context) {
        return new ReceiveLetterAdapter(this, getLoaderCallback());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(EventMessage.class, (message) -> {
            // Only code 28 triggers a reload; every other event code is ignored.
            if (message.code == 28) {
                refreshData(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // mediaPlayer is a static field on LetterReplyDialog, so it is shared by all dialogs.
        // Stopping it here keeps audio from playing on after the fragment leaves the foreground.
        MediaPlayer player = LetterReplyDialog.mediaPlayer;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPtrListView().setDivider(null);
    }

    @Override
    protected void requestData(String key, int pageType, int pageIndex) {
        // The key argument is ignored; only the page type and page index reach the service.
        sendRequest(RetrofitClient.get().getService(LetterService.class).getReceivedLetters(pageType, pageIndex),
                this::onDataLoaded, this::onRequestError);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        UserLetterBean letterBean = (UserLetterBean) getAdapter().getItem(position);
        // The dialog opens at once without waiting for this request. The flag and the list redraw
        // change only after a successful response, so if the request fails the letter stays unread
        // and the next tap retries it.
        if (!letterBean.isread) {
            //标记已读
            sendRequest(RetrofitClient.get().getService(LetterService.class).markLetterRead(letterBean.id), response -> {
                letterBean.isread = true;
                getAdapter().notifyDataSetChanged();
            }, this::onRequestError);
        }
        showLetterDialog(letterBean);
    }

    private void showLetterDialog(UserLetterBean letterBean) {
        LetterReplyDialog dialog = new LetterReplyDialog(getContext(), this, letterBean);
        dialog.show();
    }
}
