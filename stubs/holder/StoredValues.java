package holder;

/** Stands in for the value holder TaskDispatcher kind 16 fills in storeValues. */
public class StoredValues {
    public float a;
    public float b;
    public Object c;
    public Object d;
    public float e;
    public float f;
    public float g;
}
