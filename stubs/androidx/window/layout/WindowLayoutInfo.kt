// Stand-in for AndroidX Window's WindowLayoutInfo (Google's Maven is out of reach).
package androidx.window.layout

class WindowLayoutInfo(val displayFeatures: List<Any>)
