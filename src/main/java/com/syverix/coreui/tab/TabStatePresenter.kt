/*
 * Declares one operation that renders a tab's InitialTabState and LaunchState into the given
 * loading and initial-content ComposeViews.
 */
package com.syverix.coreui.tab

import androidx.compose.ui.platform.ComposeView

import com.syverix.coreui.common.LaunchState

interface TabStatePresenter {

    fun renderTabState(
        tabLoadingStateView: ComposeView,
        initialTabStateContent: ComposeView,
        tabState: InitialTabState,
        launchState: LaunchState,
    )
}
