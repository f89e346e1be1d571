/*
 * Immutable value holding a user's ID, name, photo URL and email.
 */
package com.syletro.android.accupasspartner.data

data class UserSimpleData(val ID: String,
                          val name: String,
                          val photoUrl: String,
                          val email: String)
