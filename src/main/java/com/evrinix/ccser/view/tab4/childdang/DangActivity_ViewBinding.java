/*
 * ButterKnife binding that looks up ib_back, tv_title and rv_recycler in a source view, failing on
 * any missing or wrongly typed view, and routes back-button taps to ib_backClick through a
 * debouncing listener. unbind clears those fields and the click listener, and works only once; a
 * second call throws IllegalStateException.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class DangActivity_ViewBinding implements Unbinder {
    private DangActivity target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131689679;

    @UiThread
    public DangActivity_ViewBinding( DangActivity target ) {
        // Uses the window's decor view as the root in which the views are searched.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public DangActivity_ViewBinding( final DangActivity target, View source ) {
        this.target = target;

        View view;
        view = Utils.findRequiredView( source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'" );
        target.ib_back = Utils.castView( view, R.id.ib_back, "field 'ib_back'", ImageButton.class );
        view2131689679 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.ib_backClick( v );
            }
        } );
        target.tv_title = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'tv_title'", TextView.class );
        target.rv_recycler = Utils.findRequiredViewAsType( source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class );
    }

    @Override
    @CallSuper
    public void unbind() {
        DangActivity target = this.target;
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        // Clearing target first makes any repeated unbind hit the exception above.
        this.target = null;

        target.ib_back = null;
        target.tv_title = null;
        target.rv_recycler = null;

        view2131689679.setOnClickListener( null );
        view2131689679 = null;
    }
}
