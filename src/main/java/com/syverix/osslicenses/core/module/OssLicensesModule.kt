/*
 * Builds a LicenseParser around a caller-supplied Gson instance and keeps no state itself.
 */
package com.syverix.osslicenses.core.module

import com.google.gson.Gson
import com.syverix.osslicenses.core.parser.LicenseParser

class OssLicensesModule {

    fun provideLicenseParser(gson: Gson): LicenseParser = LicenseParser(gson)
}
