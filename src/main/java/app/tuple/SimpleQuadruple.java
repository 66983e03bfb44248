/*
 * Immutable RightQuadruple that stores a value and three TupleCallback slots as given and returns
 * each unchanged from its getter. No argument is checked for null, so any slot may be null.
 */
package app.tuple;

import app.function.TupleCallback;

public final class SimpleQuadruple implements RightQuadruple {

    private final Object value;

    private final TupleCallback left;

    private final TupleCallback right;

    private final TupleCallback extra;

    /**
     * The argument order is value, left, right, extra, which differs from the getter order in the
     * interface, so match arguments by name rather than by position.
     */
    public SimpleQuadruple(Object value, TupleCallback left, TupleCallback right, TupleCallback extra) {
        this.value = value;
        this.left = left;
        this.right = right;
        this.extra = extra;
    }

    @Override
    public TupleCallback getLeft() {
        return this.left;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public TupleCallback getExtra() {
        return this.extra;
    }

    @Override
    public TupleCallback getRight() {
        return this.right;
    }
}
