// Stand-in for the host platform: texts in the default language, which is the text given.
package kd.bos.dataentity.resource;

public class ResManager {
    /**
     * Returns the given text; the platform looks it up by key and language.
     */
    public static String loadKDString(String text, String key, String project, Object[] args) {
        return text;
    }
}
