// Stand-in for XXPermissions' OnPermissionCallback: granted (all = every asked permission) / denied (never = denied
// for good, no more prompts).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
