package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the lifecycle library's CreationExtras (its value map). */
public abstract class BaseExtras {
    public final Map values = new LinkedHashMap();
}
