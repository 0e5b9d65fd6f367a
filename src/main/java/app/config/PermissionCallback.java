/*
 * Event listener that, on any view event, opens the XXPermissions permission screen for the stored
 * activity and permission list; the event's contents are not read.
 */
package app.config;

import android.app.Activity;

import app.ui.event.EventSource;
import base.ViewEvent;

import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionCallback implements EventSource.EventListener {
    public final Activity activity;
    public final List permissions;

    @Override
    public final void onEvent(ViewEvent event) {
        XXPermissions.startPermissionActivity(this.activity, this.permissions);
    }

    public PermissionCallback(Activity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}
