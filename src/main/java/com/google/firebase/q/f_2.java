package com.google.firebase.q;

import androidx.annotation.Nullable;

public final class f_2 {
   // Returns null when the version class is not on the classpath
   @Nullable
   public static String a() {
      try {
         // Only NoClassDefFoundError is caught. Any other failure propagates.
         return kotlin.KotlinVersion.CURRENT.toString();
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
