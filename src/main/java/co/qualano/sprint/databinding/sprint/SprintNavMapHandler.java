/*
 * Declares two no-argument callbacks, onNav and onMap, with no shared state.
 */
package co.qualano.sprint.databinding.sprint;

public interface SprintNavMapHandler {

    void onNav();

    void onMap();
}
