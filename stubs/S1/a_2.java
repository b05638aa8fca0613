// Stand-in for Google Mobile Ads' AdListener: every callback is a no-op unless overridden.
package S1;

public abstract class a_2 {
    public void a() {
    }

    public void b(i_2 error) {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void z() {
    }
}
