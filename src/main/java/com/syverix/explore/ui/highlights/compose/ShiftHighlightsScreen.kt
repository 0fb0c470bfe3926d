/*
 * Shows the shift highlights sheet by choosing one layout per ShiftHighlightsViewModel state. The
 * three empty states share one centered empty layout, Error shows a retry layout, Loading shows a
 * shimmer skeleton, and HighlightedShifts shows a lazy list grouped by date. Every state except
 * Loading is wrapped in ShiftHighlightsContent, which clips the top corners to the dialog radius
 * and puts the close action in the toolbar. Loading builds its own Scaffold and is given the same
 * radius explicitly. Callbacks pass straight through to buttons and cards; the only state held
 * here is the list scroll state remembered inside ShiftHighlightsList.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.testData.createTestSkill
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.Eligibility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftRequestStatus
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.explore.R
import com.syverix.explore.ui.analytics.ExploreShiftsViewedSourceName
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.SkButton
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.defaultPadding as buttonPadding
import com.syverix.uiToolkit.modifier.largePadding
import com.syverix.uiToolkit.modifier.mediumPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.theme.AppTheme as SdsTheme
import com.syverix.uiToolkit.theme.accent
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.theme.loadingBackground
import com.syverix.uiToolkit.theme.shimmerTheme
import com.syverix.uiToolkit.theme.titleStyle
import com.syverix.uiToolkit.toolbar.Toolbar
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Stateless entry point that renders whatever state it is given. title replaces the default
 * toolbar title only in the Error and HighlightedShifts branches, and subTitle is read only in
 * HighlightedShifts. favoriteFacilityIds, totalApproxEarningsEnabled, onShiftClick,
 * onFavoriteIndicatorClick and onShiftViewed reach the list only in HighlightedShifts. Each
 * callback defaults to a no-op except onShiftViewed, which every caller must supply.
 */
@Composable
internal fun ShiftHighlightsScreen(
    title: String? = null,
    subTitle: String? = null,
    state: ShiftHighlightsViewModel.State,
    favoriteFacilityIds: Set<Long>,
    totalApproxEarningsEnabled: Boolean,
    onRetry: () -> Unit = {},
    onShiftClick: (Shift) -> Unit = {},
    onClose: () -> Unit = {},
    onSignIn: () -> Unit = {},
    onOnboard: () -> Unit = {},
    onExplore: () -> Unit = {},
    onFavoriteIndicatorClick: (Boolean, Facility) -> Unit = { _, _ -> },
    onShiftViewed: (Shift, Int, Boolean, ExploreShiftsViewedSourceName) -> Unit,
) {
    // Every branch sits inside the app theme, so the MaterialTheme colors and typography read
    // further down resolve from it.
    SdsTheme {
        // Three branches match fixed state objects by equality, while HighlightedShifts is matched
        // by type with "is" because it carries data (shiftCollections).
        when (state) {
            // The empty state for users who can take shifts; its button hands control to
            // onExplore.
            ShiftHighlightsViewModel.State.EmptyGoFast -> {
                ShiftHighlightsEmpty(
                    title = R.string.shift_highlights_empty_go_fast_title,
                    bodyText = R.string.shift_highlights_empty_go_fast_body_text,
                    buttonText = R.string.find_shifts,
                    onButtonClick = onExplore,
                    onClose = onClose,
                )
            }

            // This empty variant differs from the others only in its strings and in routing the
            // button to onOnboard.
            ShiftHighlightsViewModel.State.EmptyNonProvider -> {
                ShiftHighlightsEmpty(
                    title = R.string.shift_highlights_empty_complete_onboard_title,
                    bodyText = R.string.shift_highlights_empty_complete_onboard_body_text,
                    buttonText = R.string.finish_setting_things_up,
                    onButtonClick = onOnboard,
                    onClose = onClose,
                )
            }

            // The signed-out variant routes its button to onSignIn; all three variants share
            // onClose for the toolbar.
            ShiftHighlightsViewModel.State.EmptySignedOut -> {
                ShiftHighlightsEmpty(
                    title = R.string.shift_highlights_empty_sign_in_title,
                    bodyText = R.string.shift_highlights_empty_sign_in_body_text,
                    buttonText = R.string.sign_in,
                    onButtonClick = onSignIn,
                    onClose = onClose,
                )
            }

            // The toolbar title falls back to the shared highlights title string when the caller
            // passes none.
            ShiftHighlightsViewModel.State.Error -> {
                ShiftHighlightsContent(
                    title = title ?: stringResource(R.string.title_shift_highlights),
                    onClose = onClose,
                ) {
                    // fillMaxHeight lets the weighted spacers split the free height that is left
                    // after the image, text and button are measured.
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Weights of 1f here and 2f below divide the leftover height 1:2. With 300
                        // dp free, 100 dp goes above the content and 200 dp below it.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            modifier = Modifier
                                .wrapContentSize(),
                            painter = painterResource(id = R.drawable.hourglass_error_state),
                            contentDescription = stringResource(id = R.string.title_shift_highlights),
                        )
                        // Centered text under the image; the column's horizontal alignment centers
                        // the block and TextAlign.Center centers the wrapped lines.
                        SkText(
                            text = stringResource(id = R.string.error_loading_shift_highlights),
                            textAlign = TextAlign.Center,
                        )
                        // Retry only invokes onRetry; reloading and moving to a new state is left
                        // to whoever supplies the callback.
                        SkButton(
                            onClick = onRetry,
                        ) {
                            SkText(
                                text = stringResource(id = R.string.error_button_retry),
                            )
                        }
                        Spacer(modifier = Modifier.weight(2f))
                    }
                }
            }

            // ShiftHighlightsLoading defaults topRadius to 0.dp, so the dialog radius is passed
            // here to match the rounded corners of the other states. The close action is built in
            // place and tagged "toolbar-close" so tests can find it.
            ShiftHighlightsViewModel.State.Loading -> {
                ShiftHighlightsLoading(
                    topRadius = dimensionResource(R.dimen.dialog_corner_radius),
                    toolbarActions = {
                        val closeContentDescription = stringResource(R.string.title_shift_highlights)
                        SkIconButton(
                            icon = Icons.Filled.Close,
                            onClick = onClose,
                            modifier = Modifier.testTag("toolbar-close"),
                            contentDescription = closeContentDescription,
                        )
                    }
                )
            }

            is ShiftHighlightsViewModel.State.HighlightedShifts -> {
                // The data branch uses the same wrapper as Error, so the toolbar and the corner
                // clipping stay the same when loading finishes.
                ShiftHighlightsContent(
                    title = title ?: stringResource(R.string.title_shift_highlights),
                    onClose = onClose,
                ) {
                    // A plain Column stacks the optional subtitle above the list; the list itself
                    // does the scrolling.
                    Column {
                        // show an optional title for the whole content
                        if (subTitle != null) {
                            // The subtitle spans the full width with medium padding and is omitted
                            // entirely when null.
                            SkText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(mediumPadding()),
                                text = subTitle,
                            )
                        }
                        // The state's collections are passed through as they are; grouping and
                        // order come from state.shiftCollections.
                        ShiftHighlightsList(
                            shiftCollections = state.shiftCollections,
                            favoriteFacilityIds = favoriteFacilityIds,
                            totalApproxEarningsEnabled = totalApproxEarningsEnabled,
                            onShiftClick = onShiftClick,
                            onFavoriteIndicatorClick = onFavoriteIndicatorClick,
                            onShiftViewed = onShiftViewed,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public skeleton screen with its own Scaffold. topRadius defaults to square corners, the
 * navigation icon defaults to none, and the actions default to an empty row. Those defaults let
 * callers outside this screen reuse it with their own toolbar controls.
 */
@Composable
fun ShiftHighlightsLoading(
    topRadius: Dp = 0.dp,
    toolbarNavigationIcon: (@Composable () -> Unit)? = null,
    toolbarActions: (@Composable RowScope.() -> Unit) = { },
) {
    // Provides the shimmer theme through LocalShimmerTheme, which rememberShimmer reads by
    // default, so the shimmer below uses the toolbox theme and not the library default.
    CompositionLocalProvider(LocalShimmerTheme provides shimmerTheme()) {
        // A single shimmer instance is created once and handed to both the toolbar and the
        // content, so both animate from the same state. ShimmerBounds.Window measures the effect
        // against the whole window.
        val shimmer = rememberShimmer(ShimmerBounds.Window)
        Scaffold(
            modifier = Modifier
                .background(MaterialTheme.colors.loadingBackground)
                .clip(RoundedCornerShape(topStart = topRadius, topEnd = topRadius)),
            topBar = {
                ShiftsToolbar(
                    navigationIcon = toolbarNavigationIcon,
                    actions = toolbarActions,
                    shimmer = shimmer,
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // The skeleton body receives the same shimmer as the toolbar.
            LoadingContent(shimmer)
        }
    }
}

/**
 * Shared layout for every empty state. Only the three string resources and the button callback
 * vary; the image and the content description are always the same.
 */
@Composable
private fun ShiftHighlightsEmpty(
    @StringRes title: Int,
    @StringRes bodyText: Int,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
    onClose: () -> Unit,
) {
    // An empty title leaves the toolbar showing only the close action.
    ShiftHighlightsContent(
        title = "",
        onClose = onClose
    ) {
        // Same 1:2 spacer split as the Error layout, applied to image, title, body and button.
        Column(
            // the weighted spacers place the content a third of the way down
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weighted spacers take only the height the fixed-size children leave over.
            Spacer(modifier = Modifier.weight(1f))
            // The same hourglass drawable as the Error state, sized to its intrinsic dimensions.
            Image(
                modifier = Modifier.wrapContentSize(),
                painter = painterResource(id = R.drawable.hourglass_error_state),
                contentDescription = stringResource(id = R.string.title_shift_highlights),
            )
            // wrapContentSize makes the title only as wide as its text, so the column's center
            // alignment centers it and TextAlign.Start matters only when it wraps.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = mediumPadding(), end = mediumPadding(), top = smallPadding()),
                text = stringResource(id = title),
                style = MaterialTheme.typography.titleStyle,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Start,
            )
            // The body fills the width, so TextAlign.Start left-aligns it inside the large side
            // padding, unlike the centered title above.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = largePadding(), end = largePadding(), top = largePadding()),
                text = stringResource(id = bodyText),
                style = MaterialTheme.typography.bodyStyle,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Start,
            )
            // Modifier order matters here. fillMaxWidth and the side padding set an available
            // width, then wrapContentWidth lets the button take its natural width and centers it
            // in that space. contentPadding is zero, so the label controls the button's inner
            // spacing.
            SkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = buttonPadding(), end = buttonPadding(), top = 40.dp)
                    .wrapContentWidth(),
                onClick = onButtonClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.accent,
                    contentColor = MaterialTheme.colors.onPrimary,
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The label text comes from the buttonText resource chosen by the state branch.
                SkText(
                    text = stringResource(id = buttonText),
                )
            }
            // The larger bottom weight keeps the block above the vertical middle.
            Spacer(modifier = Modifier.weight(2f))
        }
    }
}

/**
 * Common frame for the non-loading states. It is a Scaffold clipped to rounded top corners, with a
 * flat toolbar in the background color whose only action is the close control bound to onClose.
 */
@Composable
private fun ShiftHighlightsContent(
    title: String,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // The radius is read from the same dimension resource the Loading branch passes in, which
    // keeps the corners consistent between states.
    val topRadius = dimensionResource(R.dimen.dialog_corner_radius)
    // Clipping is applied to the whole Scaffold, so the toolbar and the content are cut by the
    // same rounded top corners.
    Scaffold(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = topRadius, topEnd = topRadius)),
        topBar = {
            Toolbar(
                title = title,
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp,
                actions = { closeToolbarContent(onClose) }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // The content lambda is called without the Scaffold's inner padding values.
        content()
    }
}

/**
 * Flattens the dated collections into one lazy list, with a header item followed by a card item
 * for each shift. Each card receives the favorite flag for its facility, the earnings flag and the
 * list state. Callers must pass onShiftViewed; onFavoriteIndicatorClick defaults to a no-op.
 */
@Composable
internal fun ShiftHighlightsList(
    shiftCollections: List<DatedShiftCollection>,
    favoriteFacilityIds: Set<Long>,
    totalApproxEarningsEnabled: Boolean,
    onShiftClick: (Shift) -> Unit,
    onFavoriteIndicatorClick: (Boolean, Facility) -> Unit = { _, _ -> },
    onShiftViewed: (Shift, Int, Boolean, ExploreShiftsViewedSourceName) -> Unit,
) {
    // The state is remembered here, so scroll position lasts across recompositions of this list.
    // The same object is given to the LazyColumn and to every card.
    val shiftsListLazyListState = rememberLazyListState()
    LazyColumn(state = shiftsListLazyListState) {
        // For collections holding 3 and 1 shifts, this emits 2 headers and 4 cards, 6 items in
        // all, in collection order.
        shiftCollections.forEach { currentCollection ->
            // render shift list group header
            item {
                // The header text comes from the collection's own formatting methods for weekday
                // and day-date.
                DayHeader(
                    daySkText = currentCollection.getFormattedWeekDay(),
                    dateSkText = currentCollection.getFormattedDayDate(),
                )
            }

            // Captured so that isLastItem can compare against the size of this collection, not the
            // size of the whole list.
            val shifts = currentCollection.shifts
            // The index restarts at 0 in each collection, so the key joins the position within the
            // collection to the shift id. The second shift with id "1234" gets the key "1:1234".
            // isLastItem is true only when index + 1 equals the collection size, for example index
            // 2 of 3 shifts.
            itemsIndexed(
                items = shifts,
                key = { index, shift -> "$index:${shift.id}" },
            ) { index, shift ->
                ShiftCardWithDivider(
                    shift = shift,
                    index = index,
                    isFavoritedByMe = favoriteFacilityIds.contains(shift.facility.id),
                    shouldInverseColors = true,
                    shouldUseDarkerCoefficient = true,
                    isHighlightsShift = true,
                    isTotalApproxEarningsEnabledForViewer = totalApproxEarningsEnabled,
                    isLastItem = (index + 1) == shifts.size,
                    lazyListState = shiftsListLazyListState,
                    onShiftClick = onShiftClick,
                    onShiftViewed = onShiftViewed,
                    onFavoriteIndicatorClick = onFavoriteIndicatorClick,
                    showBottomSpacer = false,
                )
            }
        }
    }
}

/**
 * Design-time preview of the loading skeleton with both a back navigation icon and a close action,
 * rendered in day and night modes.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun PreviewWithNavigationIcon() {
    SdsTheme {
        ShiftHighlightsLoading(
            topRadius = dimensionResource(R.dimen.dialog_corner_radius),
            toolbarNavigationIcon = { BackButton({}) },
            toolbarActions = { SkIconButton(icon = Icons.Filled.Close, onClick = {}) },
        )
    }
}

/**
 * Preview of the skeleton using the defaults for navigation and actions, so the toolbar has no
 * icons.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun PreviewWithCloseIcon() {
    SdsTheme {
        ShiftHighlightsLoading(
            topRadius = dimensionResource(R.dimen.dialog_corner_radius)
        )
    }
}

/**
 * One preview is rendered for each pair PairProvider yields. The first element of the pair is the
 * screen state and the second is the earnings flag.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun ShiftHighlightsScreenEmptyGoFastPreview(
    @PreviewParameter(PairProvider::class) pairOfStateAndTotalEarningsEnabled: Pair<ShiftHighlightsViewModel.State, Boolean>
) {
    // Only the required onShiftViewed is given a no-op; every other callback uses its default.
    ShiftHighlightsScreen(
        state = pairOfStateAndTotalEarningsEnabled.first,
        favoriteFacilityIds = setOf(505L),
        totalApproxEarningsEnabled = pairOfStateAndTotalEarningsEnabled.second,
        onShiftViewed = { _, _, _, _ -> }
    )
}

/**
 * Supplies the preview parameter pairs through a sequence.
 */
private object PairProvider : PreviewParameterProvider<Pair<ShiftHighlightsViewModel.State, Boolean>> {
    /**
     * Yields two pairs, both with EmptyGoFast, which differ only in the earnings flag.
     */
    override val values: Sequence<Pair<ShiftHighlightsViewModel.State, Boolean>>
        get() = sequenceOf(
            ShiftHighlightsViewModel.State.EmptyGoFast to false,
            ShiftHighlightsViewModel.State.EmptyGoFast to true,
        )
}

/**
 * Builds two dated collections for previews. The first holds three shifts with the statuses
 * Available, RequestPending (which carries a worker request rate) and Unavailable. The second
 * holds one RequestPending shift.
 */
@ExcludeFromJacocoGeneratedReport
private fun createSampleShiftCollections(): List<DatedShiftCollection> {
    // A fixed date keeps the formatted header text stable between preview runs; the second
    // collection's header uses the following day.
    val previewSelectedDate = LocalDate.of(2035, 2, 20)
    // Each collection's date string is produced by the same formatter the app uses for weekday
    // headers.
    return listOf(
        DatedShiftCollection(
            date = UiDateFormatterUtil.formatDateWithWeekDay(previewSelectedDate),
            shifts = listOf(
                Shift(
                    id = "1234",
                    startDate = "2035-02-22T12:00:00+00:00",
                    endDate = "2035-02-22T20:00:00+00:00",
                    startDateInAgencyTimeZone = "2035-02-22 12:00:00",
                    endDateInAgencyTimeZone = "2035-02-22 20:00:00",
                    scheduleName = "Central",
                    currentUserCanBookShift = true,
                    offersAdditionalBonus = true,
                    shiftKind = ShiftKind.DAY_SHIFT,
                    distance = 13.147915203714422,
                    facilityType = "Skilled Nursing Facility".let {
                        // .let hands the string literal to the constructor as facilityType; the
                        // same construction is repeated for every sample shift.
                        FacilityType(id = 8, facilityType = it, color = "#AF52DE")
                    },
                    facility = Facility(
                        id = 505,
                        name = "Pawnee Hospital",
                        phoneNumber = "(555) 555-0100",
                        address = Address(
                            id = 0L,
                            street1 = "100 Sample Ave",
                            city = "Austin",
                            zipCode = "78701",
                            state = "Texas".let {
                                // The state name is passed in as value through let, next to the
                                // short name.
                                State(id = "id", shortName = "TX", value = it, inStats = true)
                            }
                        ),
                        workRecordConfig = WorkRecordType.PAPER.let {
                            // One WorkRecordType value is used for both workRecordType and
                            // timecardType.
                            WorkRecordConfig(workRecordType = it, timecardType = it)
                        }
                    ),
                    skill = createTestSkill(),
                    facilitySpecialty = "Certified Nursing Aide".let {
                        // The specialty name literal becomes the value field, together with fixed
                        // ids and short name.
                        Specialty(
                            id = "6",
                            hospitalSpecialtyId = "44",
                            shortName = "CNA",
                            clinicalSpecialty = true,
                            value = it
                        )
                    },
                    surveyEligibility = Eligibility(eligibleForBasicSurvey = true),
                    shiftRatePerHour = BigDecimal.valueOf(25.95),
                    status = ShiftStatus.Available(),
                ),
                Shift(
                    id = "1234",
                    startDate = "2035-02-22T08:00:00+00:00",
                    endDate = "2035-02-22T13:33:00+00:00",
                    startDateInAgencyTimeZone = "2035-02-22 08:00:00",
                    endDateInAgencyTimeZone = "2035-02-22 13:33:00",
                    scheduleName = "Central",
                    currentUserCanBookShift = true,
                    offersAdditionalBonus = true,
                    shiftKind = ShiftKind.DAY_SHIFT,
                    distance = 13.147915203714422,
                    facilityType = "Skilled Nursing Facility".let {
                        // Same facility type as the first shift; only the facility id and the name
                        // change for this card.
                        FacilityType(id = 8, facilityType = it, color = "#AF52DE")
                    },
                    facility = Facility(
                        id = 506,
                        name = "Maple Grove Care Center Long Name",
                        phoneNumber = "(555) 555-0100",
                        address = Address(
                            id = 0L,
                            street1 = "100 Sample Ave",
                            city = "Austin",
                            zipCode = "78701",
                            state = "Texas".let {
                                // Address data repeats the first shift's data except for the
                                // enclosing facility.
                                State(id = "id", shortName = "TX", value = it, inStats = true)
                            }
                        ),
                        workRecordConfig = WorkRecordType.PAPER.let {
                            // Paper is again used for both the record and the timecard type.
                            WorkRecordConfig(workRecordType = it, timecardType = it)
                        }
                    ),
                    skill = createTestSkill(),
                    facilitySpecialty = "Certified Nursing Aide".let {
                        // This RequestPending sample also sets workerRequestStatus, so the card
                        // has a worker rate to show next to the shift rate.
                        Specialty(
                            id = "6",
                            hospitalSpecialtyId = "44",
                            shortName = "CNA",
                            clinicalSpecialty = true,
                            value = it
                        )
                    },
                    surveyEligibility = Eligibility(eligibleForBasicSurvey = true),
                    shiftRatePerHour = BigDecimal(12.34),
                    status = ShiftStatus.RequestPending(),
                    workerRequestStatus = ShiftRequestStatus(
                        workerHrlyRt = BigDecimal(30.25),
                    ),
                ),
                Shift(
                    id = "1234",
                    startDate = "2035-02-22T14:30:00+00:00",
                    endDate = "2035-02-22T18:40:00+00:00",
                    startDateInAgencyTimeZone = "2035-02-22 14:30:00",
                    endDateInAgencyTimeZone = "2035-02-22 18:40:00",
                    scheduleName = "Central",
                    offersAdditionalBonus = true,
                    shiftKind = ShiftKind.DAY_SHIFT,
                    distance = 13.147915203714422,
                    facilityType = "Skilled Nursing Facility".let {
                        // The third sample leaves out currentUserCanBookShift and
                        // surveyEligibility, so it uses their constructor defaults.
                        FacilityType(id = 8, facilityType = it, color = "#AF52DE")
                    },
                    facility = Facility(
                        id = 507,
                        name = "Pawnee Hospital",
                        phoneNumber = "(555) 555-0100",
                        address = Address(
                            id = 0L,
                            street1 = "100 Sample Ave",
                            city = "Austin",
                            zipCode = "78701",
                            state = "Texas".let {
                                // Same state construction, which gives every sample the same
                                // location.
                                State(id = "id", shortName = "TX", value = it, inStats = true)
                            }
                        ),
                        workRecordConfig = WorkRecordType.PAPER.let {
                            // Paper record configuration again, identical across samples.
                            WorkRecordConfig(workRecordType = it, timecardType = it)
                        }
                    ),
                    skill = createTestSkill(),
                    facilitySpecialty = "Certified Nursing Aide".let {
                        // Same specialty as the other samples, so the cards differ in time,
                        // facility, rate and status.
                        Specialty(
                            id = "6",
                            hospitalSpecialtyId = "44",
                            shortName = "CNA",
                            clinicalSpecialty = true,
                            value = it
                        )
                    },
                    shiftRatePerHour = BigDecimal(6.66),
                    status = ShiftStatus.Unavailable(),
                )
            )
        ),
        DatedShiftCollection(
            date = UiDateFormatterUtil.formatDateWithWeekDay(previewSelectedDate.plusDays(1)),
            shifts = listOf(
                Shift(
                    id = "1234",
                    startDate = "2035-02-22T12:10:00+00:00",
                    endDate = "2035-02-22T20:10:00+00:00",
                    startDateInAgencyTimeZone = "2035-02-22 12:10:00",
                    endDateInAgencyTimeZone = "2035-02-22 20:10:00",
                    scheduleName = "Central",
                    offersAdditionalBonus = true,
                    shiftKind = ShiftKind.DAY_SHIFT,
                    distance = 13.147915203714422,
                    facilityType = "Skilled Nursing Facility".let {
                        // The second collection's only shift reuses facility id 505, the id placed
                        // in the preview's favoriteFacilityIds.
                        FacilityType(id = 8, facilityType = it, color = "#AF52DE")
                    },
                    facility = Facility(
                        id = 505,
                        name = "Pawnee Hospital",
                        phoneNumber = "(555) 555-0100",
                        address = Address(
                            id = 0L,
                            street1 = "100 Sample Ave",
                            city = "Austin",
                            zipCode = "78701",
                            state = "Texas".let {
                                // Address state matches the other samples.
                                State(id = "id", shortName = "TX", value = it, inStats = true)
                            }
                        ),
                        workRecordConfig = WorkRecordType.PAPER.let {
                            // Paper for both record types, as in every sample.
                            WorkRecordConfig(workRecordType = it, timecardType = it)
                        }
                    ),
                    skill = createTestSkill(),
                    facilitySpecialty = "Certified Nursing Aide".let {
                        // Same specialty; unlike the earlier RequestPending sample, this one sets
                        // no workerRequestStatus.
                        Specialty(
                            id = "6",
                            hospitalSpecialtyId = "44",
                            shortName = "CNA",
                            clinicalSpecialty = true,
                            value = it
                        )
                    },
                    shiftRatePerHour = BigDecimal(12.34),
                    status = ShiftStatus.RequestPending(),
                ),
            )
        ),
    )
}
