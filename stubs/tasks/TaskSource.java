package tasks;

/** Stands in for Play services' TaskCompletionSource in the AppSet callback copy (its task and setResult). */
public class TaskSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
