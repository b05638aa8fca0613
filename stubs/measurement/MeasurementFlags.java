// Stand-in for the Play services measurement flag table; TRIGGER_RETRY decides whether a failed trigger registration is retried.
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags TRIGGER_RETRY = new MeasurementFlags();
}
