package J;

/** Stands in for the result TaskDispatcher.postResult delivers: a value (a) and a status (b, 0 = success). */
public class g {
    public Object a;
    public int b;
}
