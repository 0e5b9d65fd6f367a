/*
 * Hosts four pages (chat, fans, follow and mail list) in a pager and keeps four radio buttons in
 * sync with it. A tap on a button goes through onClick, SingleClickAspect, ClickClosure and
 * handleClick to change the page, and onPageSelected checks the button for the current page.
 * launch opens the screen in a TitleBarFragmentActivity with the start page in a bundle. A
 * ClientEvent can add a title-bar button, and each resume may prompt about disabled notifications
 * at most once a day.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.NotifyDialog;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.letter.event.ClientEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.views.AppTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrivateLetterFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "PrivateLetterFragment";
    private static final String EXTRE_PAGE = "page";
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart = null;
    @BindView(R.id.private_letter_tab)
    AppViewPager mPrivateLetterTab;
    @BindView(R.id.letter_item_chat)
    RadioButton mLetterItemChat;
    @BindView(R.id.letter_item_fans)
    RadioButton mLetterItemFans;
    @BindView(R.id.letter_item_follow)
    RadioButton mLetterItemFollow;
    @BindView(R.id.letter_item_mail)
    RadioButton mLetterItemMail;

    private AppTitleBar mTitleBar;
    /**
     * The child fragments are cached so that the adapter returns the same instance for each
     * position.
     */
    private ChatListFragment mChatListFragment;
    private FansLetterFragment mFansFragment;
    private FocusLetterFragment mFocusFragment;
    private MailListFragment mMailListFragment;
    private int mCurrentItem;

    static {
        // Runs when the class loads, so the static part exists before any click.
        preClinit();
    }

    // Join point describing the execution of onClick, used by SingleClickAspect
    private static void preClinit() {
        Factory factory = new Factory("PrivateLetterFragment.java", PrivateLetterFragment.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.letter.PrivateLetterFragment",
                        "android.view.View", "view", "", "void"), 107);
    }

    public static void launch(Context context) {
        // With no page given, the screen opens on page 0, the chat tab.
        launch(context, 0);
    }

    public static void launch(Context context, int page){
        Bundle bundle = new Bundle();
        // onViewCreated reads this same key back from getArguments().
        bundle.putInt(EXTRE_PAGE, page);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "互动私信", bundle, PrivateLetterFragment.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(ClientEvent.class, event -> {
            // An isOnline of -1 leaves the title bar unchanged. A value of 1 passes true to
            // ClientListFragment.launch, and any other value passes false.
            if (event.isOnline != -1) {
                mTitleBar.setRightImageBar(R.drawable.icon_client, view -> ClientListFragment.launch(getContext(), event.isOnline == 1));
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initData, which uses mPrivateLetterTab.
        ButterKnife.bind(this, view);
        mTitleBar = getTitleBar();
        // Arguments are expected here; launch stores the page, which is 0 when none is given.
        mCurrentItem = getArguments().getInt(EXTRE_PAGE);
        initData();
    }

    private void initData() {
        mPrivateLetterTab.setViewTouchMode(true);
        mPrivateLetterTab.setAdapter(new PrivateLetterAdapter(getFragmentManager()));
        mPrivateLetterTab.setOnPageChangeListener(this);
        mPrivateLetterTab.setCurrentItem(mCurrentItem);
    }

    private class PrivateLetterAdapter extends FragmentPagerAdapter {
        public PrivateLetterAdapter(@NonNull FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // getCount is 4, so only positions 0 to 3 are requested and the null default is never
            // returned.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = mChatListFragment != null ? mChatListFragment : (mChatListFragment = new ChatListFragment());
                    break;
                case 1:
                    fragment = mFansFragment != null ? mFansFragment : (mFansFragment = new FansLetterFragment());
                    break;
                case 2:
                    fragment = mFocusFragment != null ? mFocusFragment : (mFocusFragment = new FocusLetterFragment());
                    break;
                case 3:
                    fragment = mMailListFragment != null ? mMailListFragment : (mMailListFragment = new MailListFragment());
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * This is the real click body, reached only when the aspect proceeds through ClickClosure.run.
     * Ids outside the four buttons do nothing, and point is not read.
     */
    static final void handleClick(PrivateLetterFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.letter_item_chat:
                fragment.mPrivateLetterTab.setCurrentItem(0);
                break;
            case R.id.letter_item_fans:
                fragment.mPrivateLetterTab.setCurrentItem(1);
                break;
            case R.id.letter_item_follow:
                fragment.mPrivateLetterTab.setCurrentItem(2);
                break;
            case R.id.letter_item_mail:
                fragment.mPrivateLetterTab.setCurrentItem(3);
                break;
        }
    }

    @Override
    @SingleClick
    @OnClick({R.id.letter_item_chat, R.id.letter_item_fans, R.id.letter_item_follow, R.id.letter_item_mail})
    public void onClick(View view) {
        try {
            // Each click builds a join point with this fragment as both this and target and the
            // view as its argument. The page changes only if aroundJoinPoint proceeds into the
            // closure.
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio buttons in step with swipes as well as taps.
        switch (position) {
            case 0:
                mLetterItemChat.setChecked(true);
                break;
            case 1:
                mLetterItemFans.setChecked(true);
                break;
            case 2:
                mLetterItemFollow.setChecked(true);
                break;
            case 3:
                mLetterItemMail.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_private_letter;
    }

    @Override
    public void onResume() {
        super.onResume();
        notifySetting();
    }

    private void notifySetting() {
        // A stored value of 0 means no reminder has been shown yet.
        long lastReminderTime = AppPreferences.getLong(getContext(), "letter_notify", 0);
        // 24*60*60*1000 is 86,400,000 ms, or one day. If notifications are off and the last
        // reminder was 90,000,000 ms ago, the dialog shows. If notifications are enabled, nothing
        // happens and the timestamp stays as it was.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled() &&
                (System.currentTimeMillis() - lastReminderTime > 24 * 60 * 60 * 1000 || lastReminderTime == 0)) {
            // The time is saved before showing, so resuming again within a day does not show the
            // dialog again.
            AppPreferences.put(getContext(), "letter_notify", System.currentTimeMillis());
            NotifyDialog notifyDialog = new NotifyDialog(getContext());
            notifyDialog.show();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...), even though the
        // method never returns.
        throw (T) thrown;
    }
}
