/*
 * Copies saved news out of an older SQLite database into the current store through NewsRepository.
 * The constructor opens the database only when a file with that name is already in the app's
 * database list. execute copies only through an open handle, then closes and drops it, so one
 * instance migrates at most once. executeDataMigration reads every row of the saved-news table by
 * column position into a NewsEntity and a matching Content, asks addPhotos for the row's photos,
 * and passes the finished list to insertData. Every copied item is marked active and saved.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.helpers.serializer.Gallery
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Content
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Dimensions
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Video
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.utils.DateUtils

class NewsMigration(private val databaseName: String, val databasePath: String) {

    /**
     * Null when no old database exists or opening failed, and execute then does nothing.
     */
    var database: SQLiteDatabase? = null

    companion object {
        val TAG: String = NewsMigration.javaClass.simpleName
        const val tableName: String = "SavedNewsHighlightsTable"
        const val gallery: String = "SavedPhotoTable"
    }

    init {
        // Checking the list first keeps openOrCreateDatabase from creating an empty file when
        // there is nothing to migrate.
        val databaseList: Array<String> = BancaApp.instance.databaseList()
        if (databaseList.contains(databaseName)) {
            try {
                database = BancaApp.instance.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null)
            } catch (e: SQLiteException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.d(FavoritesMigration.TAG, e.message?:"No database exists")
            }
        }
    }

    fun execute() {
        if (database != null) {
            try {
                executeDataMigration()
            } finally {
                database?.close()
                database = null
            }
        }
    }

    private fun executeDataMigration() {
        // Get saved news from the old database.
        val cursor = database?.rawQuery("Select * from $tableName", null)
        val contents = ArrayList<NewsEntity>()
        cursor?.let {
            // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and insertData gets an empty list.
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val newsEntity = NewsEntity()
                // Columns are read by position. Column 2 also keys the photo lookup in addPhotos.
                newsEntity.identifier = cursor.getString(2)
                // Converted once and shared by the entity and its Content.
                val dateTime = DateUtils.convertTimeStampIntoDate(cursor.getInt(3))
                newsEntity.dateTime = dateTime
                newsEntity.body = cursor.getString(1)
                newsEntity.title = cursor.getString(17)
                newsEntity.description = cursor.getString(11)
                val producer = Producer()
                producer.name = cursor.getString(16)
                producer.url = ""
                newsEntity.producer = producer
                newsEntity.active = true
                newsEntity.saved = true
                newsEntity.url = cursor.getString(18)
                // Column 11 fills description, lead and the Content lead alike.
                newsEntity.lead = cursor.getString(11)


                // Content repeats the entity's title, body, date, lead and link, and holds the
                // same Producer object.
                val content = Content()
                content.title = cursor.getString(17)
                content.body = cursor.getString(1)
                content.dateTime = dateTime
                content.lead = cursor.getString(11)
                content.url = cursor.getString(18)
                content.producer = producer

                // check if there is any gallery or image
                if (cursor.getInt(5) == 1 || cursor.getInt(6) == 1) {
                    // Get photo gallery for current content.
                    val contentId: String = newsEntity.identifier!!
                    // Null when the photo table has no rows for this id, which leaves the gallery
                    // unset.
                    content.photoGallery = addPhotos(contentId)

                    content.photoGallery?.let {
                        // The first photo becomes the main picture and leaves the gallery: with 3
                        // photos the gallery keeps 2, and with 1 the gallery is dropped.
                        if (it.photos.size >= 1) {
                            newsEntity.photo = it.photos[0]
                        }
                        if (it.photos.size <= 1) {
                            content.photoGallery = null
                        } else {
                            it.photos.removeAt(0)
                        }
                    }
                }

                newsEntity.content = content
                // The list holds this same object, so the video and named request set below still
                // reach it.
                contents.add(newsEntity)



                // Column 7 flags a video whose link is in column 19.
                if (cursor.getInt(7) == 1) {
                    val newsVideo = Video()
                    newsVideo.url = cursor.getString(19)
                    newsEntity.video = newsVideo
                }
                newsEntity.namedRequest = cursor.getString(12)
                newsEntity.scope
                cursor.moveToNext()
            }
            insertData(contents)
        }
        cursor?.close()

    }

    private fun addPhotos(contentId: String): Gallery? {
        // The id is bound as an argument rather than spliced into the SQL text.
        val cursor = database?.rawQuery("Select * from ${gallery} where contentId = ?", arrayOf(contentId))
        val photos = ArrayList<PhotoEntity>()
        cursor?.let {
            cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                val photoEntity = PhotoEntity()
                photoEntity.title = cursor.getString(12)
                photoEntity.credits = cursor.getString(2)

                photoEntity.description = cursor.getString(3)
                photoEntity.url = cursor.getString(13)
                photoEntity.contentType = ""
                val dimensions = Dimensions()
                dimensions.width = cursor.getInt(14)
                dimensions.height = cursor.getInt(5)
                photoEntity.dimension = dimensions

                photos.add(photoEntity)
                cursor.moveToNext()
            }
        }
        cursor?.close()

        var photoGallery: Gallery? = null
        // An empty result gives null rather than an empty gallery.
        if (photos.size > 0) {
            photoGallery = Gallery()
            photoGallery.photos = photos
            photoGallery.title = ""
        }

        return photoGallery

    }

    private fun insertData(newsEntities: ArrayList<NewsEntity>) {
        val newsRepository = NewsRepository.getInstance()

        newsEntities.forEach {
            newsRepository.savedNewsItem(it)
        }
    }

}
