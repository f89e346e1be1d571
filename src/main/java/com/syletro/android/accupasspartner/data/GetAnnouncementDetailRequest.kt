/*
 * Request identified by ID alone; equals compares only ID, which agrees with the generated
 * hashCode.
 */
package com.syletro.android.accupasspartner.data

data class GetAnnouncementDetailRequest(val ID:String) {

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is GetAnnouncementDetailRequest)
            return false

        return other.ID == ID

    }
}
