/*
 * Invokes QrcodeScannerFragment.onClick_aroundBody0 with the fragment, view and join point held in
 * the closure state when the @SingleClick aspect proceeds, and returns null.
 */
package com.evrinix.component.qrcode;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeScannerFragment$AjcClosure1 extends AroundClosure {
    public QrcodeScannerFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        QrcodeScannerFragment.onClick_aroundBody0((QrcodeScannerFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
