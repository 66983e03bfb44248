/*
 * Wraps a greenDAO DeleteQuery behind Execute.Delete. Parameters are bound by index on the wrapped
 * query, each setter returns this for chaining, and execute() runs the bulk delete. Limit and
 * offset are inherited and throw.
 */
package co.qualano.sprint.storage.db.greendao.query;

import java.util.Date;

import org.greenrobot.greendao.query.DeleteQuery;

import query.Execute;

/** {@link Execute.Delete} */
public class GreenDaoDeleteQuery<T> extends AbstractGreenDaoExecute<T> implements Execute.Delete {

    private final DeleteQuery<T> deleteQuery;

    /** deletes without detaching cached entities */
    @Override
    public void execute() {
        // Entities that were already loaded stay in the DAO's identity scope and can still be
        // served from memory; detachAll on the delegate clears them.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public Execute.Delete setParameter(int parameterIndex, Boolean parameter) {
        deleteQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Delete setParameter(int parameterIndex, Object parameter) {
        deleteQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public Execute.Delete setParameter(int parameterIndex, Date parameter) {
        deleteQuery.setParameter(parameterIndex, parameter);
        return this;
    }

    public GreenDaoDeleteQuery(DeleteQuery<T> deleteQuery) {
        this.deleteQuery = deleteQuery;
    }
}
