package com.syverix.coreui.fragment

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syverix.coreui.R

/**
 * A fragment with a view-based layout: it reports its screen view on every resume, sets up its
 * toolbar and hosts child fragments in its containers.
 */
abstract class BaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the back stack or another app, so one
        // screen can report several views.
        trackScreenView()
    }

    /** Called each time the screen is shown; screens that report views to analytics override it. */
    open fun trackScreenView() = Unit

    /**
     * A root screen's toolbar has no navigation icon; any other gets the up arrow, which goes back
     * through the navigation graph.
     */
    fun setupToolbar(toolbar: Toolbar, isRoot: Boolean) {
        if (isRoot) {
            toolbar.navigationIcon = null
            // The listener is cleared as well, so a reused toolbar loses its old up action.
            toolbar.setNavigationOnClickListener(null)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    /**
     * Puts fragment into the container; a fragment already shown there is left as it is, so
     * repeated calls don't recreate it.
     */
    fun showFragment(fragment: Fragment, @IdRes containerId: Int) {
        // This is an identity check: a different but equal instance still replaces the fragment
        // now shown.
        if (childFragmentManager.findFragmentById(containerId) === fragment) return
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
