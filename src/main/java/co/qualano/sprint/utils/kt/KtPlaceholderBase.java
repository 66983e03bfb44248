/*
 * Declares an empty abstract class with no fields or methods.
 */
package co.qualano.sprint.utils.kt;

public abstract class KtPlaceholderBase {

}
