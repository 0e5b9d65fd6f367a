/*
 * Event type with no fields, so subscribers can react only to its arrival.
 */
package com.evrinix.ccser.event.mediaevent;

import com.evrinix.baselib.event.Event;

public class MediaComentEvent implements Event {
}
