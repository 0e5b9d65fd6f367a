/*
 * Explains the anti-loss service for a child whose file is filled in but not yet applied for. The
 * add button passes the ArchivesDetailBean from launch, unchanged and with false, to the editor.
 * This page then finishes, so going back skips it.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

/**
 * 档案已填写但尚未申请防丢服务的孩子：服务说明页，点击开启后带着已有档案进入基础信息编辑。
 */
public class NoApplyDetailFragment extends BaseFragment {
    private static final String ARCHIVESDETAILBEAN = "archivesdetailbean";

    public static void launch(Context context, ArchivesDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARCHIVESDETAILBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "防丢服务", bundle, NoApplyDetailFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_no_apply;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once here and captured by the click lambda; a null bean is passed on as is.
        ArchivesDetailBean bean = getArguments().getParcelable(ARCHIVESDETAILBEAN);
        view.findViewById(R.id.halobtn_add).setOnClickListener(v -> {
            ChildrenArchivesEditorFragment.launch(getContext(), bean, false);
            getActivity().finish();
        });
    }
}
