/*
 * Marker subtype of Quadruple with no added members; ResultHandler.onFailure takes it.
 */
package app.tuple;

public interface LeftQuadruple extends Quadruple {
}
