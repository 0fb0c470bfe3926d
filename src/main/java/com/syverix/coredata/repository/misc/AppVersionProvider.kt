/*
 * Supplies the running app's version name that upgrade checks compare against.
 */
package com.syverix.coredata.repository.misc

interface AppVersionProvider {
    fun getVersionName(): String
}
