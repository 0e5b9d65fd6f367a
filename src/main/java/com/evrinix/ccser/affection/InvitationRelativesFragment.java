/*
 * Shows the baby's avatar and a relationship field, and lets the user invite another relative to
 * family mFid. The invite button is enabled only while the trimmed field text is non-empty.
 * Tapping it opens a RelativesDialog with a RelativesBean built from the family id, that text and
 * 0. A CommonEvent of type 20 closes the screen.
 */
package com.evrinix.ccser.affection;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.dialog.RelativesDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.views.HaloButton;

/**
 * 描述: 邀请亲属
 */
public class InvitationRelativesFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

  private static final String TAG = "InvitationRelativesFrag";
  private static final String BUNDLE_FID = "bundle_fid";

  private ImageView mIvBabyHead;  //小宝贝头像
  private EditText mRelationshipEdit; // 关系
  private HaloButton mHalobtnInvitation;//邀请按钮
  private long mFid;

  /**
   * Opens the screen in a titled activity, with the family id in the arguments.
   */
  public static void launch(Context context, long fid) {
    Bundle bundle = new Bundle();
    bundle.putLong(BUNDLE_FID, fid);
    context.startActivity(TitleBarFragmentActivity.createIntent(context, "邀请其他亲属", bundle, InvitationRelativesFragment.class));
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_invtation_relatives;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscribeEvent(CommonEvent.class, commonEvent -> {
      if (commonEvent.mType == 20) {
        getActivity().finish();
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mFid = getArguments().getLong(BUNDLE_FID);
    mIvBabyHead = findViewById(R.id.iv_baby_head);
    mRelationshipEdit = findViewById(R.id.relationship_edit);
    mHalobtnInvitation = findViewById(R.id.halobtn_invitation);
    // Input must pass the app's filter and is capped at 12 characters.
    mRelationshipEdit.setFilters(new InputFilter[]{AppUtils.getInputFilter(), new InputFilter.LengthFilter(12)});
    mRelationshipEdit.addTextChangedListener(this);
    mHalobtnInvitation.setOnClickListener(this);
    // Disabled until afterTextChanged sees text.
    mHalobtnInvitation.setEnabled(false);
    // The avatar URL is the image server base followed by the baby's image path, shown cropped to
    // a circle.
    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + HomePageFragment.mBabyBean.imgUrl, mIvBabyHead);
  }

  @SingleClick
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.halobtn_invitation:
        showInvitationDialog(new RelativesBean(mFid, getRelationText(), 0));
        break;
    }
  }

  private void showInvitationDialog(RelativesBean relativesBean) {
    RelativesDialog invitationDialog = new RelativesDialog(getContext(), this, relativesBean);
    // Touches outside and the back key cannot close the dialog, so its cancel button dismisses it.
    invitationDialog.setCanceledOnTouchOutside(false);
    invitationDialog.setCancelable(false);
    invitationDialog.setCancelBtn(R.string.cancel, view -> invitationDialog.dismiss());
    invitationDialog.show();
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Whitespace-only input keeps the button disabled, since the text is trimmed before the check.
    mHalobtnInvitation.setEnabled(!TextUtils.isEmpty(getRelationText()) && getRelationText().length() > 0);
  }

  /**
   * Trimmed relationship text, used both for the button state and for the invitation.
   */
  public String getRelationText(){
    return mRelationshipEdit.getText().toString().trim();
  }
}
