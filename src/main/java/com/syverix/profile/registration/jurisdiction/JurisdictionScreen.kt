/*
 * Draws one registration step, in which the user picks a specialty and continues, from a
 * JurisdictionContract.State it is given. Loading shows a spinner, Error shows a retry view, and
 * Loaded shows the specialty field, an optional failure message and a continue button. The screen
 * keeps no state of its own. Each user action becomes a JurisdictionContract.Event passed to push,
 * except closing, which calls onCloseClick. The caller applies those events and supplies the next
 * state.
 */
package com.syverix.profile.registration.jurisdiction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.coreui.mapper.toSpecialtyUi
import com.syverix.coreui.mapper.toSpecialty
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader as Header
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.InfoMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.SpecialtyField
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.scroll.NestedScrollableSurface
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as ContentSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.analytics.provider.events.AnalyticsEvent

@Composable
fun JurisdictionScreen(
    state: JurisdictionContract.State,
    push: (JurisdictionContract.Event) -> Unit,
    onCloseClick: () -> Unit
) {
    SkTheme {
        // The top padding comes from topPadding, which is the same defaultPadding function that is
        // also imported as contentPadding. In the Error branch, retrying pushes Event.OnInit again
        // instead of changing anything locally.
        Scaffold(
            modifier = Modifier.padding(top = topPadding()),
            topBar = {
                Toolbar(
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    actions = {
                        CloseToolbarActionIcon(onClose = onCloseClick)
                    }
                )
            },
            content = { padding ->
                when (state) {
                    is JurisdictionContract.State.Loading -> SkLoading()
                    is JurisdictionContract.State.Error -> TryAgainErrorView(onRetry = {
                        push(JurisdictionContract.Event.OnInit)
                    })
                    is JurisdictionContract.State.Loaded -> {
                        // Everything inside Form is drawn only for the Loaded state, so the fields
                        // of state read below are those of State.Loaded.
                        Form {
                            NestedScrollableSurface {

                                VerticalScrollableColumn {
                                    Header(
                                        modifier = Modifier.padding(horizontal = contentPadding()),
                                        title = R.string.professional_info,
                                        description = R.string.jurisdiction_description_hint
                                    )

                                    SectionSpacer()

                                    // Specialties are turned into UI models with toSpecialtyUi for
                                    // display, and a picked UI value is turned back with
                                    // toSpecialty before OnSpecialtyChanged is pushed. A null
                                    // selectedSpecialty shows as no value. The field is disabled
                                    // while inProgress, so the choice cannot change mid-submit.
                                    // Opening the list only pushes an analytics event.
                                    SpecialtyField(
                                        modifier = Modifier.padding(horizontal = contentPadding()),
                                        value = state.selectedSpecialty?.toSpecialtyUi(),
                                        enabled = !state.inProgress,
                                        availableValues = state.availableSpecialties.map { it.toSpecialtyUi() },
                                        onValueChange = {
                                            push(JurisdictionContract.Event.OnSpecialtyChanged(it.toSpecialty()))
                                        },
                                        onExpanded = {
                                            push(JurisdictionContract.Event.Analytics(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoSpecialtyViewed))
                                        }
                                    )

                                    // The spacer sits inside the if, so the extra gap appears only
                                    // together with the failure message when submitFailed is true.
                                    if (state.submitFailed) {

                                        ContentSpacer()

                                        InfoMessage(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(contentPadding())
                                        )
                                    }

                                    SectionSpacer()

                                    // The test tag reuses the continue_action string resource, the
                                    // same id as the visible label. Whether the button is enabled
                                    // depends only on isValid(), and it shows progress while
                                    // inProgress. A click just pushes OnSubmitClick and leaves any
                                    // submit logic to the event handler.
                                    ProgressButton(
                                        modifier = Modifier
                                            .resourceTag(
                                                R.string.continue_action
                                            )
                                            .fillMaxWidth()
                                            .padding(horizontal = contentPadding()),
                                        enabled = isValid(),
                                        loading = state.inProgress,
                                        onClick = { push(JurisdictionContract.Event.OnSubmitClick) },
                                        text = stringResource(id = R.string.continue_action)
                                    )

                                    // This trailing spacer leaves room below the button at the end
                                    // of the scrolling column.
                                    ContentSpacer()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * This preview is kept out of coverage reports and renders in both day and night modes. It builds
 * State.Loaded with its default arguments and passes no-op callbacks, so nothing happens when it
 * is clicked.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview()
@Composable
private fun JurisdictionScreenPreview() {
    JurisdictionScreen(
        state = JurisdictionContract.State.Loaded(),
        onCloseClick = {},
        push = {}
    )
}
