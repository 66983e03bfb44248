package common.util;

import event.Listener;

/**
 * 参数检测类
 *
 * 类似于Guava的Preconditions
 */
public abstract class Preconditions {

    /**
     * Shared listener that does nothing, for places that need a non-null listener.
     */
    static final Listener NOOP = new NoOpListener();

    static final class NoOpListener implements Listener {
    }

    /**
     * 比较两个整形参数
     *
     * @return 小于时为负数，大于时为正数，等于时为0
     * @see Integer#compare(int, int)
     */
    public static int compare(int x, int y) {
        // Comparisons are used instead of subtraction, so x - y cannot overflow;
        // compare(Integer.MIN_VALUE, 1) gives -1, not a positive number.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * 比较两个长整形参数
     *
     * @return 小于时为负数，大于时为正数，等于时为0
     * @see Long#compare(long, long)
     */
    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * 判断两个参数是否相等
     */
    public static boolean equal(Object a, Object b) {
        // The identity check first makes two nulls equal, and a.equals is only called when a is
        // not null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * 判断参数{@link Object}对象是否为空
     *
     * @param obj     需要检测的{@link Object}对象
     * @param message {@link Object}对象为空时抛出的异常信息
     * @return 检测后的对象
     */
    public static Object requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Zero is rejected as well as negatives; the message names the argument, as "count > 0
     * required but it was 0".
     */
    public static int checkPositive(int i, String name) {
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
        return i;
    }
}
