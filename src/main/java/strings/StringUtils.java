package strings;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when text holds any of the given characters. */
    public static boolean containsAnyChar(String text, String chars) {
        for (int i = 0; i < chars.length(); i++) {
            if (text.indexOf(chars.charAt(i)) >= 0) return true;
        }
        return false;
    }

    /** Splits text at each separator, leaving out empty parts. */
    public static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) end = text.length();
            if (end > start) parts.add(text.substring(start, end));
            start = end + separator.length();
        }
        return parts;
    }
}
