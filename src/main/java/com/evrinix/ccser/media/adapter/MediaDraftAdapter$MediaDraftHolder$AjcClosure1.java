/*
 * AspectJ around-closure that unpacks the holder, view and join point packed by
 * MediaDraftHolder.onClick in that order and runs the real click body when the aspect proceeds; it
 * returns null because onClick is void.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaDraftAdapter$MediaDraftHolder$AjcClosure1 extends AroundClosure {

    public MediaDraftAdapter$MediaDraftHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) (this.state));
        MediaDraftAdapter.MediaDraftHolder.onClick_aroundBody0(((MediaDraftAdapter.MediaDraftHolder) (state[0])), ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;
    }
}
