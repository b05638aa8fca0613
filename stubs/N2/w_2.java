// Stand-in for the Play services measurement flag table.
package N2;

public final class w_2 {
    public static final w_2 F0 = new w_2();
}
