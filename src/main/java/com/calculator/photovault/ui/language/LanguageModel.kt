package com.calculator.photovault.ui.language

/**
 * flag is used as a drawable resource id when a row is bound.
 */
data class LanguageModel(var name:String,var local:String,var isSelect:Boolean,var ConstantName:String,var flag:Int)
