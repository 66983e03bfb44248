/*
 * Implements QueryBuilder's one-shot results on top of Builder. list and unique go through
 * build(), count goes through buildCount(), and delete goes through buildDelete(). Subclasses
 * supply the build and condition methods.
 */
package query;

import java.util.List;

/**
 * Runs the one-shot results of {@link QueryBuilder} through the executes a back end builds.
 */
public abstract class AbstractQueryBuilder<T> implements Builder<T> {

    @Override
    public List<T> list() {
        return build().list();
    }

    @Override
    public T unique() {
        return build().unique();
    }

    @Override
    public long count() {
        return buildCount().count();
    }

    @Override
    public void delete() {
        buildDelete().execute();
    }
}
