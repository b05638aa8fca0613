package ad.config;

import S1.i_2;

/**
 * Every callback, including the error one, does nothing.
 */
public final class NoOpAdListener extends S1.a_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void b(i_2 error) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void z() {
    }
}
