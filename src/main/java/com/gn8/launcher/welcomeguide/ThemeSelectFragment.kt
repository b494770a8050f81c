/*
 * Fragment subclass that adds no code of its own.
 */
package com.gn8.launcher.welcomeguide

import android.app.Fragment

class ThemeSelectFragment : Fragment()
