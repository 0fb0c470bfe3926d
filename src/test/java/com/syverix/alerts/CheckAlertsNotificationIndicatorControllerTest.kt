package com.syverix.alerts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.alerts.controller.CheckAlertsNotificationIndicatorController
import com.syverix.alerts.domain.model.AlertData
import com.syverix.alerts.domain.model.AlertType
import com.syverix.alerts.domain.model.Notification
import com.syverix.alerts.domain.model.UserNotificationsData
import com.syverix.alerts.domain.repository.AlertsRepository
import com.syverix.alerts.preferences.AlertsPrefsProvider
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The alerts tab's badge: a hash of every alert id, over all pages, against the last one seen. */
@RunWith(AndroidJUnit4::class)
class CheckAlertsNotificationIndicatorControllerTest {

    /** Serves [ids] in pages of two; each page's meta.offset is where the next one starts. */
    private class PagedAlerts(var ids: List<String>) : AlertsRepository {
        val requestedOffsets = mutableListOf<Int>()
        override suspend fun fetchUserNotifications(limit: Int, page: Int): UserNotificationsData {
            requestedOffsets += page
            // page is used as an offset, not a page number. limit is ignored and every page holds
            // at most two ids.
            val slice = ids.drop(page).take(2)
            val notifications = slice.map {
                Notification(AlertType.SHIFT_RESOLVED, AlertData(it, "t", "b", null), OffsetDateTime.now())
            }
            // hasMore is true while ids remain past this slice. The next offset is always page +
            // 2.
            return UserNotificationsData(notifications, UserNotificationsData.Meta(page + 2 < ids.size, page + 2))
        }
    }

    private val prefs = AlertsPrefsProvider(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("alerts-test", Context.MODE_PRIVATE)
    )

    @Test
    fun theBadgeShowsOnceForTheWholeListAcrossPagesAndAgainWhenItChanges() = runBlocking {
        val alerts = PagedAlerts(listOf("a", "b", "c", "d", "e"))
        val controller = CheckAlertsNotificationIndicatorController(alerts, prefs)

        assertTrue(controller())
        // Offsets 0, 2 and 4 are asked for: at offset 4 only "e" is left and 4 + 2 < 5 is false,
        // so paging stops.
        assertEquals(listOf(0, 2, 4), alerts.requestedOffsets)
        // The same five ids give the hash stored by the first call, so the badge stays off.
        assertFalse(controller())

        // Only the last page changed: still a new list.
        alerts.ids = listOf("a", "b", "c", "d", "f")
        assertTrue(controller())
        // The same ids in another order count as a change too.
        alerts.ids = listOf("b", "a", "c", "d", "f")
        assertTrue(controller())
    }

    @Test
    fun noAlertsResetTheLastHash() = runBlocking {
        val alerts = PagedAlerts(listOf("a"))
        val controller = CheckAlertsNotificationIndicatorController(alerts, prefs)
        assertTrue(controller())

        alerts.ids = emptyList()
        // An empty list shows no badge and stores 0 as the last hash (asserted below).
        assertFalse(controller())
        assertEquals(0, prefs.lastHash())
        // After the reset, the same alert coming back shows the badge again.
        alerts.ids = listOf("a")
        assertTrue(controller())
    }
}
