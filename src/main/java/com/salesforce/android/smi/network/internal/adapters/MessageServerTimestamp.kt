/*
 * Moshi qualifier for Long values carried as strings in JSON.
 */
package com.salesforce.android.smi.network.internal.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class MessageServerTimestamp
