/*
 * Holds the argument key under which a choice bean is passed.
 */
package co.qualano.sprint.widget;

public final class ChoiceBottomSheetFragmentKt {
    public static final String ARG_PARAM_CHOICE_BEAN = "choiceBean";
}
