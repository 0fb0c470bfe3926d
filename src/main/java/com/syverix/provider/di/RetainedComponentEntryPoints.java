package com.syverix.provider.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Hilt's two activity-retained entry points are nested in a package-private class, which Kotlin
 * cannot name; their public HiltWrapper_ forms are implemented here, in Java, and the Kotlin
 * components extend these bases.
 */
public final class RetainedComponentEntryPoints {
    /**
     * Never instantiated; it only holds the two bases.
     */
    private RetainedComponentEntryPoints() {
    }

    /** Implemented by the singleton component: builds the activity-retained component. */
    public abstract static class BuilderEntryPoint
            implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        /**
         * Left abstract so the Kotlin singleton component must supply the builder that Hilt's
         * retained-component manager asks for.
         */
        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    /** Implemented by the activity-retained component: its lifecycle, cleared with the Activity's ViewModelStore. */
    public abstract static class LifecycleEntryPoint
            implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Left abstract so the retained component must return its own lifecycle.
         */
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }
}
