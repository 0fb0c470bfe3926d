package com.syverix.osslicenses.ui.model.testdata

/** The test artifacts grouped by first letter, as the screen shows them. */
val licensesPreviewData = licenseArtifactUiTestData().groupBy { it.title[0].uppercaseChar().toString() }
