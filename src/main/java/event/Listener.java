package event;

/**
 * A listener to be told of events; implementations declare what they listen to (see Preconditions.NOOP for
 * one that listens to nothing).
 */
public interface Listener {
}
