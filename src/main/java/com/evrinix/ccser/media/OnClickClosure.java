/*
 * Lets SingleClickAspect's around advice go ahead with a click: run unpacks the fragment, the view
 * and the join point, in that order, and calls TopicReleaseFragment.onClickBody.
 */
package com.evrinix.ccser.media;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        TopicReleaseFragment.onClickBody((TopicReleaseFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
