package com.syverix.osslicenses.core.model

import com.google.gson.annotations.SerializedName

/** Where an artifact's source lives. */
data class Scm(@SerializedName("url") val url: String?)
