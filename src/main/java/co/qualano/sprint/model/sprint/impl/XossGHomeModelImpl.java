/*
 * A SprintHomeModelImpl subclass that only passes its context to the parent constructor.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

public class XossGHomeModelImpl extends SprintHomeModelImpl {

    public XossGHomeModelImpl(Context context) {
        super(context);

    }
}
