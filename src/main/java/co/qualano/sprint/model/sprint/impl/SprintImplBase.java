/*
 * An empty abstract class that declares no fields or methods.
 */
package co.qualano.sprint.model.sprint.impl;

public abstract class SprintImplBase {
}
