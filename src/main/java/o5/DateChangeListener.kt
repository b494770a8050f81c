/*
 * Single callback for date changes; LiuDigtalClock refreshes its text on it.
 */
package o5

interface DateChangeListener {
    fun onDateChange()
}
