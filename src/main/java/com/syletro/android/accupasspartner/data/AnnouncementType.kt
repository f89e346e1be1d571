/*
 * Maps an exact, case-sensitive string to its enum constant, returning Normal when no raw value
 * matches.
 */
package com.syletro.android.accupasspartner.data

enum class AnnouncementType(val raw:String) {
    Normal("Normal"),Important("Important"),New("New"),Emergency("Emergency");

    companion object {
        fun getType (value:String):AnnouncementType {
            values().forEach {
                if (it.raw == value) return it
            }
            return Normal
        }
    }
}
