/*
 * Null-tolerant string trimming.
 */
package tv.huan.sdk.uc.common;

public class Utils {
    /**
     * 去掉首尾空白，null返回空串
     * @param s
     * @return
     */
    public static String trim(String s) {
        // String.trim drops leading and trailing chars up to U+0020, so " a\t" gives "a".
        return s == null ? "" : s.trim();
    }
}
