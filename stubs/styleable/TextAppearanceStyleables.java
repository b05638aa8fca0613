package styleable;

/** Stands in for the TextAppearance styleables of the Material copy; framework attributes in its index order. */
public final class TextAppearanceStyleables {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            android.R.attr.fontFamily, android.R.attr.fontVariationSettings, android.R.attr.textAllCaps, android.R.attr.textLocale};
    public static final int[] LETTER_SPACING_STYLE = {android.R.attr.letterSpacing};
}
