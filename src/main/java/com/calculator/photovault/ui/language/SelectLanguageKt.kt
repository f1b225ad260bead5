/*
 * Top-level callbacks shared between screens; SelectLanguage assigns appLangClcik.
 */
package com.calculator.photovault.ui.language

var appLangClcik: (() -> Unit)? = null
var LanguageDownloadDone: ((constantName: String) -> Unit)? = null
