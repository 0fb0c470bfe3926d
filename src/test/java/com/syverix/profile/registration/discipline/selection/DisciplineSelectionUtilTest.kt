/*
 * Checks the discipline name filter, and when the not-listed hint shows, using three disciplines
 * that each have a name and an abbreviation.
 */
package com.syverix.profile.registration.discipline.selection

import com.syverix.credentialing.domain.model.discipline.Discipline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DisciplineSelectionUtilTest {

    private val disciplines = listOf(
        Discipline(1, "Registered Nurse", "RN"),
        Discipline(2, "Certified Nursing Assistant", "CNA"),
        Discipline(3, "Tournament Medic", "TM"),
    )

    @Test
    fun searchMatchesNameStartWordStartOrAbbreviation() {
        assertEquals(disciplines.map { it.name }, disciplines.filterDisciplineNames(""))
        // "nur" matches the start of "Nurse" and "Nursing" with case ignored, and the results keep
        // list order.
        assertEquals(listOf("Registered Nurse", "Certified Nursing Assistant"), disciplines.filterDisciplineNames("nur"))
        // "cna" matches only through an abbreviation.
        assertEquals(listOf("Certified Nursing Assistant"), disciplines.filterDisciplineNames("cna"))
    }

    @Test
    fun notListedHintShowsOnlyWhenNothingButTheOptionsRemain() {
        val options = listOf("My discipline is not listed", "I am a student")
        // The arguments are the shown list, the fixed options and the query. The hint shows when
        // only the options are shown and the query is found in neither of them. A query inside an
        // option, or any real discipline shown, hides it.
        assertTrue(shouldShowNotListedOption(options, options, "xyz"))
        assertFalse(shouldShowNotListedOption(options, options, "student"))
        assertFalse(shouldShowNotListedOption(listOf("Registered Nurse") + options, options, "reg"))
    }
}
