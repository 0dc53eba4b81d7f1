/*
 * Builds the navigation request that leads from the congratulations screen to the build-profile
 * screen, carrying one boolean argument, missingDetailsFilled. A caller gets the action from the
 * static factory and may change the flag through the chainable setter. It then hands the action to
 * the navigation library, which reads getActionId for the route and getArguments for the Bundle.
 */
package com.syvitra.ui.onboarding.cvparsing.congratulations;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.syvitra.R;

import java.util.HashMap;

public class CongratulationsFragmentDirections {
  private CongratulationsFragmentDirections() {
  }

  public static ActionCongratulationsFragmentToBuildProfileFragment actionCongratulationsFragmentToBuildProfileFragment(
      boolean missingDetailsFilled) {
    return new ActionCongratulationsFragmentToBuildProfileFragment(missingDetailsFilled);
  }

  public static class ActionCongratulationsFragmentToBuildProfileFragment implements NavDirections {
    /**
     * Holds the flag boxed as a Boolean under the key missingDetailsFilled. The constructor and
     * the setter are the only writers and both store that key, so every instance has it.
     */
    private final HashMap arguments = new HashMap();

    private ActionCongratulationsFragmentToBuildProfileFragment(boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
    }

    public ActionCongratulationsFragmentToBuildProfileFragment setMissingDetailsFilled(
        boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("missingDetailsFilled")) {
        // The key check above always passes for these instances. This cast unboxes the stored
        // Boolean before it is copied into the Bundle under the same key.
        boolean missingDetailsFilled = (boolean) arguments.get("missingDetailsFilled");
        __result.putBoolean("missingDetailsFilled", missingDetailsFilled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_congratulationsFragment_to_buildProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getMissingDetailsFilled() {
      // Unboxing would throw if the key were absent, but the map always holds it because the
      // constructor stores it.
      return (boolean) arguments.get("missingDetailsFilled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCongratulationsFragmentToBuildProfileFragment that = (ActionCongratulationsFragmentToBuildProfileFragment) object;
      // Key presence is compared before the unboxed flags, and the action id is compared last.
      if (arguments.containsKey("missingDetailsFilled") != that.arguments.containsKey("missingDetailsFilled")) {
        return false;
      }
      if (getMissingDetailsFilled() != that.getMissingDetailsFilled()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Flag true gives 31*1+1 = 32, then 31*32 + action id = 992 + id. Flag false gives 31, then
      // 961 + id. The hash is consistent with equals, which compares the same two values.
      result = 31 * result + (getMissingDetailsFilled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCongratulationsFragmentToBuildProfileFragment(actionId=" + getActionId() + "){"
          + "missingDetailsFilled=" + getMissingDetailsFilled()
          + "}";
    }
  }
}
