/*
 * Declares no members; everything it has comes from ImageStorage.
 */
package ad.events;

import storage.ImageStorage;

public final class AdClickHandler extends ImageStorage {
}
