package com.google.firebase.n;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.components.m;
import com.google.firebase.components.t;
import com.google.firebase.components.y;
import com.google.firebase.o.b;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Picks which heartbeat kind, if any, is due for a tag. Each call asks the provider for both the
 * SDK check and the global check.
 */
public class d_2 implements f_2 {
   private static final ThreadFactory c = (runnable) -> {
      return new Thread(runnable, "heartbeat-information-executor");
   };
   private  b<g_2> a_4;
   private final Executor b;

   @NonNull
   public static m<f_2> b() {
      m.b<f_2> builder = m.a(f_2.class);
      builder.b(t.i(Context.class));
      builder.b(t.j(e_2.class));
      builder.e((container) -> {
         return new d_2(container.a(Context.class), container.d(e_2.class));
      });
      return builder.d();
   }

   /**
    * The executor has no core threads and at most one worker. The unbounded queue serialises
    * tasks, and an idle worker exits after 30 seconds.
    */
   private d_2(Context context, Set<e_2> dependencies) {
      this(new y(() -> {
         return g_2.a(context);
      }), dependencies, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), c));
   }

   @NonNull
   @Override
   public f_2.a a(@NonNull String heartBeatTag) {
      long now = System.currentTimeMillis();
      // Both checks use the same timestamp, so they judge against one instant.
      boolean shouldSendSdkHeartBeat = this.a_4.get().d(heartBeatTag, now);
      boolean shouldSendGlobalHeartBeat = this.a_4.get().c(now);
      // Both due gives COMBINED, only global gives GLOBAL, only SDK gives SDK, and neither gives
      // NONE.
      if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
         return f_2.a.COMBINED;
      } else if (shouldSendGlobalHeartBeat) {
         return f_2.a.GLOBAL;
      } else {
         return shouldSendSdkHeartBeat ? f_2.a.SDK : f_2.a.NONE;
      }
   }

   /**
    * The dependency set is accepted but not stored.
    */
   @VisibleForTesting
   d_2(b<g_2> heartBeatControllerProvider, Set<e_2> heartBeatDependencies, Executor executor) {
      this.a_4 = heartBeatControllerProvider;
      this.b = executor;
   }
}
