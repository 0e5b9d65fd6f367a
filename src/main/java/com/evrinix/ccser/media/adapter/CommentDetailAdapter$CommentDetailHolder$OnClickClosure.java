/*
 * Wraps the arguments of a CommentDetailHolder click so SingleClickAspect can later run
 * CommentDetailHolder.handleClick with them.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDetailAdapter$CommentDetailHolder$OnClickClosure extends AroundClosure {
    public CommentDetailAdapter$CommentDetailHolder$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the holder, the clicked view and the join point, in the order onClick packs
        // them; the args parameter is not read.
        Object[] state = this.state;
        CommentDetailAdapter.CommentDetailHolder.handleClick((CommentDetailAdapter.CommentDetailHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
