/*
 * Handles vertical swipes on a RecyclerView item through ItemTouchHelper. Dragging up or down
 * stretches the item by resizing f_top, f_bottom and rl_all and scrolling its content, and a
 * release beyond 200 px animates the item out and calls the SwipListener 200 ms later. Shorter
 * releases, clearView and the delayed runnable all restore the same resting layout. The static
 * Tab1Fragment.swipStatus holds the previous frame's active flag; SwipCallback writes the same
 * field, so drawing in either class moves that shared edge state.
 */
package com.evrinix.ccser.viewutil.swipcard;

import android.graphics.Canvas;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.evrinix.ccser.R;
import com.evrinix.ccser.view.tab1.Tab1Fragment;

/**
 * Only swiping is used: reordering is refused and onSwiped does nothing, so the listener call and
 * every layout change come from onChildDraw and clearView.
 */
public class WarnSwipCallback extends ItemTouchHelper.Callback {
    private SwipListener listener;
    /**
     * Wrapped vertical offset of the latest drawn frame, kept between minus and plus one list
     * height; the release branch reads the value set in the same frame where the active flag
     * turned false.
     */
    private int chady;
    public WarnSwipCallback(SwipListener listener) {
        this.listener = listener;
    }

    public interface SwipListener {
        public void Swip(int position, int type);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置支持上下滑动
        return makeMovementFlags(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    /**
     * Drag flags are zero, so no reorder starts; false here keeps the adapter order unchanged in
     * any case.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //　不支持移动
        return false;
    }
    /**
     * A swipe can start from a touch anywhere on the item, with no explicit start call.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A missing view id or a layout-params class mismatch throws inside this block; the catch
        // logs it and super.clearView below still runs.
        try {
            viewHolder.itemView.findViewById(R.id.iv_tui).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.iv_bu).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.rv_tui).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.rv_bu).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.f_top).setVisibility(View.INVISIBLE);
            viewHolder.itemView.findViewById(R.id.f_bottom).setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
            layoutParams.height = 0;
            viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
            layoutParams2.height = 0;
            viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
            RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams)  viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
            layoutParams3.height = recyclerView.getHeight();
            viewHolder.itemView.findViewById(R.id.rl_all).setLayoutParams(layoutParams3);
            // Undoes the content scroll left by the drag, so the next gesture starts from offset
            // zero.
            viewHolder.itemView.scrollTo(0,0);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, final boolean isCurrentlyActive) {
        try{
            ///dY为监测到滑动的距离
            chady = (int) dY;
            ///超出view高度时，减去view的高度
            if (chady < 0 && chady <= -recyclerView.getHeight()) {
                chady = chady + recyclerView.getHeight();
            }else if (chady > 0 && chady >= recyclerView.getHeight()) {
                chady = chady - recyclerView.getHeight();
            }
            // Sizes change only while the finger is down; frames of the helper's animation after
            // release leave the layout as last set until a reset runs.
            if (isCurrentlyActive) {
                if (chady>0){
                    //向下拖动
                    RecyclerView.LayoutParams layoutParamsrll = (RecyclerView.LayoutParams) viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
                    // Half the drag is added to rl_all and given to f_top, so the item grows at
                    // half the finger's speed; a 400 px drag in an 800 px list gives rl_all 1000
                    // and f_top 200.
                    layoutParamsrll.height = recyclerView.getHeight()+( chady/2);
                    viewHolder.itemView.findViewById(R.id.rl_all).setLayoutParams(layoutParamsrll);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
                    layoutParams.height = chady/2;
                    viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
                    layoutParams2.height = 0;
                    viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
                    viewHolder.itemView.scrollTo(0,-chady/2);
                }else{
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
                    layoutParams.height = 0;
                    viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
                    layoutParams2.height = chady;
                    viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
                    // The top margin is half the upward distance and is positive because chady is
                    // not positive here; it has an effect only if f_bottom's params are margin
                    // params.
                    setMargins(viewHolder.itemView.findViewById(R.id.f_bottom), 0, -chady/2,0, 0);
                    viewHolder.itemView.scrollTo(0,-chady);
                }
            }
            if (Tab1Fragment.swipStatus != isCurrentlyActive) {
                // Press edge: the four side views are hidden and f_top and f_bottom shown, ready
                // for the resizing above.
                if (isCurrentlyActive)//按下的时候
                {
                    viewHolder.itemView.findViewById(R.id.iv_tui).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.iv_bu).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.rv_tui).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.rv_bu).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.f_bottom).setVisibility(View.VISIBLE);
                    viewHolder.itemView.findViewById(R.id.f_top).setVisibility(View.VISIBLE);
                } else//松开的时候
                {
                    //  当手指松开的时候，如果纵向滑动的距离大于200，就滑出并回调；否则就复位
                    if (Math.abs(chady) > 200) {
                        // The animation runs from the release offset to one list height in the
                        // swipe direction; with the list 800 px tall and chady -300, it runs from
                        // -300 to -800.
                        if (chady > 0) {
                            TranslateAnimation tAnim = new TranslateAnimation(0,0,chady,recyclerView.getHeight());
                            tAnim.setDuration(200);
                            tAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                            viewHolder.itemView.startAnimation(tAnim);
                        } else {
                            TranslateAnimation tAnim = new TranslateAnimation(0,0,chady,-recyclerView.getHeight());
                            tAnim.setDuration(200);
                            tAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                            viewHolder.itemView.startAnimation(tAnim);
                        }
                        // chady is captured at release, so later frames within the 200 ms cannot
                        // change the reported direction. The holder position is taken when the
                        // runnable runs.
                        final int releaseChady = chady;
                        // The delay equals the animation length, so the listener is called and the
                        // layout reset only after the out animation has had its full 200 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A positive release offset reports type 2, anything else type 1.
                                if (releaseChady > 0) {
                                    listener.Swip(viewHolder.getLayoutPosition(),2);
                                } else {
                                    listener.Swip(viewHolder.getLayoutPosition(),1);
                                }
                                // The reset has its own catch, so a failure here cannot undo the
                                // listener call already made.
                                try {
                                    viewHolder.itemView.findViewById(R.id.iv_tui).setVisibility(View.VISIBLE);
                                    viewHolder.itemView.findViewById(R.id.iv_bu).setVisibility(View.VISIBLE);
                                    viewHolder.itemView.findViewById(R.id.rv_tui).setVisibility(View.VISIBLE);
                                    viewHolder.itemView.findViewById(R.id.rv_bu).setVisibility(View.VISIBLE);
                                    viewHolder.itemView.findViewById(R.id.f_top).setVisibility(View.INVISIBLE);
                                    viewHolder.itemView.findViewById(R.id.f_bottom).setVisibility(View.INVISIBLE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
                                    layoutParams.height = 0;
                                    viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
                                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
                                    layoutParams2.height = 0;
                                    viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
                                    RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams)  viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
                                    layoutParams3.height = recyclerView.getHeight();
                                    viewHolder.itemView.findViewById(R.id.rl_all).setLayoutParams(layoutParams3);
                                    viewHolder.itemView.scrollTo(0,0);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    } else {
                        viewHolder.itemView.findViewById(R.id.iv_tui).setVisibility(View.VISIBLE);
                        viewHolder.itemView.findViewById(R.id.iv_bu).setVisibility(View.VISIBLE);
                        viewHolder.itemView.findViewById(R.id.rv_tui).setVisibility(View.VISIBLE);
                        viewHolder.itemView.findViewById(R.id.rv_bu).setVisibility(View.VISIBLE);
                        viewHolder.itemView.findViewById(R.id.f_top).setVisibility(View.INVISIBLE);
                        viewHolder.itemView.findViewById(R.id.f_bottom).setVisibility(View.INVISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
                        layoutParams.height = 0;
                        viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
                        layoutParams2.height = 0;
                        viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
                        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams)  viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
                        layoutParams3.height = recyclerView.getHeight();
                        viewHolder.itemView.findViewById(R.id.rl_all).setLayoutParams(layoutParams3);
                        viewHolder.itemView.scrollTo(0,0);
                    }
                }
            }
            // Stored after the edge handling so the next frame sees this frame's flag; an
            // exception earlier in the block skips the store.
            Tab1Fragment.swipStatus = isCurrentlyActive;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Changes only views whose params support margins and does nothing for others; requestLayout
     * is needed because the params object is edited in place and the view must be laid out again
     * to show it.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
