/*
 * Handler that takes a right quadruple with a success callback, or a left quadruple with a result
 * callback.
 */
package app.tuple;

import app.function.ResultCallback;
import app.function.SuccessCallback;

public interface ResultHandler {

    void onSuccess(RightQuadruple clause, SuccessCallback callback);

    void onFailure(LeftQuadruple clause, ResultCallback callback);
}
