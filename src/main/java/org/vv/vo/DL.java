package org.vv.vo;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 对联: s 上联, x 下联, h 横批, and b, a further line that the history list shows in place of h
 * when it is set.
 */
public class DL implements Serializable {
    /**
     * DLs travel as Intent extras between screens; keep this value while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String s;
    private final String x;
    private final String h;
    private final String b;

    public DL(String s, String x, String h) {
        this(s, x, h, null);
    }

    public DL(String s, String x, String h, String b) {
        this.s = s;
        this.x = x;
        this.h = h;
        this.b = b;
    }

    public String getS() {
        return s;
    }

    public String getX() {
        return x;
    }

    public String getH() {
        return h;
    }

    public String getB() {
        return b;
    }

    /**
     * 上联, 下联 and 横批 all present.
     */
    public boolean isFull() {
        // b is not checked, so a couplet that has b but no h is not full.
        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(x) && !TextUtils.isEmpty(h);
    }
}
