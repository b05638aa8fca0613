// Stands in for the Play services API exception mapper handed to the Play review client settings
// (app.review.core.MainHandlerHolder, kind 16).
package review;

public final class ApiExceptionMapper {
    public final int kind;

    public ApiExceptionMapper(int kind) {
        this.kind = kind;
    }
}
