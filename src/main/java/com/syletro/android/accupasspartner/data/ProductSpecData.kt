/*
 * Pairs spctName with optionName as two non-null strings, compared by value.
 */
package com.syletro.android.accupasspartner.data

data class ProductSpecData(val spctName:String,val optionName:String)
