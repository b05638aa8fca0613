// Stands in for okio's Timeout (no deadline) handed to the file source of app.net.ByteStringOrFileBody.
package w5;

public class y_2 {
}
