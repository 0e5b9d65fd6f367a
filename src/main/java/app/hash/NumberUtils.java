/*
 * Thin wrapper over Integer.parseInt; text that is not a number throws NumberFormatException.
 */
package app.hash;

public final class NumberUtils {

    public static int parseInt(String text, int radix) {
        return Integer.parseInt(text, radix);
    }
}
