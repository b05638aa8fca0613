// Stands in for OkHttp 3's Headers (app.net copies).
package app.net;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    public final List<String> namesAndValues;

    public Headers(Builder builder) {
        this.namesAndValues = new ArrayList<>(builder.namesAndValues);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    /** OkHttp's Headers.Builder. */
    public static class Builder {
        public final List<String> namesAndValues = new ArrayList<>();
    }
}
