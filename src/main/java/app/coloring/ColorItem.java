/*
 * Mutable palette entry; a state of 1 marks the selected color.
 */
package app.coloring;

public final class ColorItem {
  public String label;
  public int state;
  public int count;
  public int index;
}
