/*
 * Receives a tap as the adapter index and the item found there.
 */
package listeners;

/**
 * Told which item of a list was tapped: its adapter position and the item itself.
 */
public interface ClickListener {
    void onItemClick(int position, Object item);
}
