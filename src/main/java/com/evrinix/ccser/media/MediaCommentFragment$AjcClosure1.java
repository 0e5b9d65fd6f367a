/*
 * Holds the fragment, the clicked view and the join point in its state array, and when run calls
 * MediaCommentFragment.onClick_aroundBody0 with them, so the click body runs inside
 * SingleClickAspect's around advice.
 */
package com.evrinix.ccser.media;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaCommentFragment$AjcClosure1 extends AroundClosure {
    public MediaCommentFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public  Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MediaCommentFragment.onClick_aroundBody0((MediaCommentFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
