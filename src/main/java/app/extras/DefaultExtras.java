/*
 * Copies another extras object's values into a new one; the no-argument form copies from
 * Extras.EMPTY.
 */
package app.extras;

public final class DefaultExtras extends BaseExtras {
    public DefaultExtras(BaseExtras initialExtras) {
        super();
        this.values.putAll(initialExtras.values);
    }

    public DefaultExtras() {
        this(Extras.EMPTY);
    }
}
