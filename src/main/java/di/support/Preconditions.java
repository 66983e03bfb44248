/*
 * Static null checks that throw with a fixed or supplied message and otherwise return the value,
 * so a caller can check a value and use it in one expression.
 */
package di.support;

public abstract class Preconditions {
    public static void checkSet(
        Object component, Class<?> clazz) {
        if (component == null) {
            // getCanonicalName returns null for anonymous and local classes, which gives the
            // message "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T provider) {
        // getClass on null throws a NullPointerException with no message; otherwise the argument
        // is returned unchanged.
        provider.getClass();
        return provider;
    }

    // Returns primary if it is nonnull. Otherwise throw NullPointerException with fallbackMessage.
    public static <T> T checkNotNull(T primary, String fallbackMessage) {
        if (primary != null) {
            return primary;
        }
        throw new NullPointerException(fallbackMessage);
    }

    public static Object checkComponentReturn(Object primary) {
        if (primary != null) {
            return primary;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    public static Object checkProvidesReturn(Object primary) {
        if (primary != null) {
            return primary;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

}
