// Stands in for the ads SDK's request queue that TaskDispatcher kind 11 starts requests on: its pending requests and start.
package loading;

public class RequestQueue {
    public Object pending;

    public void start(Object next) {
    }
}
