package x3;

import java.util.concurrent.Executor;

/** Stands in for the ads SDK's listenable future (addListener as a). */
public interface b_2 {
    void a(Runnable listener, Executor executor);
}
