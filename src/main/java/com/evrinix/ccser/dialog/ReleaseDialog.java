/*
 * Shows a bottom-anchored release sheet whose pager has two pages, or three when the bound-channel
 * list is non-empty, and sends each tap on to a release screen. The constructor sizes the window,
 * then intView binds the tab headers and initdata fills the date text and builds the pager. Every
 * tap reaches onClick; tab taps and swipes keep mPagerCurrentItem in step with the pager. Capture
 * actions first ask for runtime permissions through XXPermissions, and the callbacks pick a target
 * screen from the current page.
 */
package com.evrinix.ccser.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.AddBabyFragment;
import com.evrinix.ccser.affection.ImgPhotoFragment;
import com.evrinix.ccser.affection.VideoPhotoFragment;
import com.evrinix.ccser.affection.adapter.ReleasePagerAdapter;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.media.AudioReleaseFragment;
import com.evrinix.ccser.media.MediaReleaseFragment;
import com.evrinix.ccser.media.OwnerReleaseFragment;
import com.evrinix.ccser.media.VideoReleaseFragment;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.views.CommonButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The dialog is its own click listener and page-change listener, so the tab headers and the
 * buttons on every page share one onClick.
 */
public class ReleaseDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener {
    final Activity mActivity;
    private final Context mContext;
    private ImageButton mCancelButton;
    AppViewPager mReleasePager;
    private LinearLayout mLayoutShooting;
    private LinearLayout mReleaseLayout;
    private LinearLayout mAddBabyLayout;
    private LinearLayout mLayoutPhotoAlbum;
    private LinearLayout mLayoutReleaseAudio;
    private CommonButton mBtnAddBaby;
    private RelativeLayout mLayoutOwner;
    private View mPhotoAlbumView;
    private View mFoundView;
    private View mFoundViewOwner;
    private TextView mTvPhotoAlbum;
    private TextView mTvFound;
    private TextView mTvfoundOwner;
    private TextView mTvDateDay;
    private TextView mTvDateWeek;
    private TextView mTvDateMonth;
    private String mDateDay;
    private String mDateWeek;
    private String mDateYear;
    private String mDateMonth;
    private long mDate;
    /**
     * Fixed at construction: 3 when the channel list has entries, otherwise 2. This is what makes
     * page 2 exist only when there is at least one bound channel.
     */
    private final int mPagerCount;
    /**
     * Page indexes as the pager uses them; mPagerCurrentItem and the page switches compare against
     * these values.
     */
    public final static int PAGER_PHOTO_ALBUM = 0;
    public final static int PAGER_FOUND = 1;
    private int titleColorSelect = -1;
    private int titleColorNoSelect = -1;
    /**
     * Each branch of onPageSelected sets this to false.
     */
    private final AtomicBoolean refreshDataWhenChangedPage = new AtomicBoolean(false);

    /**
     * Must be non-null. Its size decides whether the third page and the owner tab appear, and
     * which path the owner-page shooting action takes.
     */
    final ArrayList<BindingChannelBean> mBingdingChanelList;
    /**
     * Starts as the page passed to the constructor. Tab taps and onPageSelected update it, and the
     * permission callbacks read it to choose a target.
     */
    int mPagerCurrentItem;

    public final static int PAGER_FOUND_OWNER = 2;

    /**
     * pagerItem must be a valid index for the resulting page count: 0 or 1 always, and 2 only when
     * data is non-empty.
     */
    public ReleaseDialog(Context context, Activity activity, int pagerItem, ArrayList<BindingChannelBean> data) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_releas);
        this.mContext = context;
        mActivity = activity;
        mBingdingChanelList = data;
        // With one channel in data the sheet has three pages (0, 1, 2); with an empty list it has
        // two.
        if (data.size() > 0)
            mPagerCount = 3;
        else
            mPagerCount = 2;
        // Clears the decor padding and sets bottom gravity, full width and wrapped height, so the
        // sheet sits flush with the bottom and sides of the screen.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(wl);
        // Stored before intView runs, because initdata passes this value to setCurrentItem.
        mPagerCurrentItem = pagerItem;

        intView();
    }

    /**
     * The album and found headers are found and wired without being kept as fields; only their
     * text and indicator views are kept for recolouring.
     */
    private void intView() {
        mCancelButton = findViewById(R.id.img_btn_cancel);
        mReleasePager = findViewById(R.id.release_pager);
        mLayoutOwner = findViewById(R.id.layout_owner);
        mTvPhotoAlbum = findViewById(R.id.tv_photo_album);
        mTvFound = findViewById(R.id.tv_found);
        mTvfoundOwner = findViewById(R.id.tv_found_owner);
        mPhotoAlbumView = findViewById(R.id.photo_album_view);
        mFoundView = findViewById(R.id.found_view);
        mFoundViewOwner = findViewById(R.id.found_view_owner);
        findViewById(R.id.layput_photo_album).setOnClickListener(this);
        findViewById(R.id.layout_found).setOnClickListener(this);
        mLayoutOwner.setOnClickListener(this);
        // The owner tab is shown only when there are bound channels, matching the extra page made
        // in createAdapter.
        if (mBingdingChanelList.size() > 0) {
            mLayoutOwner.setVisibility(View.VISIBLE);
        }
        initdata();
    }

    /**
     * The date strings have to be ready before createAdapter runs, because every inflated page
     * copies them into its text views.
     */
    private void initdata() {
        mDate = System.currentTimeMillis();
        mDateYear = DateTimeUtils.formatYMD(mDate);
        mDateWeek = DateTimeUtils.formatWeek(mDate);
        // Uses the first seven characters of the formatted date as the month text and the last two
        // as the day text; a formatted string shorter than seven characters would throw here.
        mDateMonth = mDateYear.substring(0, 7);
        mDateDay = mDateYear.substring(mDateYear.length() - 2);

        // The listener is attached after the adapter and before setCurrentItem, so a move to a
        // non-zero start page goes through onPageSelected and recolours the tabs.
        mReleasePager.setAdapter(createAdapter());
        mReleasePager.setOnPageChangeListener(this);
        mReleasePager.setCurrentItem(mPagerCurrentItem);


    }

    /**
     * Inflates the same layout once per page and then changes which action blocks each page shows
     * by index, giving a list of mPagerCount views for ReleasePagerAdapter.
     */
    private PagerAdapter createAdapter() {
        View view;
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < mPagerCount; i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_release_found, null);

            // These fields are reassigned on each pass, so once the loop ends they point at the
            // views of the last page built.
            mTvDateDay = view.findViewById(R.id.date_day);
            mTvDateWeek = view.findViewById(R.id.date_week);
            mTvDateMonth = view.findViewById(R.id.date_month);

            mTvDateDay.setText(mDateDay);
            mTvDateWeek.setText(mDateWeek);
            mTvDateMonth.setText(mDateMonth);

            mLayoutShooting = view.findViewById(R.id.layout_shooting);
            mLayoutPhotoAlbum = view.findViewById(R.id.layout_photo_album);
            mLayoutReleaseAudio = view.findViewById(R.id.layout_release_audio);
            mReleaseLayout = view.findViewById(R.id.release_layout);
            mAddBabyLayout = view.findViewById(R.id.add_baby_layout);
            mBtnAddBaby = view.findViewById(R.id.btn_add_baby);
            // Page 0 hides audio. When AppConstant.isNotBaby is set, it swaps the release block
            // for the add-baby block, so only btn_add_baby can be tapped there.
            if (i == 0) {
                mLayoutReleaseAudio.setVisibility(View.GONE);
                if (AppConstant.isNotBaby) {
                    mReleaseLayout.setVisibility(View.GONE);
                    mAddBabyLayout.setVisibility(View.VISIBLE);
                } else {
                    mLayoutShooting.setVisibility(View.VISIBLE);
                    mReleaseLayout.setVisibility(View.VISIBLE);
                    mAddBabyLayout.setVisibility(View.GONE);
                }
            } else {
                // Page 2 leaves only shooting visible. Because the album and audio blocks are
                // hidden, their branches in onClick cannot be reached from the owner page. Page 1
                // keeps the layout's default visibility.
                if (i == 2) {
                    mLayoutShooting.setVisibility(View.VISIBLE);
                    mLayoutReleaseAudio.setVisibility(View.GONE);
                    mLayoutPhotoAlbum.setVisibility(View.GONE);
                }

            }
            // The same listener is set on every page's buttons, so onClick tells them apart only
            // by view id and decides the page from pager state.
            mLayoutShooting.setOnClickListener(this);
            mLayoutPhotoAlbum.setOnClickListener(this);
            mLayoutReleaseAudio.setOnClickListener(this);
            mBtnAddBaby.setOnClickListener(this);
            viewList.add(view);

        }


        return new ReleasePagerAdapter(viewList);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Tab headers just move the pager. Action buttons ask for permissions or start a screen
        // and then close the dialog.
        switch (view.getId()) {
            case R.id.layout_shooting:
                // Needs camera permission. The result depends on the pager page when the callback
                // runs: on the owner page it goes to the channel flow, otherwise to album or
                // nearby video.
                XXPermissions.with(mContext).
                        permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Reads the live pager position here, while the other branches rely on
                        // mPagerCurrentItem.
                        if (mReleasePager.getCurrentItem() == PAGER_FOUND_OWNER) {
                            dismiss();
                            // This page exists only when the list is non-empty, so get(0) always
                            // has an element. With more than one channel, MediaAccountDialog is
                            // shown so the user can pick one.
                            if (mBingdingChanelList.size() > 1)
                                new MediaAccountDialog(getContext(), mBingdingChanelList).show();
                            else {
                                BindingChannelBean bean = mBingdingChanelList.get(0);

                                OwnerReleaseFragment.launch(getContext(), bean);
                            }

                        } else {

                            // Album video is stopped with a toast when the current item's allow
                            // value is 0.
                            if (mPagerCurrentItem == PAGER_PHOTO_ALBUM) {
                                StatsReportHelper.reportCountEvent(getContext(), "Click_Release", "相册视频");
                                if (HomePageFragment.mBabyBean.allow == 0) {

                                    ActivityUIHelper.toast("暂无操作权限", getContext());
                                } else {
                                    VideoPhotoFragment.launch(getContext());
                                }

                            } else {
                                StatsReportHelper.reportCountEvent(getContext(), "Click_Release", "周边视频");
                                VideoReleaseFragment.launch(getContext());
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has asked not to be asked again, the system settings page
                        // for these permissions is opened; otherwise only a toast is shown.
                        if (never) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ActivityUIHelper.toast("获取权限失败", getContext());
                        }
                    }
                });
                // Closes the sheet straight after making the request, whatever the outcome; the
                // callbacks still use this dialog's context and pager state.
                dismiss();
                break;
            case R.id.layout_release_audio:
                // Audio release asks for the microphone and the storage group together.
                XXPermissions.with(mContext).
                        permission(Permission.RECORD_AUDIO).
                        permission(Permission.Group.STORAGE).
                        request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                // Opens audio release only when every requested permission was
                                // granted; a partial grant does nothing here.
                                if (all) {
                                    StatsReportHelper.reportCountEvent(getContext(), "Click_Release", "周边音频");
                                    AudioReleaseFragment.launch(getContext());
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                // A permanent denial shows a confirm dialog whose OK button opens
                                // the permission settings and whose cancel button only closes it.
                                if (never) {
                                    CommonDialog mDeniedDialog = new CommonDialog(getContext());
                                    mDeniedDialog.setTitle(R.string.alert);
                                    mDeniedDialog.setMessage("请前往设置获取录音权限录音");
                                    mDeniedDialog.setOkBtn(R.string.my_setting,
                                            v -> XXPermissions.startPermissionActivity(getContext(), permissions));
                                    mDeniedDialog.setCancelBtn(R.string.cancel, v -> mDeniedDialog.dismiss());

                                    mDeniedDialog.show();
                                } else {
                                    ActivityUIHelper.toast("获取权限失败", getContext());
                                }
                            }
                        });
                dismiss();
                break;
            // Tab taps set mPagerCurrentItem directly as well as moving the pager, so it is right
            // even when the page does not change and onPageSelected is not called.
            case R.id.layput_photo_album:
                mReleasePager.setCurrentItem(0);
                mPagerCurrentItem = PAGER_PHOTO_ALBUM;
                break;
            case R.id.layout_found:
                mReleasePager.setCurrentItem(1);
                mPagerCurrentItem = PAGER_FOUND;
                break;
            // Reached only from pages 0 and 1. Page 0 opens album image selection, gated on allow
            // like album video; page 1 opens the nearby media screen with "1".
            case R.id.layout_photo_album:
                XXPermissions.with(mContext).
                        permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (mPagerCurrentItem == PAGER_PHOTO_ALBUM) {

                            StatsReportHelper.reportCountEvent(getContext(), "Click_Release", "相册图片");
                            if (HomePageFragment.mBabyBean.allow == 0) {
                                ActivityUIHelper.toast("暂无操作权限", getContext());
                            } else {
                                ImgPhotoFragment.launch(getContext(), true);
                            }
                        } else {
                            StatsReportHelper.reportCountEvent(getContext(), "Click_Release", "周边图片");
                            MediaReleaseFragment.launch(getContext(), "1");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // This branch opens settings through the activity, while the other
                            // branches use the dialog context.
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        } else {
                            ActivityUIHelper.toast("暂无操作权限", getContext());
                        }
                    }
                });
                dismiss();
                break;
            // This header is visible only when there are channels, so page 2 is always present
            // when this case runs.
            case R.id.layout_owner:
                mReleasePager.setCurrentItem(PAGER_FOUND_OWNER);
                mPagerCurrentItem = PAGER_FOUND_OWNER;

                break;
            // Reports the event and opens the add-baby screen from the host activity before
            // closing the sheet.
            case R.id.btn_add_baby:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Add_Baby","发布添加宝贝");

                AddBabyFragment.launch(mActivity, 18);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The cancel button has no listener until this is called. A given listener runs after the
     * dialog is dismissed; null makes the button cancel the dialog.
     */
    public void setCancelBtn(View.OnClickListener listener) {
        // 取消事件
        if (listener != null) {
            mCancelButton.setOnClickListener(new ExternalListener(listener));
        } else {
            mCancelButton.setOnClickListener(new CloseListener());
        }
    }

    /**
     * Uses cancel(), which also fires any OnCancelListener, unlike the dismiss() used in
     * ExternalListener.
     */
    private class CloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            cancel();
        }
    }


    private class ExternalListener implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Dismisses first, so the caller's listener runs with the sheet already closing.
            dismiss();
            mListener.onClick(v);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps mPagerCurrentItem equal to the shown page after swipes and programmatic moves, then
     * colours the matching header and shows its indicator while the others are hidden.
     */
    @Override
    public void onPageSelected(int position) {
        // Both fields start at -1, and each colour is fetched again whenever its stored value is
        // negative.
        if (titleColorSelect < 0) {
            titleColorSelect = ContextCompat.getColor(getContext(), R.color.common_dark);
        }
        if (titleColorNoSelect < 0) {
            titleColorNoSelect = ContextCompat.getColor(getContext(), R.color.common_tab_indicator_text_selected);
        }

        // Each case sets all three headers and all three indicators, so the end state does not
        // depend on the page that was shown before.
        switch (position) {
            case 2:
                mPagerCurrentItem = PAGER_FOUND_OWNER;
                refreshDataWhenChangedPage.getAndSet(false);
                mTvPhotoAlbum.setTextColor(titleColorNoSelect);
                mTvfoundOwner.setTextColor(titleColorSelect);
                mTvFound.setTextColor(titleColorNoSelect);

                mPhotoAlbumView.setVisibility(View.INVISIBLE);
                mFoundViewOwner.setVisibility(View.VISIBLE);
                mFoundView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mPagerCurrentItem = PAGER_FOUND;
                refreshDataWhenChangedPage.getAndSet(false);
                mTvPhotoAlbum.setTextColor(titleColorNoSelect);
                mTvfoundOwner.setTextColor(titleColorNoSelect);
                mTvFound.setTextColor(titleColorSelect);

                mPhotoAlbumView.setVisibility(View.INVISIBLE);
                mFoundViewOwner.setVisibility(View.INVISIBLE);
                mFoundView.setVisibility(View.VISIBLE);
                break;
            case 0:
                mPagerCurrentItem = PAGER_PHOTO_ALBUM;

                refreshDataWhenChangedPage.getAndSet(false);
                mTvPhotoAlbum.setTextColor(titleColorSelect);
                mTvfoundOwner.setTextColor(titleColorNoSelect);
                mTvFound.setTextColor(titleColorNoSelect);

                mPhotoAlbumView.setVisibility(View.VISIBLE);
                mFoundViewOwner.setVisibility(View.INVISIBLE);
                mFoundView.setVisibility(View.INVISIBLE);
                break;

        }

    }


    /**
     * Scroll-state changes need no handling; only onPageSelected drives the tab state.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
