/*
 * Holds the observable state of the account forms: username, email, two password entries, an
 * identify string, a countdown and three boolean flags. Each getter is marked @Bindable so data
 * binding generates an id for it. Each setter stores its value and then calls
 * notifyPropertyChanged with that one id, so only views bound to that property re-read it. Setters
 * notify on every call, even when the new value equals the old one.
 */
package co.qualano.sprint.databinding.account;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The numbers passed to notifyPropertyChanged are the generated data binding property ids.
 */
public class AccountVariables extends BaseObservable {
    private String username;
    private String email;
    private String password;
    /**
     * Nothing in this class compares password with password2 or derives the availability flags
     * from them; callers set those flags through their own setters.
     */
    private String password2;
    private boolean emailIsAvaliable;
    private boolean passwordIsAvaliable;
    private String identify;
    /**
     * No bounds are kept: setCountdown accepts any int, including negatives.
     */
    private int countdown;
    private boolean identifyEnabled;

    @Bindable
    public int getCountdown() {
        return countdown;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public boolean getEmailIsAvaliable() {
        return emailIsAvaliable;
    }

    @Bindable
    public String getIdentify() {
        return identify;
    }

    @Bindable
    public boolean getIdentifyEnabled() {
        return identifyEnabled;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getPassword2() {
        return password2;
    }

    @Bindable
    public boolean getPasswordIsAvaliable() {
        return passwordIsAvaliable;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
        // Store first, then notify: listeners call the getter during notification and must already
        // see the new value.
        notifyPropertyChanged(38);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(56);
    }

    public void setEmailIsAvaliable(boolean emailIsAvaliable) {
        this.emailIsAvaliable = emailIsAvaliable;
        notifyPropertyChanged(58);
    }

    public void setIdentify(String identify) {
        this.identify = identify;
        notifyPropertyChanged(84);
    }

    public void setIdentifyEnabled(boolean identifyEnabled) {
        this.identifyEnabled = identifyEnabled;
        notifyPropertyChanged(85);
    }

    public void setPassword(String password) {
        this.password = password;
        // Changing password does not refresh passwordIsAvaliable; that flag changes only through
        // setPasswordIsAvaliable.
        notifyPropertyChanged(152);
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
        notifyPropertyChanged(153);
    }


    public void setPasswordIsAvaliable(boolean passwordIsAvaliable) {
        this.passwordIsAvaliable = passwordIsAvaliable;
        notifyPropertyChanged(156);
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(221);
    }

}
