/*
 * Groups attribute id arrays as static constants, one per kind of view or theme element. Most hold
 * literal resource ids, while attrsCoordinator and attrsCoordinatorLayout refer to R.attr and
 * android.R.attr by name. The literal values within each array run in ascending numeric order.
 * Several values appear in more than one array, so changing one array leaves the others as they
 * were.
 */
package app.attrs;

import com.prisavan.baby.games.coloring.book.kids.R;

public abstract class AttrIds {
    /**
     * If this array is passed to obtainStyledAttributes, each value's index in the returned
     * TypedArray is its position here, so inserting or removing an entry shifts the index of every
     * later one.
     */
    public static final int[] attrsCommon = new int[]{2130968653, 2130968660, 2130968661, 2130968901, 2130968902,
            2130968903, 2130968904, 2130968905, 2130968906, 2130968947, 2130968966, 2130968967, 2130969003,
            2130969123, 2130969131, 2130969141, 2130969142, 2130969146, 2130969167, 2130969193, 2130969329,
            2130969479, 2130969532, 2130969539, 2130969540, 2130969675, 2130969679, 2130969822, 2130969836};

    /**
     * A single-entry array; its only value sits at index 0.
     */
    public static final int[] attrsEnabled = new int[]{16842931};

    /**
     * A single-entry array, holding one value just as attrsEnabled does.
     */
    public static final int[] attrsChecked = new int[]{16843071};
    /**
     * Shares 2130968653, 2130968660, 2130969123, 2130969679 and 2130969836 with attrsCommon, each
     * at a different position.
     */
    public static final int[] attrsToggle = new int[]{
            2130968653, 2130968660, 2130968814, 2130969123, 2130969679, 2130969836
    };
    /**
     * Starts with the same value that sits at index 1 of attrsGuide.
     */
    public static final int[] attrsCompound = new int[]{16842994, 2130968728, 2130968731, 2130969318, 2130969319,
            2130969475, 2130969607, 2130969617};
    public static final int[] attrsSpinner = new int[]{16843033, 2130969635, 2130969819, 2130969820};

    public static final int[] attrsSwitch = new int[]{16843074, 2130969813, 2130969814, 2130969815};
    /**
     * Its first value, 16842804, is also the first entry of attrsTextView.
     */
    public static final int[] attrsView = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Shares its last four values (2130969101, 2130969110, 2130969721, 2130969776) with the end of
     * attrsRecycler.
     */
    public static final int[] attrsTextView = new int[]{16842804, 2130968646, 2130968647, 2130968648, 2130968649,
            2130968650, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987, 2130968988, 2130968989,
            2130968990, 2130969007, 2130969063, 2130969101, 2130969110, 2130969222, 2130969311, 2130969721,
            2130969776};
    /**
     * The longest array here; an edit to it must keep the ascending order, and any index used
     * against it must be recounted after an edit.
     */
    public static final int[] attrsLayout = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968620, 2130968621,
            2130968622, 2130968623, 2130968644, 2130968701, 2130968720, 2130968721, 2130968722, 2130968723,
            2130968724, 2130968733, 2130968734, 2130968761, 2130968772, 2130968827, 2130968828, 2130968829,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968859, 2130968861, 2130968883, 2130968916,
            2130968963, 2130968964, 2130968965, 2130968972, 2130968977, 2130968995, 2130968996, 2130969000,
            2130969001, 2130969002, 2130969141, 2130969160, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969508, 2130969509, 2130969510, 2130969531, 2130969533, 2130969547, 2130969549,
            2130969550, 2130969551, 2130969576, 2130969577, 2130969578, 2130969579, 2130969627, 2130969628,
            2130969686, 2130969744, 2130969746, 2130969747, 2130969748, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969764, 2130969765, 2130969839, 2130969840, 2130969842, 2130969843, 2130969884,
            2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905,
            2130969906, 2130969907};
    /**
     * Holds a single value, read at index 0.
     */
    public static final int[] attrsMenuItem = new int[]{
            2130968626};
    public static final int[] attrsFrame = new int[]{16843016, 2130968758, 2130968759, 2130968760};

    public static final int[] attrsImage = new int[]{16843015, 2130968725, 2130968735, 2130968736};
    /**
     * Its first value, 16842927, is also the first entry of attrsSearch, and 2130968967 also
     * appears in attrsCommon.
     */
    public static final int[] attrsProgress = new int[]{16842927, 16842948, 16843046, 16843047, 16843048,
            2130968967, 2130968975, 2130969413, 2130969602};
    public static final int[] attrsPopup = new int[]{16843436, 16843437};
    /**
     * Five of its six values (16842766, 16842960, 16843156, 16843230, 16843231) also appear in
     * attrsTheme.
     */
    public static final int[] attrsCardView = new int[]{16842766, 16842960, 16843156, 16843230, 16843231,
            16843232};
    public static final int[] attrsTheme = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611,
            2130968613, 2130968628, 2130968900, 2130969152, 2130969153, 2130969486, 2130969597, 2130969845};
    /**
     * Starts with 16842926, which is also the second entry of attrsLayout.
     */
    public static final int[] attrsGrid = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969537, 2130969669};
    public static final int[] attrsLinear = new int[]{16843126, 16843465, 2130969497};
    public static final int[] attrsScroll = new int[]{2130969499, 2130969506};
    public static final int[] attrsTabs = new int[]{16842930, 16843126, 16843131, 16843362, 2130969532};
    public static final int[] attrsRecycler = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969101, 2130969110,
            2130969721, 2130969776};
    /**
     * Includes the run 2130968901 to 2130968906, which also appears in attrsCommon at indices 3 to
     * 8, but here it sits at indices 6 to 11.
     */
    public static final int[] attrsSearch = new int[]{16842927, 16843072, 2130968726, 2130968815, 2130968816,
            2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969329, 2130969331,
            2130969404, 2130969414, 2130969476, 2130969477, 2130969532, 2130969675, 2130969677, 2130969678,
            2130969822, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969833,
            2130969834};
    public static final int[] attrsToolbar = new int[]{16842752, 16842970, 2130969501, 2130969504, 2130969793};
    public static final int[] attrsFlow = new int[]{16842964, 2130968662, 2130968663};
    public static final int[] attrsGuide = new int[]{16842960, 16842994, 16842995};
    /**
     * Two entries given by name, keylines at index 0 and statusBarBackground at index 1.
     */
    public static final int[] attrsCoordinator = new int[]{R.attr.keylines, R.attr.statusBarBackground};
    /**
     * Mixes one framework attribute, layout_gravity at index 0, with six app attributes; the order
     * as written sets each one's index.
     */
    public static final int[] attrsCoordinatorLayout = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
}
