/*
 * Adds no members of its own; it only extends AdSource.
 */
package ad.events;

public interface AdSourceExtended extends AdSource {
}
