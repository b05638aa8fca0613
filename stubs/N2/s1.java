// Stand-in for a Play services measurement trigger.
package N2;

public final class s1 {
}
