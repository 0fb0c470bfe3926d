/*
 * Draws a NavigationBar with one item per nav element, in list order. An item is selected when its
 * tab equals selectedTab, so a null selectedTab selects none. Clicks only report the tab through
 * onTabSelected, and the caller must pass the new selectedTab back for the highlight to move.
 */
package com.syverix.provider.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver

/** The main screen's bottom tabs; [badgedTabs] carry a dot (new alerts). */
@Composable
fun MainBottomTabs(
    navElements: List<AppBottomTabNavElementsResolver.NavElement>,
    selectedTab: AppBottomTab?,
    badgedTabs: Set<AppBottomTab>,
    onTabSelected: (AppBottomTab) -> Unit
) {
    NavigationBar(modifier = Modifier.testTag("bottom_tabs")) {
        // Only listed tabs appear, and a tab in badgedTabs that is missing from navElements shows
        // no badge.
        navElements.forEach { element ->
            NavigationBarItem(
                selected = element.tab == selectedTab,
                onClick = { onTabSelected(element.tab) },
                icon = {
                    if (element.tab in badgedTabs) {
                        // A Badge with no content draws a plain dot. Its test tag is "badge_"
                        // followed by the item's own test tag.
                        BadgedBox(badge = { Badge(modifier = Modifier.testTag("badge_" + element.testTag)) }) {
                            // No content description, because the label below names the tab.
                            Icon(element.tab.icon(), contentDescription = null)
                        }
                    } else {
                        Box { Icon(element.tab.icon(), contentDescription = null) }
                    }
                },
                label = { Text(stringResource(element.label)) },
                modifier = Modifier.testTag(element.testTag)
            )
        }
    }
}

/**
 * The when has no else branch, so a new AppBottomTab value needs its own icon here before this
 * compiles.
 */
private fun AppBottomTab.icon(): ImageVector = when (this) {
    AppBottomTab.EXPLORE -> Icons.Filled.Search
    AppBottomTab.SCHEDULE -> Icons.Filled.DateRange
    AppBottomTab.EARNINGS -> Icons.Filled.AttachMoney
    AppBottomTab.ALERTS -> Icons.Filled.Notifications
    AppBottomTab.PROFILE -> Icons.Filled.AccountCircle
}
