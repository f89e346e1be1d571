package listener

/** A login-flow page that OrgLoginActivity tells about a back press, under this name. */
interface BackPressedListener {
    fun onBackPressedFromLogin()
}
