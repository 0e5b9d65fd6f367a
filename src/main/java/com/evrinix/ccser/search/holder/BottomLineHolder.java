/*
 * Is a list row that shows a footer text between two side lines, styled once when the holder is
 * built.
 */
package com.evrinix.ccser.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.ccser.R;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.component.base.BaseFragment;

public class BottomLineHolder extends HealdSearchHolder {
    private TextView mBottomLineView;
    private View mLeftLine;
    private View mRightLine;

    public BottomLineHolder(View itemView) {
        super(itemView);
        mBottomLineView = itemView.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        mLeftLine = itemView.findViewById(R.id.left_line);
        mRightLine = itemView.findViewById(R.id.right_line);

        // The text gets the light gray color and both side lines are made visible whatever the
        // layout set them to.
        mBottomLineView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        mLeftLine.setVisibility(View.VISIBLE);
        mRightLine.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing is bound per item, so every row of this kind looks the same whatever SearchBean it
     * receives.
     */
    @Override
    public void bindData(BaseFragment fragment, SearchBean bean) {

    }
}
