package results;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.Result;

/**
 * Play services' OnCompleteListener under the name and method the hub ComponentHandler implements:
 * onComplete hands the task on as a Result.
 */
public interface ResultListener extends OnCompleteListener {
    void storeLoadResult(Result result);

    @Override
    default void onComplete(Task task) {
        storeLoadResult(new Result(task));
    }
}
