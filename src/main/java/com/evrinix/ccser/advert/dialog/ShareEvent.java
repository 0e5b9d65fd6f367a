/*
 * Empty event posted on the EventBus when a share starts from the advert dialog.
 */
package com.evrinix.ccser.advert.dialog;

import com.evrinix.baselib.event.Event;

public class ShareEvent implements Event {
}
