// Stand-in for Google Mobile Ads' FullScreenContentCallback: clicked, dismissed, failed to show, impression, shown.
package S1;

public abstract class r_2 {
    public void a() {
    }

    public void b() {
    }

    public void d() {
    }

    public void e() {
    }

    public void g() {
    }
}
