package Z3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Gson's @SerializedName on the models in the app's Models package, which no job
 * hands to Gson. The parsed models (ad.config, Notification.Models) use the real annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
