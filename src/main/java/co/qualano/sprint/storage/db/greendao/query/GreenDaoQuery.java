/*
 * Wraps a greenDAO Query behind Execute.Select. Parameter binding, limit and offset are forwarded
 * to it, and results come back as a list, a single entity, or rx Observables of either. Parameter
 * setters return this for chaining, but limit and offset return nothing.
 */
package co.qualano.sprint.storage.db.greendao.query;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import rx.Observable;

import query.Execute;

/** {@link Execute.Select} by GreenDao */
public class GreenDaoQuery<T> extends AbstractGreenDaoExecute<T> implements Execute.Select {

    private final Query<T> query;

    public GreenDaoQuery(Query<T> query) {
        this.query = query;
    }

    @Override
    public List<T> list() {
        return query.list();
    }

    @Override
    public T unique() {
        // greenDAO's unique returns null when no row matches and throws when more than one row
        // does.
        return query.unique();
    }

    public Observable<List<T>> RxList() {
        // __InternalRx is greenDAO's rx view of this same query, so parameters and limits set here
        // also apply to it.
        return query.__InternalRx().list();
    }

    public Observable<T> RxUnique() {
        return query.__InternalRx().unique();
    }

    @Override
    public Execute.Select setParameter(int parameterIndex, Boolean parameter) {
        query.setParameter(parameterIndex, parameter);
        return this;
    }

    @Override
    public Execute.Select setParameter(int parameterIndex, Object parameter) {
        query.setParameter(parameterIndex, parameter);
        return this;
    }

    @Override
    public Execute.Select setParameter(int parameterIndex, Date parameter) {
        query.setParameter(parameterIndex, parameter);
        return this;
    }

    @Override
    public void setLimit(int limit) {
        query.setLimit(limit);
    }

    @Override
    public void setOffset(int offset) {
        query.setOffset(offset);
    }
}
