// Stand-in for Play services' parcel reader helper.
package appset;

public final class ParcelHelper {
    public static final int MARKER = 0x4f45;
}
