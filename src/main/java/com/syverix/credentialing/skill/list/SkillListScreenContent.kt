package com.syverix.credentialing.skill.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.toolbar.EditIcon
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * Toolbar of the skill list: a back navigation icon and, once the list is loaded,
 * an edit icon that toggles edit mode and reports the change.
 */
private class SkillListScreenContent(
    private val onBack: () -> Unit,
    private val state: SkillListContract.State,
    private val push: (SkillListContract.Event) -> Unit,
    private val inEditMode: MutableState<Boolean>
) { @Composable fun Content() = Toolbar(backgroundColor = MaterialTheme.colorScheme.surface, elevation = 0.dp, navigationIcon = { ToolbarBackNavigationIcon(onBack) }, actions = { if (state is SkillListContract.State.Loaded) EditIcon(inEditMode.value) { editing -> push(SkillListContract.Event.OnEditButtonClicked(editing)); inEditMode.value = editing } }) }
