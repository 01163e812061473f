/*
 * Reads the required "tool" argument out of a navigation Bundle and holds it in an immutable
 * wrapper with typed access and equality by value. fromBundle is the only way to get an instance,
 * because the constructor is private. It throws on a missing or null tool, so every instance it
 * returns holds a non-null Tool. equals, hashCode and toString all go through getTool.
 */
package com.cymeria.providerstools.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import app.theme.Tool;

public class ProviderSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProviderSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProviderSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProviderSettingsFragmentArgs __result = new ProviderSettingsFragmentArgs();
    // The class loader is set before any read so that a Parcelable or Serializable Tool defined in
    // this app can be rebuilt from the Bundle.
    bundle.setClassLoader(ProviderSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tool")) {
      Tool tool;
      // This checks the declared class, not the stored value. An enum passes it because every Java
      // enum is Serializable.
      if (Parcelable.class.isAssignableFrom(Tool.class) || Serializable.class.isAssignableFrom(Tool.class)) {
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
    ProviderSettingsFragmentArgs that = (ProviderSettingsFragmentArgs) object;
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
    // With one field the result is 31 plus the tool's hash, or just 31 if the tool were null.
    result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProviderSettingsFragmentArgs{"
        + "tool=" + getTool()
        + "}";
  }
}
