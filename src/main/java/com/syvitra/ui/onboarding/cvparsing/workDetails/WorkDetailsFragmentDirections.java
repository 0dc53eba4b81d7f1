/*
 * Builds the two navigation actions out of the work-details screen: a plain action to the
 * congratulations screen, and an action to the build-profile screen that carries one boolean
 * argument. That argument is kept in a raw HashMap under the key "missingDetailsFilled".
 * getArguments copies it into a Bundle under the same key when navigation runs, and equals and
 * hashCode compare the flag and the action id.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

import java.util.HashMap;

public class WorkDetailsFragmentDirections {
  private WorkDetailsFragmentDirections() {
  }

  public static NavDirections actionWorkDetailsFragmentToCongratulationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_workDetailsFragment_to_congratulationsFragment);
  }

  /**
   * The constructor always stores the flag, so every instance made here holds the key.
   */
  public static ActionWorkDetailsFragmentToBuildProfileFragment actionWorkDetailsFragmentToBuildProfileFragment(
      boolean missingDetailsFilled) {
    return new ActionWorkDetailsFragmentToBuildProfileFragment(missingDetailsFilled);
  }

  public static class ActionWorkDetailsFragmentToBuildProfileFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value, which is why the getters cast back to Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionWorkDetailsFragmentToBuildProfileFragment(boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
    }

    /**
     * Overwrites the stored flag and returns this, so calls can be chained before navigating.
     */
    public ActionWorkDetailsFragmentToBuildProfileFragment setMissingDetailsFilled(
        boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the flag only if the key is present; for example, a stored true yields a Bundle
      // with missingDetailsFilled=true.
      if (arguments.containsKey("missingDetailsFilled")) {
        boolean missingDetailsFilled = (Boolean) arguments.get("missingDetailsFilled");
        __result.putBoolean("missingDetailsFilled", missingDetailsFilled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_workDetailsFragment_to_buildProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getMissingDetailsFilled() {
      // The map receives only autoboxed primitives, so the stored Boolean is not null here.
      return (Boolean) arguments.get("missingDetailsFilled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWorkDetailsFragmentToBuildProfileFragment that = (ActionWorkDetailsFragmentToBuildProfileFragment) object;
      // Equality needs the same class, the same key presence, the same flag and the same action
      // id.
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
      // Folds in the flag as 1 or 0 with the usual 31 multiplier; for a true flag, result becomes
      // 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getMissingDetailsFilled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders, for example,
      // ActionWorkDetailsFragmentToBuildProfileFragment(actionId=<id>){missingDetailsFilled=true}.
      return "ActionWorkDetailsFragmentToBuildProfileFragment(actionId=" + getActionId() + "){"
          + "missingDetailsFilled=" + getMissingDetailsFilled()
          + "}";
    }
  }
}
