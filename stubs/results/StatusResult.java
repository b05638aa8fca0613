package results;

/** Stands in for the result TaskDispatcher.postResult delivers: a value and a status (0 = success). */
public class StatusResult {
    public Object value;
    public int status;
}
