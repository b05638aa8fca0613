// Stand-in for a Play services measurement delayed task; nothing is scheduled here.
package N2;

public class M0_2 {
    public final E0_2 service;
    public final o0_2 host;
    public final int kind;

    public M0_2(E0_2 service, o0_2 host, int kind) {
        this.service = service;
        this.host = host;
        this.kind = kind;
    }

    public void b(long delayMillis) {
    }
}
