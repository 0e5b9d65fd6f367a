/*
 * Turns vertical swipes on a RecyclerView item into a stretch effect plus a callback. While the
 * finger is down, onChildDraw resizes and scrolls child views of the item instead of letting the
 * helper move the item itself. On release it either animates the item out and, 200 ms later,
 * reports position and direction to the SwipListener, or restores the layout at once. Press and
 * release are found by comparing each frame's active flag with the static Tab1Fragment.swipStatus,
 * which the method rewrites on every frame, and clearView and the delayed runnable both return the
 * item to its resting layout.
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

public class SwipCallback extends ItemTouchHelper.Callback {
    /**
     * Must be non-null once a release passes the threshold, since the delayed runnable calls it
     * directly.
     */
    private SwipListener listener;
    private int chady;
    public SwipCallback(SwipListener listener) {
        this.listener = listener;
    }

    /**
     * Position is the holder's layout position when the delayed runnable runs; type is 2 after a
     * downward release and 1 after an upward one.
     */
    public interface SwipListener {
        public void Swip(int position, int type);
    }

    /**
     * Drag flags are zero and swipe allows UP and DOWN only, so the helper reports vertical dY and
     * leaves dX at zero.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置支持上下滑动
        return makeMovementFlags(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //　不支持移动
        return false;
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
    /**
     * Empty, so a swipe the helper counts as complete changes nothing by itself; the only effect
     * of a gesture is the listener call made from onChildDraw.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


    }

    /**
     * The helper calls this when interaction with the item ends, so an item is reset to its
     * resting layout even when the gesture ended without the release branch running.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try {
        viewHolder.itemView.findViewById(R.id.iv_tui).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.iv_bu).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.rv_tui).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.rv_bu).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.f_top).setVisibility(View.INVISIBLE);
        viewHolder.itemView.findViewById(R.id.f_bottom).setVisibility(View.INVISIBLE);
        // Heights go to zero as well as visibility, because INVISIBLE alone keeps a view's space
        // in the layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_top).getLayoutParams();
        layoutParams.height = 0;
        viewHolder.itemView.findViewById(R.id.f_top).setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.f_bottom).getLayoutParams();
        layoutParams2.height = 0;
        viewHolder.itemView.findViewById(R.id.f_bottom).setLayoutParams(layoutParams2);
        // The cast succeeds only if rl_all carries RecyclerView.LayoutParams, as a view placed
        // directly in the RecyclerView does; its height goes back to exactly one list height.
        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams)  viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
        layoutParams3.height = recyclerView.getHeight();
        viewHolder.itemView.findViewById(R.id.rl_all).setLayoutParams(layoutParams3);
        viewHolder.itemView.scrollTo(0,0);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * super.onChildDraw is not called, so the helper's default translation of the item is never
     * applied; all visible motion comes from the heights, margins and scrollTo set below. The
     * helper calls this on each frame of the drag and of its own animation after release.
     */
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
        if (isCurrentlyActive) {
            // Downward drag: rl_all grows by half the drag, f_top takes that half and the content
            // is shifted down by it; chady 300 in a 1000 px list gives rl_all 1150, f_top 150 and
            // scrollTo(0, -150).
            if (chady>0){
                //向下拖动
                RecyclerView.LayoutParams layoutParamsrll = (RecyclerView.LayoutParams) viewHolder.itemView.findViewById(R.id.rl_all).getLayoutParams();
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
                setMargins(viewHolder.itemView.findViewById(R.id.f_bottom), 0, -chady/2,0, 0);
                viewHolder.itemView.scrollTo(0,-chady);
            }
        }
        // Runs only on frames where the active flag differs from the previous frame's, so press
        // setup and release handling each happen once per gesture. swipStatus is static and also
        // written by WarnSwipCallback, so both callbacks share one edge state.
        if (Tab1Fragment.swipStatus != isCurrentlyActive) {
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
                    // Both animations start at the release offset and end one list height away in
                    // the drag direction; chady 250 in a 1000 px list animates from 250 to 1000
                    // over 200 ms.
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
                    // The runnable uses the chady value at release, and reads the holder position
                    // when it runs 200 ms later. new Handler() binds to the looper of
                    // the calling thread, here the UI thread that draws the list.
                    final int releasedY = chady;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (releasedY > 0) {
                                listener.Swip(viewHolder.getLayoutPosition(),2);
                            } else {
                                listener.Swip(viewHolder.getLayoutPosition(),1);
                            }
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
        // Saved last so the next frame compares against this one; if anything above threw, the
        // assignment is skipped and the old flag stays.
        Tab1Fragment.swipStatus = isCurrentlyActive;
          }catch (Exception e){
              e.printStackTrace();
          }
    }

    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
