/*
 * Full-screen video player configured by a PlayParameters parcelable, which callers build with
 * chained setters and launch through PlayParameters.start. initView binds the PlayerView and
 * registers this activity for its events and back clicks. initData reads the parameters, applies
 * title, path and controls, and starts playback when autoStart is set. The player callbacks share
 * that same parameters object: stopping records the position, a seek event restores it, and
 * completion either loops or finishes. Parameters are saved and restored with instance state under
 * PARAMETERS_KEY. The Portrait and Landscape subclasses give start a separate activity class to
 * target for each orientation.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.listener.PlayerViewListeners;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.demo.widget.PlayerView;
import com.evrinix.ccser.R;

import java.io.File;

public class VideoPlayActivity extends BaseActivity implements PlayerView.PlayerEventCallback{

    /**
     * Read by every player callback without a null check, so the callbacks rely on initData or
     * state restoration having set it.
     */
    private VideoPlayActivity.PlayParameters parameters;
    private PlayerView playerView;

    @Override
    public int getLayoutId() {
        return R.layout.video_play_activity;
    }

    @Override
    public void initData() {
        // A launch without parameters under PARAMETERS_KEY fails immediately rather than playing
        // nothing.
        parameters = (PlayParameters) getParam(PARAMETERS_KEY);
        if (parameters == null)
            throw new IllegalArgumentException("are you ok?");
        playerView.setTitle(parameters.getName());
        playerView.setVideoPath(parameters.getPath());
        playerView.setShowControls(parameters.isShowControls());
        if (parameters.isAutoStart())
            playerView.start();
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.pv_video_play_view);
        playerView.setPlayerEventCallback(this);
        playerView.setBackListener(this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the parameters, including any recorded position, after the activity is
        // recreated.
        parameters = savedInstanceState.getParcelable(PARAMETERS_KEY);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving here keeps the position recorded by onPlayerStopped across recreation.
        outState.putParcelable(PARAMETERS_KEY, parameters);
    }

    //沉浸式
    @NonNull
    @Override
    public ImmersionBar statusBarConfig() {
        return super.statusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR); //隐藏状态栏和导航栏
    }

    @Override
    public void onPlayerStarted(PlayerView video) {
        PlayerViewListeners.onPlayerStarted(this, video);
    }

    @Override
    public void onPlayerStopped(PlayerView video) {
        // Remembers where playback stopped so onPlayerSeeked can return to it later.
        parameters.setPosition(video.getPosition());
    }

    @Override
    public void onPlayerPaused(PlayerView video) {
        PlayerViewListeners.onPlayerPaused(this, video);
    }

    @Override
    public void onPlayerSeeked(PlayerView video) {
        // A position of 0 means nothing has been recorded, so no seek is made and playback stays
        // where it is.
        int position = parameters.getPosition();
        if (position > 0)
            playerView.seekTo(position);
    }

    @Override
    public void onPlayerCompleted(PlayerView video) {
        // Looping takes precedence over finishOnComplete. When both are false, the activity stays
        // open at the end of the video.
        if (parameters.isLoop()) {
            playerView.seekTo(0);
            playerView.start();
        } else if (parameters.isFinishOnComplete()) {
            finish();
        }
    }

    @Override
    public void onBackClick(PlayerView video) {
        onBackPressed();
    }

    /**
     * Intent extra and saved-state key under which PlayParameters travels.
     */
    public static final String PARAMETERS_KEY = "parameters";

    /**
     * Launch options for the player. The setters return this so calls can be chained, and start
     * uses the result to open the matching activity. By default controls are shown, playback
     * starts automatically, it doesn't loop, and the player closes when the video ends.
     */
    public static final class PlayParameters implements Parcelable {
        /**
         * 播放路径
         */
        private String path;
        /**
         * 播放名称
         */
        private String name;
        /**
         * 屏幕方向，{@link #Portrait}，{@link #Landscape}
         */
        private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        /**
         * 当前播放进度
         */
        private int position;
        /**
         * 是否显示控制条
         */
        private boolean showControls = true;
        /**
         * 是否循环播放
         */
        private boolean loop = false;
        /**
         * 是否自启播放
         */
        private boolean autoStart = true;
        /**
         * 播放结束是否关闭播放器
         */
        private boolean finishOnComplete = true;

        public PlayParameters() {
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them, or the values shift
         * into the wrong fields. Each boolean is one byte, where any nonzero value means true.
         */
        public PlayParameters(Parcel parcel) {
            path = parcel.readString();
            name = parcel.readString();
            orientation = parcel.readInt();
            position = parcel.readInt();
            showControls = parcel.readByte() != 0;
            loop = parcel.readByte() != 0;
            autoStart = parcel.readByte() != 0;
            finishOnComplete = parcel.readByte() != 0;
        }

        private int getPosition() {
            return position;
        }

        private String getPath() {
            return path;
        }

        private String getName() {
            return name;
        }

        private boolean isFinishOnComplete() {
            return finishOnComplete;
        }

        private boolean isShowControls() {
            return showControls;
        }

        private boolean isLoop() {
            return loop;
        }

        public PlayParameters setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public PlayParameters setShowControls(boolean showControls) {
            this.showControls = showControls;
            return this;
        }

        public PlayParameters setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public PlayParameters setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * The file's name is used only if no name was set earlier. So setName called before
         * setFile keeps its value, and called after setFile it overrides the file's name.
         */
        public PlayParameters setFile(File file) {
            path = file.getPath();
            if (name == null)
                name = file.getName();
            return this;
        }

        public PlayParameters setPath(String path) {
            this.path = path;
            return this;
        }

        public PlayParameters setName(String name) {
            this.name = name;
            return this;
        }

        public PlayParameters setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public PlayParameters setFinishOnComplete(boolean finishOnComplete) {
            this.finishOnComplete = finishOnComplete;
            return this;
        }

        /**
         * Chooses Portrait for SCREEN_ORIENTATION_PORTRAIT and Landscape for
         * SCREEN_ORIENTATION_LANDSCAPE. Anything else, including the default UNSPECIFIED, opens
         * VideoPlayActivity itself.
         */
        public void start(Context context) {
            Intent data = new Intent();
            Class<?> cls;
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    cls = Portrait.class;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    cls = Landscape.class;
                    break;
                default:
                    cls = VideoPlayActivity.class;
                    break;
            }
            data.setClass(context, cls);
            data.putExtra(PARAMETERS_KEY, this);
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity))
                data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isAutoStart() {
            return autoStart;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(name);
            dest.writeInt(orientation);
            dest.writeInt(position);
            dest.writeByte((byte) (showControls ? 1 : 0));
            dest.writeByte((byte) (loop ? 1 : 0));
            dest.writeByte((byte) (autoStart ? 1 : 0));
            dest.writeByte((byte) (finishOnComplete ? 1 : 0));
        }

        /**
         * Required by Parcelable to rebuild instances from the intent extra and the saved state.
         */
        public static final Creator<PlayParameters> CREATOR = new Creator<PlayParameters>() {
            @Override
            public PlayParameters createFromParcel(Parcel in) {
                return new PlayParameters(in);
            }

            @Override
            public PlayParameters[] newArray(int size) {
                return new PlayParameters[size];
            }
        };
    }

    /**
     * Adds no behaviour of its own; it exists only as a separate class that start can target for
     * landscape playback.
     */
    public static final class Landscape extends VideoPlayActivity {
    }

    /**
     * Same as Landscape, but targeted by start for portrait playback.
     */
    public static final class Portrait extends VideoPlayActivity {

    }
}
