/*
 * Static hooks named after player stages, each taking a callback and a PlayerView; every body is
 * empty, so calling one has no effect on either argument.
 */
package app.listener;

import com.hjq.demo.widget.PlayerView;

/**
 * 于pv之间的事件
 */
public final class PlayerViewListeners {
    public static void onPlayerPrepared(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}

    public static void onPlayerStarted(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}

    public static void onPlayerPaused(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}

    public static void onPlayerStopped(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}

    public static void onPlayerSeeked(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}

    public static void onPlayerCompleted(PlayerView.PlayerEventCallback playerEventCallback, PlayerView playerView) {}
}
