/*
 * Lets the user edit a location name and hands it back over EventBus. startActivity passes the
 * current name as an extra, and initDatas copies it into the text field with the cursor at its
 * end. The send button posts an EditAddressBean holding the typed text and closes the screen; an
 * empty entry only shows a toast.
 */
package com.evrinix.ccser.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.EditAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {
    /**
     * Intent extra key written by startActivity and read by initDatas, so both must keep using
     * this same key.
     */
    public static final String INTENT_ADDRESS_NAME = "address_name";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.et_name)
    EditText et_name;

    private String address_name;

    /**
     * NEW_TASK is set so callers may pass a non-Activity context, such as the application context
     * that SelectLossLocationActivity passes in.
     */
    public static void startActivity(Context context, String address_name) {
        Intent mIntent = new Intent(context, EditAddressActivity.class).putExtra(INTENT_ADDRESS_NAME, address_name);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_editaddress;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFloatComponent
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
        address_name = getIntent().getStringExtra(INTENT_ADDRESS_NAME);
        // A missing or empty extra leaves the field blank; setSelection uses the text length, so
        // for a five-character name the cursor lands at index 5, after the last character.
        if (!NullStr.isEmpty(address_name)) {
            et_name.setText(address_name);
            et_name.setSelection(address_name.length());
        }
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View v) {
        // The send logic runs only while ClickUtils.isFastClick() returns true; any other tap does
        // nothing.
        if (ClickUtils.isFastClick()) {
            String name = et_name.getText().toString();
            if (NullStr.isEmpty(name)) {
                ToastUtils.showSingleToast("请输入位置名称");
            } else {
                // The event is posted before finish, so a registered subscriber such as
                // SelectLossLocationActivity.getLogin receives the edited name.
                EventBus.getDefault().post(new EditAddressBean(name));
                finish();
            }
        }
    }
}
