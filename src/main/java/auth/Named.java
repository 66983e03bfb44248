/*
 * Contract for types that expose a separate first name and last name.
 */
package auth;

public interface Named {
    String getFirstName();

    String getLastName();
}
