/*
 * Category preference that restyles its title on each bind. The title gets full width,
 * wrap-content height and a 10dp top margin. When the title is a TextView it also gets a white
 * background, grey 12sp single-line text, vertical centering and a plain sans-serif typeface.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import co.qualano.sprint.R;
import co.qualano.sprint.utils.DensityUtil;

public class GrayPreferenceCategory extends PreferenceCategory {
    public GrayPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        // The params are rebuilt on every bind, so whatever a recycled holder carried from an
        // earlier bind is replaced.
        LinearLayout.LayoutParams t_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        t_lp.setMargins(0, DensityUtil.dp2px(10), 0, 0);
        titleView.setLayoutParams(t_lp);

        if (titleView instanceof TextView) {
            TextView tv = (TextView) titleView;
            tv.setBackgroundColor(tv.getContext().getResources().getColor(R.color.white));
            // The one-argument setTextSize takes scaled pixels, so this is 12sp and follows the
            // user's font scale.
            tv.setTextSize(12);
            tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey_999999));
            tv.setSingleLine(true);
            // Top padding becomes 2dp and bottom padding becomes 0. The current left padding is
            // passed for both the left and the right side.
            tv.setPadding(tv.getPaddingLeft(), DensityUtil.dp2px(2), tv.getPaddingLeft(), 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
    }
}
