/*
 * Butter Knife binding for AgentWebFragment: the constructor finds R.id.web_layout in the inflated
 * view and assigns it to mWebLayout, failing if it is absent, and unbind clears the field once and
 * throws if called again.
 */
package com.evrinix.ccser.webkit.agentweb;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class AgentWebFragment_ViewBinding implements Unbinder {

    private AgentWebFragment target;

    public AgentWebFragment_ViewBinding(AgentWebFragment target, View source) {
        this.target = target;

        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mWebLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AgentWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebLayout = null;
    }
}
