package base.functional;

/** Stands in for Guava's Optional (only what Present overrides). */
public abstract class Optional {
    public abstract Object getValue();

    public abstract boolean isPresent();
}
