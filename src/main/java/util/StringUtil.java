/*
 * Null-safe emptiness check; text of only spaces still counts as not empty.
 */
package util;

public class StringUtil {

    /**
     * False for null and for "".
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
