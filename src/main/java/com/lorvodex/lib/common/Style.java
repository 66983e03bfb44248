package com.lorvodex.lib.common;

import co.qualano.sprint.R;

/**
 * Style resource ids of the common views; each one is the R.style entry of the same name.
 */
public abstract class Style {
    public static final int drop_popup_anim_style = R.style.drop_popup_anim_style;
}
