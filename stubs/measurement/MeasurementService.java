// Stand-in for a Play services measurement service (trigger registration); retries are scheduled on its RetryTask.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public Object host;
    public boolean D;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final List pendingTriggers = new ArrayList();
    private final MeasurementLog log = new MeasurementLog();

    public void s() {
    }

    public void T() {
    }

    public MeasurementLog log() {
        return log;
    }

    public List pendingTriggers() {
        return pendingTriggers;
    }
}
