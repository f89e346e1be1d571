/*
 * Carries a brief event summary across Android parcels. writeToParcel writes the eight fields in
 * declaration order, and Creator reads them back in that same order, so both sides must change
 * together.
 */
package com.syletro.android.accupasspartner.data

import android.os.Parcel
import android.os.Parcelable

data class EventSimpleData(
        val ID: String,
        val name: String,
        val photoUrl: String,
        val startDateTime: String,
        val endDateTime: String,
        val timeZone: Double,
        val eventPlaceType: String = "offline",
        val city: String? = "Taipei"
) : Parcelable {

    companion object {
        fun create(id: String, name: String): EventSimpleData {
            // Leaves the photo URL and both dates blank, sets time zone zero and an empty place
            // type, and keeps the Taipei city default.
            return EventSimpleData(id, name,"","","",0.0,"")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventSimpleData> = Creator()
    }

    class Creator : Parcelable.Creator<EventSimpleData> {
        override fun createFromParcel(source: Parcel): EventSimpleData {
            // Each !! throws if that string was written as null; only city may come back null.
            return EventSimpleData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<EventSimpleData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        parcel.writeDouble(timeZone)
        parcel.writeString(eventPlaceType)
        parcel.writeString(city)
    }
}
