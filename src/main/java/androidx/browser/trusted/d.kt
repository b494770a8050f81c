/*
 * Runs one of six deferred actions that each need a target object plus one extra argument, chosen
 * by an integer code. Both target and argument are cast inside the branch, so all three
 * constructor values must match or run throws ClassCastException. Kind 2 is the heaviest: it loads
 * an icon pack, groups its drawables into display rows, and hands those rows back to the UI
 * thread. The else branch writes a bitmap to private storage and ignores any failure.
 */
package androidx.browser.trusted

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import com.ironsource.kc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb
import com.launcher.editlib.ChangeIconSelectActivity
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import l6.CollectionUtils
import t3.ChangeIconTask
import t3.IconResourceComparator

/**
 * Runnable that performs one of several deferred actions on [target] with [argument], selected by [kind].
 */
class d(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> TrustedWebActivityServiceConnectionPool.a(
                target as TrustedWebActivityServiceConnectionPool,
                argument as Uri
            )
            // The click is forwarded only if the ad's listener c is set; a null listener makes
            // this branch a no-op.
            1 -> {
                val ad = target as LevelPlayNativeAd
                val listener = ad.c
                if (listener != null) {
                    listener.onAdClicked(ad, argument as AdInfo)
                }
            }
            2 -> loadIconRows(target as ChangeIconSelectActivity, argument)
            // The argument string gets the "javascript:" prefix before being passed to c.loadUrl.
            3 -> (target as kc).c.loadUrl("javascript:" + (argument as String))
            4 -> onInitializationSuccess(target as xb, argument as TestSuiteActivity)
            else -> saveBlurBitmap(target as Context, argument as Bitmap)
        }
    }

    private companion object {
        /**
         * Loads the icon pack and groups its drawables into rows of at most five resource ids;
         * names starting with "<>" are section headers and get a row of their own.
         */
        private fun loadIconRows(activity: ChangeIconSelectActivity, argument: Any) {
            // Stays false if loading or parsing throws; the exception is swallowed and the row
            // building below is skipped.
            var loaded = false
            try {
                activity.iconPack.load(activity, activity.iconPackPackage)
                activity.iconPack.parse()
                activity.iconNames = activity.iconPack.iconNames
                // When the pack exposes no name list, the icon map's keys are sorted and used
                // instead.
                if (CollectionUtils.isEmpty(activity.iconNames)) {
                    val iconMap = activity.iconPack.iconMap
                    if (iconMap != null) {
                        activity.iconNames = ArrayList(iconMap.keys)
                        Collections.sort(activity.iconNames, IconResourceComparator(0))
                    }
                }
                loaded = true
            } catch (e: Exception) {
            }
            // Rows are appended to this caller-supplied list; on a load failure it is passed on
            // unchanged with loaded set to false.
            @Suppress("UNCHECKED_CAST")
            val result = argument as ArrayList<ArrayList<String>>
            if (loaded) {
                val rows = ArrayList<ArrayList<String>>()
                val row = ArrayList<String>()
                val owner = activity.selectionBuilder.activity
                val iconPack = owner.iconPack
                val packNames = iconPack.iconNames
                val iconMap = iconPack.iconMap
                val componentName = owner.componentName
                // If the current component already has an icon in the map, an "image" marker row
                // comes first.
                if (componentName != null && iconMap != null && iconMap[componentName.toString()] != null) {
                    row.add("image")
                    rows.add(ArrayList(row))
                    row.clear()
                }
                val added = HashSet<String>()
                // Example: names A, B, C, "<>Top", D, all found as drawables, produce rows [idA,
                // idB, idC], ["<>Top"], [idD]; the partial row is flushed before each header and
                // again at the end.
                for (index in 0 until owner.iconNames.size) {
                    var name: String? = owner.iconNames[index]
                    if (name != null && name.startsWith("<>")) {
                        if (row.size > 0) {
                            rows.add(ArrayList(row))
                            row.clear()
                        }
                        row.add(name)
                        rows.add(ArrayList(row))
                    } else {
                        if (row.size >= 5) {
                            continue
                        }
                        // Without a pack name list, each name is mapped through the icon map
                        // before lookup.
                        if (!CollectionUtils.isNotEmpty(packNames)) {
                            name = if (iconMap != null) iconMap[name] else null
                        }
                        // Unmapped names and names already placed are skipped, so each drawable
                        // appears at most once.
                        if (name == null || added.contains(name)) {
                            continue
                        }
                        val identifier = owner.packResources.getIdentifier(name, "drawable", owner.iconPackPackage)
                        // getIdentifier returns 0 when no such drawable exists in the pack, and
                        // that name is dropped.
                        if (identifier <= 0) {
                            continue
                        }
                        added.add(name)
                        row.add("" + identifier)
                        // Each continue skips the clear at the bottom, so a partial row carries
                        // over to the next name; only a full row of five, or a header, reaches the
                        // clear.
                        if (row.size != 5) {
                            continue
                        }
                        rows.add(ArrayList(row))
                    }
                    row.clear()
                }
                if (row.size > 0) {
                    rows.add(ArrayList(row))
                    row.clear()
                }
                result.addAll(rows)
            }
            // ChangeIconTask gets the rows and the success flag on the UI thread whether or not
            // loading worked.
            activity.runOnUiThread(ChangeIconTask(activity, result, loaded))
        }

        /**
         * Writes the bitmap as JPEG at quality 80 into a file named "blur" in the app's private
         * "image" directory, replacing any earlier file; if the directory cannot be obtained it
         * returns without writing, and write errors are ignored.
         */
        private fun saveBlurBitmap(context: Context, bitmap: Bitmap) {
            val file = try {
                File(ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur")
            } catch (err: Throwable) {
                return
            }
            var fso: FileOutputStream? = null
            try {
                fso = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fso)
                fso.close()
            } catch (e: Throwable) {

            }
            try {
                fso?.close()
            } catch (err: Exception) {

            }
        }

        /**
         * Only when c is non-null is d placed inside c and c added to the test suite activity's
         * container.
         */
        private fun onInitializationSuccess(controller: xb, testSuiteActivity: TestSuiteActivity) {
            val webView = controller.c
            if (webView != null) {
                webView.addView(controller.d)
                testSuiteActivity.container.addView(webView)
            }
        }
    }
}
