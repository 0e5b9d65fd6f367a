// Stand-in for the JPush Android SDK, not served: the result of setting an alias and tags (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
