package com.syverix.networking.common.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The one Gson setup the app's Retrofit converter and JSON readers share. */
object GsonFactory {
    fun create(): Gson = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapter(java.time.LocalDate::class.java, LocalDateTypeAdapter)
        .create()
}
