// Stand-in for Material's MaterialTimePicker.
package com.google.android.material.timepicker

class MaterialTimePicker {
    /**
     * The library exposes only a getter.
     */
    var inputMode = 0

    companion object {
        fun p(picker: MaterialTimePicker) {
            picker.inputMode = 1 - picker.inputMode
        }
    }
}
