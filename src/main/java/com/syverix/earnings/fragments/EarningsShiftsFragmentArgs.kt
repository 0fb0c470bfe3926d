/*
 * Rebuilds the fragment's navigation arguments from a Bundle, reading each key separately:
 * startDate and title fall back to empty strings when their key is absent, and expandedShiftId
 * falls back to null.
 */
package com.syverix.earnings.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class EarningsShiftsFragmentArgs(
    val startDate: String = "",
    val title: String = "",
    val expandedShiftId: String? = null
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EarningsShiftsFragmentArgs {
            // Sets the class loader before any read so the bundle unpacks its entries with this
            // class's loader.
            bundle.classLoader = EarningsShiftsFragmentArgs::class.java.classLoader
            val __startDate : String
            // containsKey separates a missing key, which takes the default, from a key that is
            // present with a null value, which throws IllegalArgumentException.
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getString("startDate") ?:
                        throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
            } else {
                __startDate = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __expandedShiftId : String?
            if (bundle.containsKey("expandedShiftId")) {
                // A present key with a null value is accepted here because the field is nullable.
                __expandedShiftId = bundle.getString("expandedShiftId")
            } else {
                __expandedShiftId = null
            }
            return EarningsShiftsFragmentArgs(
                __startDate,
                __title,
                __expandedShiftId
            )
        }
    }
}
