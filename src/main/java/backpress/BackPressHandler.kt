package backpress

/** A login-flow page that OrgLoginActivity tells about a back press before it goes back. */
interface BackPressHandler {
    fun onBackPressed()
}
