/*
 * Adapts Android's RadioGroup checked-change callback to the nested Listener. It forwards the
 * group and the checked id together with the sourceId fixed at construction, so one receiver can
 * serve many radio groups and tell them apart by that id.
 */
package co.qualano.sprint.generated.callback;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener{
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg0, int callbackArg1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg0, callbackArg1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg0, int callbackArg1);
    }
}
