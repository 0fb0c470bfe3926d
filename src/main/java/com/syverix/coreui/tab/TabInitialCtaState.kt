package com.syverix.coreui.tab

/** The button under a tab's initial state: its label and what a tap does. */
data class TabInitialCtaState(
    val label: String,
    val onClick: () -> Unit,
)
