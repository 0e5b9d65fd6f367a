// Stand-in for AgentWeb's PermissionInterceptor: true keeps a page from getting the permission it asks for.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
