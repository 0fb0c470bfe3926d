package com.syverix.credentialing.oai

/**
 * Key that tags the terms-of-service link; must match where links are resolved.
 */
private const val TOS_LINK = "tos-provider"

private const val DOWNLOAD_LINK = "download"
