// Stand-in for kotlinx.coroutines' LimitedDispatcher (the queue a dispatch worker drains in
// DispatchRunnable kind 4): its queued tasks and the dispatcher it hands the loop back to.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

import coroutines.TaskQueue;

public final class TaskLoop {
    public final TaskQueue dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public TaskLoop(TaskQueue dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}
