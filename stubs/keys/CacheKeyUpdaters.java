// Stands in for Glide's Option.CacheKeyUpdater set; kind 2 is the no-op updater of the copied Option.
package keys;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

import java.security.MessageDigest;

public final class CacheKeyUpdaters implements CacheKeyUpdater {
    public final int kind;

    public CacheKeyUpdaters(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
