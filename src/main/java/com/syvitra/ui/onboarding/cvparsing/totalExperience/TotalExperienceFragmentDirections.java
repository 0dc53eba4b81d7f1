/*
 * Builds the navigation directions for leaving the total-experience screen. One action carries no
 * arguments and one carries a single boolean, missingDetailsFilled. The second action keeps its
 * argument in a map and copies it into a Bundle when the navigation component asks for arguments.
 * It compares and hashes by that flag plus the action id, so two directions with the same flag are
 * equal.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

import java.util.HashMap;

public class TotalExperienceFragmentDirections {
  private TotalExperienceFragmentDirections() {
  }

  /**
   * Returns a plain action-id direction, so the destination receives an empty argument set.
   */
  public static NavDirections actionTotalExperienceFragmentToValidPassportFragment() {
    return new ActionOnlyNavDirections(R.id.action_totalExperienceFragment_to_validPassportFragment);
  }

  public static ActionTotalExperienceFragmentToBuildProfileFragment actionTotalExperienceFragmentToBuildProfileFragment(
      boolean missingDetailsFilled) {
    return new ActionTotalExperienceFragmentToBuildProfileFragment(missingDetailsFilled);
  }

  public static class ActionTotalExperienceFragmentToBuildProfileFragment implements NavDirections {
    /**
     * Holds the only argument under the key "missingDetailsFilled". The constructor always fills
     * it, so the key is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionTotalExperienceFragmentToBuildProfileFragment(boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
    }

    /**
     * Overwrites the flag in place and returns this same object, so calls can be chained before
     * navigating.
     */
    public ActionTotalExperienceFragmentToBuildProfileFragment setMissingDetailsFilled(
        boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check means a missing entry yields an empty Bundle rather than a failed cast.
      if (arguments.containsKey("missingDetailsFilled")) {
        boolean missingDetailsFilled = (boolean) arguments.get("missingDetailsFilled");
        __result.putBoolean("missingDetailsFilled", missingDetailsFilled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_totalExperienceFragment_to_buildProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getMissingDetailsFilled() {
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
      ActionTotalExperienceFragmentToBuildProfileFragment that = (ActionTotalExperienceFragmentToBuildProfileFragment) object;
      if (arguments.containsKey("missingDetailsFilled") != that.arguments.containsKey("missingDetailsFilled")) {
        return false;
      }
      // Compares through the getter, which unboxes the stored Boolean. This is reached only after
      // both sides agree on whether the key is present.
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
      // Example: with the flag true and action id N, this gives 31*(31*1+1)+N, which is 992+N.
      result = 31 * result + (getMissingDetailsFilled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTotalExperienceFragmentToBuildProfileFragment(actionId=" + getActionId() + "){"
          + "missingDetailsFilled=" + getMissingDetailsFilled()
          + "}";
    }
  }
}
