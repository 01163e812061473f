/*
 * Reads the one required Tool argument, stored under the key "tool", back out of a navigation
 * Bundle and exposes it through getTool. The constructor is private, so every instance comes from
 * fromBundle, which rejects a missing key or a null value. equals and hashCode look only at that
 * Tool.
 */
package com.cymeria.providerstools;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.theme.Tool;

import java.io.Serializable;
import java.util.HashMap;

public class ProviderFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProviderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProviderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProviderFragmentArgs __result = new ProviderFragmentArgs();
    // Set before reading so the bundle can rebuild a Parcelable or Serializable Tool with this
    // app's classes rather than the system class loader.
    bundle.setClassLoader(ProviderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tool")) {
      // The check runs on the Tool class, not on the value, so a Tool type that is neither
      // Parcelable nor Serializable throws on every read. An enum passes because Java enums are
      // Serializable.
      if (!Parcelable.class.isAssignableFrom(Tool.class) && !Serializable.class.isAssignableFrom(Tool.class)) {
        throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Tool tool = (Tool) bundle.get("tool");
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
    // Never null for an instance from fromBundle, which refuses a missing or null tool.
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
    ProviderFragmentArgs that = (ProviderFragmentArgs) object;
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
    // Example: a Tool whose hashCode is 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProviderFragmentArgs{"
        + "tool=" + getTool()
        + "}";
  }
}
