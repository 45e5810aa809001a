/*
 * The first test starts the app the way the launcher does, from the package manager's launch
 * intent, with a seeded session. After waiting, it checks the first request the backend recorded:
 * a POST to cams/graph-api whose variables carry the seeded user's token and id. The second test
 * calls ApiService directly through NetworkModule with a bad token. It checks that the failure
 * reaches the caller as a RetrofitException with status 401, flagged as an auth error, and
 * carrying the server's message.
 */
package start

import android.app.Activity
import app.api.ApiService
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity
import json.JsonObjectBuilder
import modules.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    @Test
    fun launcherStartsAndItsFirstCallCarriesTheSeededSession() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails the test if the package declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(DynamicScreenActivity::class.java.name, intent.component!!.className)

        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Requests run off the main thread, so they are only read after awaitIdle().
        AppTestEnv.awaitIdle()

        val first = AppTestEnv.backend.requests.first()
        val user = AppTestEnv.backend.user
        // The query string is "{}", i.e. empty; the call's data travels in the JSON body.
        assertEquals("POST cams/graph-api {} 200", "${first.method} ${first.path} ${first.query} ${first.status}")
        val variables = first.json!!.getAsJsonObject("variables")
        assertEquals(user.get("token").asString, variables.get("token").asString)
        assertEquals(user.get("id").asString, variables.get("studentId").asString)
    }

    @Test
    fun wrongTokenComesBackAsRetrofitException401() {
        val network = NetworkModule()
        val api: ApiService = network.provideApiService(network.provideGson())
        val body = JsonObjectBuilder().putString("query", "home")
            .putObject("variables", JsonObjectBuilder().putString("token", "not-a-token"))

        // blockingGet() surfaces the Single's error on this thread, where assertThrows catches it
        // and checks its type.
        val error = assertThrows(RetrofitException::class.java) { api.fetchCardsOrder(body).blockingGet() }

        assertEquals(401, error.statusCode)
        assertEquals(true, error.isAuthError)
        assertEquals("Invalid or expired token", error.errorMessage)
    }
}
