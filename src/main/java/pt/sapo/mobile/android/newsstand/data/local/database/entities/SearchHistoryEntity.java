/*
 * Record of one search the user ran. It holds the query text, the kind of search chosen through
 * the three category constants, and the time the record was created. Fields are public and also
 * have accessors.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import java.util.Date;

public class SearchHistoryEntity {

    public static final String TAG = "SearchHistoryEntity";

    /**
     * Values for searchCategory; the int default of 0 matches none of them until one is set.
     */
    public static final int SEARCH_NEWSPAPER = 1;
    public static final int SEARCH_HEADLINES = 2;
    public static final int SEARCH_NEWS = 3;

    public int id;

    public String searchQuery;

    public int searchCategory;

    /**
     * Stamped with the current time when the object is built; setInsertedAt replaces it.
     */
    public Date insertedAt = new Date(System.currentTimeMillis());

    public SearchHistoryEntity() {
    }

    /**
     * Leaves searchCategory at 0 and insertedAt at creation time.
     */
    public SearchHistoryEntity(final int id, final String searchQuery) {
        this.id = id;
        this.searchQuery = searchQuery;
    }

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getSearchQuery() {
        return this.searchQuery;
    }

    public void setSearchQuery(final String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public int getSearchCategory() {
        return this.searchCategory;
    }

    public void setSearchCategory(final int searchCategory) {
        this.searchCategory = searchCategory;
    }

    public Date getInsertedAt() {
        return this.insertedAt;
    }

    public void setInsertedAt(final Date insertedAt) {
        this.insertedAt = insertedAt;
    }
}
