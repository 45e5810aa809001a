package testsupport

import android.content.Context
import android.os.Looper
import backend.Backend
import co.classplus.app.utils.AppConstants
import data.AppDataManager
import modules.NetworkModule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-ins a test (and the start command) runs the app against: the backend stand-in
 * (stubs/backend) on a free loopback port, and the seeded user's session in prefs "app_session".
 */
object AppTestEnv {

    /**
     * An object lives once per Robolectric sandbox class loader, so the server is reused only
     * within one sandbox.
     */
    private var started: Backend? = null

    /** The running backend stand-in ([start] first). */
    val backend: Backend get() = started ?: error("call AppTestEnv.start() first")

    /**
     * Starts the backend stand-in once (per Robolectric sandbox) and points the app's setting
     * `app.api.baseUrl` at it. Each call also drops earlier edits and the request log, so every
     * test begins from seed.json. Call it before the screen under test is created.
     */
    fun start(): Backend {
        val backend = started ?: Backend().start().also { started = it }
        // Each call resets the data and the request log of the running server instead of starting
        // another one.
        backend.reset()
        System.setProperty(NetworkModule.BASE_URL_SETTING, backend.baseUrl)
        return backend
    }

    /** Writes the seed user's session into prefs "app_session", as sign-in would. */
    fun seedSession(userType: Int = AppConstants.UserType.STUDENT.value) {
        // Before start() the user is read from the seed file, and after a reset the running server
        // holds the same user.
        val user = started?.user ?: Backend.readSeed().getAsJsonObject("user")
        val org = user.getAsJsonObject("organisation")
        // commit() writes synchronously, so a screen created next reads the session.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppDataManager.PREFS, Context.MODE_PRIVATE).edit()
            .putString(AppDataManager.KEY_ACCESS_TOKEN, user.get("token").asString)
            .putInt(AppDataManager.KEY_USER_ID, user.get("id").asInt)
            .putInt(AppDataManager.KEY_USER_TYPE, userType)
            .putInt(AppDataManager.KEY_TUTOR_ID, user.get("tutorId").asInt)
            .putInt(AppDataManager.KEY_ORG_ID, org.get("id").asInt)
            .putString(AppDataManager.KEY_COUNTRY_ISO, org.get("countryISO").asString)
            .putInt(AppDataManager.KEY_BUILD_TYPE, org.get("buildType").asInt)
            .putString(AppDataManager.KEY_USER_NAME, user.get("name").asString)
            .putString(AppDataManager.KEY_USER_MOBILE, user.get("mobile").asString)
            .commit()
    }

    /**
     * Runs the main looper until the app and the stand-in are quiet: no request being answered,
     * no main-looper work, and no new request for [quietMs] (calls run on Schedulers.io() and
     * come back on the main looper).
     */
    fun awaitIdle(timeoutMs: Long = 10_000, quietMs: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        // -1 never equals a count, so the first pass counts as activity, and a return always waits
        // at least quietMs.
        var seen = -1
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val now = System.currentTimeMillis()
            val activity = started?.activityCount ?: 0
            // A new arrival or reply, a request still being answered, or pending main-looper work
            // restarts the quiet period.
            if (activity != seen || started?.isIdle == false || !looper.isIdle) {
                seen = activity
                quietSince = now
            } else if (now - quietSince >= quietMs) {
                return
            }
            // Polling every 10 ms gives about 30 quiet passes for the default 300 ms.
            Thread.sleep(10)
        }
        error("app or backend stand-in still busy after $timeoutMs ms")
    }
}
