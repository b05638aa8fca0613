// Stand-in for a Play services measurement delayed task; nothing is scheduled here.
package measurement;

public class RetryTask {
    public final MeasurementService service;
    public final MeasurementHost host;
    public final int kind;

    public RetryTask(MeasurementService service, MeasurementHost host, int kind) {
        this.service = service;
        this.host = host;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
    }
}
