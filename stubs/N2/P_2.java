// Stand-in for a Play services measurement log argument.
package N2;

public final class P_2 {
    public final Object value;

    public P_2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
