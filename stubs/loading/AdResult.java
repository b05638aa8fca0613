// Stand-in for a Google Mobile Ads load result; its future yields no ad.
package loading;

import java.util.function.Supplier;

public final class AdResult {
    public final Supplier future = () -> null;
}
