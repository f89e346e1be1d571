/*
 * Carries an Int type plus six strings, all required constructor arguments.
 */
package com.syletro.android.accupasspartner.data

data class RequestPostFeedback(val type:Int,val description : String,val email:String,val network:String,val softwareVersion:String,val carrier:String,val modelNumber:String)
