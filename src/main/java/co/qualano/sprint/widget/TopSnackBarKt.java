/*
 * Shared constants for a top snackbar: two object codes and animation duration.
 */
package co.qualano.sprint.widget;

public final class TopSnackBarKt {
    public final static int OBJ_ANIMATE = 1;
    public final static int OBJ_VISIBILITY_GONE = 2;
    public final static long ANIMATE_DURATION = 500L;
}
