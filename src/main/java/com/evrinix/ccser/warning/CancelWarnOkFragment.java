/*
 * Result screen shown after a close-warning request. launch packs the warning id, close mode and
 * clue id into the arguments and opens the fragment in a titled host activity. onViewCreated picks
 * one of three messages from the close mode, and the button closes the host activity.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.databinding.FragmentCancelWarnOkBinding;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

/**
 * 关闭预警已提交：按关闭方式（1 自己找回，2 他人帮助找回，3 其他原因）显示结果，按钮返回。
 */
public class CancelWarnOkFragment extends BaseFragment {
    private static final String WARNID = "warnId";
    private static final String CLOSEMODE = "closeMode";
    private static final String CLUEID = "clueId";

    public static void launch(Context context, int warnId, int closeMode, String clueId) {
        Bundle bundle = new Bundle();
        bundle.putInt(WARNID, warnId);
        bundle.putInt(CLOSEMODE, closeMode);
        bundle.putString(CLUEID, clueId);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "关闭预警", bundle, CancelWarnOkFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cancel_warn_ok;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCancelWarnOkBinding binding = FragmentCancelWarnOkBinding.bind(view);
        // Modes 1 and 2 each get their own message; 3 and any other value share the plain
        // confirmation.
        switch (getArguments().getInt(CLOSEMODE)) {
            case 1:
                binding.tvContent.setText("恭喜您找回孩子！关闭预警申请已提交，审核通过后预警将关闭。");
                break;
            case 2:
                binding.tvContent.setText("感谢热心人的帮助！关闭预警申请已提交，审核通过后预警将关闭。");
                break;
            default:
                binding.tvContent.setText("关闭预警申请已提交，审核通过后预警将关闭。");
                break;
        }
        // Leaving this screen means finishing the whole host activity.
        binding.halobtnSubmmint.setOnClickListener(v -> getActivity().finish());
    }
}
