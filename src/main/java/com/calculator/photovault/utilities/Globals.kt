/*
 * Holds an album name and an array of checked flags as mutable per-instance state.
 */
package com.calculator.photovault.utilities

class Globals {

    var albumName:String? = null

    private lateinit var _checkedArray: BooleanArray

    /**
     * The backing field is lateinit, so reading before the first assignment throws.
     */
    var checkedArray: BooleanArray
        get() = _checkedArray
        set(valueOfUser) {
            _checkedArray = valueOfUser
            println(_checkedArray)
        }

}
