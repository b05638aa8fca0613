package app.attrs2;

/**
 * Each array's entry order fixes the index of each attribute id within it.
 */
public abstract class AttrIds {
    public static final int[] shapeAttrs = new int[]{2130969216, 2130969655};
    public static final int[] styleAttrs = new int[]{16842931, 2130969229, 2130969230, 2130969231, 2130969280, 2130969293, 2130969294};
}
