/*
 * Shows one child archive record. It reads the record id from the launching intent, asks the
 * injected presenter for the record, and fills the name, age, native-place and feature labels and
 * the first photo when the presenter calls back. The presenter must be attached before the first
 * request. The activity listens on the default EventBus from configViews until onDestroy. The
 * edit, photo and add buttons do nothing until a record has loaded; edit and add then act on its
 * isEdit flag. Bus events can reload the record or replace this screen with DangDetail2Activity.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewTab4Dang2Activity;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail1Contract;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail1Presenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundRelativeLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangDetail1Activity extends BaseActivity implements DangDetail1Contract.View {
    /**
     * Intent extra key: startActivity stores the record id under it and initDatas reads it back.
     */
    public static final String INTENT_DANG_ID = "dang_id";
    @Inject
    DangDetail1Presenter mPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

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
    @BindView(R.id.tv_dna_detail)
    TextView tv_dna_detail;
    @BindView(R.id.rtv_add)
    RoundRelativeLayout rtv_add;



    /**
     * The last record delivered by the presenter. It stays null until the first callback, which is
     * what the click handlers test.
     */
    private ChildrenArchivesByIdBean.DataBean DangDnaBean;
    private String dang_id;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
     * context.
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, DangDetail1Activity.class).putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_detail_1;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // This is null if the launcher left out the extra, and it is passed to the presenter
        // unchanged.
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);

    }

    @Override
    public void configViews() {

        // The view is attached before the request so the result has somewhere to go. The bus
        // registration follows, so refresh events posted before this point are not received.
        mPresenter.attachView(this);

        mPresenter.getChildrenArchivesById(dang_id);

        EventBus.getDefault().register(this);

    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.tv_dna_detail)
    void tv_dna_detailClick(View v) {
        if (ClickUtils.isFastClick()) {
            XieYiActivity.startActivity(getApplicationContext(), 9, "DNA建档详细规则");
        }
    }


    @OnClick(R.id.tv_edit)
    void tv_editClick(View v) {
        // Does nothing until a record is loaded. Only an isEdit value of 1 opens the editor with
        // the same id; any other value shows a toast instead.
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            if (DangDnaBean.getIsEdit()==1) {
                DangAddActivity.startActivity(getApplicationContext(),dang_id);
            } else {
                ToastUtils.showSingleToast("此档案赞不可编辑");
            }
        }
    }





    @OnClick(R.id.iv_photo)
    void iv_photoClick(View v) {
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewTab4Dang2Activity.class);
            // Passes the record's whole image list and starts the preview at index 0, the same
            // image loaded into iv_photo.
            intentPreview.putExtra("extra_image_items", (Serializable) DangDnaBean.getChildrenImgs());
            intentPreview.putExtra("selected_image_position", 0);

            startActivity(intentPreview);
        }
    }


    @OnClick(R.id.rtv_add)
    void rtv_addClick(View v) {
        // Uses the same gate as the edit button, but opens ToAddressActivity for this record.
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            if (DangDnaBean.getIsEdit()==1) {
                ToAddressActivity.startActivity(getApplicationContext(),dang_id);
            } else {
                ToastUtils.showSingleToast("此档案赞不可编辑");
            }
        }
    }

    @Override
    public void showgetChildrenArchivesById(ChildrenArchivesByIdBean.DataBean data) {
        try {
            DangDnaBean = data;
            // Only the first image is loaded. tv_photo gets its prompt text only after Picasso
            // succeeds, so on error the label keeps its previous text.
            if (data.getChildrenImgs().size() > 0) {
                Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + data.getChildrenImgs().get(0).getImg_url()).config(Bitmap.Config.ARGB_8888).into(iv_photo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        tv_photo.setText("点击查看大图");
                    }

                    @Override
                    public void onError() {

                    }


                });
            }
            tv_name.setText(data.getName());
            tv_title.setText(data.getName());
            // Only the first four characters are read as the year, so month and day do not change
            // the age. A birthday shorter than four characters, or one not starting with digits,
            // throws and ends up in the catch below.
            String birth=data.getBirthday();
            if(!NullStr.isEmpty(birth)){
                // age is the current year minus the birth year
                BigDecimal bd_birth=new BigDecimal(birth.substring(0,4));
                Calendar c = Calendar.getInstance();
                BigDecimal bd_current=new BigDecimal(String.valueOf(c.get(Calendar.YEAR)));
                BigDecimal bd_age=bd_current.subtract(bd_birth);
                String age=String.valueOf(bd_age.intValue());
                tv_age.setText(String.format("%s岁",age));
            }
            // Any gender value other than 1 gets the second icon, drawn at the left of the age
            // label.
            if (data.getGender() == 1) {
                tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
            } else {
                tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
            }
            tv_jiguan.setText(data.getNativePlace());
            tv_tezheng.setText(data.getFeatures());





        } catch (Exception e) {
            // Any failure, including a null record or image list, stops the filling at that point.
            // Labels already set keep their new text, and DangDnaBean has already been replaced.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }


    /**
     * Delivered on the main thread. Type 7 replaces this screen with DangDetail2Activity for the
     * same id, type 1 reloads the record in place, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean mRefressBean) {
        if (mRefressBean.getType() == 7) {
            DangDetail2Activity.startActivity(getApplicationContext(),dang_id);
            finish();
        }else if (mRefressBean.getType() == 1) {
            mPresenter.getChildrenArchivesById(dang_id);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration from configViews and the presenter attach; the null check
        // covers a presenter that was never injected.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
