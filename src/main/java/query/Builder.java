/*
 * Extends QueryBuilder with build methods that return Execute objects. It also narrows each
 * chaining method's return type to Builder, so a chain such as whereAnd(...).orderAsc(...).build()
 * compiles without casts.
 */
package query;

/**
 * A {@link QueryBuilder} that builds reusable executes.
 */
public interface Builder<T> extends QueryBuilder<T> {

    @Override
    Builder<T> whereAnd(QueryCondition condition, QueryCondition... conditions);

    @Override
    Builder<T> whereOr(QueryCondition condition1, QueryCondition condition2, QueryCondition... conditions);

    @Override
    Builder<T> orderAsc(String... propertyName);

    @Override
    Builder<T> orderDesc(String... propertyName);

    @Override
    Builder<T> distinct();

    Execute.Select<T> build();

    Execute.Count buildCount();

    Execute.Cursor buildCursor();

    Execute.Delete buildDelete();
}
