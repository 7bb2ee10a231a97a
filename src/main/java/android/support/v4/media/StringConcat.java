package android.support.v4.media;

/**
 * String concatenation helpers shared by the data managers and the UI.
 */
public class StringConcat {

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends both strings to the builder and returns the whole text.
     */
    public static String appendAndGet(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
