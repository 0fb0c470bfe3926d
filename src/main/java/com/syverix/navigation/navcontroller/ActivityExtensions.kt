package com.syverix.navigation.navcontroller

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.syverix.navigation.R

/**
 * Provides the NavHostFragment's NavController for navigation
 *
 * @return the NavController for navigation
 */
fun Activity.findNavController(): NavController {
    // Both casts throw if the activity is not an AppCompatActivity or if R.id.nav_host_fragment is
    // not a NavHostFragment.
    val navHostFragment =
        (this as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return navHostFragment.navController
}
