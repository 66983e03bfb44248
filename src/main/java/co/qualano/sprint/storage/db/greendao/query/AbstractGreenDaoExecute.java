/*
 * Base class for the greenDAO query wrappers. Its limit and offset methods throw
 * IllegalStateException by default, so only subclasses that override them support paging, and the
 * count and delete wrappers reject both.
 */
package co.qualano.sprint.storage.db.greendao.query;

import java.util.Date;

import query.Execute;

abstract class AbstractGreenDaoExecute<T> implements Execute {
    public abstract Execute setParameter(int parameterIndex, Boolean parameter);

    public abstract Execute setParameter(int parameterIndex, Object parameter);

    public abstract Execute setParameter(int parameterIndex, Date parameter);

    /** set limit */
    public void setLimit(int limit) {
        throw new IllegalStateException("setLimit(int) not support for execute" + getClass());
    }

    /** set offset */
    public void setOffset(int offset) {
        throw new IllegalStateException("setOffset(int) not support for execute" + getClass());
    }

}
