/*
 * Contract through which a component fills in the text message confirmation fragment's injected
 * members.
 */
package com.syverix.profile.options.notifications;

public interface EnableTextMessagesConfirmationFragment_GeneratedInjector {
  void injectEnableTextMessagesConfirmationFragment(
      EnableTextMessagesConfirmationFragment fragment);
}
