/*
 * Two constants, each carrying a string value equal to its name.
 */
package com.syletro.android.accupasspartner.data

enum class VerifyType private constructor(val value: String) {
    email("email"), SMS("SMS");
}
