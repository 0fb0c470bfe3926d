/*
 * Lays out one step of the W9 wizard: a Form built from the step holds a column with the caller's
 * scrolling body on top and a navigation bar beneath it. The bar shows progress from step, enables
 * Next through the caller's predicate, and reports Previous and Next taps as W9FormContract events
 * through push.
 */
package com.syverix.credentialing.w9.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.uiToolkit.BottomWizardNavigationBar as bottomWizardNavigationBar
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn

/**
 * A null nextText falls back to the R.string.next resource, and push only ever receives
 * OnPreviousClick or OnNextClick.
 */
@Composable
fun W9WizzardScaffold(
    step: W9FormStep,
    push: (W9FormContract.Event) -> Unit,
    isNextEnabled: (FormScope) -> Boolean,
    nextText: String? = null,
    body: @Composable ColumnScope.(FormScope) -> Unit,
) {
    Form(step) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box only the height left after the navigation bar is measured,
            // so a long body scrolls instead of pushing the bar off screen.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // fillMaxWidth lets the body use the box's full width.
                VerticalScrollableColumn(modifier = Modifier.fillMaxWidth()) {
                    // The body receives the Form's own scope, so its fields and isNextEnabled read
                    // the same form state.
                    body(this@Form)
                }
            }
            
            // isNextEnabled runs in the Form scope at composition, so the button state follows
            // changes in the form's values.
            bottomWizardNavigationBar(
                numberOfSteps = step.stepCount,
                currentStep = step.stepIndex,
                isNextEnabled = isNextEnabled(this@Form),
                nextText = nextText ?: stringResource(R.string.next),
                onPreviousClicked = { push(W9FormContract.Event.OnPreviousClick) },
                onNextClicked = { push(W9FormContract.Event.OnNextClick) },
            )
        }
    }
}
