/*
 * An empty event type that carries no data; only its class identifies it when posted.
 */
package com.evrinix.ccser.videoplay.event;

import com.evrinix.baselib.event.Event;

public class CloseDetailsEvent implements Event {
}
