/*
 * Reads a DRM-provided device ID via MediaDrm, hashes it with SHA-256 and returns the hex digest,
 * or null on any failure; the MediaDrm is freed on every path.
 */
package weltalin.com.sa.circle.Controller

import android.media.MediaDrm
import android.os.Build
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

object UniqueDeviceID {
    fun getUniqueId(): String? {
        val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)
        var wvDrm: MediaDrm? = null
        try {
            wvDrm = MediaDrm(WIDEVINE_UUID)
            val widevineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(widevineId)
            return digest.digest().toHexString()
        } catch (e: Exception) {
            // DRM id unavailable on this device; fall through to null
        } finally {
            // close() exists from API 28; older releases use release().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                wvDrm?.close()
            } else {
                wvDrm?.release()
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun ByteArray.toHexString(): String {
        // Negative bytes print unsigned, so -1 gives ff and 10 gives 0a.
        return joinToString("") { byte -> "%02x".format(byte) }
    }
}
