/*
 * Stores chosen-photo ids in the chosen_photos table of gallery.db, with files named by those ids
 * in a private gallery folder; ChosenPhotoDao reads and clears the table through one shared
 * helper.
 */
package com.launcher.auto.wallpaper.gallery

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class GalleryDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "gallery.db", null, 1) {
    private val chosenPhotoDao = ChosenPhotoDao(this)

    fun chosenPhotoDao() = chosenPhotoDao

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE chosen_photos (_id INTEGER PRIMARY KEY)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var instance: GalleryDatabase? = null

        /**
         * Synchronized so callers racing on first use share one helper; it keeps the application
         * context, so no Activity is held by the static field.
         */
        @Synchronized
        fun getInstance(context: Context) = instance ?: GalleryDatabase(context.applicationContext).also { instance = it }
    }
}

class ChosenPhotoDao(private val database: SQLiteOpenHelper) {
    fun getAll() = database.readableDatabase.rawQuery("SELECT _id FROM chosen_photos", null).use {
        // The sequence stops at the first null, which comes when moveToNext finds no more rows; an
        // empty table gives an empty list.
        generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList()
    }

    fun deleteAll() = database.writableDatabase.delete("chosen_photos", null, null)

    companion object {
        fun deleteFiles(context: Context, photos: List<Long>) {
            val folder = context.getDir("gallery", Context.MODE_PRIVATE)
            for (id in photos) {
                // Files are named by the decimal id, e.g. id 1 gives gallery/1; a file that is
                // already gone is passed over silently.
                File(folder, id.toString()).delete()
            }
        }
    }
}
