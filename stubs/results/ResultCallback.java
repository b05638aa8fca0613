// Stands in for the Play review client's result callback that TaskDispatcher kind 19 posts to.
package results;

public interface ResultCallback {
}
