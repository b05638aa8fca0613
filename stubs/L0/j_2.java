// Stands in for the ads SDK's request queue that TaskDispatcher kinds 11 starts requests on.
package L0;

public class j_2 {
    public Object B;

    public void o(Object next) {
    }
}
