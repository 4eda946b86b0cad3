// Stand-in for the host platform: string checks, handed on to commons-lang3.
package kd.bos.util;

public class StringUtils {
    public static boolean isNotEmpty(String s) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(s);
    }
}
