/*
 * Holds float defaults for an icon width, a text size and a background corner radius.
 */
package co.qualano.sprint.widget.record;

public final class RecordStateViewKt {
    public static final float DEFAULT_ICON_WIDTH = 120f;
    public static final float DEFAULT_TEXT_SIZE = 32f;
    public static final float DEFAULT_BG_RADIUS = 4f;
}
