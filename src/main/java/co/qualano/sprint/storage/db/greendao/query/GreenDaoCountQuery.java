/*
 * Wraps a greenDAO CountQuery so callers can bind parameters by index and then read the number of
 * matching rows through Execute.Count. Each setParameter call forwards to the wrapped query and
 * returns this so calls can be chained. Limit and offset are inherited unchanged, so they throw.
 */
package co.qualano.sprint.storage.db.greendao.query;

import java.util.Date;

import org.greenrobot.greendao.query.CountQuery;

import query.Execute;

/**
 * {@link Execute.Count} By GreenDao
 *
 * @param <T> Entity class
 */
public class GreenDaoCountQuery<T> extends AbstractGreenDaoExecute<T> implements Execute.Count {

    private final CountQuery<T> countQuery;

    /** number of rows matching the query */
    public long count() {
        return countQuery.count();
    }

    public Execute.Count setParameter(int parameterIndex, Boolean parameter) {
        countQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Count setParameter(int parameterIndex, Object parameter) {
        countQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Count setParameter(int parameterIndex, Date parameter) {
        countQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public GreenDaoCountQuery(CountQuery<T> countQuery) {
        this.countQuery = countQuery;
    }
}
