package com.syletro.android.accupasspartner.data

/**
 * Data class equality compares all five fields, including both photo URLs.
 */
data class OrganizerSectionData(val ID:String,
                                val Name:String,
                                val PhotoUrl:String,
                                val Grade:String,
                                val GradePhotoUrl:String)
