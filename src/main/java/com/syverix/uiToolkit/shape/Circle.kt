package com.syverix.uiToolkit.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled circle of [color]; its size comes from [modifier]. */
@Composable
fun Circle(modifier: Modifier = Modifier, color: Color) = Box(modifier.background(color, CircleShape))
