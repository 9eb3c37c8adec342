package pt.sapo.mobile.android.newsstand.data.local.shared_prefs

import android.content.Context
import pt.sapo.mobile.android.newsstand.BancaApp

/*
   Class held as a Singleton to handle reading and writing to local sharedpreferences.
*/
object SharedPrefsManager {

    /**
     * All keys below live in this one preferences file. Renaming the file or a key leaves earlier
     * stored values unread, and the defaults apply again.
     */
    const val SHARED_PREFERENCES_FILENAME = "BancaJornais2019Preferences"
    const val SHARED_PREFERENCES_NEWSPAPER_APP_WIDGET_STATE = "NewsPaperAppWidgetState"
    const val SHARED_PREFERENCES_NEWS_APP_WIDGET_STATE = "NewsAppWidgetState"
    const val SHARED_PREFERENCES_FORMATTING_ENABLED = "FormattingEnabled"

    private const val SHARED_PREFERENCES_MIGRATION_DONE = "MigrationDone"
    private const val SHARED_PREFERENCES_SHOW_WALK_TROUGH = "ShowWalkTrough"
    private const val SHARED_PREFS_TUTORIAL_COVERS = "ShowTutorialCovers"
    private const val SHARED_PREFS_TUTORIAL_ARCHIVE = "ShowTutorialArchive"
    private const val SHARED_PREFS_TUTORIAL_HEADLINE_FAVORITE = "ShowTutorialHeadFavorites"
    private const val SHARED_PREFS_TUTORIAL_FAVORITES = "ShowTutorialFavorites"
    private const val SHARED_PREFS_TUTORIAL_NEWS = "ShowTutorialNews"
    private const val SHARED_PREFERENCES_SHOW_EXPIRED_TUTORIAL = "ShowExpiredTutorial"
    private const val SHARED_PREFERENCES_TEXT_SIZE_INDEX = "TextSizeIndex"
    const val SHARED_PREFERENCES_ACTIVE_DRAWER_SECTION = "ActiveDrawerSection"

    private const val DEFAULT_MIGRATION_DONE = false
    private const val DEFAULT_SHOW_WALK_TROUGH = true
    private const val DEFAULT_SHOW_TUTORIAL = true
    private const val DEFAULT_SHOW_EXPIRED_TUTORIAL = true
    private const val DEFAULT_FORMATTING_ENABLED = false
    private const val DEFAULT_TEXT_SIZE_INDEX = 2

    /**
     * Persisted and read back by enum name, so renaming Covers or News changes what is stored and
     * what older stored values match.
     */
    private val DEFAULT_ACTIVE_DRAWER_SECTION = ActiveDrawerSection.Covers
    enum class ActiveDrawerSection{
        Covers,
        News
    }

    /**
     * Evaluated once, on first access to this object, so the application instance must already
     * exist by then.
     */
    private val context=BancaApp.instance

    /**
     * Each cache is null until its getter first runs. After that, the getter returns the cached
     * value and does not reread the file.
     */
    private var memoryTutorialCovers: Boolean? = null
    private var memoryTutorialArchive: Boolean? = null
    private var memoryTutorialHeadlineFavorite: Boolean? = null
    private var memoryTutorialFavorites: Boolean? = null
    private var memoryTutorialNews: Boolean? = null
    private var memoryShowExpiredTutorial: Boolean? = null
    private var memoryFormattingEnabled: Boolean? = null
    private var memoryTextSizeIndex: Int? = null
    private var memoryActiveDrawerSection: String? = null

    const val DEFAULT_COUNTRY_ID = "pt"
    private const val SHARED_PREFERENCES_COUNTRY_ID = "SelectedCountryId"
    /**
     * Widget loading states. LOADED is 0 and is also the read default, so a widget with no stored
     * state reads as loaded.
     */
    const val APPWIDGET_LOADING = 1
    const val APPWIDGET_LOADING_ERROR = 2
    const val APPWIDGET_LOADED = 0

    private var memoryCountryId: String? = null



    /**
     * Migration check.
     * @return true if migration done, false otherwise.
     */
    fun getMigrationDone():Boolean {
        // Default false, so a fresh install reads as not yet migrated.
        return getBooleanValue(SHARED_PREFERENCES_MIGRATION_DONE, DEFAULT_MIGRATION_DONE)
    }

    /**
     * Sets migration done.
     * @param migrationDone true if migration done, false otherwise.
     */
    fun setMigrationDone(migrationDone:Boolean){
        setBooleanValue(SHARED_PREFERENCES_MIGRATION_DONE, migrationDone)
    }

    /**
     * Gets the walk trough being shown or not.
     * @return true if the walk trough should be shown, false otherwise.
     */
    fun getShowWalkTrough(): Boolean {
        // Not cached, so every call reads the file. Default true shows the walk-through until a
        // value is stored.
        return getBooleanValue(SHARED_PREFERENCES_SHOW_WALK_TROUGH, DEFAULT_SHOW_WALK_TROUGH)
    }

    /**
     * Sets the walk trought being shown.
     * @param showWalkTrough true if the walk trought should be shown, false otherwise.
     */
    fun setShowWalkTrough(showWalkTrough: Boolean) {
        setBooleanValue(SHARED_PREFERENCES_SHOW_WALK_TROUGH, showWalkTrough)
    }

    /**
     * Sets the head favorites tutorial being shown.
     * @param showTutorial true if the tutorial should be shown, false otherwise.
     */
    fun setShowTutorialHeadFavorites(showTutorial:Boolean){
        setBooleanValue(SHARED_PREFS_TUTORIAL_HEADLINE_FAVORITE, showTutorial)
        memoryTutorialHeadlineFavorite = showTutorial
    }

    /**
     * Gets the archive tutorial being shown or not.
     * @return true if the tutorial should be shown, false otherwise.
     */
    fun getShowTutorialArchive(): Boolean {
        // The first call reads the file, defaulting to true when the key is absent. The cache is
        // non-null from then on, which is what makes the !! below hold.
        if(memoryTutorialArchive == null) {
            memoryTutorialArchive = getBooleanValue(SHARED_PREFS_TUTORIAL_ARCHIVE, DEFAULT_SHOW_TUTORIAL)
        }
        return memoryTutorialArchive!!
    }

    /**
     * Sets the archive tutorial being shown.
     * @param showTutorial true if the tutorial archive should be shown, false otherwise.
     */
    fun setShowTutorialArchive(showTutorial:Boolean){
        setBooleanValue(SHARED_PREFS_TUTORIAL_ARCHIVE, showTutorial)
        memoryTutorialArchive = showTutorial
    }

    /**
     * Gets the cover tutorial being shown or not.
     * @return true if the tutorial should be shown, false otherwise.
     */
    fun getShowTutorialCovers(): Boolean {
        if(memoryTutorialCovers  == null) {
            memoryTutorialCovers  = getBooleanValue(SHARED_PREFS_TUTORIAL_COVERS, DEFAULT_SHOW_TUTORIAL)
        }
        return memoryTutorialCovers!!
    }

    /**
     * Sets the cover tutorial being shown.
     * @param showTutorial true if the tutorial should be shown, false otherwise.
     */
    fun setShowTutorialCovers(showTutorial:Boolean){
        setBooleanValue(SHARED_PREFS_TUTORIAL_COVERS, showTutorial)
        memoryTutorialCovers = showTutorial
    }

    /**
     * Gets the favorites tutorial being shown or not.
     * @return true if the tutorial should be shown, false otherwise.
     */
    fun getShowTutorialFavorites(): Boolean {
        if(memoryTutorialFavorites  == null) {
            memoryTutorialFavorites  = getBooleanValue(SHARED_PREFS_TUTORIAL_FAVORITES, DEFAULT_SHOW_TUTORIAL)
        }
        return memoryTutorialFavorites!!
    }

    /**
     * Sets the favorites tutorial being shown.
     * @param showTutorial true if the tutorial should be shown, false otherwise.
     */
    fun setShowTutorialFavorites(showTutorial:Boolean){
        setBooleanValue(SHARED_PREFS_TUTORIAL_FAVORITES, showTutorial)
        memoryTutorialFavorites = showTutorial
    }

    /**
     * Gets the news tutorial being shown or not.
     * @return true if the tutorial should be shown, false otherwise.
     */
    fun getShowTutorialNews(): Boolean {
        if(memoryTutorialNews  == null) {
            memoryTutorialNews  = getBooleanValue(SHARED_PREFS_TUTORIAL_NEWS, DEFAULT_SHOW_TUTORIAL)
        }
        return memoryTutorialNews!!
    }

    /**
     * Sets the news tutorial being shown.
     * @param showTutorial true if the tutorial should be shown, false otherwise.
     */
    fun setShowTutorialNews(showTutorial:Boolean){
        setBooleanValue(SHARED_PREFS_TUTORIAL_NEWS, showTutorial)
        memoryTutorialNews = showTutorial
    }

    /**
     * Gets the access to expired covers tutorial being shown or not.
     * @return true if the tutorial for expired covers should be shown, false otherwise.
     */
    fun getShowExpiredTutorial(): Boolean {
        if(memoryShowExpiredTutorial == null) {
            memoryShowExpiredTutorial = getBooleanValue(SHARED_PREFERENCES_SHOW_EXPIRED_TUTORIAL, DEFAULT_SHOW_EXPIRED_TUTORIAL)
        }
        return memoryShowExpiredTutorial!!
    }

    /**
     * Sets the expired covers tutorial being shown.
     * @param showExpiredTutorial true if the tutorial should be shown, false otherwise.
     */
    fun setShowExpiredTutorial(showExpiredTutorial:Boolean){
        setBooleanValue(SHARED_PREFERENCES_SHOW_EXPIRED_TUTORIAL, showExpiredTutorial)
        memoryShowExpiredTutorial = showExpiredTutorial
    }


    /**
     * Sets active drawer section.
     */
    fun setActiveDrawerSection(activeDrawerSection: ActiveDrawerSection){
        // The cache and the file are both updated here, so the getter returns this name without
        // rereading.
        memoryActiveDrawerSection = activeDrawerSection.name
        setOrUpdateStringValue(SHARED_PREFERENCES_ACTIVE_DRAWER_SECTION, activeDrawerSection.name)
    }

    /**
     * Gets active drawer section.
     */
    fun getActiveDrawerSection():String?{
        // Returns the stored name, not the enum, so callers match it against ActiveDrawerSection
        // names. Covers is used when nothing is stored.
        if( memoryActiveDrawerSection == null) {
            memoryActiveDrawerSection =
                getStringValue(SHARED_PREFERENCES_ACTIVE_DRAWER_SECTION, DEFAULT_ACTIVE_DRAWER_SECTION.name)
        }
        return memoryActiveDrawerSection
    }

    /**
 * Gets the previously selected country.
 * @return previously selected country id.
 */
    fun getSelectedCountryId(): String? {
        // Falls back to DEFAULT_COUNTRY_ID when no id is stored. No write path here updates this
        // cache.
        if( memoryCountryId  == null) {
            memoryCountryId  = getStringValue(SHARED_PREFERENCES_COUNTRY_ID, DEFAULT_COUNTRY_ID)
        }
        return memoryCountryId
    }


    fun getNewsPaperAppWidgetLoadingState(): Int {
        // Returns whichever APPWIDGET_* code was stored. Values are not checked on write, so any
        // Int can come back.
        return getIntValue(SHARED_PREFERENCES_NEWSPAPER_APP_WIDGET_STATE, APPWIDGET_LOADED)
    }

    fun setNewsPaperAppWidgetLoadingState(appWidgetState:Int){
        setOrUpdateIntValue(SHARED_PREFERENCES_NEWSPAPER_APP_WIDGET_STATE, appWidgetState)
    }

    fun getNewsAppWidgetLoadingState(): Int {
        return getIntValue(SHARED_PREFERENCES_NEWS_APP_WIDGET_STATE, APPWIDGET_LOADED)
    }

    fun setNewsAppWidgetLoadingState(appWidgetState:Int){
        setOrUpdateIntValue(SHARED_PREFERENCES_NEWS_APP_WIDGET_STATE, appWidgetState)
    }

    /**
     * Cached like the tutorial flags. Default false when nothing is stored.
     */
    fun getFormattingEnabled():Boolean{
        if( memoryFormattingEnabled  == null) {
            memoryFormattingEnabled  = getBooleanValue(SHARED_PREFERENCES_FORMATTING_ENABLED, DEFAULT_FORMATTING_ENABLED)
        }
        return memoryFormattingEnabled!!
    }

    fun setFormattingEnabled(formattingEnabled:Boolean){
        memoryFormattingEnabled = formattingEnabled
        setOrUpdateBooleanValue(SHARED_PREFERENCES_FORMATTING_ENABLED, formattingEnabled)
    }

    fun getTextSizeIndex():Int{
        if( memoryTextSizeIndex  == null) {
            // Default index is 2 when nothing is stored. The range of the index is not checked
            // here or in the setter.
            memoryTextSizeIndex  = getIntValue(SHARED_PREFERENCES_TEXT_SIZE_INDEX, DEFAULT_TEXT_SIZE_INDEX)
        }
        return memoryTextSizeIndex!!
    }

    fun setTextSizeIndex(textSizeIndex:Int){
        memoryTextSizeIndex = textSizeIndex

        setOrUpdateIntValue(SHARED_PREFERENCES_TEXT_SIZE_INDEX, textSizeIndex)
    }

    /**
     * Gets boolean value from shared preferences.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param defaultValue default value for that key
     * @return default value if there is no value in shared preferences. Value in shared preferences otherwise
     */
    private fun getBooleanValue(sharedPrefsKey:String, defaultValue:Boolean):Boolean{
        // Each helper reopens the same file by name. MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).getBoolean(sharedPrefsKey, defaultValue)
    }

    /**
     * Gets string value from shared preferences.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param defaultValue default value for that key
     * @return default value if there is no value in shared preferences. Value in shared preferences otherwise
     */
    private fun getStringValue(sharedPrefsKey:String, defaultValue:String):String? {
        return context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).getString(sharedPrefsKey, defaultValue)
    }

    /**
     * Gets int value from shared preferences.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param defaultValue default value for that key
     * @return default value if there is no value in shared preferences. Value in shared preferences otherwise
     */
    private fun getIntValue(sharedPrefsKey:String, defaultValue:Int):Int {
        return context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).getInt(sharedPrefsKey, defaultValue)
    }

    /**
     * Sets string value to shared preferences if it is not set.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param value value to set
     */
    private fun setStringValue(sharedPrefsKey: String, value: String) {
        // Writes only when the key is absent. Once a key holds a value, later calls leave the
        // stored value unchanged.
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        if (!prefs.contains(sharedPrefsKey)) {
            val prefEdit = prefs.edit()
            prefEdit.putString(sharedPrefsKey, value)
            prefEdit.apply()
        }
    }


    /**
     * Sets Int value to shared preferences if it is not set.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param value value to set
     */
    private fun setIntValue(sharedPrefsKey: String, value: Int) {
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        if (!prefs.contains(sharedPrefsKey)) {
            val prefEdit = prefs.edit()
            prefEdit.putInt(sharedPrefsKey, value)
            prefEdit.apply()
        }
    }

    /**
     * Sets boolean value to shared preferences if it is not set.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param value value to set
     */
    private fun setBooleanValue(sharedPrefsKey: String, value:Boolean){
        // Same write-once rule as setStringValue. It backs the migration, walk-through and
        // tutorial setters, so a second call with a different value does not change the file.
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        if (!prefs.contains(sharedPrefsKey)) {
            val prefEdit = prefs.edit()
            prefEdit.putBoolean(sharedPrefsKey, value)
            prefEdit.apply()
        }
    }

    /**
     * Sets or updates value to shared preferences.
     * @param sharedPrefsKey key of the value in shared preferences
     * @param value value to update/set
     */
    private fun setOrUpdateBooleanValue(sharedPrefsKey: String, value:Boolean){
        // Always overwrites, unlike the set*Value helpers. apply() updates the in-memory
        // preferences at once, writes the file asynchronously, and reports no failure.
        val prefEdit = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).edit()
        prefEdit.putBoolean(sharedPrefsKey, value)
        prefEdit.apply()
    }

    private fun setOrUpdateStringValue(sharedPrefsKey: String, value:String){
        val prefEdit = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).edit()
        prefEdit.putString(sharedPrefsKey, value)
        prefEdit.apply()
    }

    /**
     * Used for widget states and text size, which must change on every call, so the write-once
     * helpers are not used.
     */
    private fun setOrUpdateIntValue(sharedPrefsKey: String, value:Int){
        val prefEdit = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE).edit()
        prefEdit.putInt(sharedPrefsKey, value)
        prefEdit.apply()

    }
}
