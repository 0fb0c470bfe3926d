/*
 * Carries a title and string pairs kept in insertion order, and is Serializable.
 */
package com.syverix.profile.options.personal.item

import java.io.Serializable
import java.util.LinkedHashMap

data class PersonalInfoItem(val title: String, val data: LinkedHashMap<String, String>) :
    Serializable
