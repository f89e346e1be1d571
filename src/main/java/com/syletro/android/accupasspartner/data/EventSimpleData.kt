package com.syletro.android.accupasspartner.data

import android.os.Parcel
import android.os.Parcelable

data class EventSimpleData(
        val ID: String,
        val Name: String,
        val PhotoUrl: String,
        val StartDateTime: String,
        val EndDateTime: String,
        val TimeZone: Double,
        val EventPlaceType: String = "offline",
        val City: String? = "Taipei"
) : Parcelable {

    companion object {
        fun create(id: String, name: String): EventSimpleData {
            // Passing "" overrides the "offline" default; City keeps "Taipei" and TimeZone is 0.0.
            return EventSimpleData(id, name,"","","",0.0,"")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventSimpleData> = Creator()
    }

    class Creator : Parcelable.Creator<EventSimpleData> {
        override fun createFromParcel(source: Parcel): EventSimpleData {
            // Only City may be null; the other strings come from non-null properties, so the !!
            // reads hold.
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

    /**
     * Write order is the parcel format; Creator must read fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(Name)
        parcel.writeString(PhotoUrl)
        parcel.writeString(StartDateTime)
        parcel.writeString(EndDateTime)
        parcel.writeDouble(TimeZone)
        parcel.writeString(EventPlaceType)
        parcel.writeString(City)
    }
}
