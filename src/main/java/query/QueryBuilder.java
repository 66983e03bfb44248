/*
 * Fluent query API. Each where, order and distinct call returns a builder to continue the chain,
 * and list, unique, count or delete ends it with a result. whereOr needs at least two conditions.
 */
package query;

import java.util.List;

/**
 * The query a DAO hands out: conditions and order on entity property names, then a result.
 */
public interface QueryBuilder<T> {

    QueryBuilder<T> whereAnd(QueryCondition condition, QueryCondition... conditions);

    QueryBuilder<T> whereOr(QueryCondition condition1, QueryCondition condition2, QueryCondition... conditions);

    QueryBuilder<T> orderAsc(String... propertyName);

    QueryBuilder<T> orderDesc(String... propertyName);

    QueryBuilder<T> distinct();

    List<T> list();

    T unique();

    long count();

    void delete();
}
