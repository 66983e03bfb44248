/*
 * Declares an empty abstract base type with no members or methods.
 */
package co.qualano.sprint.widget;

public abstract class WidgetBase {
}
