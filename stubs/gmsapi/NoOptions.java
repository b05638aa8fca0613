// Stand-in for Play services' Api.ApiOptions.NoOptions.
package gmsapi;

public final class NoOptions {
    public static final NoOptions INSTANCE = new NoOptions();
}
