/*
 * Empty abstract base with only a public no-argument constructor.
 */
package co.qualano.sprint.net.model.routebook;

public abstract class RouteBookBase {

    public RouteBookBase() {

    }


}
