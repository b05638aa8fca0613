package holder;

/** Stands in for the shrunk holder ListenerAdapter keeps as its delegate: a size and the value it holds. */
public class ValueHolder {
    public final int size;
    public Object value;

    public ValueHolder(int size) {
        this.size = size;
    }
}
