// Stands in for the ads SDK's shared defaults singleton read by ComponentHandler.writeParams.
package request;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
