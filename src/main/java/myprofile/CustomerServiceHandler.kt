/*
 * Bundle callback that opens FeedbackActivity from the fragment's activity only when BUNDLE_KEY
 * equals CLICK_CS. Every other bundle is ignored.
 */
package myprofile

import android.content.Intent
import android.os.Bundle

import com.syletro.android.accupasspartner.page.feedback.FeedbackActivity
import com.syletro.android.accupasspartner.page.my.MyProfileFragment

class CustomerServiceHandler(private val fragment: MyProfileFragment) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    if (bundle.get("BUNDLE_KEY") == "CLICK_CS") {
      fragment.requireActivity().run {
        startActivity(Intent(this, FeedbackActivity::class.java))
      }
    }
  }
}
