package com.syverix.credentialing.oai.accept

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Pins the top edge to the parent's top with a small margin.
internal val ConstrainTopWithMargin: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, 4.dp)
}
