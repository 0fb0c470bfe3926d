package com.syverix.credentialing.oai.accept

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.credentialing.R

// Shared icon contents for the OAI coverage screen.
internal object `ComposableSingletons$OAICoverageKt` {

    // Back icon.
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }

    // Help icon.
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
