/*
 * Read-only view of one value together with left, right and extra TupleCallback slots.
 */
package app.tuple;

import app.function.TupleCallback;

public interface Quadruple {

    TupleCallback getLeft();

    Object getValue();

    TupleCallback getExtra();

    TupleCallback getRight();
}
