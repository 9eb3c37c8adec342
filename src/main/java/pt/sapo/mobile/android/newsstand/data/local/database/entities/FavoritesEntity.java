/*
 * Room row of the `favorites` table. Each row is keyed by a non-null string id and stores a
 * newspaper id that may be null.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorites")
public class FavoritesEntity {

    /**
     * Room requires a non-null primary key, so id must be set before the entity is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String newspaperId;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getNewspaperId() {
        return newspaperId;
    }

    public void setNewspaperId(String newspaperId) {
        this.newspaperId = newspaperId;
    }

}
