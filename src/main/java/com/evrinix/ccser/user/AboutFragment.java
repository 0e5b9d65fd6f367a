/*
 * Shows the app version and a list of about-the-app entries, opened through launch inside a
 * title-bar host activity. onViewCreated routes clicks on seven rows to onClick, which branches on
 * the view id. Four rows open text pages through AppUtils.getProfile, each with a title and a key
 * constant. Two rows launch the FAQ and instruction screens. The contact row first fetches contact
 * data from the server and only then opens the contact page with it.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.databinding.FragmentAboutBinding;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.utils.AppConstants;

/**
 * 关于我们：版本、关于应用、法律声明、常见问题、操作说明、联系我们、用户协议、隐私政策
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "关于我们", null, AboutFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentAboutBinding binding = FragmentAboutBinding.bind(view);
        // Puts a "v" before the version name from GlobalStateMgr, so version 1.2.0 shows as
        // "v1.2.0".
        binding.appVersion.setText("v" + GlobalStateMgr.getVersionName(getActivity()));
        // All rows share this fragment as their listener, so adding a row means adding its view
        // here and a matching id branch in onClick.
        for (View item : new View[]{binding.aboutApp, binding.legalNotices, binding.commonProblems,
                binding.instructions, binding.contactUs, binding.userAgreement, binding.privacyPolicy}) {
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_app) {
            AppUtils.getProfile(getContext(), this, "关于我们", AppConstants.EXTRA_ABOUT_APP);
        } else if (id == R.id.legal_notices) {
            AppUtils.getProfile(getContext(), this, "法律声明", AppConstants.EXTRA_LEGAL_NOTICE);
        } else if (id == R.id.user_agreement) {
            AppUtils.getProfile(getContext(), this, "用户服务协议", AppConstants.EXTRA_MEMBERXY);
        } else if (id == R.id.privacy_policy) {
            AppUtils.getProfile(getContext(), this, "隐私政策", AppConstants.EXTRA_PRIVACYPOLICY);
        } else if (id == R.id.common_problems) {
            FaqFragment.launch(getContext());
        } else if (id == R.id.instructions) {
            InstructionsFragment.launch(getContext());
        } else if (id == R.id.contact_us) {
            // The progress indicator is shown before the request and dismissed in the success
            // handler; errors go to defaultRetrofitErrorHandle.
            showWaitingProgress();
            sendRequest(RetrofitClient.get().getService(UserService.class).getContact(0), contact -> {
                dismissProgress();
                // The contact page opens only after the request succeeds, and it receives the
                // fetched contact object directly.
                ContacUsFragment.launch(getContext(), contact);
            }, this::defaultRetrofitErrorHandle);
        }
    }
}
