/*
 * Builds the navigation requests for the graph's two global actions: one opens job details for a
 * job id, the other opens login with a phone number, a user id and a country code. Each static
 * factory returns a NavDirections object that keeps its arguments in a raw HashMap keyed by
 * argument name. Setters overwrite an entry and return the same object, so calls can be chained.
 * NavController reads getActionId to find the action and getArguments to get a new Bundle copied
 * from the map on each call. equals, hashCode and toString are built from the same map values plus
 * the action id.
 */
package com.syvitra;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of splash_nav_graph, which every screen's Directions class forwards to.
 */
public class SplashNavGraphDirections {
  /**
   * No instances are made; the class only holds the static factories.
   */
  private SplashNavGraphDirections() {
  }

  /**
   * jobId is required by the signature, so the returned request always carries it; setJobId can
   * replace it later.
   */
  public static ActionHomeToJobDetails actionHomeToJobDetails(int jobId) {
    return new ActionHomeToJobDetails(jobId);
  }

  /**
   * All three arguments may be null. SigninFragment reads them as phoneNumber, userId and
   * countryCode.
   */
  public static ActionHomeToLogin actionHomeToLogin(String phoneNumber, String userId,
      String countryCode) {
    // Every key is stored even when its value is null, which lets getArguments copy all three.
    return new ActionHomeToLogin(phoneNumber, userId, countryCode);
  }

  public static class ActionHomeToJobDetails implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor puts every key and nothing
     * removes one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeToJobDetails(int jobId) {
      arguments.put("jobId", jobId);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeToJobDetails setJobId(int jobId) {
      arguments.put("jobId", jobId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("jobId")) {
        // Unboxes the Integer stored by the constructor or setJobId; for example, jobId 42 goes
        // into the Bundle as the int 42.
        int jobId = (int) arguments.get("jobId");
        __result.putInt("jobId", jobId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id that NavController uses to find this action in the graph.
      return R.id.action_home_to_jobDetails;
    }

    @SuppressWarnings("unchecked")
    public int getJobId() {
      return (int) arguments.get("jobId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToJobDetails that = (ActionHomeToJobDetails) object;
      // Both sides always hold jobId, so this check passes and the result depends on the value and
      // the action id.
      if (arguments.containsKey("jobId") != that.arguments.containsKey("jobId")) {
        return false;
      }
      if (getJobId() != that.getJobId()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, so equal requests get equal hashes; for example, jobId 7
      // gives 31 + 7 = 38 before the action id is mixed in.
      result = 31 * result + getJobId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToJobDetails(actionId=" + getActionId() + "){"
          + "jobId=" + getJobId()
          + "}";
    }
  }

  public static class ActionHomeToLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeToLogin(String phoneNumber, String userId, String countryCode) {
      // A null value still becomes a map entry, so containsKey in getArguments is true and the
      // Bundle gets a null string under that name.
      arguments.put("phoneNumber", phoneNumber);
      arguments.put("userId", userId);
      arguments.put("countryCode", countryCode);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeToLogin setPhoneNumber(String phoneNumber) {
      arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeToLogin setUserId(String userId) {
      arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeToLogin setCountryCode(String countryCode) {
      arguments.put("countryCode", countryCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        __result.putString("phoneNumber", (String) arguments.get("phoneNumber"));
      }
      if (arguments.containsKey("userId")) {
        __result.putString("userId", (String) arguments.get("userId"));
      }
      if (arguments.containsKey("countryCode")) {
        __result.putString("countryCode", (String) arguments.get("countryCode"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_home_to_login;
    }

    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToLogin that = (ActionHomeToLogin) object;
      // HashMap.equals compares the entries, null values included, and hashCode reads the same
      // three values, so the two methods agree.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToLogin(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", userId=" + getUserId()
          + ", countryCode=" + getCountryCode()
          + "}";
    }
  }
}
