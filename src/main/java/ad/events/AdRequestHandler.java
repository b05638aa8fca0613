/*
 * Declares no members; all its behaviour is inherited from ImageStorage.
 */
package ad.events;

import storage.ImageStorage;

public final class AdRequestHandler extends ImageStorage {
}
