/*
 * Supplies a menu action view with a save button and a badge. The click listener may be set before
 * or after the view exists: it is stored and applied in onCreateActionView, and also applied at
 * once if the view is already built.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import co.qualano.sprint.R;

import java.lang.ref.WeakReference;

public class SprintSettingsSaveActionProvider extends ActionProvider {
    /**
     * Held weakly, and onCreateActionView inflates with whatever it returns, so the context must
     * still be alive at that point.
     */
    private WeakReference<Context> contextRef;
    private View.OnClickListener onClickListener;
    private View actionView;
    private TextView badgeView;

    public SprintSettingsSaveActionProvider(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public View onCreateActionView() {
        actionView = LayoutInflater.from(contextRef.get()).inflate(R.layout.layout_sprint_settings_save_action_provider, null, false);
        badgeView = actionView.findViewById(R.id.tv_badge);
        Button saveButton = actionView.findViewById(R.id.tv_save);
        saveButton.setOnClickListener(onClickListener);
        return actionView;
    }

    /**
     * badgeView exists only after onCreateActionView has run; INVISIBLE keeps the badge's space in
     * the layout.
     */
    public void setBadgeVisiblity(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;

        if (actionView != null) {
            Button saveButton = actionView.findViewById(R.id.tv_save);
            saveButton.setOnClickListener(listener);
            saveButton.setOnClickListener(listener);
        }

    }
}
