/*
 * Maps place-type strings to enum constants; lookup is case-sensitive and returns Online for null
 * or unmatched input, never Pending.
 */
package com.syletro.android.accupasspartner.data

enum class EventPlaceType(val type: String) {
    Online("online"), Offline("offline"), Both("both"), Pending("pending");

    companion object {
        fun getEventPlaceType(value: String?): EventPlaceType {
            EventPlaceType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return Online
        }
    }
}
