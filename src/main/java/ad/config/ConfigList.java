/*
 * Holds a raw, untyped List in one public mutable field named items.
 */
package ad.config;

import java.util.List;

public final class ConfigList {
    public List items;
}
