package dashboard.web

import android.webkit.CookieManager
import android.webkit.ValueCallback

/** Cookie housekeeping of the dashboard web view. */
object CookieDomains {
    /** Once the cookies are removed, the removal is written to storage. */
    val callback = ValueCallback<Boolean> { CookieManager.getInstance().flush() }
}
