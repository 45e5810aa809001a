package helpers

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The app's SMS hash: the 11 characters an SMS must end with for the SMS Retriever to hand it to
 * this app. It is the base64 of the SHA-256 of "<package name> <signing certificate>", cut to
 * 9 bytes, one per signing certificate.
 */
class AppHashHelper(private val context: Context) {

    @Suppress("DEPRECATION")
    fun getAppSignatures(): List<String> {
        val packageName = context.packageName
        // If the package cannot be found, the result is an empty list, not an exception.
        val signatures = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return signatures.orEmpty().map { hash(packageName, it.toCharsString()) }
    }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        // Nine bytes encode to exactly 12 base64 characters with no padding. Keeping the first 11
        // gives the hash.
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
