/*
 * Checks which empty state ShiftHighlightsViewModel settles on, using a fake API that counts its
 * calls and always returns two days without shifts. Each case builds the view model over a chosen
 * AccountCache, a real repository and a real shift mapper. It then idles the main looper so the
 * view model's start-up work runs, and reads the resulting state.
 */
package com.syverix.explore

import android.os.Looper
import com.syverix.coredata.model.common.mapper.AddressMapper
import com.syverix.coredata.model.common.mapper.FacilityMapper_Factory
import com.syverix.coredata.model.common.mapper.FacilityTypeMapper_Factory
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.model.shift.DatedShiftCollectionDto
import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import com.syverix.coredata.model.shift.mapper.FacilityFeatureFlagsMapper_Factory
import com.syverix.coredata.model.shift.mapper.FacilitySettingsMapper_Factory
import com.syverix.coredata.model.shift.mapper.ManualReviewMapper
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredata.model.shift.mapper.WorkRecordTypeMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.experimentation.domain.ExperimentationStub
import com.syverix.explore.data.api.ShiftHighlightsApi
import com.syverix.explore.data.repository.ShiftHighlightsRepository
import com.syverix.explore.ui.highlights.ShiftHighlightsFragmentArgs
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShiftHighlightsViewModelTest {

    /**
     * Answers every request with two shiftless days: one built from its date alone, the other with
     * an explicitly empty list.
     */
    private class DaysWithoutShifts : ShiftHighlightsApi {
        var calls = 0
        override suspend fun getShiftHighlights(
            url: String, type: String, isVms: Boolean?, facilityIds: List<Int>?, extraQueries: Map<String, String>,
        ): DatedShiftCollectionsResponseDto {
            calls++
            return DatedShiftCollectionsResponseDto(listOf(DatedShiftCollectionDto("2035-02-20"), DatedShiftCollectionDto("2035-02-21", emptyList())))
        }
    }

    /**
     * Shared by every stateFor call in a test, so calls adds up across all the view models that
     * test builds.
     */
    private val api = DaysWithoutShifts()
    /**
     * The real mapper chain, assembled by hand from the mappers and their factories' newInstance.
     */
    private val shiftMapper = ShiftMapper(
        FacilityMapper_Factory.newInstance(
            AddressMapper(StateMapper()), WorkRecordTypeMapper(), FacilityFeatureFlagsMapper_Factory.newInstance(),
            FacilitySettingsMapper_Factory.newInstance(ManualReviewMapper())
        ),
        FacilityTypeMapper_Factory.newInstance(), SkillMapper(), SpecialtyMapper()
    )

    private fun stateFor(cache: AccountCache): State {
        val viewModel = ShiftHighlightsViewModel(ShiftHighlightsFragmentArgs(), cache, ShiftHighlightsRepository(api, shiftMapper), ExperimentationStub())
        // Idling runs what the view model posted while being built, so state holds its settled
        // value rather than its initial one.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun signedOutAndNonProviderUsersGetTheirEmptyStatesWithoutASearch() {
        assertEquals(State.EmptySignedOut, stateFor(AccountCache()))
        assertEquals(State.EmptyNonProvider, stateFor(AccountCache().apply { save(OnboardingAccount(1, "ana@example.com")) }))
        // Still zero after both view models: neither a signed-out cache nor an onboarding account
        // leads to a search.
        assertEquals(0, api.calls)
    }

    @Test
    fun aProviderWithOnlyEmptyDaysGetsTheGoFastState() {
        assertEquals(State.EmptyGoFast, stateFor(AccountCache().apply { save(ProviderAccount(1, "ana@example.com")) }))
        // One call: a provider is searched for, and days with no shifts give the go-fast empty
        // state.
        assertEquals(1, api.calls)
    }
}
