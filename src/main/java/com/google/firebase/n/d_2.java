/*
 * Firebase component that decides which kind of heartbeat to report for a given tag. It asks a
 * storage object whether an SDK heartbeat and a global heartbeat are due. The static b() describes
 * how the component container builds it from a Context and the set of e_2 entries. The private
 * constructor wraps the storage lookup in a Lazy, so HeartBeatInfoStorage is first obtained when
 * a() is called. It also builds a single-thread executor.
 */
package com.google.firebase.n;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {
   /**
    * Gives executor threads a fixed name so they can be picked out in thread dumps.
    */
   private static final ThreadFactory THREAD_FACTORY = (runnable) -> {
      return new Thread(runnable, "heartbeat-information-executor");
   };
   private  Provider<HeartBeatInfoStorage> storageProvider;
   private final Executor executor;

   @NonNull
   public static Component<f_2> b() {
      Component.Builder<f_2> builder = Component.builder(f_2.class);
      builder.add(Dependency.required(Context.class));
      builder.add(Dependency.setOf(e_2.class));
      // The factory runs inside the container, which supplies the required Context and whatever
      // e_2 instances are registered, possibly an empty set.
      builder.factory((container) -> {
         return new d_2(container.get(Context.class), container.setOf(e_2.class));
      });
      return builder.build();
   }

   private d_2(Context context, Set<e_2> dependencies) {
      this(new Lazy<>(() -> {
         return HeartBeatInfoStorage.getInstance(context);
      }), dependencies, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY));
   }

   @NonNull
   @Override
   public f_2.a a(@NonNull String heartBeatTag) {
      // One timestamp feeds both checks, so both decisions refer to the same moment.
      long now = System.currentTimeMillis();
      boolean shouldSendSdkHeartBeat = this.storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, now);
      boolean shouldSendGlobalHeartBeat = this.storageProvider.get().shouldSendGlobalHeartBeat(now);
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

   @VisibleForTesting
   d_2(Provider<HeartBeatInfoStorage> heartBeatControllerProvider, Set<e_2> heartBeatDependencies, Executor executor) {
      this.storageProvider = heartBeatControllerProvider;
      this.executor = executor;
   }
}
