// Stand-in for the Play services measurement host: its config (every flag off) and app ids.
package N2;

public class o0_2 {
    public final Config A = new Config();
    private final Ids ids = new Ids();

    public Ids o() {
        return ids;
    }

    public static final class Config {
        public boolean D(String appId, w_2 flag) {
            return false;
        }
    }

    public static final class Ids {
        public String appId;

        public String z() {
            return appId;
        }
    }
}
