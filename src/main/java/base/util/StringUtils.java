/*
 * Returns true for null or zero-length text; text of spaces only is not empty.
 */
package base.util;

public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
