/*
 * Declares an empty abstract class with no fields or methods.
 */
package co.qualano.sprint.presenter.sprint.impl;

public abstract class BasePresenter2 {
}
