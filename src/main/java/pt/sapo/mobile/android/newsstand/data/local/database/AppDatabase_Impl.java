/*
 * Defines the app's SQLite schema of thirteen tables, opens and checks database files against it,
 * wipes all rows on request, and hands out one shared DAO object per data area. createOpenHelper
 * wires a RoomOpenHelper delegate whose callbacks create, drop, open and validate the tables, and
 * the helper it returns is the one every connection goes through. createInvalidationTracker names
 * the same tables so that writes to any of them can notify observers. The DAO accessors share this
 * instance's lock and a set of volatile fields. Each DAO receives this database, so its queries
 * run through the same helper, transactions and change tracking.
 */
package pt.sapo.mobile.android.newsstand.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.sapo.mobile.android.newsstand.data.local.database.dao.ConfigurationDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.ConfigurationDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryContentProvidersDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryContentProvidersDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.CountryDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.FavoritesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.FavoritesDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsCategoriesDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewsDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperCategoriesDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperSubCategoriesDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.NewspaperSubCategoriesDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.PhotoDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.PhotoDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchCategoryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchCategoryDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchHistoryDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.SearchHistoryDao_Impl;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.WidgetDao;
import pt.sapo.mobile.android.newsstand.data.local.database.dao.WidgetDao_Impl;

/**
 * Final class implementing every abstract member of AppDatabase. The schema text, the validation
 * tables and the table-name lists below have to describe the same tables and columns, so a change
 * to one needs the same change in the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for configurationDao(). This field and the twelve below start null and are assigned
  // at most once, under the instance lock. They are volatile so that a thread reading one on the
  // unlocked fast path sees a fully constructed DAO, never a half-published reference.
  private volatile ConfigurationDao _configurationDao;

  private volatile CountryDao _countryDao;

  private volatile CountryContentProvidersDao _countryContentProvidersDao;

  private volatile NewspaperCategoriesDao _newspaperCategoriesDao;

  private volatile NewspaperSubCategoriesDao _newspaperSubCategoriesDao;

  private volatile NewsCategoriesDao _newsCategoriesDao;

  private volatile SearchCategoryDao _searchCategoryDao;

  private volatile NewspaperDao _newspaperDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile NewsDao _newsDao;

  private volatile PhotoDao _photoDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile WidgetDao _widgetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 16, and the two hash strings passed after it are
    // what RoomOpenHelper uses to decide whether an existing file matches this schema. On a fresh
    // file it calls createAllTables and onCreate. On a version change it runs onPreMigrate, the
    // migrations, onValidateSchema and onPostMigrate. On every open it calls onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` TEXT NOT NULL, `username` TEXT, `isActive` TEXT, PRIMARY KEY(`id`))");
        // Each provider row may point at one Country by country_id. The separate index on
        // country_id serves lookups by country and also the child scan SQLite performs when a
        // Country row is deleted or its id changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content_providers` (`id` TEXT NOT NULL, `producer` TEXT, `country_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`country_id`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Content_providers_country_id` ON `Content_providers` (`country_id`)");
        // Country hangs off Configuration through configuration_id, which is nullable.
        // Content_providers, Newspaper_categories, News_categories and Search_categories all
        // reference Country in turn. `selected` is NOT NULL, so every insert has to supply a
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` TEXT NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, `configuration_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`configuration_id`) REFERENCES `Configuration`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Country_configuration_id` ON `Country` (`configuration_id`)");
        // The primary key is the pair (id, appWidgetId), so one newspaper id may be stored several
        // times, once per widget id. For example, id "x" with appWidgetId 0 and id "x" with
        // appWidgetId 7 are two separate rows, while a second ("x", 7) row hits the key.
        // namedRequest is NOT NULL and indexed, as is scope, for filtering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Newspaper` (`id` TEXT NOT NULL, `title` TEXT, `shareURL` TEXT, `expireDate` TEXT, `format` TEXT, `dateTime` TEXT, `namedRequest` TEXT NOT NULL, `scope` TEXT, `appWidgetId` INTEGER NOT NULL, `producer_url` TEXT, `producer_name` TEXT, `periodicity_days` INTEGER, `periodicity_descriptionEN` TEXT, `periodicity_descriptionPT` TEXT, `periodicity_descriptionBR` TEXT, `source_itemID` TEXT, `image_contentType` TEXT, `image_publishDate` TEXT, `image_url` TEXT, `image_image_dimensions_height` INTEGER, `image_image_dimensions_width` INTEGER, PRIMARY KEY(`id`, `appWidgetId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_namedRequest` ON `Newspaper` (`namedRequest`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_scope` ON `Newspaper` (`scope`)");
        // Keyed on (namedRequest, country_id), so the same namedRequest can exist once per
        // country. Both key columns are NOT NULL. The pair is also what Newspaper_sub_category
        // references below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Newspaper_categories` (`title` TEXT, `operation` TEXT, `namedRequest` TEXT NOT NULL, `iconImageName` TEXT, `country_id` TEXT NOT NULL, PRIMARY KEY(`namedRequest`, `country_id`), FOREIGN KEY(`country_id`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_categories_country_id` ON `Newspaper_categories` (`country_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_categories_namedRequest` ON `Newspaper_categories` (`namedRequest`)");
        // The key is namedRequest alone, so a sub-category name is unique across all countries
        // even though country_id is required. The two-column foreign key matches the parent's
        // composite key in order. SQLite skips the check when category_id is NULL, so a row with
        // no category is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Newspaper_sub_category` (`title` TEXT, `operation` TEXT, `namedRequest` TEXT NOT NULL, `category_id` TEXT, `country_id` TEXT NOT NULL, `parent` TEXT, PRIMARY KEY(`namedRequest`), FOREIGN KEY(`category_id`, `country_id`) REFERENCES `Newspaper_categories`(`namedRequest`, `country_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_sub_category_category_id` ON `Newspaper_sub_category` (`category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_sub_category_country_id` ON `Newspaper_sub_category` (`country_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Newspaper_sub_category_parent` ON `Newspaper_sub_category` (`parent`)");
        // Same key rule as Newspaper_categories: one row per namedRequest and country pair. It
        // adds a nullable namedRequestHistory column. There is no index on namedRequest alone
        // here, unlike the newspaper categories table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News_categories` (`title` TEXT, `operation` TEXT, `namedRequest` TEXT NOT NULL, `namedRequestHistory` TEXT, `iconImageName` TEXT, `country_id` TEXT NOT NULL, PRIMARY KEY(`namedRequest`, `country_id`), FOREIGN KEY(`country_id`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_News_categories_country_id` ON `News_categories` (`country_id`)");
        // Keyed on namedRequest only, and country_id is nullable. A row without a country
        // therefore escapes the foreign-key check, while a non-null country_id must match an
        // existing Country id once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Search_categories` (`title` TEXT, `operation` TEXT, `namedRequest` TEXT NOT NULL, `namedRequestSearchNews` TEXT, `namedRequestSearchHeadlines` TEXT, `namedRequestSearchPublications` TEXT, `country_id` TEXT, PRIMARY KEY(`namedRequest`), FOREIGN KEY(`country_id`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Search_categories_country_id` ON `Search_categories` (`country_id`)");
        // AUTOINCREMENT means SQLite never reuses an id, even after the newest row is deleted, so
        // ids only grow. searchCategory and insertedAt are NOT NULL integers and must be supplied
        // on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchQuery` TEXT, `searchCategory` INTEGER NOT NULL, `insertedAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Search_history_searchCategory` ON `Search_history` (`searchCategory`)");
        // Unique over (searchCategory, searchQuery). Storing the same query twice in one category
        // is rejected unless the insert uses a conflict strategy, while the same text in another
        // category is allowed. SQLite treats NULLs as distinct here, so several rows with a NULL
        // searchQuery can coexist in one category.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Search_history_searchCategory_searchQuery` ON `Search_history` (`searchCategory`, `searchQuery`)");
        // No foreign key is declared, so a favorite may name a newspaper_id that no Newspaper row
        // holds. Only the index on newspaper_id supports lookups by newspaper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` TEXT NOT NULL, `newspaper_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Favorites_newspaper_id` ON `Favorites` (`newspaper_id`)");
        // Articles get an AUTOINCREMENT integer id, and identifier is just an indexed, nullable
        // column. The same identifier can therefore be stored many times, for instance once per
        // appWidgetId. The content_, photo_ and producer_ prefixed columns keep nested values flat
        // in one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT, `dateTime` TEXT, `body` TEXT, `title` TEXT, `description` TEXT, `isActive` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `appWidgetId` INTEGER NOT NULL, `url` TEXT, `lead` TEXT, `namedRequest` TEXT NOT NULL, `scope` TEXT, `producer_url` TEXT, `producer_name` TEXT, `content_id` TEXT, `content_title` TEXT, `content_body` TEXT, `content_dateTime` TEXT, `content_lead` TEXT, `content_url` TEXT, `content_producer_url` TEXT, `content_producer_name` TEXT, `photo_title` TEXT, `photo_credits` TEXT, `photo_description` TEXT, `photo_url` TEXT, `photo_contentType` TEXT, `photo_photo_dimensions_height` INTEGER, `photo_photo_dimensions_width` INTEGER, `video_url` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_News_namedRequest` ON `News` (`namedRequest`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_News_scope` ON `News` (`scope`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_News_identifier` ON `News` (`identifier`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_News_appWidgetId` ON `News` (`appWidgetId`)");
        // Gallery rows point at News.id through news_id. With foreign keys on and NO ACTION,
        // deleting a News row that still has Gallery rows fails at the end of the statement unless
        // checks are deferred, as clearAllTables does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Gallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` INTEGER, `title` TEXT, `credits` TEXT, `description` TEXT, `url` TEXT, `contentType` TEXT, `photo_dimensions_height` INTEGER, `photo_dimensions_width` INTEGER, FOREIGN KEY(`news_id`) REFERENCES `News`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Gallery_news_id` ON `Gallery` (`news_id`)");
        // widget uses its integer id as a plain primary key without AUTOINCREMENT, so the caller
        // supplies the id on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER NOT NULL, `section` TEXT, `category` TEXT, `title` TEXT, `namedRequest` TEXT, `namedRequest1` TEXT, `operation` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_id` ON `widget` (`id`)");
        // Bookkeeping table holding the schema identity hash that RoomOpenHelper compares on each
        // open. It is created alongside the entity tables so a new file is stamped in the same
        // step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps exactly one row. Running this again overwrites
        // the stored hash instead of failing or adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7cb5b3084296111da285df167966ec4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `Content_providers`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `Newspaper`");
        _db.execSQL("DROP TABLE IF EXISTS `Newspaper_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Newspaper_sub_category`");
        _db.execSQL("DROP TABLE IF EXISTS `News_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Search_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Gallery`");
        _db.execSQL("DROP TABLE IF EXISTS `widget`");
        // mCallbacks is null when the builder registered no callbacks. Each registered callback is
        // told about the destructive rebuild after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object before anything else, so tracker setup
        // and callbacks that query through it see this connection.
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement off by default and the setting lasts only for one
        // connection. Without this, every FOREIGN KEY clause above would be ignored on this
        // connection.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before callbacks run, so writes
        // they make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 means not part of it), default value (null means none declared), and a marker that
        // the expectation comes from the entity definition.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(3);
        _columnsConfiguration.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no extra indexes. A real
        // Configuration table carrying even one index would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        // Reads the live table's columns, foreign keys and indexes from SQLite's catalog. A table
        // that does not exist comes back with no columns, so it fails the equality below.
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        // Equality covers the table name, columns, foreign keys and indexes together. A column's
        // name, affinity, NOT NULL flag and key position all have to agree.
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          // The failure text names the table and its entity class, then prints the expected and
          // the found shape one after the other. The helper turns a false result into an error
          // carrying this text.
          return new RoomOpenHelper.ValidationResult(false, "Configuration(pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsContentProviders = new HashMap<String, TableInfo.Column>(3);
        _columnsContentProviders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentProviders.put("producer", new TableInfo.Column("producer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentProviders.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentProviders = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE and ON UPDATE actions, the
        // child columns, and the parent columns they pair with in order.
        _foreignKeysContentProviders.add(new TableInfo.ForeignKey("Country", "NO ACTION", "NO ACTION", Arrays.asList("country_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentProviders = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the index name, the unique flag, the indexed columns, and one
        // sort order per column. The name has to match the CREATE INDEX statement exactly.
        _indicesContentProviders.add(new TableInfo.Index("index_Content_providers_country_id", false, Arrays.asList("country_id"), Arrays.asList("ASC")));
        final TableInfo _infoContentProviders = new TableInfo("Content_providers", _columnsContentProviders, _foreignKeysContentProviders, _indicesContentProviders);
        final TableInfo _existingContentProviders = TableInfo.read(_db, "Content_providers");
        if (! _infoContentProviders.equals(_existingContentProviders)) {
          return new RoomOpenHelper.ValidationResult(false, "Content_providers(pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryContentProvidersEntity).\n"
                  + " Expected:\n" + _infoContentProviders + "\n"
                  + " Found:\n" + _existingContentProviders);
        }
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `selected` is expected as INTEGER NOT NULL, not part of the key. A file where this
        // column is nullable would fail validation.
        _columnsCountry.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("configuration_id", new TableInfo.Column("configuration_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCountry.add(new TableInfo.ForeignKey("Configuration", "NO ACTION", "NO ACTION", Arrays.asList("configuration_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(1);
        _indicesCountry.add(new TableInfo.Index("index_Country_configuration_id", false, Arrays.asList("configuration_id"), Arrays.asList("ASC")));
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Twenty-one columns are expected. The map's capacity argument only sizes the HashMap and
        // has no effect on what is compared.
        final HashMap<String, TableInfo.Column> _columnsNewspaper = new HashMap<String, TableInfo.Column>(21);
        _columnsNewspaper.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("shareURL", new TableInfo.Column("shareURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("expireDate", new TableInfo.Column("expireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // namedRequest is NOT NULL but not part of the key. It only has the non-unique index
        // listed below.
        _columnsNewspaper.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 places appWidgetId after id (position 1), so the expected primary key is
        // the ordered pair (id, appWidgetId), matching PRIMARY KEY(`id`, `appWidgetId`).
        _columnsNewspaper.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("producer_url", new TableInfo.Column("producer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("producer_name", new TableInfo.Column("producer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("periodicity_days", new TableInfo.Column("periodicity_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("periodicity_descriptionEN", new TableInfo.Column("periodicity_descriptionEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("periodicity_descriptionPT", new TableInfo.Column("periodicity_descriptionPT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("periodicity_descriptionBR", new TableInfo.Column("periodicity_descriptionBR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("source_itemID", new TableInfo.Column("source_itemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("image_publishDate", new TableInfo.Column("image_publishDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("image_image_dimensions_height", new TableInfo.Column("image_image_dimensions_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaper.put("image_image_dimensions_width", new TableInfo.Column("image_image_dimensions_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewspaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewspaper = new HashSet<TableInfo.Index>(2);
        _indicesNewspaper.add(new TableInfo.Index("index_Newspaper_namedRequest", false, Arrays.asList("namedRequest"), Arrays.asList("ASC")));
        _indicesNewspaper.add(new TableInfo.Index("index_Newspaper_scope", false, Arrays.asList("scope"), Arrays.asList("ASC")));
        final TableInfo _infoNewspaper = new TableInfo("Newspaper", _columnsNewspaper, _foreignKeysNewspaper, _indicesNewspaper);
        final TableInfo _existingNewspaper = TableInfo.read(_db, "Newspaper");
        if (! _infoNewspaper.equals(_existingNewspaper)) {
          return new RoomOpenHelper.ValidationResult(false, "Newspaper(pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity).\n"
                  + " Expected:\n" + _infoNewspaper + "\n"
                  + " Found:\n" + _existingNewspaper);
        }
        final HashMap<String, TableInfo.Column> _columnsNewspaperCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsNewspaperCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperCategories.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // namedRequest is key position 1 and country_id (two lines below) is position 2, which
        // reproduces PRIMARY KEY(`namedRequest`, `country_id`) in that order.
        _columnsNewspaperCategories.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperCategories.put("iconImageName", new TableInfo.Column("iconImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // country_id is both NOT NULL and the second key column. It also carries its own index and
        // the foreign key to Country.
        _columnsNewspaperCategories.put("country_id", new TableInfo.Column("country_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewspaperCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNewspaperCategories.add(new TableInfo.ForeignKey("Country", "NO ACTION", "NO ACTION", Arrays.asList("country_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNewspaperCategories = new HashSet<TableInfo.Index>(2);
        _indicesNewspaperCategories.add(new TableInfo.Index("index_Newspaper_categories_country_id", false, Arrays.asList("country_id"), Arrays.asList("ASC")));
        // This index covers the same leading column as the primary key, but it is still listed, so
        // it has to exist in the file for validation to pass.
        _indicesNewspaperCategories.add(new TableInfo.Index("index_Newspaper_categories_namedRequest", false, Arrays.asList("namedRequest"), Arrays.asList("ASC")));
        final TableInfo _infoNewspaperCategories = new TableInfo("Newspaper_categories", _columnsNewspaperCategories, _foreignKeysNewspaperCategories, _indicesNewspaperCategories);
        final TableInfo _existingNewspaperCategories = TableInfo.read(_db, "Newspaper_categories");
        if (! _infoNewspaperCategories.equals(_existingNewspaperCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "Newspaper_categories(pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity).\n"
                  + " Expected:\n" + _infoNewspaperCategories + "\n"
                  + " Found:\n" + _existingNewspaperCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsNewspaperSubCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsNewspaperSubCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperSubCategory.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperSubCategory.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperSubCategory.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // country_id is NOT NULL yet key position 0, because only namedRequest forms this table's
        // key. It takes part in the composite foreign key instead.
        _columnsNewspaperSubCategory.put("country_id", new TableInfo.Column("country_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewspaperSubCategory.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewspaperSubCategory = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent column lists pair up by position: category_id goes to namedRequest
        // and country_id to country_id. Swapping the order in either list would no longer match
        // the file.
        _foreignKeysNewspaperSubCategory.add(new TableInfo.ForeignKey("Newspaper_categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id", "country_id"), Arrays.asList("namedRequest", "country_id")));
        final HashSet<TableInfo.Index> _indicesNewspaperSubCategory = new HashSet<TableInfo.Index>(3);
        _indicesNewspaperSubCategory.add(new TableInfo.Index("index_Newspaper_sub_category_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesNewspaperSubCategory.add(new TableInfo.Index("index_Newspaper_sub_category_country_id", false, Arrays.asList("country_id"), Arrays.asList("ASC")));
        _indicesNewspaperSubCategory.add(new TableInfo.Index("index_Newspaper_sub_category_parent", false, Arrays.asList("parent"), Arrays.asList("ASC")));
        final TableInfo _infoNewspaperSubCategory = new TableInfo("Newspaper_sub_category", _columnsNewspaperSubCategory, _foreignKeysNewspaperSubCategory, _indicesNewspaperSubCategory);
        final TableInfo _existingNewspaperSubCategory = TableInfo.read(_db, "Newspaper_sub_category");
        if (! _infoNewspaperSubCategory.equals(_existingNewspaperSubCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Newspaper_sub_category(pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity).\n"
                  + " Expected:\n" + _infoNewspaperSubCategory + "\n"
                  + " Found:\n" + _existingNewspaperSubCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsNewsCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("namedRequestHistory", new TableInfo.Column("namedRequestHistory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("iconImageName", new TableInfo.Column("iconImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("country_id", new TableInfo.Column("country_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNewsCategories.add(new TableInfo.ForeignKey("Country", "NO ACTION", "NO ACTION", Arrays.asList("country_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNewsCategories = new HashSet<TableInfo.Index>(1);
        _indicesNewsCategories.add(new TableInfo.Index("index_News_categories_country_id", false, Arrays.asList("country_id"), Arrays.asList("ASC")));
        final TableInfo _infoNewsCategories = new TableInfo("News_categories", _columnsNewsCategories, _foreignKeysNewsCategories, _indicesNewsCategories);
        final TableInfo _existingNewsCategories = TableInfo.read(_db, "News_categories");
        if (! _infoNewsCategories.equals(_existingNewsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "News_categories(pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity).\n"
                  + " Expected:\n" + _infoNewsCategories + "\n"
                  + " Found:\n" + _existingNewsCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsSearchCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCategories.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // namedRequest alone is the key (position 1). The three namedRequestSearch columns are
        // plain nullable text.
        _columnsSearchCategories.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCategories.put("namedRequestSearchNews", new TableInfo.Column("namedRequestSearchNews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCategories.put("namedRequestSearchHeadlines", new TableInfo.Column("namedRequestSearchHeadlines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCategories.put("namedRequestSearchPublications", new TableInfo.Column("namedRequestSearchPublications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // country_id here is nullable (NOT NULL flag false), unlike the two category tables, which
        // agrees with the TEXT column without NOT NULL in createAllTables.
        _columnsSearchCategories.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSearchCategories.add(new TableInfo.ForeignKey("Country", "NO ACTION", "NO ACTION", Arrays.asList("country_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSearchCategories = new HashSet<TableInfo.Index>(1);
        _indicesSearchCategories.add(new TableInfo.Index("index_Search_categories_country_id", false, Arrays.asList("country_id"), Arrays.asList("ASC")));
        final TableInfo _infoSearchCategories = new TableInfo("Search_categories", _columnsSearchCategories, _foreignKeysSearchCategories, _indicesSearchCategories);
        final TableInfo _existingSearchCategories = TableInfo.read(_db, "Search_categories");
        if (! _infoSearchCategories.equals(_existingSearchCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "Search_categories(pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity).\n"
                  + " Expected:\n" + _infoSearchCategories + "\n"
                  + " Found:\n" + _existingSearchCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        // id is INTEGER with key position 1. The AUTOINCREMENT keyword is not among the compared
        // properties, so validation does not check it.
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("searchCategory", new TableInfo.Column("searchCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(2);
        _indicesSearchHistory.add(new TableInfo.Index("index_Search_history_searchCategory", false, Arrays.asList("searchCategory"), Arrays.asList("ASC")));
        // The unique flag true with two columns and two ASC orders describes the composite unique
        // index on (searchCategory, searchQuery). The column order must match the CREATE
        // statement.
        _indicesSearchHistory.add(new TableInfo.Index("index_Search_history_searchCategory_searchQuery", true, Arrays.asList("searchCategory", "searchQuery"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("Search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "Search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "Search_history(pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorites.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("newspaper_id", new TableInfo.Column("newspaper_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so the table must not declare one. The only expected index
        // is on newspaper_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(1);
        _indicesFavorites.add(new TableInfo.Index("index_Favorites_newspaper_id", false, Arrays.asList("newspaper_id"), Arrays.asList("ASC")));
        final TableInfo _infoFavorites = new TableInfo("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "Favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorites(pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // Thirty-one columns are expected, including the flattened content_, photo_ and video_
        // groups. Any column added to the News CREATE statement has to be added here too, or
        // validation fails.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(31);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // appWidgetId is NOT NULL but not part of the key, because News is keyed on its
        // AUTOINCREMENT id alone.
        _columnsNews.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("lead", new TableInfo.Column("lead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("producer_url", new TableInfo.Column("producer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("producer_name", new TableInfo.Column("producer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_title", new TableInfo.Column("content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_body", new TableInfo.Column("content_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_dateTime", new TableInfo.Column("content_dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_lead", new TableInfo.Column("content_lead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_producer_url", new TableInfo.Column("content_producer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content_producer_name", new TableInfo.Column("content_producer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_title", new TableInfo.Column("photo_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_credits", new TableInfo.Column("photo_credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_description", new TableInfo.Column("photo_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_contentType", new TableInfo.Column("photo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_photo_dimensions_height", new TableInfo.Column("photo_photo_dimensions_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_photo_dimensions_width", new TableInfo.Column("photo_photo_dimensions_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(4);
        _indicesNews.add(new TableInfo.Index("index_News_namedRequest", false, Arrays.asList("namedRequest"), Arrays.asList("ASC")));
        _indicesNews.add(new TableInfo.Index("index_News_scope", false, Arrays.asList("scope"), Arrays.asList("ASC")));
        _indicesNews.add(new TableInfo.Index("index_News_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        _indicesNews.add(new TableInfo.Index("index_News_appWidgetId", false, Arrays.asList("appWidgetId"), Arrays.asList("ASC")));
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, TableInfo.Column> _columnsGallery = new HashMap<String, TableInfo.Column>(9);
        _columnsGallery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("news_id", new TableInfo.Column("news_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("photo_dimensions_height", new TableInfo.Column("photo_dimensions_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGallery.put("photo_dimensions_width", new TableInfo.Column("photo_dimensions_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGallery = new HashSet<TableInfo.ForeignKey>(1);
        // Expected link from Gallery.news_id to News.id with NO ACTION on update and delete, the
        // same as the clause in the CREATE statement.
        _foreignKeysGallery.add(new TableInfo.ForeignKey("News", "NO ACTION", "NO ACTION", Arrays.asList("news_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGallery = new HashSet<TableInfo.Index>(1);
        _indicesGallery.add(new TableInfo.Index("index_Gallery_news_id", false, Arrays.asList("news_id"), Arrays.asList("ASC")));
        final TableInfo _infoGallery = new TableInfo("Gallery", _columnsGallery, _foreignKeysGallery, _indicesGallery);
        final TableInfo _existingGallery = TableInfo.read(_db, "Gallery");
        if (! _infoGallery.equals(_existingGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "Gallery(pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity).\n"
                  + " Expected:\n" + _infoGallery + "\n"
                  + " Found:\n" + _existingGallery);
        }
        final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(7);
        // widget's id is the integer primary key (position 1). The separate index on id, listed
        // below, must also exist in the file.
        _columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("namedRequest", new TableInfo.Column("namedRequest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("namedRequest1", new TableInfo.Column("namedRequest1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidget = new HashSet<TableInfo.Index>(1);
        // The named non-unique index on id is part of the expected shape, so a file lacking
        // index_widget_id fails validation even though the primary key already covers id.
        _indicesWidget.add(new TableInfo.Index("index_widget_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoWidget = new TableInfo("widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
        final TableInfo _existingWidget = TableInfo.read(_db, "widget");
        if (! _infoWidget.equals(_existingWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "widget(pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity).\n"
                  + " Expected:\n" + _infoWidget + "\n"
                  + " Found:\n" + _existingWidget);
        }
        // Reached only when all thirteen tables matched. A successful result with no message lets
        // the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d7cb5b3084296111da285df167966ec4", "fb8b92f9eb89a1206f436c5425d03b3a");
    // The file name comes from the builder. The platform helper treats a null name as an in-memory
    // database. The callback built above is what drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder decides which SQLite implementation backs the helper, and the
    // result is returned unopened. Opening happens later, on first use.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text table with shadow content tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view needs to be expanded into its
    // underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the table names exactly, case included. A table left out of this list
    // would still accept writes, but observers of it would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Configuration","Content_providers","Country","Newspaper","Newspaper_categories","Newspaper_sub_category","News_categories","Search_categories","Search_history","Favorites","News","Gallery","widget");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than the raw connection's, so
      // change tracking is synchronised and observers learn about the cleared tables.
      super.beginTransaction();
      // Postpones foreign-key checks until commit. Each table is therefore emptied without
      // failures part-way through. Deleting Configuration while Country rows still refer to it
      // would otherwise fail immediately, before Country is itself emptied.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `Content_providers`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `Newspaper`");
      // With checks deferred, the order of these deletes does not affect success. By commit time
      // every child and parent table is empty, so no foreign key is left unmatched.
      _db.execSQL("DELETE FROM `Newspaper_sub_category`");
      _db.execSQL("DELETE FROM `Newspaper_categories`");
      _db.execSQL("DELETE FROM `News_categories`");
      _db.execSQL("DELETE FROM `Search_categories`");
      _db.execSQL("DELETE FROM `Search_history`");
      _db.execSQL("DELETE FROM `Favorites`");
      _db.execSQL("DELETE FROM `Gallery`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `widget`");
      // Without this mark, endTransaction below would roll back, and every deleted row would come
      // back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. If this call was nested inside a caller's transaction, the
      // deletions only take effect when that outer transaction commits.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the deleted data is not left in the log.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. When an outer transaction is still
      // active, compaction is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryContentProvidersDao.class, CountryContentProvidersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewspaperCategoriesDao.class, NewspaperCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewspaperSubCategoriesDao.class, NewspaperSubCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsCategoriesDao.class, NewsCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchCategoryDao.class, SearchCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewspaperDao.class, NewspaperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDao.class, WidgetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public ConfigurationDao configurationDao() {
    // Fast path: a volatile read that returns the DAO once it has been published, with no
    // synchronisation cost.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      // Locks on the database object itself. All thirteen accessors share this lock, so creating
      // one DAO briefly blocks the first-time creation of the others.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO while this
        // one was waiting. Without the re-check, two instances could be built and one of them
        // would be lost.
        if(_configurationDao == null) {
          // The DAO receives this database, so its queries share this helper, its transactions and
          // its change tracking.
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        // Returned inside the lock, so a caller racing with the creating thread still gets the
        // single stored instance.
        return _configurationDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public CountryContentProvidersDao cpDao() {
    if (_countryContentProvidersDao != null) {
      return _countryContentProvidersDao;
    } else {
      synchronized(this) {
        if(_countryContentProvidersDao == null) {
          _countryContentProvidersDao = new CountryContentProvidersDao_Impl(this);
        }
        return _countryContentProvidersDao;
      }
    }
  }

  @Override
  public NewspaperCategoriesDao newspaperCategoriesDao() {
    if (_newspaperCategoriesDao != null) {
      return _newspaperCategoriesDao;
    } else {
      synchronized(this) {
        if(_newspaperCategoriesDao == null) {
          _newspaperCategoriesDao = new NewspaperCategoriesDao_Impl(this);
        }
        return _newspaperCategoriesDao;
      }
    }
  }

  @Override
  public NewspaperSubCategoriesDao newspaperSubCategoriesDao() {
    if (_newspaperSubCategoriesDao != null) {
      return _newspaperSubCategoriesDao;
    } else {
      synchronized(this) {
        if(_newspaperSubCategoriesDao == null) {
          _newspaperSubCategoriesDao = new NewspaperSubCategoriesDao_Impl(this);
        }
        return _newspaperSubCategoriesDao;
      }
    }
  }

  @Override
  public NewsCategoriesDao newsCategoriesDao() {
    if (_newsCategoriesDao != null) {
      return _newsCategoriesDao;
    } else {
      synchronized(this) {
        if(_newsCategoriesDao == null) {
          _newsCategoriesDao = new NewsCategoriesDao_Impl(this);
        }
        return _newsCategoriesDao;
      }
    }
  }

  @Override
  public SearchCategoryDao searchCategoriesDao() {
    if (_searchCategoryDao != null) {
      return _searchCategoryDao;
    } else {
      synchronized(this) {
        if(_searchCategoryDao == null) {
          _searchCategoryDao = new SearchCategoryDao_Impl(this);
        }
        return _searchCategoryDao;
      }
    }
  }

  @Override
  public NewspaperDao newspaperDao() {
    if (_newspaperDao != null) {
      return _newspaperDao;
    } else {
      synchronized(this) {
        if(_newspaperDao == null) {
          _newspaperDao = new NewspaperDao_Impl(this);
        }
        return _newspaperDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public WidgetDao widgetDao() {
    if (_widgetDao != null) {
      return _widgetDao;
    } else {
      synchronized(this) {
        if(_widgetDao == null) {
          _widgetDao = new WidgetDao_Impl(this);
        }
        return _widgetDao;
      }
    }
  }
}
