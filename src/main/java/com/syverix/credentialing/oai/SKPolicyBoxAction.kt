/*
 * Holds an empty click action that does nothing when invoked.
 */
package com.syverix.credentialing.oai

private val SKPolicyBoxAction: () -> Unit = {}
