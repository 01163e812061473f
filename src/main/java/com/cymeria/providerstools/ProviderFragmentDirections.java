/*
 * Builds the navigation action from the provider fragment to its settings, carrying one non-null
 * Tool. actionProviderFragmentToProviderSettings wraps the Tool. A navigator then calls
 * getActionId and getArguments, and getArguments writes the Tool under "tool", the same key that
 * ProviderFragmentArgs.fromBundle expects.
 */
package com.cymeria.providerstools;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.theme.Tool;

import java.io.Serializable;
import java.util.HashMap;

public class ProviderFragmentDirections {
  @NonNull
  public static ActionProviderFragmentToProviderSettings actionProviderFragmentToProviderSettings(@NonNull Tool tool) {
    return new ActionProviderFragmentToProviderSettings(tool);
  }

  public static class ActionProviderFragmentToProviderSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProviderFragmentToProviderSettings(@NonNull Tool tool) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // a null Tool out.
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
      if (arguments.containsKey("tool")) {
        Tool tool = (Tool) arguments.get("tool");
        // The branch depends on Tool's class rather than the value, so every call takes the same
        // path. A Parcelable Tool goes in with putParcelable and a Serializable one with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(Tool.class) || tool == null) {
          __result.putParcelable("tool", Parcelable.class.cast(tool));
        } else if (Serializable.class.isAssignableFrom(Tool.class)) {
          __result.putSerializable("tool", Serializable.class.cast(tool));
        } else {
          throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ActionIds.actionProviderFragmentToProviderSettings;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Tool getTool() {
      // Not null, since the constructor stores a non-null Tool and the private final map gets no
      // other writes.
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
      ActionProviderFragmentToProviderSettings that = (ActionProviderFragmentToProviderSettings) object;
      if (arguments.containsKey("tool") != that.arguments.containsKey("tool")) {
        return false;
      }
      if (getTool() != null ? !getTool().equals(that.getTool()) : that.getTool() != null) {
        return false;
      }
      // Equal tools are not enough on their own; the action ids must match as well.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
      // Example: a tool hash of 5 and an action id of 7 give 31 * (31 + 5) + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProviderFragmentToProviderSettings(actionId=" + getActionId() + "){"
          + "tool=" + getTool()
          + "}";
    }
  }
}
