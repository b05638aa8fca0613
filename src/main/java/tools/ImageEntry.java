/*
 * A plain mutable record for one option row, with public fields and no behaviour. selected is an
 * int flag, not a boolean.
 */
package tools;

/**
 * One option of a drawing tool list: a pen colour, brush, texture or stamp. kind is the tool
 * (0 pen, 1 brush, 2 texture, 3 stamp) and picks the row layout; selected is 1 for the chosen one.
 */
public final class ImageEntry {
    public String colorHex;
    public int resId;
    public int textureId;
    public int kind;
    public int selected;
}
