package com.syverix.provider.app;

import android.content.Context;
import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Starts ProcessLifecycleOwner without androidx.startup (this app declares no
 * InitializationProvider): the two calls ProcessLifecycleInitializer makes. The owner's init is
 * Kotlin-internal, so it is called here, from Java, under its compiled name.
 */
public final class ProcessLifecycleSetup {
    private static boolean initialised;

    private ProcessLifecycleSetup() {
    }

    /**
     * Synchronized together with the flag, so repeat or concurrent calls do nothing and each init
     * runs at most once per process.
     */
    public static synchronized void init(Context context) {
        if (initialised) {
            return;
        }
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
        // Set only after both calls have returned.
        initialised = true;
    }
}
