// Stand-in for the chat SDK's missing class encryption.EncryptionProvider (the SDK is served by no registry).
// CoreDatabase derives its passphrase from getStringWithHmac(key, target): here the HMAC-SHA256 of
// target under key, as hex.
package encryption

import android.content.Context
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import util.SingletonHolder

class EncryptionProvider private constructor() {
    fun getStringWithHmac(key: String, target: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(target.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object : SingletonHolder<EncryptionProvider, Context>({ EncryptionProvider() })
}
