/*
 * Holds app-wide static data: drawable resource ids in ordered arrays that callers index by
 * position, the names of four animation files, and mutable fields such as languageCode, which
 * Settings assigns when a language is picked. The page arrays come in pairs of equal length
 * (page_h with page_i, page_j with page_k, page_l with page_m, page_n with page_o, page_p with
 * page_q), so an index that is valid for one array of a pair is valid for the other.
 */
package com.prisavan.baby.games.coloring.book.kids;

import androidx.annotation.Keep;

public class Static_Int_All {
    /**
     * Holds four names, so valid indices run from 0 to 3; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] animationFileNames = {
            "fireworks_0.json",
            "fireworks_1.json",
            "confetti_balloon.json",
            "bubble_explosion.json"
    };

    public static String lastUpdatedActivityName = "";
    /**
     * Settings assigns "ar", "en" or "es" here at the same moment it stores display_language.
     * "default" is the same token Settings uses as the fallback when no language is stored. As a
     * static field it starts at "default" again in each new process while the stored preference
     * persists, so the two can differ until something assigns this field.
     */
    public static String languageCode = "default";

    /**
     * Nine entries, indices 0 to 8, where index k holds pattern_(k+1). final fixes only the array
     * reference; any class can still overwrite its elements.
     */
    public static final int[] textureIds = new int[]{
            R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3, R.drawable.pattern_4,
            R.drawable.pattern_5, R.drawable.pattern_6, R.drawable.pattern_7, R.drawable.pattern_8,
            R.drawable.pattern_9
    };

    /**
     * Same nine values as textureIds, but a separate array, so writing to one does not
     * change the other.
     */
    public static final int[] stampIds = new int[]{
            R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3, R.drawable.pattern_4,
            R.drawable.pattern_5, R.drawable.pattern_6, R.drawable.pattern_7, R.drawable.pattern_8,
            R.drawable.pattern_9
    };

    /**
     * An index selects a fixed entry, and reordering changes what a given index returns. The
     * lengths differ: brushTextureIds has 21, brushIconIds 18, forestPageIds 16, seaPageIds 15,
     * vehiclePageIds 25. An index that fits one array may be out of range for another, so bound it
     * by the array's own length.
     */
    public static final int[] brushTextureIds = {
            R.drawable.brush_texture_1, R.drawable.brush_texture_2, R.drawable.brush_texture_3,
            R.drawable.brush_texture_4, R.drawable.brush_texture_5, R.drawable.brush_texture_6,
            R.drawable.brush_texture_7, R.drawable.brush_texture_8, R.drawable.brush_texture_9,
            R.drawable.brush_texture_10, R.drawable.brush_texture_11, R.drawable.brush_texture_12,
            R.drawable.brush_texture_13, R.drawable.brush_texture_14, R.drawable.brush_texture_15,
            R.drawable.brush_texture_16, R.drawable.brush_texture_17, R.drawable.brush_texture_18,
            R.drawable.brush_texture_19, R.drawable.brush_texture_20, R.drawable.brush_texture_21
    };

    /**
     * Position 0 breaks the brush_icon_N naming: index 0 is sticker_selector_paintbrush and index
     * k from 1 to 17 is brush_icon_(k+1), e.g. index 4 gives brush_icon_5. Index 18 is out of
     * range here although brushTextureIds still has entries at 18 to 20.
     */
    public static final int[] brushIconIds = {
            R.drawable.sticker_selector_paintbrush, R.drawable.brush_icon_2, R.drawable.brush_icon_3,
            R.drawable.brush_icon_4, R.drawable.brush_icon_5, R.drawable.brush_icon_6,
            R.drawable.brush_icon_7, R.drawable.brush_icon_8, R.drawable.brush_icon_9,
            R.drawable.brush_icon_10, R.drawable.brush_icon_11, R.drawable.brush_icon_12,
            R.drawable.brush_icon_13, R.drawable.brush_icon_14, R.drawable.brush_icon_15,
            R.drawable.brush_icon_16, R.drawable.brush_icon_17, R.drawable.brush_icon_18
    };


    @Keep
    private static int[] test = {
            R.drawable.menu_spare_4, R.drawable.menu_spare_5, R.drawable.menu_spare_3,
            R.drawable.menu_spare_2, R.drawable.menu_spare_1, R.drawable.menu_drawing_blank,
            R.drawable.menu_show_color, R.drawable.menu_coloring_by_numbers, R.drawable.menu_drawing_pixel,
            R.drawable.menu_drawing_blank, R.drawable.menu_drawing_sky
    };

    /**
     * Nineteen entries where index k holds page_h_(k+1), e.g. 0 gives page_h_1 and 18 gives
     * page_h_19.
     */
    public static final int[] dinosaurPageIds = {
            R.drawable.page_h_1, R.drawable.page_h_2, R.drawable.page_h_3, R.drawable.page_h_4,
            R.drawable.page_h_5, R.drawable.page_h_6, R.drawable.page_h_7, R.drawable.page_h_8,
            R.drawable.page_h_9, R.drawable.page_h_10, R.drawable.page_h_11, R.drawable.page_h_12,
            R.drawable.page_h_13, R.drawable.page_h_14, R.drawable.page_h_15, R.drawable.page_h_16,
            R.drawable.page_h_17, R.drawable.page_h_18, R.drawable.page_h_19
    };

    /**
     * Also nineteen entries, page_i_(k+1) at index k, so the same index picks matching numbers in
     * this array and dinosaurPageIds.
     */
    public static final int[] dinosaurMaskIds = {
            R.drawable.page_i_1, R.drawable.page_i_2, R.drawable.page_i_3, R.drawable.page_i_4,
            R.drawable.page_i_5, R.drawable.page_i_6, R.drawable.page_i_7, R.drawable.page_i_8,
            R.drawable.page_i_9, R.drawable.page_i_10, R.drawable.page_i_11, R.drawable.page_i_12,
            R.drawable.page_i_13, R.drawable.page_i_14, R.drawable.page_i_15, R.drawable.page_i_16,
            R.drawable.page_i_17, R.drawable.page_i_18, R.drawable.page_i_19
    };

    /**
     * Sixteen entries, page_j_(k+1) at index k, valid indices 0 to 15.
     */
    public static final int[] forestPageIds = {
            R.drawable.page_j_1, R.drawable.page_j_2, R.drawable.page_j_3, R.drawable.page_j_4,
            R.drawable.page_j_5, R.drawable.page_j_6, R.drawable.page_j_7, R.drawable.page_j_8,
            R.drawable.page_j_9, R.drawable.page_j_10, R.drawable.page_j_11, R.drawable.page_j_12,
            R.drawable.page_j_13, R.drawable.page_j_14, R.drawable.page_j_15, R.drawable.page_j_16
    };

    /**
     * Sixteen entries, page_k_(k+1) at index k, the same length as forestPageIds.
     */
    public static final int[] forestMaskIds = {
            R.drawable.page_k_1, R.drawable.page_k_2, R.drawable.page_k_3, R.drawable.page_k_4,
            R.drawable.page_k_5, R.drawable.page_k_6, R.drawable.page_k_7, R.drawable.page_k_8,
            R.drawable.page_k_9, R.drawable.page_k_10, R.drawable.page_k_11, R.drawable.page_k_12,
            R.drawable.page_k_13, R.drawable.page_k_14, R.drawable.page_k_15, R.drawable.page_k_16
    };

    /**
     * Fifteen entries, page_l_(k+1) at index k, valid indices 0 to 14.
     */
    public static final int[] seaPageIds = {
            R.drawable.page_l_1, R.drawable.page_l_2, R.drawable.page_l_3, R.drawable.page_l_4,
            R.drawable.page_l_5, R.drawable.page_l_6, R.drawable.page_l_7, R.drawable.page_l_8,
            R.drawable.page_l_9, R.drawable.page_l_10, R.drawable.page_l_11, R.drawable.page_l_12,
            R.drawable.page_l_13, R.drawable.page_l_14, R.drawable.page_l_15
    };

    /**
     * Fifteen entries, page_m_(k+1) at index k, the same length as seaPageIds.
     */
    public static final int[] seaMaskIds = {
            R.drawable.page_m_1, R.drawable.page_m_2, R.drawable.page_m_3, R.drawable.page_m_4,
            R.drawable.page_m_5, R.drawable.page_m_6, R.drawable.page_m_7, R.drawable.page_m_8,
            R.drawable.page_m_9, R.drawable.page_m_10, R.drawable.page_m_11, R.drawable.page_m_12,
            R.drawable.page_m_13, R.drawable.page_m_14, R.drawable.page_m_15
    };

    /**
     * Twenty-five entries, page_n_(k+1) at index k, valid indices 0 to 24; this is the longest of
     * the page arrays.
     */
    public static final int[] vehiclePageIds = {
            R.drawable.page_n_1, R.drawable.page_n_2, R.drawable.page_n_3, R.drawable.page_n_4,
            R.drawable.page_n_5, R.drawable.page_n_6, R.drawable.page_n_7, R.drawable.page_n_8,
            R.drawable.page_n_9, R.drawable.page_n_10, R.drawable.page_n_11, R.drawable.page_n_12,
            R.drawable.page_n_13, R.drawable.page_n_14, R.drawable.page_n_15, R.drawable.page_n_16,
            R.drawable.page_n_17, R.drawable.page_n_18, R.drawable.page_n_19, R.drawable.page_n_20,
            R.drawable.page_n_21, R.drawable.page_n_22, R.drawable.page_n_23, R.drawable.page_n_24,
            R.drawable.page_n_25
    };

    /**
     * Twenty-five entries, page_o_(k+1) at index k, the same length as vehiclePageIds.
     */
    public static final int[] vehicleMaskIds = {
            R.drawable.page_o_1, R.drawable.page_o_2, R.drawable.page_o_3, R.drawable.page_o_4,
            R.drawable.page_o_5, R.drawable.page_o_6, R.drawable.page_o_7, R.drawable.page_o_8,
            R.drawable.page_o_9, R.drawable.page_o_10, R.drawable.page_o_11, R.drawable.page_o_12,
            R.drawable.page_o_13, R.drawable.page_o_14, R.drawable.page_o_15, R.drawable.page_o_16,
            R.drawable.page_o_17, R.drawable.page_o_18, R.drawable.page_o_19, R.drawable.page_o_20,
            R.drawable.page_o_21, R.drawable.page_o_22, R.drawable.page_o_23, R.drawable.page_o_24,
            R.drawable.page_o_25
    };

    /**
     * Twenty-three entries, page_p_(k+1) at index k, valid indices 0 to 22.
     */
    public static final int[] birdPageIds = {
            R.drawable.page_p_1, R.drawable.page_p_2, R.drawable.page_p_3, R.drawable.page_p_4,
            R.drawable.page_p_5, R.drawable.page_p_6, R.drawable.page_p_7, R.drawable.page_p_8,
            R.drawable.page_p_9, R.drawable.page_p_10, R.drawable.page_p_11, R.drawable.page_p_12,
            R.drawable.page_p_13, R.drawable.page_p_14, R.drawable.page_p_15, R.drawable.page_p_16,
            R.drawable.page_p_17, R.drawable.page_p_18, R.drawable.page_p_19, R.drawable.page_p_20,
            R.drawable.page_p_21, R.drawable.page_p_22, R.drawable.page_p_23
    };

    /**
     * Twenty-three entries, page_q_(k+1) at index k, the same length as birdPageIds.
     */
    public static final int[] birdMaskIds = {
            R.drawable.page_q_1, R.drawable.page_q_2, R.drawable.page_q_3, R.drawable.page_q_4,
            R.drawable.page_q_5, R.drawable.page_q_6, R.drawable.page_q_7, R.drawable.page_q_8,
            R.drawable.page_q_9, R.drawable.page_q_10, R.drawable.page_q_11, R.drawable.page_q_12,
            R.drawable.page_q_13, R.drawable.page_q_14, R.drawable.page_q_15, R.drawable.page_q_16,
            R.drawable.page_q_17, R.drawable.page_q_18, R.drawable.page_q_19, R.drawable.page_q_20,
            R.drawable.page_q_21, R.drawable.page_q_22, R.drawable.page_q_23
    };
}
