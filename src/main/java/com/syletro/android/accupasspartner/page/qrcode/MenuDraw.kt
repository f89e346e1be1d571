/*
 * Three drawer states, and isOpen is true only for Open.
 */
package com.syletro.android.accupasspartner.page.qrcode

enum class MenuDraw {
    Open, Close, None;

    companion object {
        fun isOpen(draw: MenuDraw): Boolean {
            return draw == Open
        }
    }
}
