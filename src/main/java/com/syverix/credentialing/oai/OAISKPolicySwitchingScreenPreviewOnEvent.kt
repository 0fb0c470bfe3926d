/*
 * Defines an event sink that ignores every contract event it receives.
 */
package com.syverix.credentialing.oai

private fun onEvent(it: OAISKPolicyContract.Event) {}
