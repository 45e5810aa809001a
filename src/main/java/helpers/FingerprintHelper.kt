package helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import fingerprint.FingerprintResult
import fingerprint.FingerprintStrength
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Computes a fingerprint of the device: the SHA-256 of its signals (hardware, identity, screen).
 * A signal that cannot be read makes the attempt incomplete; it is tried again up to maxAttempts
 * times, and the last attempt's signals are used.
 */
class FingerprintHelper(private val context: Context) {

    /**
     * One attempt unless withMaxAttempts raises it.
     */
    private var maxAttempts = 1

    fun withMaxAttempts(maxAttempts: Int = 3): FingerprintHelper = apply {
        // Values below 1 become 1, so at least one attempt always runs.
        this.maxAttempts = maxAttempts.coerceAtLeast(1)
    }

    /** Computes the fingerprint on a worker thread and hands it to [fingerprintCallback] there. */
    fun startListening(securityLevel: FingerprintStrength, fingerprintCallback: (FingerprintResult) -> Unit) {
        thread(name = "fingerprint") {
            var signals = sortedMapOf<String, String>()
            for (attempt in 1..maxAttempts) {
                // Each attempt starts empty. After the last attempt, whatever it read is hashed,
                // even if incomplete.
                signals = sortedMapOf()
                // all stops at the first signal that throws, so that attempt reads no later
                // signal. A null read is stored as an empty string.
                val complete = signalsOf(securityLevel).all { (name, read) ->
                    runCatching { read() }.onSuccess { signals[name] = it.orEmpty() }.isSuccess
                }
                if (complete) break
            }
            // Entries are sorted by name and joined as "name=value" lines, e.g.
            // "abis=…\nandroidId=…\nboard=…", so the same signals always give the same text.
            fingerprintCallback(FingerprintResult(sha256(signals.entries.joinToString("\n"))))
        }
    }

    /**
     * Suppresses the lint warning on reading ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    private fun signalsOf(strength: FingerprintStrength): List<Pair<String, () -> String?>> = when (strength) {
        FingerprintStrength.STABLE -> listOf(
            "manufacturer" to { Build.MANUFACTURER },
            "brand" to { Build.BRAND },
            "model" to { Build.MODEL },
            "device" to { Build.DEVICE },
            "board" to { Build.BOARD },
            "hardware" to { Build.HARDWARE },
            "abis" to { Build.SUPPORTED_ABIS.joinToString(",") },
            "cpus" to { Runtime.getRuntime().availableProcessors().toString() },
            "androidId" to { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) },
            "screen" to {
                // Sorted sides, so turning the device does not change it.
                val metrics = context.resources.displayMetrics
                // 1080 by 2400 and 2400 by 1080 both give "1080x2400@" followed by the density.
                val sides = listOf(metrics.widthPixels, metrics.heightPixels).sorted()
                "${sides[0]}x${sides[1]}@${metrics.densityDpi}"
            }
        )
    }

    /**
     * UTF-8 bytes hashed, then two lowercase hex digits per byte: always 64 characters.
     */
    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
