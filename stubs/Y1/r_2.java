package Y1;

import com.google.android.gms.internal.ads.U7;

/** Stands in for the ads SDK's flag registry (r_2.d.c.a(flag)): every flag reads its default value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(U7 flag) {
            return flag.defaultValue;
        }
    }
}
