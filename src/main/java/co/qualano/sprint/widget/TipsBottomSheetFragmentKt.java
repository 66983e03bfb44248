/*
 * Holds the argument key under which a tips bean is passed.
 */
package co.qualano.sprint.widget;

public final class TipsBottomSheetFragmentKt {
    public final static String ARG_PARAM_TIPS_BEAN = "tipsBean";
}
