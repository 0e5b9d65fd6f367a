/*
 * Event listener holding a PlayerView and MediaPlayer pair: dispatchEvent hands itself to
 * EventDispatcher, and handleEvent, whatever the event, calls the view's onCompletion with the
 * stored player.
 */
package app.listener;

import android.media.MediaPlayer;

import app.ui.event.ViewEvents;
import base.ViewEvent;

import com.hjq.demo.widget.PlayerView;

public final class PlayerCompletionListener implements ViewEvents.EventListener {
    public final PlayerView playerView;
    public final MediaPlayer mediaPlayer;

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        playerView.onCompletion(mediaPlayer);
    }

    public PlayerCompletionListener(PlayerView playerView, MediaPlayer mediaPlayer) {
        this.playerView = playerView;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void dispatchEvent(ViewEvent viewEvent) {
        app.ui.event.EventDispatcher.dispatch(this, viewEvent);
    }
}
