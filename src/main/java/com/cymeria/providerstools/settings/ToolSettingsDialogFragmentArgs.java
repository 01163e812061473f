/*
 * Turns the Bundle handed to the tool settings dialog into a typed holder for its one required
 * Tool argument. fromBundle builds the instance through the private constructor. It fails with an
 * exception instead of returning an instance if the "tool" key is absent or maps to null. After
 * that, getTool returns the stored value unchanged, and two holders are equal when their tools are
 * equal.
 */
package com.cymeria.providerstools.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import app.theme.Tool;

public class ToolSettingsDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ToolSettingsDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ToolSettingsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ToolSettingsDialogFragmentArgs __result = new ToolSettingsDialogFragmentArgs();
    // Setting the loader first lets the Bundle resolve this app's Tool class when it unpacks the
    // stored Parcelable or Serializable value.
    bundle.setClassLoader(ToolSettingsDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tool")) {
      Tool tool;
      if (Parcelable.class.isAssignableFrom(Tool.class) || Serializable.class.isAssignableFrom(Tool.class)) {
        // Bundle.get returns null both for a key mapped to null and for a value that cannot be
        // read. The check below rejects either case.
        tool = (Tool) bundle.get("tool");
      } else {
        throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (tool == null) {
        throw new IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tool", tool);
    } else {
      throw new IllegalArgumentException("Required argument \"tool\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    ToolSettingsDialogFragmentArgs that = (ToolSettingsDialogFragmentArgs) object;
    // Key presence is compared before the values so that a holder missing "tool" never equals one
    // that stores it.
    if (arguments.containsKey("tool") != that.arguments.containsKey("tool")) {
      return false;
    }
    if (getTool() != null ? !getTool().equals(that.getTool()) : that.getTool() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a tool whose hash is 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToolSettingsDialogFragmentArgs{"
        + "tool=" + getTool()
        + "}";
  }
}
