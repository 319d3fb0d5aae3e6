package org.vv.china.duilian;

import android.graphics.Typeface;

/**
 * Shared values of the screens.
 */
public class Commons {
    /**
     * 字体: the typeface the couplet pictures are drawn in.
     */
    public static Typeface zt = Typeface.DEFAULT;
}
