// Stand-in for the Play services measurement host: its config (every flag off) and app ids.
package measurement;

public class MeasurementHost {
    public final Config config = new Config();
    private final Ids ids = new Ids();

    public Ids ids() {
        return ids;
    }

    public static final class Config {
        public boolean isEnabled(String appId, MeasurementFlags flag) {
            return false;
        }
    }

    public static final class Ids {
        public String appId;

        public String getAppId() {
            return appId;
        }
    }
}
