/*
 * Marker subtype of Quadruple with no added members; ResultHandler.onSuccess takes it.
 */
package app.tuple;

public interface RightQuadruple extends Quadruple {
}
