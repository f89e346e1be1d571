/*
 * Holds five read-only strings, two of them photo URLs; data class copies and equality cover all
 * five.
 */
package com.syletro.android.accupasspartner.data

data class OrganizerSectionData(val ID:String,
                                val name:String,
                                val photoUrl:String,
                                val grade:String,
                                val gradePhotoUrl:String)
