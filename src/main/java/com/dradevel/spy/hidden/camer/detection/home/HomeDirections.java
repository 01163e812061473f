/*
 * Builds the three navigation actions that leave home. The ruler and protractor actions carry only
 * an action id, while actionHomeToProviderTool carries one non-null Tool. For that action,
 * getActionId returns R.id.action_home_to_provider_tool and getArguments writes the Tool under
 * "tool", the key that ProviderFragmentArgs.fromBundle expects.
 */
package com.dradevel.spy.hidden.camer.detection.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.theme.Tool;

import com.dradevel.spy.hidden.camer.detection.R;

import java.io.Serializable;
import java.util.HashMap;

public class HomeDirections {
  @NonNull
  public static NavDirections actionHomeToRuler() {
    // ActionOnlyNavDirections holds the id alone, so its argument bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_home_to_ruler);
  }

  @NonNull
  public static NavDirections actionHomeToProtractor() {
    return new ActionOnlyNavDirections(R.id.action_home_to_protractor);
  }

  @NonNull
  public static ActionHomeToProviderTool actionHomeToProviderTool(@NonNull Tool tool) {
    return new ActionHomeToProviderTool(tool);
  }

  public static class ActionHomeToProviderTool implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeToProviderTool(@NonNull Tool tool) {
      // The @NonNull annotation is not checked at run time, so this explicit check is what keeps a
      // null Tool out.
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
        // The branch is chosen by Tool's class, so every call on every instance takes the same
        // one. If Tool is neither Parcelable nor Serializable, each call throws instead of
        // returning a bundle without the Tool.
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
      return R.id.action_home_to_provider_tool;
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
      ActionHomeToProviderTool that = (ActionHomeToProviderTool) object;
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
      // Example: a tool hash of 5 and an action id of 7 give 31 * 36 + 7 = 1123.
      result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToProviderTool(actionId=" + getActionId() + "){"
          + "tool=" + getTool()
          + "}";
    }
  }
}
