// Stand-in for AndroidX Window's WindowLayoutInfo.
package androidx.window.layout

class WindowLayoutInfo(val displayFeatures: List<Any>)
