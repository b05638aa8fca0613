package base.functional;

/** Stands in for Guava's Supplier. */
public interface Supplier {
    Object get();
}
