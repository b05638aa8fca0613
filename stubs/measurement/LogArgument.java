// Stand-in for a Play services measurement log argument.
package measurement;

public final class LogArgument {
    public final Object value;

    public LogArgument(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
