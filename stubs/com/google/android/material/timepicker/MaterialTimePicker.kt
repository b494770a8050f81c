// Stand-in for Material Components' MaterialTimePicker (Google's Maven is out of reach).
package com.google.android.material.timepicker

class MaterialTimePicker {
    var inputMode = INPUT_MODE_CLOCK

    companion object {
        const val INPUT_MODE_CLOCK = 0
        const val INPUT_MODE_KEYBOARD = 1

        /** Switches the input mode between clock and keyboard. */
        fun p(picker: MaterialTimePicker) {
            picker.inputMode = if (picker.inputMode == INPUT_MODE_CLOCK) INPUT_MODE_KEYBOARD else INPUT_MODE_CLOCK
        }
    }
}
