/*
 * A one-field text editor opened for a result. Every launch overload ends in the six-argument one.
 * It packs the content, hint and length limit into arguments and starts TitleBarFragmentActivity
 * for this class from the calling fragment, so the result returns there with its requestCode.
 * onViewCreated applies the arguments and adds a done button that sends back the trimmed text.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;

/**
 * 单行文字编辑页：点“完成”把内容以 extra.content 返回给启动它的 fragment
 */
public class SingleEditorFragment extends BaseFragment {
    /**
     * Used both for the starting text and for the result.
     */
    public static final String EXTRA_CONTENT = "extra.content";
    private static final String EXTRA_HINT = "extra.hint";
    private static final String EXTRA_MAX_LENGTH = "extra.max_length";

    private EditText mEditText;

    public static void launch(String title, String content, Fragment fragment, int requestCode) {
        launch(title, 0, content, null, fragment, requestCode);
    }

    public static void launch(String title, String content, String hint, Fragment fragment, int requestCode) {
        launch(title, 0, content, hint, fragment, requestCode);
    }

    public static void launch(String title, int maxLength, String content, Fragment fragment, int requestCode) {
        launch(title, maxLength, content, null, fragment, requestCode);
    }

    /**
     * @param maxLength 最多字数，0 不限
     */
    public static void launch(String title, int maxLength, String content, String hint, Fragment fragment, int requestCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        args.putString(EXTRA_HINT, hint);
        args.putInt(EXTRA_MAX_LENGTH, maxLength);
        // The title goes to createIntent, not into the arguments.
        Intent intent = TitleBarFragmentActivity.createIntent(fragment.getContext(), title, args, SingleEditorFragment.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int pad = DensityUtils.dip2px(inflater.getContext(), 15);
        root.setPadding(pad, pad, pad, pad);
        mEditText = new ClearableEditText(inflater.getContext());
        root.addView(mEditText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no arguments, an empty bundle gives no limit, no hint and no starting
        // text.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // getInt returns 0 when the key is absent, which means no limit.
        int maxLength = args.getInt(EXTRA_MAX_LENGTH);
        if (maxLength > 0) {
            // setFilters replaces the field's filter list with this single length filter.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        mEditText.setHint(args.getString(EXTRA_HINT));
        String content = args.getString(EXTRA_CONTENT);
        if (content != null) {
            mEditText.setText(content);
            // Puts the cursor at the end of the preset text.
            mEditText.setSelection(mEditText.length());
        }
        AppTitleBar titleBar = getTitleBar();
        // Without a title bar there is no done button, so no result is set here.
        if (titleBar != null) {
            titleBar.setRightBar("完成", R.color.common_dark, v -> {
                Intent data = new Intent();
                // The text is trimmed, so "  abc " comes back as "abc".
                data.putExtra(EXTRA_CONTENT, mEditText.getText().toString().trim());
                // The keyboard is hidden before finishing, while the field is still attached.
                IMEUtils.hideSoftInput(mEditText);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            });
        }
        // Opens the keyboard on the field as soon as the view exists.
        IMEUtils.showSoftInput(mEditText);
    }
}
