/*
 * Carries name, email and phone as plain strings, with no format checks here.
 */
package com.syletro.android.accupasspartner.data

data class RegUserData(val name:String,val email:String,val phone:String)
