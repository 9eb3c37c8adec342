/*
 * Checks what NewsRepository.getNewsItemByUrl returns for three links: an item whose content
 * carries a three-photo gallery, an item with no content at all, and a link that matches no item.
 * The first two are read through byUrl. The third is observed as a stream that ends in a
 * NullPointerException.
 */
package pt.sapo.mobile.android.newsstand.data.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository;

public class NewsItemByUrlDeserializerTest extends AppTest {

    /**
     * Blocks until the stream emits its first item. blockingFirst rethrows a stream error, so the
     * no-item case below uses a test observer instead of this helper.
     */
    private static NewsEntity byUrl(String url) {
        return NewsRepository.getInstance().getNewsItemByUrl(url).blockingFirst();
    }

    @Test
    public void itemByUrlCarriesItsTextsAndItsFirstGalleryWithItsLink() {
        NewsEntity withGallery = byUrl("https://noticias.example/ferrovia-plano");
        assertEquals("n001", withGallery.getIdentifier());
        assertEquals("Governo aprova plano de investimento na ferrovia", withGallery.getTitle());
        assertTrue(withGallery.getBody().startsWith("<p>Linhas do interior"));
        assertEquals("Diário da Manhã", withGallery.getProducer().getName());
        assertEquals(3, withGallery.getContent().getPhotoGallery().getPhotos().size());
        // Index 2 is the third photo, so its path ends in "-2" while its description ends in
        // "imagem 3".
        assertTrue(withGallery.getContent().getPhotoGallery().getPhotos().get(2).getUrl().endsWith("/img/news/ferrovia-plano-2.png"));
        assertEquals("Governo aprova plano de investimento na ferrovia, imagem 3",
                withGallery.getContent().getPhotoGallery().getPhotos().get(2).getDescription());
        // The details screen falls back from the content's empty texts to the item's own, and
        // opens the content's link.
        assertEquals("", withGallery.getContent().getTitle());
        // The content's openBrowser gives back the same link the item was fetched by.
        assertEquals("https://noticias.example/ferrovia-plano", withGallery.getContent().openBrowser());
        assertEquals("Diário da Manhã", withGallery.getContent().getProducer().getName());

        NewsEntity withoutGallery = byUrl("https://noticias.example/chuva-norte");
        assertEquals("n002", withoutGallery.getIdentifier());
        // An item without a gallery has no content object at all, so getContent() must be
        // null-checked before it is used.
        assertNull(withoutGallery.getContent());

        // No item at that link: the fetch fails, and the details screen keeps what it shows.
        NewsRepository.getInstance().getNewsItemByUrl("https://noticias.example/nenhuma").test()
                .awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertError(NullPointerException.class);
    }
}
