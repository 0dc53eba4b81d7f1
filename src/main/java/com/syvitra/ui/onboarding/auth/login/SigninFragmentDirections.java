/*
 * Collects the navigation actions that leave the sign-in screen. Four take no arguments and wrap a
 * resource ID in ActionOnlyNavDirections, and two forward to SplashNavGraphDirections. The social
 * sign-up action is a nested class that keeps five named strings in a map. It rejects a null
 * email, fName or lName both in its constructor and in its setters, and turns the map into a
 * Bundle in getArguments.
 */
package com.syvitra.ui.onboarding.auth.login;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;
import com.syvitra.SplashNavGraphDirections;

import java.util.HashMap;

public class SigninFragmentDirections {
  private SigninFragmentDirections() {
  }

  /**
   * Parameter order is facebookId, email, fName, lName, googleId. Swapping two of them still
   * compiles but sends the wrong values. Throws IllegalArgumentException if email, fName or lName
   * is null, while facebookId and googleId may be null.
   */
  public static ActionSigninFragmentToSocialSignupFragment actionSigninFragmentToSocialSignupFragment(
      String facebookId, String email, String fName,
      String lName, String googleId) {
    return new ActionSigninFragmentToSocialSignupFragment(facebookId, email, fName, lName, googleId);
  }

  public static NavDirections actionSigninFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_registerFragment);
  }

  public static NavDirections actionSigninFragmentToAuthNav() {
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_authNav);
  }

  public static NavDirections actionSigninFragmentToPledgeFragment() {
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_pledgeFragment);
  }

  public static NavDirections actionSigninFragmentToAddCvFragment() {
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_addCvFragment);
  }

  public static SplashNavGraphDirections.ActionHomeToJobDetails actionHomeToJobDetails(
      int jobId) {
    return SplashNavGraphDirections.actionHomeToJobDetails(jobId);
  }

  public static SplashNavGraphDirections.ActionHomeToLogin actionHomeToLogin(
      String socialType, String socialEmail, String socialId) {
    return SplashNavGraphDirections.actionHomeToLogin(socialType, socialEmail, socialId);
  }

  /**
   * Holds the five social sign-up arguments. The setters return this, so several changes can be
   * chained before the action is used.
   */
  public static class ActionSigninFragmentToSocialSignupFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor writes all five keys, so on any built
     * instance containsKey is true for every name, even when the stored value is null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionSigninFragmentToSocialSignupFragment.
     */
    private ActionSigninFragmentToSocialSignupFragment(String facebookId,
        String email, String fName, String lName,
        String googleId) {
      // facebookId and googleId are stored without a null test. The three required names are
      // checked in order, and the first null throws before an instance exists.
      arguments.put("facebookId", facebookId);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("fName", fName);
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("lName", lName);
      arguments.put("googleId", googleId);
    }

    /**
     * Replaces one stored value. A null facebookId is accepted and later goes into the Bundle as a
     * null string.
     */
    public ActionSigninFragmentToSocialSignupFragment setFacebookId(
        String facebookId) {
      arguments.put("facebookId", facebookId);
      return this;
    }

    /**
     * Uses the same null check as the constructor, so setters cannot leave email, fName or lName
     * null.
     */
    public ActionSigninFragmentToSocialSignupFragment setEmail(String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      return this;
    }

    public ActionSigninFragmentToSocialSignupFragment setFName(String fName) {
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("fName", fName);
      return this;
    }

    public ActionSigninFragmentToSocialSignupFragment setLName(String lName) {
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("lName", lName);
      return this;
    }

    /**
     * Like setFacebookId, this accepts null.
     */
    public ActionSigninFragmentToSocialSignupFragment setGoogleId(
        String googleId) {
      arguments.put("googleId", googleId);
      return this;
    }

    /**
     * Copies each present key into a new Bundle under the same name, where getString reads it
     * back. Because all five keys are always set, the Bundle always gets five entries, and some of
     * them may be null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("facebookId")) {
        String facebookId = (String) arguments.get("facebookId");
        __result.putString("facebookId", facebookId);
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("fName")) {
        String fName = (String) arguments.get("fName");
        __result.putString("fName", fName);
      }
      if (arguments.containsKey("lName")) {
        String lName = (String) arguments.get("lName");
        __result.putString("lName", lName);
      }
      if (arguments.containsKey("googleId")) {
        String googleId = (String) arguments.get("googleId");
        __result.putString("googleId", googleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signinFragment_to_socialSignupFragment;
    }

    /**
     * The unchecked cast cannot fail, because only Strings are ever put into the private map.
     */
    @SuppressWarnings("unchecked")
    public String getFacebookId() {
      return (String) arguments.get("facebookId");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getFName() {
      return (String) arguments.get("fName");
    }

    @SuppressWarnings("unchecked")
    public String getLName() {
      return (String) arguments.get("lName");
    }

    @SuppressWarnings("unchecked")
    public String getGoogleId() {
      return (String) arguments.get("googleId");
    }

    /**
     * Two actions are equal when they are the same class, agree on the presence and value of all
     * five keys, and have the same action ID. Values are compared with String.equals, and two
     * nulls count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSigninFragmentToSocialSignupFragment that = (ActionSigninFragmentToSocialSignupFragment) object;
      // Presence is compared separately because get returns null both for a missing key and for a
      // stored null.
      if (arguments.containsKey("facebookId") != that.arguments.containsKey("facebookId")) {
        return false;
      }
      if (getFacebookId() != null ? !getFacebookId().equals(that.getFacebookId()) : that.getFacebookId() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("fName") != that.arguments.containsKey("fName")) {
        return false;
      }
      if (getFName() != null ? !getFName().equals(that.getFName()) : that.getFName() != null) {
        return false;
      }
      if (arguments.containsKey("lName") != that.arguments.containsKey("lName")) {
        return false;
      }
      if (getLName() != null ? !getLName().equals(that.getLName()) : that.getLName() != null) {
        return false;
      }
      if (arguments.containsKey("googleId") != that.arguments.containsKey("googleId")) {
        return false;
      }
      if (getGoogleId() != null ? !getGoogleId().equals(that.getGoogleId()) : that.getGoogleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the five values and the action ID with the multiply-by-31 scheme, counting null as
     * 0. Key presence is not hashed, which still agrees with equals, since equal objects hold
     * equal values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, a null facebookId gives 31 * 1 + 0 = 31. The email step then gives 31 *
      // 31 + email.hashCode(), which is 961 plus that hash. Int overflow simply wraps around.
      result = 31 * result + (getFacebookId() != null ? getFacebookId().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getFName() != null ? getFName().hashCode() : 0);
      result = 31 * result + (getLName() != null ? getLName().hashCode() : 0);
      result = 31 * result + (getGoogleId() != null ? getGoogleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Null values print as the word null through string concatenation.
     */
    @Override
    public String toString() {
      return "ActionSigninFragmentToSocialSignupFragment(actionId=" + getActionId() + "){"
          + "facebookId=" + getFacebookId()
          + ", email=" + getEmail()
          + ", fName=" + getFName()
          + ", lName=" + getLName()
          + ", googleId=" + getGoogleId()
          + "}";
    }
  }
}
