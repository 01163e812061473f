/*
 * Builds the action with id R.id.action_settings_to_providerSettings, carrying one non-null Tool.
 * The Tool is checked and stored at construction. getArguments later puts it in a Bundle under
 * "tool", the key that ProviderFragmentArgs.fromBundle expects.
 */
package com.dradevel.spy.hidden.camer.detection.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dradevel.spy.hidden.camer.detection.R;

import app.theme.Tool;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsDirections {
  @NonNull
  public static ActionSettingsToProviderSettings actionSettingsToProviderSettings(@NonNull Tool tool) {
    return new ActionSettingsToProviderSettings(tool);
  }

  public static class ActionSettingsToProviderSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingsToProviderSettings(@NonNull Tool tool) {
      // The @NonNull annotation is not enforced at run time, so this check is what keeps a null
      // Tool out.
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
        // Chosen by Tool's class rather than the value, so every call takes the same branch. A
        // Tool type that is neither Parcelable nor Serializable throws here on each call.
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
      return R.id.action_settings_to_providerSettings;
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
      ActionSettingsToProviderSettings that = (ActionSettingsToProviderSettings) object;
      // A key present on only one side makes the objects unequal before the tools are compared.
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
      // Example: a tool hash of 5 and an action id of 7 give 31 * (31 + 5) + 7 = 1123.
      result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsToProviderSettings(actionId=" + getActionId() + "){"
          + "tool=" + getTool()
          + "}";
    }
  }
}
