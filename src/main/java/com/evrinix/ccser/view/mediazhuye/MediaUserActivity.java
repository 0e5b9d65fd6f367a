/*
 * Opens a screen built from the activity_media_user layout, with a header, a sliding tab strip and
 * a view pager bound by ButterKnife. Callers launch it through the static startActivity helper,
 * which puts a "mid" string into the intent under INTENT_MID. During setup the activity injects
 * itself through the media Dagger component, and initDatas reads that same extra back into the mid
 * field.
 */
package com.evrinix.ccser.view.mediazhuye;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MyPagerAdapter;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;

import java.util.ArrayList;

public class MediaUserActivity extends BaseMainActivity {

    @BindView(R.id.layHeader)
    RelativeLayout layHeader;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tl_tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, fragments and adapter meant for the tab strip and view pager; the fragment list
     * starts as an empty list, not null.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Extra key that startActivity writes and initDatas reads, so both sides stay matched through
     * this one constant.
     */
    public static final String INTENT_MID = "mid";
    private String mid;

    /**
     * 启动当前Activity
     *
     * @param context activity
     */
    public static void startActivity(Context context, String mid) {
        // The mid value travels only as an intent extra, so the activity gets it back in
        // initDatas, not through a constructor.
        Intent mIntent = new Intent(context, MediaUserActivity.class).putExtra(INTENT_MID, mid);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // the application context, where Android would otherwise refuse the start.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_media_user;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the media component on top of the shared app component and injects this
        // activity's @Inject members.
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {


    }

    @Override
    public void initDatas() {
        // getStringExtra returns null when the activity was started without the extra, so mid can
        // be null.
        mid=getIntent().getStringExtra(INTENT_MID);
    }

}
