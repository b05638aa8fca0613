package Y1;

import adsconfig.AdsFlags;

/** Stands in for the ads SDK's flag registry (r_2.d.c.a(flag)): every flag reads its default value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdsFlags c = new AdsFlags();
}
