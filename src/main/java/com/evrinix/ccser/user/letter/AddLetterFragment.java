/*
 * Builds a private letter, either typed text or a recorded WAV voice clip, for the receiver id
 * given by launch. onViewCreated binds the views and then calls setupRecorder. Holding the talk
 * button records, FFT data drives two wave views, and a finished clip of at least one second fills
 * audioPath and audioDuration and shows the playback row. sendType is 3 while voice mode is on and
 * is set back to 0 when a discard is confirmed. sendLetter either posts the text or uploads the
 * file and posts the upload result. mediaPlayer, isPlaying and animDrawable are shared by the
 * play, stop and record handlers, and each of them resets these fields.
 */
package com.evrinix.ccser.user.letter;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.evrinix.baselib.common.AppStorage;
import com.evrinix.baselib.event.EventDispatcher;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.AdvertService;
import com.evrinix.ccser.api.LetterService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.LoginPromptHelper;
import com.evrinix.ccser.login.extension.PreferenceHelper;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.dialog.ConfirmDialog;
import com.evrinix.component.toast.ToastUtils;
import com.evrinix.component.utils.AudioRecordHelper;
import com.evrinix.component.utils.KeyboardUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.AudioView;
import com.evrinix.component.views.ClickThrottle;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddLetterFragment extends BaseFragment implements View.OnClickListener {

    private AppTitleBar titleBar;
    private View rightTipView;
    private TextView sendText;
    private EmojiconEditText inputEdit;
    private ImageButton recordButton;
    private ImageButton deleteButton;
    private RelativeLayout bottomLayout;
    private ImageButton keyboardButton;
    private ImageButton voiceButton;
    private AudioView leftWave;
    private AudioView rightWave;
    private RelativeLayout audioLayout;
    private ImageView audioIcon;
    private TextView durationText;
    private ImageView playButton;
    private ImageButton stopButton;

    private int receiverId;
    private String receiverName;
    /**
     * Set to true by the keyboard button and to false by the delete button; showDiscardDialog
     * reopens the soft keyboard only when it is true.
     */
    private boolean isCancelFinish;


    final RecordManager recorder = RecordManager.getInstance();
    private AudioRecordHelper recordHelper;
    private String audioPath;//音频地址
    /**
     * Kept in milliseconds; it is divided by 1000 for display and for upload, so 2,700 ms becomes
     * 2 seconds.
     */
    private long audioDuration;//音频时长
    /**
     * A new player is created for each playback; the previous one is released first, and the last
     * one is released in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;
    private boolean isPlaying = false;//是否正在播放
    private AnimationDrawable animDrawable;


    //消息类型，3为语音
    private int sendType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_letter;
    }

    /**
     * Must run after voiceButton and the wave views are bound, because it attaches listeners to
     * them right away.
     */
    private void setupRecorder() {
        recordHelper = new AudioRecordHelper();
        recorder.a(GuardianApplication.getInstance(), AppStorage.getAudioDir());
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        recordHelper.setRecorder(recorder);

        recorder.setRecordFftDataListener((RecordFftDataListener) waveData -> {
            leftWave.setWaveData(waveData);
            rightWave.setWaveData(waveData);
        });

        // setListener is called on the class, not on recordHelper, so this listener, which refers
        // to this fragment, is registered on AudioRecordHelper itself.
        AudioRecordHelper.setListener(new AudioRecordHelper.AudioRecordListener() {
            @Override
            public void onRecordFinished(String audioPath, long duration) {
                // Clips under 1000 ms only show a toast and leave audioPath unchanged; 999 ms is
                // rejected, 2,500 ms is accepted.
                if(duration < 1000){
                    ToastUtils.show("录音时间太短", getContext());
                }else {
                    AddLetterFragment.this.audioLayout.setVisibility(View.VISIBLE);
                    AddLetterFragment.this.inputEdit.setVisibility(View.GONE);
                    // Integer division: 2,500 ms is shown as 2".
                    AddLetterFragment.this.durationText.setText(duration/1000 + "\"");
                    AppUtils.setDuration(duration/1000, AddLetterFragment.this.playButton);
                    AddLetterFragment.this.audioPath = audioPath;
                    AddLetterFragment.this.audioDuration = duration;
                }
            }

            @Override
            public void onVolumeChanged(double db, long duration) {

            }

            @Override
            public void onMaxDurationReached() {
                // Resets the wave views and the button image the same way ACTION_UP does, then
                // stops the recording.
                ToastUtils.show("已达最长录音时长", getContext());
                leftWave.setVisibility(View.GONE);
                rightWave.setVisibility(View.GONE);
                voiceButton.setImageResource(R.drawable.ic_log_press_talk);
                // 录音时间到达最大时间就停止录音
                recordHelper.stop(recorder);

            }
        });

        voiceButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN://按住说话
                    // 先停止播放
                    if(mediaPlayer != null && isPlaying){
                        mediaPlayer.stop();
                    }
                    // audioIcon must hold an AnimationDrawable, which onViewCreated sets through
                    // anim_audio; otherwise this cast throws.
                    animDrawable = (AnimationDrawable) audioIcon.getDrawable();
                    animDrawable.stop();
                    isPlaying = false;

                    leftWave.setVisibility(View.VISIBLE);
                    rightWave.setVisibility(View.VISIBLE);
                    voiceButton.setImageResource(R.drawable.ic_log_press_talk_press);
                    //开始录音
                    recordHelper.start(recorder);
                    break;

                case MotionEvent.ACTION_UP:

                    leftWave.setVisibility(View.GONE);
                    rightWave.setVisibility(View.GONE);
                    voiceButton.setImageResource(R.drawable.ic_log_press_talk);
                    recordHelper.stop(recorder);
                    break;

             }

             // Returning true consumes ACTION_DOWN, so this view keeps receiving the gesture's
             // later events up to ACTION_UP.
             return true;

        });
    }

    /**
     * Confirming returns to text mode: it clears the clip, sets sendType to 0 and hides the
     * recording and playback rows. Cancelling keeps everything as it is.
     */
    private void showDiscardDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("您确定放弃录音吗？");
        dialog.setPositiveButton(R.string.ok, v -> {
            sendType = 0;
            audioPath = null;
            audioDuration = 0;
            inputEdit.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);

            if(isCancelFinish){
                KeyboardUtils.showKeyboard(getActivity());
            }
            dialog.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_title_bar:
                // Sending is allowed when either the trimmed text or audioPath is present; only
                // when both are empty does the toast appear.
                if (TextUtils.isEmpty(getInputText()) && TextUtils.isEmpty(audioPath)){
                    ToastUtils.show("私信内容不能为空", getContext());
                } else {
                    // In voice mode the text box was cleared when voice mode began, so the content
                    // passed here is normally empty.
                    sendLetter(getInputText(), sendType, receiverId, receiverName);
                }
                break;

            case R.id.left_title_bar:
                getActivity().finish();
                break;

            case R.id.iv_keyboard:
                isCancelFinish = true;
                showDiscardDialog();
                break;

            case R.id.et_content:
                bottomLayout.setVisibility(View.GONE);
                break;

            case R.id.ib_delete:
                isCancelFinish = false;
                showDiscardDialog();

                break;

            case R.id.iv_play_audio:
                try {
                    if (isPlaying) {//正在播放，更改图标为暂停，停止播放
                        // The stopped player is reset but kept; the next play releases it and
                        // builds a new one.
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        audioIcon.setImageResource(R.drawable.anim_audio);
                        animDrawable = (AnimationDrawable) audioIcon.getDrawable();
                        animDrawable.stop();
                        isPlaying = false;
                    } else {//不在播放，则设置图标为播放，并播放音频
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(audioPath);
                        // prepare() runs synchronously; a bad path throws and is caught below
                        // before isPlaying becomes true.
                        mediaPlayer.prepare();
                        // Resets the icon and the flag when the clip ends, so the next tap starts
                        // playback again.
                        mediaPlayer.setOnCompletionListener(player -> {
                            mediaPlayer.stop();
                            mediaPlayer.reset();

                            audioIcon.setImageResource(R.drawable.anim_audio);
                            animDrawable = (AnimationDrawable) audioIcon.getDrawable();
                            animDrawable.stop();
                            isPlaying = false;

                        });
                        mediaPlayer.start();

                        audioIcon.setImageResource(R.drawable.anim_audio);
                        animDrawable = (AnimationDrawable) audioIcon.getDrawable();
                        animDrawable.start();
                        isPlaying = true;
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ib_record_voice:
                // Asks for the record and storage permissions; voice mode is entered only through
                // hasPermission.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                sendType = 3;
                                KeyboardUtils.hideKeyboard(getActivity());
                                inputEdit.getText().clear();
                                bottomLayout.setVisibility(View.VISIBLE);
                                inputEdit.setVisibility(View.GONE);

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When quick is true the user is offered the settings screen;
                                // otherwise only a toast is shown.
                                if(quick){
                                    ConfirmDialog dialog = new ConfirmDialog(getContext());
                                    dialog.setTitle(R.string.alert);
                                    dialog.setMessage("请前往设置获取录音权限录音");
                                    dialog.setPositiveButton(R.string.setting, v -> XXPermissions.gotoPermissionSettings(getContext()));
                                    dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
                                    dialog.show();

                                }else {
                                    ToastUtils.show("获取权限失败", getContext());
                                }

                            }


                        });

                break;

            // Hides the playback row but keeps audioPath and sendType, so Send still uploads the
            // clip.
            case R.id.ib_stopplay_voice:
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                animDrawable = (AnimationDrawable) audioIcon.getDrawable();
                animDrawable.stop();
                isPlaying = false;
                audioLayout.setVisibility(View.GONE);
                break;

            default:
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入界面时隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }


    @Override
    public void onResume() {
        super.onResume();
        recorder.c();

    }

    @Override
    public void onStop() {
        super.onStop();
        recorder.c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This key must be spelled exactly as launch spells it.
        receiverId = getArguments().getInt("receviemid");

        // receiverName is set to the logged-in user's nickname, loaded in the background. It stays
        // null when nobody is logged in, and also until the load returns.
        if(SessionHelper.isLoggedIn(getContext())) {
            runInBackground(() -> SessionHelper.getLoginUser(getContext()), user -> {
                receiverName = user.getNickName();
            }, null);
        }


        titleBar = view.findViewById(2131297728);
        titleBar.setTitle("互动私信");
        titleBar.setLeftImage(R.drawable.title_bar_back, this);
        rightTipView = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        sendText = rightTipView.findViewById(R.id.title_bar_tv);
        sendText.setText("发送");
        titleBar.setRightView(rightTipView, this);

        inputEdit = view.findViewById(R.id.et_content);
        recordButton = view.findViewById(R.id.ib_record_voice);

        bottomLayout = view.findViewById(R.id.rl_bottom);
        keyboardButton = view.findViewById(R.id.iv_keyboard);
        deleteButton = view.findViewById(R.id.ib_delete);
        voiceButton = view.findViewById(R.id.ib_record_click);
        leftWave = view.findViewById(R.id.waveView_left);
        rightWave = view.findViewById(R.id.waveView_right);

        audioLayout = view.findViewById(R.id.rl_play_audio);
        audioIcon = view.findViewById(2131296980);
        durationText = view.findViewById(R.id.tv_play_trackinfo);
        playButton = view.findViewById(R.id.iv_play_audio);
        stopButton = view.findViewById(R.id.ib_stopplay_voice);
        audioIcon.setImageResource(R.drawable.anim_audio);

        // Clicks are wrapped in ClickThrottle; the talk button is handled by the touch listener in
        // setupRecorder instead.
        findView(R.id.iv_play_audio).setOnClickListener(new ClickThrottle(this));
        recordButton.setOnClickListener(new ClickThrottle (this));
        keyboardButton.setOnClickListener(new ClickThrottle (this));
        deleteButton.setOnClickListener(new ClickThrottle (this));
        inputEdit.setOnClickListener(new ClickThrottle(this));
        stopButton.setOnClickListener(new ClickThrottle(this));

        // Called last, once every view the recorder listeners use has been bound.
        setupRecorder();

    }

    /**
     * If "privateLetterAdd" is missing, the activity is closed. If the limit is 1 or equals the
     * stored count, the login prompt is shown; otherwise the count goes up by one. For example, a
     * limit of 3 with a count of 1 stores 2, and a count of 3 shows the prompt. Nothing here
     * resets the count.
     */
    public void checkSendQuota(){
        if(PreferenceHelper.contains(getContext(), "privateLetterAdd")){
            int limitCount = (int) PreferenceHelper.get(getContext(), "privateLetterAdd", 0);
            int implementCount = (int) PreferenceHelper.get(getContext(), "implementCount", 0);
            if(limitCount == 1 || limitCount == implementCount){
                LoginPromptHelper.showPrompt(getContext(), this, "privateLetterAdd");
            }else {
                PreferenceHelper.put(getContext(), "implementCount", implementCount + 1);
            }

        }else {
            getActivity().finish();

        }

    }

    public String getInputText() {
        return inputEdit.getText().toString().trim();
    }

    /**
     * The argument key must match the one onViewCreated reads.
     */
    public static void launch(Context context, int receviemid){
        Bundle bundle = new Bundle();
        bundle.putInt("receviemid", receviemid);
        context.startActivity(CommonFragmentActivity.newIntent(context, bundle, AddLetterFragment.class));

    }

    private void sendLetter(String content, int messageType, int receiverId, String receiverName) {
        // The voice path calls showProgress again in sendAudioLetter.
        showProgress();

        if(messageType == 3){
            // The duration is passed in whole seconds.
            sendAudioLetter(audioPath, audioDuration/1000, messageType, receiverId, receiverName);

        }else {
            // Text letters pass null for the last two arguments; on success they post
            // EventMessage(28) and then run the quota check.
            sendRequest(RetrofitClient.get().getService(LetterService.class)
                            .sendLetter(content, messageType, receiverId, receiverName, null, null),
                    result -> {
                        dismissProgress();
                        checkSendQuota();
                        EventDispatcher.getInstance().post(new EventMessage(28));
                        ToastUtils.show("发布成功", getContext());
                    },
                    this::handleError);
        }

    }

    private void sendAudioLetter(String filePath, long duration, int messageType, int receiverId, String receiverName) {
        showProgress();

        List<File> mFileList = new ArrayList<>(); //要上传的音频文件
        mFileList.add(new File(filePath));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : mFileList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        }

        // mData from the upload is cast to String and sent as the letter content, with the
        // duration as a decimal string. Unlike the text path, no EventMessage is posted here.
        sendRequest(RetrofitClient.get().getService(AdvertService.class)
                        .upload(parts)
                        .flatMap(response -> RetrofitClient.get().getService(LetterService.class)
                                .sendLetter((String) response.mData, messageType, receiverId, receiverName, null, duration + "")),
                result -> {
                    dismissProgress();
                    ToastUtils.show("发布成功", getContext());
                    checkSendQuota();
                },
                this::handleError);
    }



}
