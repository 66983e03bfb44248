/*
 * Plain mutable holder for a cookie's name, value and domain. Its empty constructor serves code
 * that creates the object first and fills it through the setters.
 */
package co.qualano.sprint.storage.db.entity;

/**
 * A cookie the API host set, kept one row per cookie name and sent back with later requests.
 */
public class AppCookie {

    private String name;
    private String value;
    private String domain;

    /**
     * Leaves all three fields null until they are set.
     */
    public AppCookie() {
    }

    public AppCookie(String name, String value, String domain) {
        this.name = name;
        this.value = value;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
