/*
 * Category preference that keeps its children grouped but hides its title. On each bind it
 * collapses the title view to zero height, gives it a 10dp top margin and clears its text.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;


import co.qualano.sprint.utils.DensityUtil;

// 目的：去除PreferenceCategory中的Title部分
public class EmptyPreferenceCategory extends PreferenceCategory {
    public EmptyPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        // The height is dpToPx of 0.0F, which is zero pixels, so the title takes no vertical
        // space. The 10dp top margin then becomes the only gap above the group.
        LinearLayout.LayoutParams t_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 0.0F));
        t_lp.setMargins(0, DensityUtil.dp2px(10), 0, 0);
        titleView.setLayoutParams(t_lp);
        // setText(null) leaves the TextView with empty text, so no title text shows even if
        // something later changes the height.
        if (titleView instanceof TextView) {
            TextView tv = (TextView) titleView;
            tv.setText(null);
        }
    }
}
