/*
 * A mutable Kotlin holder; its text fields are nullable and start null, and the decoy flag starts
 * at 0.
 */
package com.calculator.photovault.models

/**
 * One TableToDo row: a to-do list's name (its file name), dates, colour and decoy flag.
 */
class ToDoDatabasePojo {
    var toDoId: Int = 0
    var toDoFileName: String? = null
    var toDoCreatedDate: String? = null
    var toDoModifiedDate: String? = null
    var toDoColor: String? = null
    var toDoIsDecoy: Int = 0
}
