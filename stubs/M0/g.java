// Stands in for the Play review client's result callback that TaskDispatcher kind 19 posts to.
package M0;

public interface g {
}
