/*
 * Single-method contract for objects that free what they hold through release().
 */
package app.control;

public interface Releasable {
    void release();
}
