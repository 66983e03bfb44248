/*
 * Wraps a greenDAO CursorQuery behind Execute.Cursor. Parameters, limit and offset are forwarded
 * to the wrapped query, and query() runs it and returns a raw Android Cursor. Unlike the count and
 * delete wrappers, limit and offset work here because both are overridden.
 */
package co.qualano.sprint.storage.db.greendao.query;

import java.util.Date;

import org.greenrobot.greendao.query.CursorQuery;

import query.Execute;

public class GreenDaoCursorQuery<T> extends AbstractGreenDaoExecute<T> implements Execute.Cursor {

    private final CursorQuery<T> cursorQuery;

    public Execute.Cursor setParameter(int parameterIndex, Boolean parameter) {
        cursorQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Cursor setParameter(int parameterIndex, Object parameter) {
        cursorQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Cursor setParameter(int parameterIndex, Date parameter) {
        cursorQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public GreenDaoCursorQuery(CursorQuery<T> cursorQuery) {
        this.cursorQuery = cursorQuery;
    }

    /**
     * The caller owns the returned Cursor and is responsible for closing it.
     */
    public android.database.Cursor query() {
        return cursorQuery.query();
    }

    @Override
    public void setLimit(int limit) {
        cursorQuery.setLimit(limit);
    }

    @Override
    public void setOffset(int offset) {
        cursorQuery.setOffset(offset);
    }
}
