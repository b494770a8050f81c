package com.launcher.auto.wallpaper.gallery

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/** The chosen photos' row ids; each photo's file is named by its id in the private "gallery" folder. */
class ChosenPhotoDao(private val database: SQLiteOpenHelper) {
    fun getAll(): List<Long> {
        val ids = ArrayList<Long>()
        database.readableDatabase.rawQuery("SELECT _id FROM chosen_photos", null).use {
            while (it.moveToNext()) {
                ids.add(it.getLong(0))
            }
        }
        return ids
    }

    fun deleteAll() = database.writableDatabase.delete("chosen_photos", null, null)

    companion object {
        fun deleteFiles(context: Context, photos: List<Long>) {
            for (id in photos) {
                File(context.getDir("gallery", Context.MODE_PRIVATE), id.toString()).delete()
            }
        }
    }
}
