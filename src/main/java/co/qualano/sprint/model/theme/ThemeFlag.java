/*
 * Empty abstract type with no members.
 */
package co.qualano.sprint.model.theme;

public abstract class ThemeFlag {}
