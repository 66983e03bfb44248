/*
 * Base view that keeps the theme given at construction for subclasses.
 */
package co.qualano.sprint.model.theme;

public abstract class AbsStyleableView implements IStyleableView {
    protected ITheme mTheme;

    public AbsStyleableView(ITheme theme) {
        mTheme = theme;
    }
}
