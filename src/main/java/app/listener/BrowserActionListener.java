/*
 * Event listener bound to one url and Context: dispatchEvent hands itself and the event to
 * EventDispatcher, and handleEvent passes the event with the stored url and context to
 * BrowserView.BrowserLoader.
 */
package app.listener;

import android.content.Context;

import app.ui.event.ViewEvents;
import base.ViewEvent;

import com.hjq.demo.widget.BrowserView;

public final class BrowserActionListener implements ViewEvents.EventListener {
    public final Context context;
    public final String url;

    public BrowserActionListener(String url,Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void dispatchEvent(ViewEvent viewEvent) {
        app.ui.event.EventDispatcher.dispatch(this, viewEvent);
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        BrowserView.BrowserLoader.handleEvent(url,context,viewEvent);
    }
}
