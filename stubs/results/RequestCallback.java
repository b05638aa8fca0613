// Stands in for the Play review client's request callback that TaskDispatcher kind 19 is built with.
package results;

public interface RequestCallback {
}
