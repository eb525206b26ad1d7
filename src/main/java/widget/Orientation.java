/*
 * Names the two axes a layout can use, horizontal and vertical.
 */
package widget;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
