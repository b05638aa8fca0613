// Stand-in for Play services cloud-messaging's Rpc pending call: a task completion source.
package rpc;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RpcChannel extends TaskCompletionSource<Object> {
}
