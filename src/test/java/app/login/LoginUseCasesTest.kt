/*
 * Calls the login, Facebook login and password-reset use cases and services straight from a
 * Backend's Koin graph, inside runBlocking and without any screens. The Backend's text is edited
 * so that the failed-login limit is 2 instead of 5, which lets one test reach the lock. Results
 * are checked as Resource.Success data, Resource.Error messages or Resource.ErrorCode numbers, and
 * the session and user info are read back from Koin.
 */
package app.login

import app.data.SessionInfo
import app.data.SpInfoProvider
import app.data.service.ObjectService
import app.data.service.PreferenceService
import app.data.service.UserService
import app.domain.usecase.FbLoginUseCase
import app.domain.usecase.LoginUseCase
import com.syletro.android.accupasspartner.data.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/** Organizer login by email and by Facebook token, and the password reset, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCasesTest {
    /**
     * The replacement must match the text exactly, spacing included. Otherwise the limit stays 5
     * and the retry test fails.
     */
    private val backend = Backend { it.replace("\"MaxLoginFailTimes\": 5", "\"MaxLoginFailTimes\": 2") }

    @After
    fun tearDown() = backend.stop()

    /**
     * Every call uses the same account, and only the password varies.
     */
    private suspend fun login(password: String) =
        backend.koin.get<LoginUseCase>().execute(LoginUseCase.Parameters("organizer@example.com", password))

    @Test
    fun emailLoginSavesTheSessionTokens() = runBlocking {
        val result = login("partner123")
        assertTrue(result is Resource.Success)
        val session = backend.koin.get<SessionInfo>()
        // The returned web token and auth token must be the ones stored in SessionInfo, the auth
        // token as deviceToken.
        assertEquals((result as Resource.Success).data!!.webToken, session.webToken)
        assertEquals(result.data!!.authToken, session.deviceToken)
    }

    @Test
    fun wrongPasswordsAreCountedUpToTheRetryLimit() = runBlocking {
        // With a limit of 2, the first wrong password reports a wrong password or account and the
        // second reaches the limit.
        assertEquals("WRONG_PWD_OR_ACCOUNT_NOT_FOUND", (login("wrong1") as Resource.Error).errorMsg)
        assertEquals("RETRY_LIMITED", (login("wrong2") as Resource.Error).errorMsg)
        // Locked: even the right password is refused now.
        assertEquals("RETRY_LIMITED", (login("partner123") as Resource.Error).errorMsg)
    }

    @Test
    fun facebookLoginFindsTheLinkedAccountOrReportsItMissing() = runBlocking {
        val fbLogin = backend.koin.get<FbLoginUseCase>()
        // A token that does not match the Facebook user ID is refused. The matching token logs in
        // and saves the user info under USER_INFO.
        assertEquals("ACCOUNT_NOT_FOUND", (fbLogin.execute(FbLoginUseCase.Parameters("fb-token-x", "fb-1001")) as Resource.Error).errorMsg)
        val result = fbLogin.execute(FbLoginUseCase.Parameters("fb-token-1001", "fb-1001"))
        assertEquals("示範主辦單位", (result as Resource.Success).data!!.userData.name)
        assertTrue(backend.koin.get<SpInfoProvider>().store.getString("USER_INFO", "").contains("organizer@example.com"))
    }

    @Test
    fun passwordResetByEmailedCode() = runBlocking {
        val email = "organizer@example.com"
        val koin = backend.koin
        // The backend answers an unknown address with error code 123, a wrong code with 121, and a
        // reused id with 120.
        assertEquals(123, (koin.get<UserService>().execute(UserService.ResetMailRequest("nobody@example.com", "EMAIL")) as Resource.ErrorCode).errorCode)
        assertTrue(koin.get<UserService>().execute(UserService.ResetMailRequest(email, "EMAIL")) is Resource.Success)

        val check = koin.get<ObjectService>()
        assertEquals(121, (check.execute(ObjectService.VerifyCodeRequest(email, "000000x")) as Resource.ErrorCode).errorCode)
        // The code is read from the stub's mailbox for that address, and the returned data is the
        // id that the reset request needs.
        val authId = (check.execute(ObjectService.VerifyCodeRequest(email, backend.stub.mailbox(email)!!)) as Resource.Success).data!!

        val reset = koin.get<PreferenceService>()
        assertTrue(reset.execute(PreferenceService.ResetPwdRequest(authId, "newpass1")) is Resource.Success)
        // The id is good for one reset only.
        assertEquals(120, (reset.execute(PreferenceService.ResetPwdRequest(authId, "other22")) as Resource.ErrorCode).errorCode)
        // Logging in with the new password shows the reset took effect.
        assertTrue(login("newpass1") is Resource.Success)
    }
}
