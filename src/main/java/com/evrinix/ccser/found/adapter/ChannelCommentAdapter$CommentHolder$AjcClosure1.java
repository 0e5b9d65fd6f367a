/*
 * Lets an around-advice invoke the comment row's click logic: run casts the three saved state
 * values and passes them to CommentHolder.onClick_aroundBody0, returning null since onClick is
 * void.
 */
package com.evrinix.ccser.found.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelCommentAdapter$CommentHolder$AjcClosure1 extends AroundClosure {
    public ChannelCommentAdapter$CommentHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ChannelCommentAdapter.CommentHolder.onClick_aroundBody0((ChannelCommentAdapter.CommentHolder) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
