/*
 * A prepared query whose subtypes give the result: Select for entities (also as rx Observables),
 * Count, Cursor and Delete. setParameter returns the Execute so calls can be chained, while
 * setLimit and setOffset return nothing. The caller must close the android.database.Cursor that
 * query() returns.
 */
package query;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * A built query, ready to run; its positional parameters can be set again before each run.
 */
public interface Execute {

    Execute setParameter(int parameterIndex, Boolean parameter);

    Execute setParameter(int parameterIndex, Object parameter);

    Execute setParameter(int parameterIndex, Date parameter);

    void setLimit(int limit);

    void setOffset(int offset);

    interface Select<T> extends Execute {
        List<T> list();

        T unique();

        Observable<List<T>> RxList();

        Observable<T> RxUnique();
    }

    interface Count extends Execute {
        long count();
    }

    interface Cursor extends Execute {
        android.database.Cursor query();
    }

    interface Delete extends Execute {
        void execute();
    }
}
