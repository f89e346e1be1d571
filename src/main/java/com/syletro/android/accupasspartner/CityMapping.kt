package com.syletro.android.accupasspartner

import androidx.annotation.StringRes

/** Cities the backend names in English, with the label each shows in the app's language. */
enum class CityMapping(val english: String, @StringRes val show: Int) {
    Taipei("Taipei", R.string.city_taipei),
    NewTaipei("New Taipei", R.string.city_new_taipei),
    Taoyuan("Taoyuan", R.string.city_taoyuan),
    Taichung("Taichung", R.string.city_taichung),
    Tainan("Tainan", R.string.city_tainan),
    Kaohsiung("Kaohsiung", R.string.city_kaohsiung),
    Undefined("", 0);

    companion object {
        fun fromEnglish(name: String?): CityMapping =
            values().firstOrNull { it != Undefined && it.english.equals(name, ignoreCase = true) } ?: Undefined
    }
}
