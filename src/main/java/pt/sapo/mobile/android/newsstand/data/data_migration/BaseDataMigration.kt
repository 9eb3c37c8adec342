/*
 * Runs the one-time move of legacy app data on an AsyncTask background thread and reports
 * percentages to the splash ViewModel. The ViewModel is held through a WeakReference. The steps
 * run in a fixed order: preferences, favorites, news, widgets, then the done flag is set and the
 * old database deleted. When the task finishes it hides the progress and asks the ViewModel to
 * load favorites.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration

import android.os.AsyncTask
import java.lang.ref.WeakReference
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel

class BaseDataMigration(viewModel: SplashScreenViewModel) : AsyncTask<String, Int, Boolean>() {

    private var viewModel: WeakReference<SplashScreenViewModel>? = WeakReference(viewModel)
    /**
     * Read once when the task is built, so this instance acts on the flag's value at that moment.
     */
    private var migrationDone = SharedPrefsManager.getMigrationDone()

    private val databaseName: String = "banca.db"
    private val databasePath = "/data/pt.sapo.mobile.android.newsstand.debug/databases/banca"

    private fun executeMigration() {
        if (!migrationDone) {
            executeDataMigration()
            // The flag is stored before the delete, so any later run skips every step, including
            // the delete.
            SharedPrefsManager.setMigrationDone(true)
            publishProgress(75)
            deleteOldDataBase()
            publishProgress(80)
        }
    }

    private fun executeDataMigration() {
        publishProgress(5)
        MigratePreferences().execute()
        publishProgress(15)
        FavoritesMigration(databaseName, databasePath).execute()
        publishProgress(30)
        NewsMigration(databaseName, databasePath).execute()
        publishProgress(50)
        MigrateWidgets().execute()
        publishProgress(70)
    }

    private fun deleteOldDataBase() {
        BancaApp.instance.deleteDatabase(databaseName)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel?.get()?._showProgress?.value = true
    }

    /**
     * Always returns true. onPostExecute does not read the result.
     */
    override fun doInBackground(vararg params: String?): Boolean {
        executeMigration()
        return true
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        // Each publishProgress call passes a single value, so first() is that percentage.
        viewModel?.get()?.currentProgress?.value = values.first()
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // If the ViewModel has been garbage-collected, completion updates nothing.
        viewModel?.get()?.let {
            it._showProgress.value = false
            it.getFavorites()
        }
    }
}
