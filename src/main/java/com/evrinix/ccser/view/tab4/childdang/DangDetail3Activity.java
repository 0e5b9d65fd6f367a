/*
 * Shows one child archive record with its DNA entrustment details and a scrollable profile text.
 * configViews attaches this view to the injected presenter, requests the record for the ID that
 * initDatas read from the intent, requests the profile, and registers for EventBus events; the
 * presenter answers through showChildrenArchivesDnaById and showgetProfile. The loaded record is
 * kept in DangDnaBean, which the photo, add and tv_shou click handlers read to open other screens.
 * A RefressBean of type 8 reloads the same record, and onDestroy unregisters from EventBus and
 * detaches the presenter.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.view.common.ImgPreviewTab4DangActivity;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail3Contract;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail3Presenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangDetail3Activity extends BaseActivity implements DangDetail3Contract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_photo)
    TextView tv_photo;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;

    @BindView(R.id.tv_tezheng)
    TextView tv_tezheng;

    @BindView(R.id.tv_bian)
    TextView tv_bian;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;

    @BindView(R.id.rl_two)
    RelativeLayout rl_two;

    @BindView(R.id.rtv_add)
    RoundTextView rtv_add;

    @BindView(R.id.tv_shou)
    TextView tv_shou;

    @BindView(R.id.rtv_ziliao)
    RoundTextView rtv_ziliao;

    /**
     * Holds the last loaded record. The click handlers read it, so they act only once
     * showChildrenArchivesDnaById has run.
     */
    private ChildrenArchivesDnaByIdBean.DataBean DangDnaBean;
    /**
     * Record ID from the launching intent. Every reload reuses it unchanged, and it is null when
     * the extra is absent.
     */
    private String dang_id;

    @Inject
    DangDetail3Presenter mPresenter;

    public static final String INTENT_DANG_ID = "dang_id";

    /**
     * Launch helper: the ID goes under INTENT_DANG_ID, where initDatas reads it. NEW_TASK lets a
     * non-Activity context, such as the application context, start this screen; Android rejects
     * that otherwise.
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, DangDetail3Activity.class).putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_detail_3;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);
    }

    @Override
    public void configViews() {
        // Lets the profile text in tv_desc scroll inside its own bounds.
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The view is attached before the two requests so their results have a view to land on.
        mPresenter.attachView(this);
        mPresenter.getChildrenArchivesDnaById(dang_id);
        mPresenter.getProfile();
        // Registered after the requests. From here on getRefress can trigger reloads.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_photo)
    void iv_photoClick(View view) {
        // Proceeds only when ClickUtils.isFastClick() returns true and a record has been loaded.
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewTab4DangActivity.class);
            // Hands the whole image list to the preview and opens it at the first image.
            intentPreview.putExtra("extra_image_items", (Serializable) DangDnaBean.getChildrenImgs());
            intentPreview.putExtra("selected_image_position", 0);
            startActivity(intentPreview);
        }
    }

    @OnClick(R.id.rtv_add)
    void rtv_addClick(View view) {
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            DNAjianActivity.startActivity(getApplicationContext(), DangDnaBean.getChildrenDnaVo().getId() + "", DangDnaBean.getChildrenDnaVo().getVoucher() + "");
        }
    }

    @OnClick(R.id.tv_shou)
    void tv_shouClick(View view) {
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            // Entrust time, voucher and entrust image all come from the DNA sub-record of the last
            // loaded data.
            ChildrenArchivesDnaByIdBean.DataBean.ChildrenDnaVoBean item = DangDnaBean.getChildrenDnaVo();
            DNAShouActivity.startActivity(getApplicationContext(), item.getEntrustTime(), item.getVoucher(), item.getEntrustImg());
        }
    }


    @OnClick(R.id.rtv_ziliao)
    void rtv_ziliaoClick(View view) {
        if (ClickUtils.isFastClick()) {
        }
    }


    @Override
    public void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean data) {
        // Stored before the views are filled. From now on the click handlers act on this record.
        DangDnaBean = data;

        // Only the first image is shown. With an empty list the photo view and tv_photo keep their
        // layout defaults.
        if (data.getChildrenImgs().size() > 0) {
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + data.getChildrenImgs().get(0).getImg_url())
                    .config(Bitmap.Config.ARGB_8888).into(iv_photo, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    // The hint to tap for the large image appears only after a successful load; a
                    // failed load leaves tv_photo unchanged.
                    tv_photo.setText("点击查看大图");
                }

                @Override
                public void onError() {

                }
            });
        }

        tv_name.setText(data.getName());

        tv_title.setText(data.getName());

        String birth = data.getBirthday();

        // Age is the current calendar year minus the first four characters of the birthday, read
        // as a number, so the birthday must start with a four-digit year. Month and day are
        // ignored. An empty birthday leaves tv_age untouched.
        if (!NullStr.isEmpty(birth)) {
            BigDecimal bd_birth = new BigDecimal(birth.substring(0, 4));

            Calendar c = Calendar.getInstance();
            BigDecimal bd_current = new BigDecimal(String.valueOf(c.get(Calendar.YEAR)));

            BigDecimal bd_age = bd_current.subtract(bd_birth);
            String age = String.valueOf(bd_age.intValue());
            tv_age.setText(String.format("%s岁", age));
        }


        // Gender 1 puts the icon_yu_detail_nan drawable left of the age. Any other value,
        // including 0, uses icon_yu_detail_nv.
        if (data.getGender() == 1) {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }

        tv_jiguan.setText(data.getNativePlace());
        tv_tezheng.setText(data.getFeatures());
        // String.valueOf keeps the sample number as text, because a plain int passed to setText
        // would be read as a string resource ID.
        tv_bian.setText(String.valueOf(data.getChildrenDnaVo().getSampleNum()));

        //按委托状态切换显示的区域
        if (data.getIsEdit() == 1) {

            // With isEdit 1, the entrust status picks the area. Status 0 hides both rl_one and
            // rl_two, 1 shows only rl_one, and any other value shows only rl_two.
            int entrustStatus = data.getChildrenDnaVo().getEntrustStatus();
            if (entrustStatus == 0) {
                gone(rl_one, rl_two);
            } else if (entrustStatus == 1) {
                visible(rl_one);
                gone(rl_two);
            } else {
                visible(rl_two);
                gone(rl_one);
            }

        } else {
            // Any isEdit other than 1 hides both areas, whatever the entrust status.
            gone(rl_one, rl_two);
        }
    }


    @Override
    public void showgetProfile(ProfileBean.DataBean data) {
        // The profile value is HTML, so it is rendered as styled text rather than shown with its
        // tags.
        tv_desc.setText(Html.fromHtml(data.getValue()));
    }


    /**
     * Delivered on the main thread, so the reload starts from the UI thread like the first
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean mRefressBean) {
        // Only type 8 refreshes this screen; other RefressBean types are ignored. The reload
        // reuses dang_id and ends in showChildrenArchivesDnaById again, which replaces
        // DangDnaBean.
        if (mRefressBean.getType() == 8) {
            mPresenter.getChildrenArchivesDnaById(dang_id);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in configViews, so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
        // The null check covers a presenter that was never injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
