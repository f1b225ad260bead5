/*
 * Provides the app's supported languages as three parallel arrays of display names, language codes
 * and flag drawables, all matched by index. getLanguagelist builds one LanguageModel per language
 * and marks the saved code as selected, or English when no code is saved. It then moves the
 * selected row to the front of the list. getLanguageCurrentLangName maps a saved code back to its
 * display name.
 */
package com.calculator.photovault.utilities

import com.calculator.photovault.R
import com.calculator.photovault.ui.language.LanguageModel

object LangObject {
    const val WORKER_MANAGER_NAME = "keyboardssx"
    var PHONE_THEME_ID = "PHONE_THEME_ID"
    var BROAD_CAST_NEW_WIDGET = "BROAD_CAST_NEW_WIDGET"
    /**
     * The names, codes and flags are read with the same index i, so adding or reordering a
     * language means changing all three arrays together; each currently holds twenty entries.
     */
    var appSupportedLanguages: Array<String> = arrayOf(
        "English", "French (Française)",
        "Spanish (Español)", "Russian(русский)",
        "Portugal (Português)", "Hindi (हिंदी)",
        "Danish (dansk)", "Italian (Italiana)",
        "Turkish (Türk)", "Bahasa Indonesia",
        "Japanese (日本語)", "Korean (한국어)",
        "Chinese (中文)", "Thai (ไทย)",
        "Sweden (svenska)", "Malaysia (Melayu)",
        "Nederlands", "German (Deutsche)",
        "Bangali (বাংলা)", "Kurdish (Kurdî)",
    )
    /**
     * These codes are compared with the saved code. Indonesian is listed as "in" rather than "id",
     * so a saved code must use that form to match.
     */
    val language_code: Array<String> = arrayOf(
        "en",
        "fr",
        "es",
        "ru",
        "pt",
        "hi",
        "da",
        "it",
        "tr",
        "in",
        "ja",
        "ko",
        "zh",
        "th",
        "sv",
        "ms",
        "nl",
        "de",
        "bn",
        "ku"
    )
    val flagList = arrayListOf(
        R.drawable.united_states_1,
        R.drawable.france_,
        R.drawable.spain_,
        R.drawable.russia,
        R.drawable.portugal,
        R.drawable.india_1,
        R.drawable.denmark,
        R.drawable.italy_,
        R.drawable.turkey,
        R.drawable.indonesia,
        R.drawable.japan,
        R.drawable.korea,
        R.drawable.china_1,
        R.drawable.thailand,
        R.drawable.sweden,
        R.drawable.malaysia,
        R.drawable.netherlands_,
        R.drawable.germany,
        R.drawable.bangladesh,
        R.drawable.iraq,
    )
    fun getLanguagelist(localLangName: String): java.util.ArrayList<LanguageModel> {
        val languageList: java.util.ArrayList<LanguageModel> =
            java.util.ArrayList<LanguageModel>()
        // An empty string means no language has been saved, and the else branch then selects index
        // 0, English. A non-empty code that matches no entry leaves every row unselected.
        if (localLangName != "") {
            for (i in 0 until appSupportedLanguages.size) {
                if (language_code[i] == localLangName) {
                    languageList.add(
                        LanguageModel(
                            appSupportedLanguages[i],
                            language_code[i],
                            true,
                            language_code[i],
                            flagList[i]
                        )
                    )
                } else {
                    languageList.add(
                        LanguageModel(
                            appSupportedLanguages[i],
                            language_code[i],
                            false,
                            language_code[i],
                            flagList[i]
                        )
                    )
                }
            }
        } else {
            for (i in 0 until appSupportedLanguages.size) {
                if (i == 0) {
                    languageList.add(
                        LanguageModel(
                            appSupportedLanguages[i],
                            language_code[i],
                            true,
                            language_code[i],
                            flagList[i]
                        )
                    )
                } else {
                    languageList.add(
                        LanguageModel(
                            appSupportedLanguages[i],
                            language_code[i],
                            false,
                            language_code[i],
                            flagList[i]
                        )
                    )
                }
            }
        }
        // Move the selected language to the top of the list
        val languageModel =
            languageList.firstOrNull { it.isSelect }
        // Example: for "fr", only row 1 is selected; it is removed and reinserted at index 0, so
        // the list starts French, English, Spanish.
        languageList.remove(languageModel)
        // If no row was selected, firstOrNull gives null, remove does nothing, and !! throws a
        // NullPointerException.
        languageList.add(0, languageModel!!)
        return languageList
    }

    fun getLanguageCurrentLangName(localLangName: String): String {
        // English is the fallback for an empty or unmatched code. The loop does not break, but the
        // codes are distinct, so at most one entry matches.
        var lang_name = appSupportedLanguages[0]
        if (localLangName != "") {
            for (j in appSupportedLanguages.indices) {
                if (language_code[j] == localLangName) {
                    lang_name = appSupportedLanguages[j]
                }
            }
        }
        return lang_name
    }
}
