/*
 * Carries a linked athlete's first and last name for the Named interface, read from the JSON keys
 * first_name and last_name or set through the constructor.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

import auth.Named;

/**
 * The name of the linked TrainingPeaks athlete, as the account service reports it.
 */
public class TrainingPeaksProfileImpl implements Named {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Values are kept exactly as passed, null included, and the getters return them unchanged.
     */
    public TrainingPeaksProfileImpl(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }
}
