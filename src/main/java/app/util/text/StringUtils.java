/*
 * Static helpers that build strings by concatenation or StringBuilder appends, plus one float
 * formula. Methods that take a StringBuilder append into the caller's builder and return its whole
 * text, so earlier content stays in front and the builder keeps the appended text. Objects such as
 * fragments, views and ints are turned into text by Java's string conversion.
 */
package app.util.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Java string concatenation turns a null argument into the text "null" instead of throwing.
     */
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * The caller's sb is changed in place; for example, a builder holding "a" with "b" and "c"
     * returns "abc" and still holds "abc" afterwards.
     */
    public static String appendTwoToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendRecyclerViewLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Appends the view's own description, then returns the full builder text.
        sb.append(recyclerView);
        return sb.toString();
    }

    /**
     * Appends the parser's position description, then the suffix, after whatever sb already holds.
     */
    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Example: concatInt("n=", 5) returns "n=5"; concatLong works the same way for long values.
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntBetween(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The fragment is converted through its toString(); a null fragment yields "null" between
     * prefix and suffix.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    // (value - offset) * scale + base
    public static float scaleAndShift(float value, float offset, float scale, float base) {
        // Example: value 10, offset 4, scale 2, base 1 gives 1 + (6 * 2) = 13.
        return base + ((value - offset) * scale);
    }
}
