/*
 * Saves the first two items of the current list through NewsRepository, then counts their photo
 * rows through PhotoModel. Saving n001 stores its three gallery photos, and n002 stores none. A
 * second fetch of the list keeps both saved items with their galleries. Deleting n001 removes its
 * rows, and saving it again restores them.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository;

public class NewsModelTest extends AppTest {

    /**
     * Fetches the current list with the arguments these tests always use and blocks until it
     * arrives. Calling it again acts as a refresh.
     */
    private static List<NewsEntity> current() {
        return NewsRepository.getInstance().getNews("PT_News_Current", "PT_News_Current_History", "", 0, 30).blockingGet();
    }

    /**
     * Counts the photo rows stored for one news identifier.
     */
    private static int photos(String identifier) {
        return PhotoModel.getInstance().selectPhotosForNewsItem(identifier).blockingGet().size();
    }

    @Test
    public void savedItemKeepsItsGalleryRowsThroughRefreshesUntilUnsaved() {
        List<NewsEntity> news = current();
        // Relies on the order of the list: the first item has a gallery and the second does not.
        NewsEntity withGallery = news.get(0);
        NewsEntity withoutGallery = news.get(1);
        withGallery.setSaved(true);
        NewsRepository.getInstance().savedNewsItem(withGallery);
        withoutGallery.setSaved(true);
        NewsRepository.getInstance().savedNewsItem(withoutGallery);
        assertEquals(3, photos("n001"));
        assertEquals(0, photos("n002"));

        // A refresh replaces the cached list but keeps the saved rows.
        current();
        // Both ids are expected, in this order, after the refresh.
        assertEquals(List.of("n001", "n002"), NewsRepository.getInstance().getSavedNewsIds().blockingGet());
        List<NewsEntity> saved = NewsRepository.getInstance().getSavedNews().blockingGet();
        assertEquals("Governo aprova plano de investimento na ferrovia", saved.get(0).getContent().getTitle());
        assertEquals(3, saved.get(0).getContent().getPhotoGallery().getPhotos().size());
        // A saved item without a gallery still has a content object whose gallery is null. The
        // by-url path instead gives a null content for that case.
        assertNull(saved.get(1).getContent().getPhotoGallery());

        // Unsaving removes the item's photo rows along with its saved id.
        NewsRepository.getInstance().deleteNewsItem(saved.get(0));
        assertEquals(0, photos("n001"));
        assertEquals(List.of("n002"), NewsRepository.getInstance().getSavedNewsIds().blockingGet());

        // Saving it again (the undo) stores the gallery again.
        NewsRepository.getInstance().savedNewsItem(saved.get(0));
        assertEquals(3, photos("n001"));
    }
}
