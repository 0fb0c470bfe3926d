package com.syverix.profile.options.notifications

/**
 * Why the enable-text-messages flow runs: to turn text messages on, or to change the number they
 * go to once they are on. Travels as a navigation argument.
 */
enum class EnableTextMessagesType {
    /**
     * Enums are serialized by name in the bundle, so renaming a constant breaks restored
     * navigation state.
     */
    ENABLING,
    UPDATING,
}
