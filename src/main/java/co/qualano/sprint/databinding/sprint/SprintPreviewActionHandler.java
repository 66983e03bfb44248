/*
 * Declares a pair of no-argument callbacks, increment and decrement, for implementers.
 */
package co.qualano.sprint.databinding.sprint;

public interface SprintPreviewActionHandler {

    void increment();

    void decrement();

}
