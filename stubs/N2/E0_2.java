// Stand-in for a Play services measurement service (trigger registration); retries are scheduled on M0_2.
package N2;

import java.util.ArrayList;
import java.util.List;

public class E0_2 {
    public Object v;
    public boolean D;
    public int E = 1;
    public M0_2 F;
    private final List pending = new ArrayList();
    private final O_2 log = new O_2();

    public void s() {
    }

    public void T() {
    }

    public O_2 j() {
        return log;
    }

    public List O() {
        return pending;
    }
}
