package com.salesforce.android.smi.network

import com.salesforce.android.smi.core.internal.adapters.ServiceUrlAdapter
import com.salesforce.android.smi.network.internal.adapters.MessageTimestampsAdapter
import com.salesforce.android.smi.network.internal.adapters.URIAdapter
import com.salesforce.android.smi.network.internal.adapters.UUIDAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The Moshi a caller of the SDK builds (README): the SDK's own adapters, then reflection for classes with no generated adapter. */
internal fun sdkMoshi(): Moshi = Moshi.Builder()
    .add(UUIDAdapter())
    .add(URIAdapter())
    .add(ServiceUrlAdapter())
    .add(MessageTimestampsAdapter())
    .add(KotlinJsonAdapterFactory())
    .build()
