package com.syverix.profile.options.personal.email

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.theme.skButton

// Back navigation icon
val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            R.drawable.ic_back
        ),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}

// Full-screen loading content shown inside the scaffold
val lambda2: @Composable (PaddingValues) -> Unit = {
    SkLoadingFullContent()
}

// Back navigation icon
val lambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            R.drawable.ic_back
        ),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}

// Back navigation icon
val lambda4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            R.drawable.ic_back
        ),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}

// Label of the save text button
val lambda5: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = R.string.save
        ),
        style = MaterialTheme.typography.skButton
    )
}
