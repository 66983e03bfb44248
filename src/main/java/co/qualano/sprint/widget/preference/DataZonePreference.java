/*
 * Preference row that reads two custom XML attributes at construction: an integer count that
 * defaults to 5 and an arrow drawable resource ID that defaults to 0. Binding goes straight to the
 * base Preference.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import co.qualano.sprint.R;

public class DataZonePreference extends Preference {
    private int count;
    @DrawableRes
    private int arrowResId;

    public DataZonePreference(Context context) {
        this(context, null);
    }

    public DataZonePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataZonePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    /**
     * Every shorter constructor ends here. The three-argument form passes defStyleAttr as both the
     * style attribute and the style resource.
     */
    public DataZonePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The styleable lookup comes first, and the two reads below depend on it. Each read falls
        // back to its default when the XML does not set the attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DataZonePreference, defStyleAttr, defStyleRes);
        count = array.getInt(R.styleable.DataZonePreference_count, 5);
        // 0 means no arrow drawable was set.
        arrowResId = array.getResourceId(R.styleable.DataZonePreference_dzp_arrow, 0);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }

    public void setValue(int position) {
    }
}
