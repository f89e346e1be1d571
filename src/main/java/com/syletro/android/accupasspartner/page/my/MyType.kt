/*
 * Names five kinds of item for the profile page.
 */
package com.syletro.android.accupasspartner.page.my

enum class MyType {
    DeleteAccount, Language, PrivacyPolicy, Logout, Version,
}
