/*
 * Exposes a user's age, gender, weight and UserSettings through four getters.
 */
package profile;

public interface UserProfile2 {
   public int getAge();

   public String getGender();

   public UserSettings getUserSettings();

   public double getWeight();
}
