/*
 * Describes the navigation step from tool settings to personalization, which carries one required
 * Tool. actionToolSettingsToPersonalize wraps the tool in ActionToolSettingsToPersonalize, and its
 * constructor throws on null. A NavController navigating with this object reads getActionId to
 * choose the action and getArguments to build the Bundle passed to the destination. Equality and
 * hashing cover both the tool and the action id.
 */
package com.cymeria.providerstools.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.theme.Tool;

public class ToolSettingsDirections {
  @NonNull
  public static ActionToolSettingsToPersonalize actionToolSettingsToPersonalize(
      @NonNull Tool tool) {
    return new ActionToolSettingsToPersonalize(tool);
  }

  public static class ActionToolSettingsToPersonalize implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means the map always holds a non-null Tool, because the map is private
     * and only this constructor writes to it.
     */
    private ActionToolSettingsToPersonalize(@NonNull Tool tool) {
      if (tool == null) {
        throw new IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tool", tool);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A new Bundle is built on every call, so callers can change the returned Bundle without
      // touching this object.
      if (arguments.containsKey("tool")) {
        Tool tool = (Tool) arguments.get("tool");
        // Parcelable is tried before Serializable, so a Tool implementing both is stored with
        // putParcelable. The null branch cannot be reached through the constructor.
        if (Parcelable.class.isAssignableFrom(Tool.class) || tool == null) {
          __result.putParcelable("tool", (Parcelable) Parcelable.class.cast(tool));
        } else if (Serializable.class.isAssignableFrom(Tool.class)) {
          __result.putSerializable("tool", (Serializable) Serializable.class.cast(tool));
        } else {
          // Reached only when Tool implements neither interface. In that case the Bundle cannot
          // carry the value.
          throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id selects the navigation action. Two directions with the same tool but different ids
      // are treated as unequal below.
      return com.cymeria.providerstools.ViewIds.action_tool_settings_to_personalize;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Tool getTool() {
      return (Tool) arguments.get("tool");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToolSettingsToPersonalize that = (ActionToolSettingsToPersonalize) object;
      if (arguments.containsKey("tool") != that.arguments.containsKey("tool")) {
        return false;
      }
      if (getTool() != null ? !getTool().equals(that.getTool()) : that.getTool() != null) {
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
      result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
      // For example, a tool hash of 5 and an action id of 7 give (31 + 5) * 31 + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToolSettingsToPersonalize(actionId=" + getActionId() + "){"
          + "tool=" + getTool()
          + "}";
    }
  }
}
