/*
 * Moves home-screen widget settings, kept as key/value pairs in the "BancaAppWidgets" shared
 * preferences, into the widget database, then tells both widget providers. execute first gathers
 * widget ids from every key holding the Title marker. executeDataMigration then reads each id's
 * other prefixed keys into a WidgetEntity and sorts the entities into newspaper and news lists by
 * their ParentId value. Each list is inserted through WidgetRepository before the matching
 * provider gets its broadcast, so a provider hears only after its rows are written. The
 * preferences are only read, never edited.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewsAppWidgetProvider
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspapersAppWidgetProvider
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity
import pt.sapo.mobile.android.newsstand.data.repositories.WidgetRepository

class MigrateWidgets {

    /**
     * Each stored key is one of these prefixes followed by the widget id, so "Title42" and
     * "ParentId42" both belong to widget 42.
     */
    private val cover = "Cover"
    /**
     * Also the type given to widgets whose ParentId lacks the cover marker.
     */
    private val news = "News"
    private val operation = "Operation"
    private val title = "Title"
    private val namedRequestHistory = "NamedRequestHistory"
    private val namedRequest = "NamedRequest"
    private val selectedGroup = "SelectedGroup"
    private val dataState = "DataState"
    private val parentId = "ParentId"
    private val emptyState = "EmptyState30"
    private var sharedPref: SharedPreferences? = null
    /**
     * Filled by execute and read by executeDataMigration, which execute calls last.
     */
    private val sharedPrefsIds: ArrayList<String> = ArrayList()

    init {
        this.sharedPref = BancaApp.instance
                .getSharedPreferences("BancaAppWidgets",
                        Context.MODE_PRIVATE)
    }

    fun execute() {
        sharedPref?.let {
            val map = it.all
            for ((key, _) in map.entries) {
                // Splitting on the marker leaves the id second: "Title42" splits into "" and "42".
                if (key.contains(title)) {
                    val keySplit = key.split(title)
                    val id = keySplit[1]
                    sharedPrefsIds.add(id)
                }
            }
            executeDataMigration()
        }
    }

    private fun executeDataMigration() {
        val newspaperWidgetList = arrayListOf<WidgetEntity>()
        val newsWidgetsList = arrayListOf<WidgetEntity>()

        for ((_, value) in sharedPrefsIds.withIndex()) {
            sharedPref?.let {
                // The id must be numeric, because toInt throws otherwise and ends the run.
                val widgetID = value.toInt()
                val parentID = it.getString(parentId + value, "")
                // A missing ParentId yields the "" default and falls to the news branch, as does
                // any value without "Cover".
                val widgetType =
                        when {
                            parentID == null -> ""
                            parentID.contains(cover) -> cover
                            else -> news
                        }

                val group = it.getString(selectedGroup + value, "")
                val name = it.getString(title + value, "")
                val namedRequestValue = it.getString(namedRequest + value, "")
                val request = it.getString(namedRequestHistory + value, "")
                val operationValue = it.getString(operation + value, "")
                val widgetEntity = WidgetEntity(widgetID, widgetType, group, name, namedRequestValue, request, operationValue)

                // Only cover widgets go to the newspaper list, while empty and news types share
                // the other list.
                if (widgetType == cover) {
                    newspaperWidgetList.add(widgetEntity)
                } else {
                    newsWidgetsList.add(widgetEntity)
                }
            }
        }
        // Both inserts and both broadcasts happen even when a list is empty.
        addNewspaperWidgetsToDataBase(newspaperWidgetList)
        addNewsWidgetsToDataBase(newsWidgetsList)
    }


    private fun addNewspaperWidgetsToDataBase(widgetList : ArrayList<WidgetEntity>) {
        WidgetRepository.getInstance().insertWidgetList(widgetList)
        sendNewspaperBroadcast()
    }

    private fun addNewsWidgetsToDataBase(widgetList : ArrayList<WidgetEntity>) {
        WidgetRepository.getInstance().insertWidgetList(widgetList)
        sendNewsBroadcast()
    }

    private fun sendNewspaperBroadcast() {
        val intent = Intent(BancaApp.instance.applicationContext, BancaNewspapersAppWidgetProvider::class.java)
        // Both broadcasts carry the same action, and the explicit component decides which provider
        // receives it.
        intent.action = "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED"
        BancaApp.instance.applicationContext.sendBroadcast(intent)
    }

    private fun sendNewsBroadcast() {
        val intent = Intent(BancaApp.instance.applicationContext, BancaNewsAppWidgetProvider::class.java)
        intent.action = "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED"
        BancaApp.instance.applicationContext.sendBroadcast(intent)
    }
}
