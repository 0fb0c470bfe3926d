/*
 * Contract for deciding which upgrade, if any, an app on a platform needs.
 */
package com.syverix.coredata.repository.misc

import com.syverix.coredata.Result
import com.syverix.coredomain.misc.UpgradeType

interface AppVersionManager {
    suspend fun getAppVersionUpgradeType(
        app: String,
        platform: String
    ): Result<UpgradeType?>
}
