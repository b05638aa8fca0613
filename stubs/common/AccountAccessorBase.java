// Stand-in for Play services' IAccountAccessor stub base.
package common;

public final class AccountAccessorBase {
    public static int version = 0;
}
