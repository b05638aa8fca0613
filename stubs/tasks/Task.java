package tasks;

/** Stands in for Play services' Task in the AppSet client copy: a result or an exception. */
public class Task {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
