// Stand-in for a Google Mobile Ads holder of a host activity and its container.
package host;

public final class HostHolder {
    public Object host;
    public Object container;
}
