package com.syverix.navigation.app

/** UI state the app keeps across screens; each app extends it with what its screens share. */
interface AppUiStateProvider
