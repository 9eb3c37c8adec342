/*
 * Copies favorites out of the legacy SQLite database into the current store through
 * FavoritesRepository. The database is opened in init only if its name is already listed, so an
 * absent file leaves database null and makes execute a no-op. execute reads every row of the
 * favorites table, keeping column 17 as the id and column 15 as the newspaper id, and inserts each
 * one. It then closes and clears the database, so a second execute does nothing. Every column is
 * read by position, so the code depends on the legacy table's column order.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.HeadLinesEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Dimensions
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.GraphicParams
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Image
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Periodicity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Source
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.utils.DateUtils

class FavoritesMigration(private val databaseName: String, val databasePath: String) {

    companion object {
        const val favoritesTableName = "FavoritesNewspaperTable"
        const val favoritesHeadlines = "FavoritesHeadlineTable"
        val TAG: String = javaClass.simpleName
    }

    var database: SQLiteDatabase? = null

    /**
     * Checking databaseList first stops openOrCreateDatabase from creating a new empty file. If
     * opening fails, the error goes to Crashlytics and database stays null.
     */
    init {
        val databases = BancaApp.instance.databaseList()
        if (databases.contains(databaseName)) {
            try {
                database = BancaApp.instance.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null)
            } catch (e: SQLiteException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.d(TAG, e.message ?: "No database exists")
            }
        }
    }

    /**
     * The finally block closes and nulls the database even when the migration throws. The
     * exception still reaches the caller.
     */
    fun execute() {
        database?.let {
            try {
                favoritesMigration()
            } finally {
                it.close()
                database = null
            }
        }
    }

    private fun favoritesMigration() {
        val cursor = database?.rawQuery("Select * from $favoritesTableName", null)
        val favoritesList = arrayListOf<FavoritesEntity>()
        cursor?.let {
            // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and no favorites are inserted.
            cursor.moveToFirst()
            while (cursor.isAfterLast == false) {
                val favoritesEntity = FavoritesEntity()
                favoritesEntity.id = cursor.getString(17)
                favoritesEntity.newspaperId = cursor.getString(15)
                favoritesList.add(favoritesEntity)
                cursor.moveToNext()
            }
        }
        cursor?.close()

        // Runs after the cursor is closed. One repository insert is made per row, in table order.
        insertFavorites(favoritesList)
    }

    /**
     * Maps each favorites row to a NewspaperEntity with nested producer, periodicity, source and
     * image objects. Column positions follow the legacy table layout.
     */
    private fun executeDataMigration() {
        val cursor = database?.rawQuery("Select * from $favoritesTableName", null)
        val newspaperList = arrayListOf<NewspaperEntity>()
        cursor?.let {
            cursor.moveToFirst()
            while (cursor.isAfterLast == false) {
                val newspaperEntity = NewspaperEntity().apply {
                    id = cursor.getString(15)
                    title = cursor.getString(18)
                    shareURL = cursor.getString(16)

                    val producer = Producer().apply {
                        name = cursor.getString(10)
                        url = cursor.getString(11)
                    }
                    this.producer = producer

                    val periodicity = Periodicity().apply {
                        days = cursor.getInt(7)
                        descriptionPT = cursor.getString(9)
                        descriptionBR = cursor.getString(8)
                    }
                    this.periodicity = periodicity

                    val source = Source().apply {
                        itemID = cursor.getString(17)
                    }
                    this.source = source

                    val image = Image().apply {
                        url = cursor.getString(13)
                        contentType = ""
                        publishDate = ""
                        dimension = Dimensions().apply {
                            width = cursor.getInt(14)
                            height = cursor.getInt(12)
                        }
                    }
                    this.image = image

                    // Column 2 holds an integer timestamp, which DateUtils turns into the expire
                    // date.
                    expireDate = DateUtils.convertTimeStampIntoDate(cursor.getInt(2))


                    format = cursor.getString(3)
                    // Column 1 is split on spaces into day, month word and year, e.g. a three-part
                    // value gives day from the first part, year from the last and month from
                    // DateUtils on the middle. A null column throws on !!, and a non-numeric day
                    // or year throws NumberFormatException.
                    val date = cursor.getString(1)!!.split(" ")
                    // Fields not set here keep the current time of day.
                    val calendar = Calendar.getInstance().apply {
                        set(Calendar.YEAR, date.last().toInt())
                        set(Calendar.DAY_OF_MONTH, date.first().toInt())
                        set(Calendar.MONTH, DateUtils.convertMonthStringToCalendarIndex(date[1]))
                    }
                    dateTime = DateUtils.convertDateObjectIntoString(calendar.time)
                    // Headlines are read only when column 4 equals 1.
                    if(cursor.getInt(4) == 1){
                        setHeadlines(source)
                    }
                    namedRequest = cursor.getString(6)
                    scope = ""
                    newspaperList.add(this)
                }
                cursor.moveToNext()
            }
            insertData(newspaperList)
        }
        cursor?.close()
    }

    /**
     * Reads the headline rows whose sourceItemId matches the source's itemID, via a bound
     * argument. Each row becomes a HeadLinesEntity with text from column 12 and drawing bounds
     * from float columns.
     */
    private fun setHeadlines(source: Source) {
        val cursor = database?.rawQuery("Select * from $favoritesHeadlines where sourceItemId = ?",
            arrayOf(source.itemID))

        val headlines = arrayListOf<HeadLinesEntity>()

        cursor?.let {
            cursor.moveToFirst()
            while (cursor.isAfterLast == false) {
                val headLinesEntity = HeadLinesEntity().apply {
                    this.source = source
                    text = cursor.getString(12)
                    graphicParams = GraphicParams().apply {
                        width = cursor.getFloat(13)
                        height = cursor.getFloat(1)
                        x1 = cursor.getFloat(14)
                        x2 = cursor.getFloat(15)
                        y1 = cursor.getFloat(16)
                        y2 = cursor.getFloat(17)
                    }
                    shortText = ""
                }
                cursor.moveToNext()
            }
        }

        cursor?.close()
    }

    private fun insertData(newspaperEntities: ArrayList<NewspaperEntity>) {

    }

    private fun insertFavorites(newspaperEntities: ArrayList<FavoritesEntity>) {
        val instance = FavoritesRepository.getInstance()

        newspaperEntities.forEach {
            instance.insertFavorites(it)
        }
    }
}
