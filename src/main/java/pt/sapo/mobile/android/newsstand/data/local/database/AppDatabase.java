/*
 * Declares the app's Room database: thirteen entity tables, schema version 16, and one abstract
 * accessor for each of the thirteen DAOs. @TypeConverters at this level lets every entity and DAO
 * store dates through DateTypeConverter. getInstance builds a single process-wide instance on its
 * first call and returns that same object afterwards. Callers reach every table through the DAOs
 * it hands out.
 */
package pt.sapo.mobile.android.newsstand.data.local.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import pt.sapo.mobile.android.newsstand.data.helpers.type_converters.DateTypeConverter;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.ConfigurationDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryContentProvidersDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.FavoritesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperSubCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.PhotoDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchCategoryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchHistoryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.WidgetDao;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryContentProvidersEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;

/**
 * The app's Room database; AppDatabase_Impl holds the schema. The file name differs from the
 * legacy "banca.db", which the data migration deletes.
 */
@Database(entities = {ConfigurationEntity.class, CountryContentProvidersEntity.class, CountryEntity.class,
        NewspaperEntity.class, NewspaperCategoryEntity.class, NewspaperSubCategoryEntity.class,
        NewsCategoryEntity.class, SearchCategoryEntity.class, SearchHistoryEntity.class,
        FavoritesEntity.class, NewsEntity.class, PhotoEntity.class, WidgetEntity.class}, version = 16)
@TypeConverters({DateTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // Room opens the file by this name, so a different name would start from a new, empty database
    // and leave the existing file untouched.
    private static final String DATABASE_NAME = "newsstand.db";

    // Only read and written inside the synchronized getInstance, which keeps one instance per
    // process.
    private static AppDatabase instance;

    /**
     * Models call the DAOs on their own thread, including the main thread.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // Only the first call builds the database; later calls ignore their context and return the
        // same object.
        if (instance == null) {
            // The application context is used so the singleton keeps no Activity alive.
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread. No migrations or destructive fallback are added, so raising the version
            // without a matching Migration makes Room fail when it opens the file.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    // Room supplies the body of each abstract accessor, and all of them share this database's
    // connection and transactions.
    public abstract ConfigurationDao configurationDao();

    public abstract CountryDao countryDao();

    public abstract CountryContentProvidersDao cpDao();

    public abstract NewspaperCategoriesDao newspaperCategoriesDao();

    public abstract NewspaperSubCategoriesDao newspaperSubCategoriesDao();

    public abstract NewsCategoriesDao newsCategoriesDao();

    public abstract SearchCategoryDao searchCategoriesDao();

    public abstract NewspaperDao newspaperDao();

    public abstract FavoritesDao favoritesDao();

    public abstract NewsDao newsDao();

    public abstract PhotoDao photoDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract WidgetDao widgetDao();
}
