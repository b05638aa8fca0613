package holder;

/** Stands in for the shrunk holder whose delegate the hub DispatchTask reads. */
public class DelegateHolder {
    public Object delegate;
}
