/*
 * Holds an empty abstract BindsModule and a KeyModule whose isEnabled always returns true.
 */
package com.syverix.profile.registration.homebase;

public final class SignUpHomeBaseViewModel_HiltModules {
    public abstract static class BindsModule {
    }

    public static final class KeyModule {
        public static boolean isEnabled() {
            return true;
        }
    }
}
