/*
 * Supplies the two navigation requests out of the education-details screen. The route to work
 * details carries nothing but a fixed action id and is wrapped in ActionOnlyNavDirections. The
 * route to build profile carries the boolean missingDetailsFilled, which it keeps in a map until
 * the navigation library asks for a Bundle. That action compares and hashes by flag and action id,
 * so two requests with the same flag are equal.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syvitra.R;

import java.util.HashMap;

public class EducationDetailsFragmentDirections {
  private EducationDetailsFragmentDirections() {
  }

  public static NavDirections actionEducationDetailsFragmentToWorkDetailsFragment() {
    // No argument travels to work details, so no dedicated action class is needed.
    return new ActionOnlyNavDirections(R.id.action_educationDetailsFragment_to_workDetailsFragment);
  }

  public static ActionEducationDetailsFragmentToBuildProfileFragment actionEducationDetailsFragmentToBuildProfileFragment(
      boolean missingDetailsFilled) {
    return new ActionEducationDetailsFragmentToBuildProfileFragment(missingDetailsFilled);
  }

  public static class ActionEducationDetailsFragmentToBuildProfileFragment implements NavDirections {
    /**
     * Holds the flag boxed under missingDetailsFilled. Both writers, the constructor and the
     * setter, store this key, so it is present on every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionEducationDetailsFragmentToBuildProfileFragment(boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
    }

    public ActionEducationDetailsFragmentToBuildProfileFragment setMissingDetailsFilled(
        boolean missingDetailsFilled) {
      this.arguments.put("missingDetailsFilled", missingDetailsFilled);
      // Returning this lets a caller chain the setter straight off the static factory.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("missingDetailsFilled")) {
        // Unboxes the stored Boolean; the preceding check always holds here because the
        // constructor puts the key.
        boolean missingDetailsFilled = (boolean) arguments.get("missingDetailsFilled");
        __result.putBoolean("missingDetailsFilled", missingDetailsFilled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_educationDetailsFragment_to_buildProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getMissingDetailsFilled() {
      // Unboxing cannot meet a missing key, since every instance is created through the
      // constructor that stores it.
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
      ActionEducationDetailsFragmentToBuildProfileFragment that = (ActionEducationDetailsFragmentToBuildProfileFragment) object;
      // Compares key presence first, then the flag values, then the route id.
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
      // For flag false: 31*1+0 = 31, then 31*31 + action id = 961 + id. For flag true, the result
      // is 992 + id.
      result = 31 * result + (getMissingDetailsFilled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEducationDetailsFragmentToBuildProfileFragment(actionId=" + getActionId() + "){"
          + "missingDetailsFilled=" + getMissingDetailsFilled()
          + "}";
    }
  }
}
