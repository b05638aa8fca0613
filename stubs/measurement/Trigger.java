// Stand-in for a Play services measurement trigger.
package measurement;

public final class Trigger {
}
