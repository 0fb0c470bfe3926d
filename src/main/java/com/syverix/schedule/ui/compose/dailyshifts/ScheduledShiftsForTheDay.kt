/*
 * Renders one day of the schedule as Compose UI. ScheduledShifts picks, from the view state's
 * per-day collections, the one whose dateString equals the formatted selected date, and passes it
 * to ScheduledShiftsForDay. That function stacks a lazy list of shift cards, an empty-day message,
 * the caller's reliability content and, when pending or rejected shifts exist, a clickable
 * requested-shifts banner. User actions leave only through the callback parameters, and no state
 * is held here. The header stands on its own, and the rest builds sample data and previews that
 * drive ScheduledShifts.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.testData.fakeSkills as sampleSkills
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.data.model.shift.countPendingOrRejected
import com.syverix.coreui.data.model.shift.test.createWorklogNeededCollection
import com.syverix.coreui.data.model.shift.test.emptyCollection
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.schedule.R
import com.syverix.schedule.ui.ScheduleViewState
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.defaultPadding as defaultSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as cardSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as buttonHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.modifier.smallPadding as buttonVerticalPadding
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1

import java.math.BigDecimal
import java.time.LocalDate
import java.time.Month

/**
 * Schedule Screen.
 * Contains a list of shifts for a given day and shifts that have been requested for that day.
 */
@Composable
fun ScheduledShiftsForDay(
    scheduleSegmentedDatedShiftCollection: ScheduleSegmentedDatedShiftCollection,
    currentlyCheckedInShifts: List<String>,
    viewRequestedShifts: (ScheduleSegmentedDatedShiftCollection) -> Unit,
    navigateToShiftDetails: (Shift) -> Unit,
    switchToExploreTab: () -> Unit,
    currentDate: LocalDate,
    reliabilityScoreContent: @Composable ColumnScope.() -> Unit = { }
) {
    // Each public composable here applies SkTheme itself, so it is themed even when called on its
    // own; when nested, the inner theme just wraps the outer one.
    SkTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        ) {
            // The order of the item blocks sets the on-screen order: shift cards, then the empty
            // message, then reliability content, then the requested banner.
            LazyColumn {
                // One card per shift in others, each keyed by position because no key is given.
                items(scheduleSegmentedDatedShiftCollection.others) { shift ->
                    ShiftStatusItem(
                        shift = shift,
                        currentlyCheckedInShifts = currentlyCheckedInShifts,
                        navigateToShiftDetails = navigateToShiftDetails
                    )
                }

                // The empty message appears only when others has no shifts; requested shifts alone
                // do not suppress it.
                if (scheduleSegmentedDatedShiftCollection.others.isEmpty()) {
                    item {
                        EmptyShiftsItem(
                            scheduleSegmentedDatedShiftCollection.dateString,
                            currentDate,
                            switchToExploreTab
                        )
                    }
                }

                // The reliability content is added on every day, empty or not. Its ColumnScope
                // receiver comes from the enclosing Column, not from the lazy item.
                item {
                    reliabilityScoreContent()
                }

                // Display any shifts for this day that have been requested
                if (scheduleSegmentedDatedShiftCollection.countPendingOrRejected() > 0) {
                    // Shown only when countPendingOrRejected is above zero, so a day with no
                    // pending or rejected requests has no banner.
                    item {
                        RequestedShiftsItem(
                            scheduleSegmentedDatedShiftCollection,
                            viewRequestedShifts
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-width tappable banner that hands the whole day collection back through viewRequestedShifts,
 * so the caller decides which requested shifts to show.
 */
@Composable
fun RequestedShiftsItem(
    scheduleSegmentedDatedShiftCollection: ScheduleSegmentedDatedShiftCollection,
    viewRequestedShifts: (ScheduleSegmentedDatedShiftCollection) -> Unit
) {
    SkTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.neu2))
                .clickable { viewRequestedShifts(scheduleSegmentedDatedShiftCollection) }
                .withResourceId(R.id.daily_requested_shifts_banner)
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The banner's inner layout is drawn by requestedShiftsBannerContent inside
                    // this ConstraintLayout scope, using the same collection.
                    requestedShiftsBannerContent(scheduleSegmentedDatedShiftCollection)
                }
            }
        }
    }
}

/**
 * Message for a day with no shifts; a Find shifts button is added only for today or later days.
 */
@Composable
internal fun EmptyShiftsItem(dateString: String, currentDate: LocalDate, switchToExploreTab: () -> Unit) {
    // dateString is parsed back to a LocalDate, so it must use the format that UiDateFormatterUtil
    // reads.
    val selectedDate = UiDateFormatterUtil.parseLocalDate(dateString)
    // A failed parse yields null, which compares as not true and makes the date count as not past.
    // Example: selected 2022-05-05 with current 2022-05-02 is not before, so the button shows.
    val isPastDate = selectedDate?.isBefore(currentDate) == true
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = screenHorizontalPadding(), end = screenHorizontalPadding()),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.schedule_empty_shifts_message),
                modifier = Modifier
                    .padding(
                        vertical = if (isPastDate) {
                            // Past days drop the button, so the text gets a fixed 38.dp of
                            // vertical padding instead of the default spacing.
                            38.dp
                        } else {
                            defaultSpacing()
                        }
                    ),
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.skBody
            )
            // Pressing the button calls switchToExploreTab; this file does no navigation of its
            // own.
            if (!isPastDate) {
                skContainedButton(
                    modifier = Modifier
                        .padding(vertical = buttonVerticalPadding()),
                    text = stringResource(id = R.string.find_shifts),
                    onClick = switchToExploreTab,
                    contentPadding = PaddingValues(horizontal = buttonHorizontalPadding()),
                    contentColor = MaterialTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Top header
 */
@Composable
fun ScheduledShiftsForDayHeader(
    prettyDateString: String
) {
    // Header showing the caller's preformatted date string as a headline; no date formatting
    // happens here.
    SkTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.neu2))
                .withResourceId(R.id.scheduled_shifts_day_header)
        ) {
            val screenTitle = prettyDateString

            // screenHorizontalPadding, verticalSpacing and defaultSpacing are all import aliases
            // of the same defaultPadding function, so these four sides get equal padding despite
            // the different names.
            Row(
                modifier = Modifier
                    .padding(
                        start = screenHorizontalPadding(),
                        top = verticalSpacing(),
                        end = defaultSpacing(),
                        bottom = verticalSpacing()
                    )
                    .fillMaxWidth()
            ) {
                Text(
                    text = screenTitle,
                    modifier = Modifier.withResourceId(R.id.scheduled_shifts_day_header_text),
                    color = colorResource(id = R.color.text_primary),
                    style = MaterialTheme.typography.skHeadline1
                )
            }
        }
    }
}

/**
 * Entry point for the day view; it renders nothing when shifts is null, when no collection
 * matches, or when the selected date is null.
 */
@Composable
internal fun ScheduledShifts(
    scheduleViewState: ScheduleViewState,
    currentDate: LocalDate,
    selectedScheduleDate: LocalDate?,
    currentlyCheckedInShifts: List<String>,
    switchToExploreTab: () -> Unit,
    navigateToShiftDetails: (Shift) -> Unit,
    viewRequestedShifts: (ScheduleSegmentedDatedShiftCollection) -> Unit,
    reliabilityScoreContent: @Composable ColumnScope.() -> Unit = { }
) {
    SkTheme {
        // Only shifts is read from the view state, so isLoading and selectedScheduleDateShifts
        // have no effect on this output.
        scheduleViewState.shifts?.let { shiftsForAllDays ->

            /*
             * First we want to grab the shift collection for the selected day
             */
            val selectedScheduleDateString = selectedScheduleDate?.let {
                // A null selected date gives a null key, and the match below then succeeds only if
                // some collection's dateString is also null.
                UiDateFormatterUtil.formatLocalDate(selectedScheduleDate)
            }

            /**
             * This matches the individual scheduleShiftCollection that corresponds to the
             * selectedDate.
             */
            val selectedShiftCollection =
                shiftsForAllDays.firstOrNull { it.dateString == selectedScheduleDateString }

            // If more than one collection has the same dateString, firstOrNull picks the earliest
            // in list order.
            selectedShiftCollection?.let {
                ScheduledShiftsForDay(
                    it,
                    currentlyCheckedInShifts,
                    viewRequestedShifts,
                    navigateToShiftDetails,
                    switchToExploreTab,
                    currentDate,
                    { reliabilityScoreContent() }
                )
            }
        }
    }
}

/**
 * Preview harness: an empty checked-in list and no-op callbacks, with currentDate defaulting to
 * the device's LocalDate.now().
 */
@Composable
private fun ScheduleShiftsPreview(
    scheduleViewState: ScheduleViewState,
    selectedScheduleDate: LocalDate,
    currentDate: LocalDate = LocalDate.now()
) {
    SkTheme @ExcludeFromJacocoGeneratedReport {
        Surface {
            ScheduledShifts(
                scheduleViewState = scheduleViewState,
                currentDate = currentDate,
                selectedScheduleDate = selectedScheduleDate,
                currentlyCheckedInShifts = emptyList(),
                switchToExploreTab = {},
                navigateToShiftDetails = {},
                viewRequestedShifts = {}
            )
        }
    }
}

/**
 * Tappable card for one shift; the tap passes that same shift to navigateToShiftDetails.
 */
@Composable
fun ShiftStatusItem(
    modifier: Modifier = Modifier,
    shift: Shift,
    currentlyCheckedInShifts: List<String>,
    navigateToShiftDetails: (shift: Shift) -> Unit
) {
    SkTheme {
        Card(
            modifier = modifier
                .padding(
                    start = cardSpacing(),
                    top = defaultSpacing(),
                    end = cardSpacing(),
                    bottom = cardSpacing()
                )
                .wrapContentHeight()
                .clickable {
                    navigateToShiftDetails(shift)
                }
                .withResourceId(R.id.shift_status_item),
            shape = RoundedCornerShape(cardSpacing()),
            elevation = defaultSpacing()
        ) {
            // The card body is drawn by ShiftStatusItemContent, which gets the checked-in id list
            // to judge this shift's state.
            ShiftStatusItemContent(shift, currentlyCheckedInShifts)
        }
    }
}

/**
 * Builds a sample day collection for 2022-05-01 from hard-coded shifts for previews.
 */
@ExcludeFromJacocoGeneratedReport
fun sampleShiftCollection(): ScheduleSegmentedDatedShiftCollection {
    // The UTC clock-in at 12:00 and the local clock-in at 06:00 are six hours apart, so the UTC
    // and local fields are set separately rather than derived from each other.
    val shift1 = Shift(
        id = "1234",
        clockInTime = "2022-05-01T12:00:00+00:00",
        clockOutTime = "2022-05-01T20:00:00+00:00",
        localClockInTime = "2022-05-01 06:00:00",
        localClockOutTime = "2022-05-01 14:00:00",
        timeZoneName = "Central",
        shiftKind = ShiftKind.DAY_SHIFT,
        facilityType = FacilityType(
            8,
            "Skilled Nursing Facility",
            "#AF52DE"
        ),
        facility =
        Facility(
            address = Address(
                id = 0,
                street = "123 Sample Rd",
                city = "Austin",
                zipCode = "78701",
                state = State(
                    id = "id",
                    abbreviation = "TX",
                    isActive = true,
                    name = "Texas"
                )
            ),
            id = 505,
            name = "Sample Care Facility",
            phone = "(555) 010-0100",
            workRecordConfig = WorkRecordConfig(
                clockIn = WorkRecordType.PAPER,
                clockOut = WorkRecordType.PAPER
            )
        ),
        skills = sampleSkills(),
        specialty = Specialty(
            id = "6",
            localizedSpecialtyId = "44",
            abbreviation = "CNA",
            isActive = true,
            displayName = "Certified Nursing Aide"
        ),
        totalPay = BigDecimal.valueOf(25.95),
        status = ShiftStatus.WorklogNeeded()
    )
    val shift2 = Shift(
        id = "1234",
        clockInTime = "2022-05-01T15:00:00+00:00",
        clockOutTime = "2022-05-01T23:00:00+00:00",
        localClockInTime = "2022-05-01 15:00:00",
        localClockOutTime = "2022-05-01 23:00:00",
        timeZoneName = "Central",
        shiftKind = ShiftKind.EVENING_SHIFT,
        facilityType = FacilityType(
            8,
            "Skilled Nursing Facility",
            "#AF52DE"
        ),
        facility =
        Facility(
            address = Address(
                id = 0,
                street = "123 Sample Rd",
                city = "Austin",
                zipCode = "78701",
                state = State(
                    id = "id",
                    abbreviation = "TX",
                    isActive = true,
                    name = "Texas"
                )
            ),
            id = 505,
            name = "Example Health Center",
            phone = "(555) 010-0100",
            workRecordConfig = WorkRecordConfig(
                clockIn = WorkRecordType.PAPER,
                clockOut = WorkRecordType.PAPER
            )
        ),
        skills = sampleSkills(),
        specialty = Specialty(
            id = "6",
            localizedSpecialtyId = "44",
            abbreviation = "CNA",
            isActive = true,
            displayName = "Certified Nursing Aide"
        ),
        totalPay = BigDecimal.valueOf(25.95),
        status = ShiftStatus.WorklogNeeded()
    )

    // The two same-day shifts, listed in clock-in order.
    val shiftList = listOf(shift1, shift2)

    // An empty requested list keeps the sample free of requested entries.
    val requestedShiftList = emptyList<Shift>()

    // A shift dated 2022-05-07, six days after the collection date.
    val laterShiftList = listOf(
        Shift(
            id = "1234",
            clockInTime = "2022-05-07T12:00:00+00:00",
            clockOutTime = "2022-05-07T20:00:00+00:00",
            localClockInTime = "2022-05-07 06:00:00",
            localClockOutTime = "2022-05-07 14:00:00",
            timeZoneName = "Central",
            shiftKind = ShiftKind.DAY_SHIFT,
            facilityType = FacilityType(
                8,
                "Skilled Nursing Facility",
                "#AF52DE"
            ),
            facility =
            Facility(
                address = Address(
                    id = 0,
                    street = "123 Sample Rd",
                    city = "Austin",
                    zipCode = "78701",
                    state = State(
                        id = "id",
                        abbreviation = "TX",
                        isActive = true,
                        name = "Texas"
                    )
                ),
                id = 505,
                name = "Sample Care Facility",
                phone = "(555) 010-0100",
                workRecordConfig = WorkRecordConfig(
                    clockIn = WorkRecordType.PAPER,
                    clockOut = WorkRecordType.PAPER
                )
            ),
            skills = sampleSkills(),
            specialty = Specialty(
                id = "6",
                localizedSpecialtyId = "44",
                abbreviation = "CNA",
                isActive = true,
                displayName = "Certified Nursing Aide"
            ),
            totalPay = BigDecimal.valueOf(25.95),
            status = ShiftStatus.WorklogNeeded()
        )
    )

    // Arguments are positional, so their order must follow the constructor's parameter order;
    // swapping the lists changes which segment each one fills.
    val collection = ScheduleSegmentedDatedShiftCollection(
        "2022-05-01",
        laterShiftList,
        requestedShiftList,
        shiftList,
        false,
        false,
        false
    )

    return collection
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun ScheduledShiftsForTheDayPreview() {
    // 1 May 2022 must format to the sample's dateString "2022-05-01", or ScheduledShifts matches
    // nothing and the preview is blank.
    val selectedDate = LocalDate.of(2022, Month.MAY, 1)

    val sampleCollection = sampleShiftCollection()

    // isLoading is true here but unused by ScheduledShifts, so the shifts still render.
    val scheduleViewState = ScheduleViewState(
        isLoading = true,
        shifts = listOf(sampleCollection),
        selectedScheduleDateShifts = sampleCollection
    )

    ScheduleShiftsPreview(scheduleViewState, selectedDate)
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun EmptyScheduledShiftsForTheDayPreview() {
    // 2 May plus 3 days is 5 May, matching the empty collection's dateString "2022-05-05".
    val selectedDate = LocalDate.of(2022, Month.MAY, 2).plusDays(3)

    // This preview uses LocalDate.now() as the current date, so on any run after 5 May 2022 the
    // day counts as past and the Find shifts button is hidden.
    val sampleCollection = emptyCollection("2022-05-05")

    val scheduleViewState = ScheduleViewState(
        isLoading = true,
        shifts = listOf(sampleCollection),
        selectedScheduleDateShifts = sampleCollection
    )

    ScheduleShiftsPreview(scheduleViewState, selectedDate)
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun EmptyScheduledShiftsForTheFutureDayPreview() {
    // 2 May plus 10 days is 12 May, matching the collection's dateString "2022-05-12".
    val selectedDate = LocalDate.of(2022, Month.MAY, 2).plusDays(10)

    val sampleCollection = createWorklogNeededCollection("2022-05-12")

    val scheduleViewState = ScheduleViewState(
        isLoading = true,
        shifts = listOf(sampleCollection),
        selectedScheduleDateShifts = sampleCollection
    )

    // This makes sure we render things properly when selected a date in the future.
    val currentFakeDate = LocalDate.of(2022, Month.MAY, 2)
    // With the current date fixed at 2 May, 12 May is not before it, so isPastDate is false
    // whatever the device clock says.
    ScheduleShiftsPreview(scheduleViewState, selectedDate, currentFakeDate)
}
