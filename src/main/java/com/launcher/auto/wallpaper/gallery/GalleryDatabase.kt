package com.launcher.auto.wallpaper.gallery

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class GalleryDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "gallery.db", null, 1) {
    private val chosenPhotoDao = ChosenPhotoDao(this)

    fun chosenPhotoDao() = chosenPhotoDao

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE chosen_photos (_id INTEGER PRIMARY KEY, uri TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var instance: GalleryDatabase? = null

        @Synchronized
        fun getInstance(context: Context) = instance ?: GalleryDatabase(context.applicationContext).also { instance = it }
    }
}
