/*
 * Wraps the view tree inflated from fragment_earnings and exposes its toolbar, title, fragment
 * container and Compose views. inflate must run first to create the root. Each property looks its
 * view up by id on every access and does not cache it. setLoading and setTitle act on those
 * looked-up views.
 */
package com.syverix.earnings.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.appcompat.widget.Toolbar as MaterialToolbar
import com.syverix.coreui.util.hide
import com.syverix.coreui.util.show
import com.syverix.earnings.R
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class FragmentEarningsBinding(
    internal val root: View,
) {
    /**
     * Every read calls findViewById again, and the !! throws a NullPointerException if root has no
     * view with that id.
     */
    val earningsFragmentContainer: FragmentContainerView get() = root.findViewById<FragmentContainerView>(R.id.earnings_fragment_container)!!

    val fragmentToolbarTitle: TextView get() = root.findViewById<TextView>(R.id.fragment_toolbar_title)!!

    val initialTabStateContent: ComposeView get() = root.findViewById<ComposeView>(R.id.initial_tab_state_content)!!

    val materialToolbar: MaterialToolbar get() = root.findViewById<MaterialToolbar>(R.id.material_toolbar)!!

    val tabLoadingStateView: ComposeView get() = root.findViewById<ComposeView>(R.id.tab_loading_state_view)!!

    fun setLoading(isLoading: Boolean) {
        // The view is read into a local so the id lookup runs only once per call.
        val view = tabLoadingStateView
        if (isLoading) {
            view.show()
        } else {
            view.hide()
        }
    }

    fun setTitle(title: String) {
        fragmentToolbarTitle.text = title
    }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentEarningsBinding {
            // Passing false for attachToRoot means container only supplies layout parameters, and
            // the caller must attach the view itself. A null container is accepted.
            val view: View = inflater.inflate(R.layout.fragment_earnings, container, false)
            return FragmentEarningsBinding(view)
        }
    }
}
