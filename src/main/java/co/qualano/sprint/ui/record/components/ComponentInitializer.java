/*
 * Offers a static init method that returns without doing anything.
 */
package co.qualano.sprint.ui.record.components;

public abstract class ComponentInitializer {

    public static void init() {
    }
}
