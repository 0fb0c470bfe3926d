// Stand-in for the chat SDK's missing class device.DeviceInfo (the SDK is served by no registry).
// CoreDatabase takes one instance per process and asks it for the database file name and the
// encryption target; here both are plain names derived from the application's package.
package device

import android.content.Context
import util.SingletonHolder

class DeviceInfo private constructor(private val context: Context) {
    fun databaseName(): String = "smi_core.db"

    fun encryptionTarget(): String = context.packageName

    companion object : SingletonHolder<DeviceInfo, Context>({ DeviceInfo(it) })
}
