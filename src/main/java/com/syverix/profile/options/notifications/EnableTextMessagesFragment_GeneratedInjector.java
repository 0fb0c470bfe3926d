/*
 * Contract through which a component fills in the enable text messages fragment's injected
 * members.
 */
package com.syverix.profile.options.notifications;

public interface EnableTextMessagesFragment_GeneratedInjector {
  void injectEnableTextMessagesFragment(EnableTextMessagesFragment fragment);
}
