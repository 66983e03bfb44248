/*
 * Contract for views that restyle themselves from the theme handed to apply.
 */
package co.qualano.sprint.model.theme;

public interface IStyleableView {
    void apply(ITheme theme);
}
