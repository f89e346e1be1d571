package com.syletro.android.accupasspartner.data

/**
 * Type is the only Int, and every device detail, including SoftwareVersion, is free text.
 */
data class RequestPostFeedback(val Type:Int,val Description : String,val Email:String,val Network:String,val SoftwareVersion:String,val Carrier:String,val ModelNumber:String)
