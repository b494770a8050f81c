/*
 * Activity subclass that adds no code of its own.
 */
package com.liblauncher.launcherguide

import android.app.Activity

class BringToFrontActivity : Activity()
