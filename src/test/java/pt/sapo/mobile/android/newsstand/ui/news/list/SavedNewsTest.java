/*
 * Saves a news item from its details page, finds it in the saved tab, removes it there in edit
 * mode and undoes the removal. Each change is confirmed in storage, through the three photos
 * stored for item "n001" and the app's saved lookup, as well as on screen. The order matters:
 * details is closed and main brought back before the list is read, and undo is tapped only after
 * the removal shows in storage.
 */
package pt.sapo.mobile.android.newsstand.ui.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.model.PhotoModel;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsDetailsActivityTest;

public class SavedNewsTest extends AppTest {

    /**
     * Reads the stored photos synchronously through blockingGet. Their count shows whether a save
     * or a removal reached storage.
     */
    private int photosStored(String identifier) {
        return PhotoModel.getInstance().selectPhotosForNewsItem(identifier).blockingGet().size();
    }

    @Test
    public void savedItemIsListedInTheSavedTabAndRemovalThereCanBeUndone() {
        MainActivity main = NewsDetailsActivityTest.openNewsList(() -> launch(null), this::next);
        NewsDetailsActivityTest.tapNewsItem(main, 0);
        Activity details = next("the news details");
        cover(main);
        NewsDetailsActivityTest.page(details).findViewById(R.id.action_save).performClick();
        // The save counts as done once all three photos are stored.
        waitFor("the save", () -> photosStored("n001") == 3);
        assertTrue(app.isNewsItemSaved("n001"));
        details.findViewById(R.id.fab_close).performClick();
        waitFor("the details to close", details::isFinishing);
        back(details, main);

        RecyclerView list = main.findViewById(R.id.news_rv);
        // The wait lets the pending layout finish, so the row at position 0 shows the saved state
        // before it is read.
        waitFor("the list laid out", () -> !list.isLayoutRequested());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.archive).getVisibility());
        tap(main.findViewById(R.id.categories_tab), "Guardados");
        // The wait checks both a count of 1 and that the saved title is among the rows.
        waitFor("the saved tab", () -> list.getAdapter().getItemCount() == 1
                && find(list, "Governo aprova plano de investimento na ferrovia") != null);

        main.findViewById(R.id.fab_fav_edit).performClick();
        // Edit mode shows through the remove button on row 0 being visible.
        waitFor("the edit mode", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fab_remove).isShown());
        // Pull to refresh is off while editing.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeContainer)).isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fab_remove).performClick();
        // The removal clears the three stored photos. With the only saved item gone, the empty
        // view shows.
        waitFor("the removal", () -> photosStored("n001") == 0);
        assertFalse(app.isNewsItemSaved("n001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_saved_news).getVisibility());

        // Material's snackbar action id. The undo button is clicked only once the snackbar is in
        // the hierarchy.
        waitFor("the undo", () -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor("the item back", () -> photosStored("n001") == 3);
        assertTrue(app.isNewsItemSaved("n001"));
        // Undo restores both the stored photos and the single row.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
