/*
 * Holds two attribute id arrays, one for text views and one for any view, each copied and sorted
 * ascending when the class loads. It also holds an index constant for every attribute, found by
 * binary search in its sorted array. A styler reads a TypedArray obtained with one of these arrays
 * and looks up each value at the matching constant. Static fields initialise in the order written,
 * so each array must stay above the index constants that search it. If an array were moved below
 * them, the search would meet a null array and class loading would fail.
 */
package app.ui.binding;

import java.util.Arrays;

import com.ralretia.app.R;

/**
 * The styleable attribute arrays that the stylers read and the index of each attribute in its
 * array. obtainStyledAttributes needs an array in ascending order, so each array is sorted here and
 * every index is looked up in the sorted array.
 */
public final class ViewPropertyKeys {
    /** The attributes of a text view (TextViewStyler). */
    public static final int[] STYLEABLE_IDS = sorted(
            android.R.attr.fontFamily, android.R.attr.textSize, android.R.attr.lineSpacingExtra,
            android.R.attr.letterSpacing, android.R.attr.textScaleX, android.R.attr.textColor,
            android.R.attr.gravity, android.R.attr.shadowRadius, android.R.attr.typeface,
            android.R.attr.maxLines, android.R.attr.minLines, android.R.attr.textColorHint,
            android.R.attr.ellipsize, android.R.attr.textColorLink, android.R.attr.textColorHighlight,
            android.R.attr.maxWidth, android.R.attr.width, android.R.attr.shadowColor,
            R.attr.textBackgroundColor, android.R.attr.textAllCaps, android.R.attr.hint,
            android.R.attr.singleLine, R.attr.textUnderline, R.attr.textStrikethrough,
            R.attr.linkTextColor, android.R.attr.lines, android.R.attr.drawableTint, android.R.attr.text);
    /** The text attributes, as the builders' setters name them. */
    public static final int[] TEXT_PROPERTIES = STYLEABLE_IDS;

    /**
     * Each constant is the attribute's position after sorting, not its place in the argument list.
     * With ids 30, 10 and 20, sorting gives 10, 20, 30, so the id 30 gets index 2. An id absent
     * from the array would make binarySearch return a negative number.
     */
    public static final int FONT_FAMILY = index(STYLEABLE_IDS, android.R.attr.fontFamily);
    public static final int TEXT_SIZE = index(STYLEABLE_IDS, android.R.attr.textSize);
    public static final int LINE_SPACING = index(STYLEABLE_IDS, android.R.attr.lineSpacingExtra);
    public static final int LETTER_SPACING = index(STYLEABLE_IDS, android.R.attr.letterSpacing);
    public static final int TEXT_SCALE_X = index(STYLEABLE_IDS, android.R.attr.textScaleX);
    public static final int TEXT_COLOR = index(STYLEABLE_IDS, android.R.attr.textColor);
    public static final int GRAVITY = index(STYLEABLE_IDS, android.R.attr.gravity);
    public static final int SHADOW_RADIUS = index(STYLEABLE_IDS, android.R.attr.shadowRadius);
    public static final int TYPEFACE = index(STYLEABLE_IDS, android.R.attr.typeface);
    public static final int MAX_LINES = index(STYLEABLE_IDS, android.R.attr.maxLines);
    public static final int MIN_LINES = index(STYLEABLE_IDS, android.R.attr.minLines);
    public static final int HINT_COLOR = index(STYLEABLE_IDS, android.R.attr.textColorHint);
    public static final int ELLIPSIZE = index(STYLEABLE_IDS, android.R.attr.ellipsize);
    public static final int LINK_COLOR = index(STYLEABLE_IDS, android.R.attr.textColorLink);
    public static final int HIGHLIGHT_COLOR = index(STYLEABLE_IDS, android.R.attr.textColorHighlight);
    public static final int MAX_WIDTH = index(STYLEABLE_IDS, android.R.attr.maxWidth);
    public static final int WIDTH = index(STYLEABLE_IDS, android.R.attr.width);
    public static final int SHADOW_COLOR = index(STYLEABLE_IDS, android.R.attr.shadowColor);
    public static final int BACKGROUND_COLOR = index(STYLEABLE_IDS, R.attr.textBackgroundColor);
    public static final int ALL_CAPS = index(STYLEABLE_IDS, android.R.attr.textAllCaps);
    public static final int HINT = index(STYLEABLE_IDS, android.R.attr.hint);
    public static final int SINGLE_LINE = index(STYLEABLE_IDS, android.R.attr.singleLine);
    public static final int UNDERLINE = index(STYLEABLE_IDS, R.attr.textUnderline);
    public static final int STRIKETHROUGH = index(STYLEABLE_IDS, R.attr.textStrikethrough);
    public static final int LINK_TEXT_COLOR = index(STYLEABLE_IDS, R.attr.linkTextColor);
    public static final int LINES = index(STYLEABLE_IDS, android.R.attr.lines);
    public static final int DRAWABLE_TINT = index(STYLEABLE_IDS, android.R.attr.drawableTint);
    /**
     * The text attribute is listed last, but like every other id it sits wherever its value falls
     * after sorting.
     */
    public static final int TEXT_INDEX = index(STYLEABLE_IDS, android.R.attr.text);

    /** The attributes of any view (ViewBinder). */
    public static final int[] VIEW_PROPERTIES = sorted(
            android.R.attr.visibility, android.R.attr.alpha, android.R.attr.translationZ,
            android.R.attr.padding, android.R.attr.layout_marginStart, android.R.attr.layout_marginEnd,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginBottom);

    /**
     * These indexes are positions in VIEW_PROPERTIES only. Used on a TypedArray obtained with
     * STYLEABLE_IDS, they would read unrelated attributes.
     */
    public static final int VISIBILITY_INDEX = index(VIEW_PROPERTIES, android.R.attr.visibility);
    public static final int ALPHA_INDEX = index(VIEW_PROPERTIES, android.R.attr.alpha);
    public static final int TRANSLATION_INDEX = index(VIEW_PROPERTIES, android.R.attr.translationZ);
    public static final int PADDING_INDEX = index(VIEW_PROPERTIES, android.R.attr.padding);
    public static final int MARGIN_START_INDEX = index(VIEW_PROPERTIES, android.R.attr.layout_marginStart);
    public static final int MARGIN_END_INDEX = index(VIEW_PROPERTIES, android.R.attr.layout_marginEnd);
    public static final int MARGIN_TOP_INDEX = index(VIEW_PROPERTIES, android.R.attr.layout_marginTop);
    public static final int MARGIN_BOTTOM_INDEX = index(VIEW_PROPERTIES, android.R.attr.layout_marginBottom);

    /**
     * The class holds only static members, so it is never instantiated.
     */
    private ViewPropertyKeys() {
    }

    private static int[] sorted(int... attrs) {
        // The sort works on a copy, so the array passed in keeps its given order.
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int index(int[] attrs, int attr) {
        // binarySearch gives a correct position only on an ascending array, which sorted provides
        // for both arrays here. If an id appeared twice, it could return the position of either
        // copy.
        return Arrays.binarySearch(attrs, attr);
    }
}
