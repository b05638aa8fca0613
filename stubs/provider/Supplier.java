package provider;

/** Stands in for the Dagger-style provider (get) the hub ComponentHandler implements and reads. */
public interface Supplier {
    Object get();
}
