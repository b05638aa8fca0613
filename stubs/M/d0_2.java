package M;

/** Stands in for AndroidX core's ViewPropertyAnimatorListener (end, cancel and start as a, b, c). */
public interface d0_2 {
    void a();

    void b();

    void c();
}
