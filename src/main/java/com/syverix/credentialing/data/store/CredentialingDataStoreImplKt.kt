/*
 * Holds a private preference key string and fixes the file's JVM class name.
 */
@file:JvmName("CredentialingDataStoreImplKt")

package com.syverix.credentialing.data.store

private const val ENHANCE_YOUR_PROFILE_DIALOG_WAS_SHOWN_KEY =
    "enhanceYourProfileDialogWasShownKey"
