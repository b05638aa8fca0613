// Stand-in for the AppSet API's feature list.
package appsetapi;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    public static final Feature ID_FEATURE = new Feature("app_set_id", 1L);
    public static final Feature[] ALL_FEATURES = {ID_FEATURE};
}
