/*
 * Drives the main screen through the sports category's sub-category filter from start to finish.
 * It launches the app, picks the tab at adapter position 3, opens the filter, types into its
 * search view and taps the one row left. The checks read two sources: covers() reads the view
 * model's newspaper list, and rows() reads the labels the filter list has bound. The field main
 * must be set before model(), covers() or rows() run, because each one reaches the activity
 * through it.
 */
package pt.sapo.mobile.android.newsstand.ui.main.sub_categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.libraries.vega.VegaLayoutManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel;

public class SubCategoryFragmentTest extends AppTest {

    /**
     * Assigned by the test right after launch. Until then model() has no activity to scope the
     * ViewModelProvider to.
     */
    private MainActivity main;

    /**
     * A ViewModelProvider scoped to main returns the instance already held in that activity's
     * store, so the state read here is the screen's live state.
     */
    private MainViewModel model() {
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    /**
     * Returns titles in the view model's list order, not the on-screen order.
     */
    private List<String> covers() {
        List<String> titles = new ArrayList<>();
        for (NewspaperEntity cover : model().getNewspapersList()) {
            titles.add(cover.getTitle());
        }
        return titles;
    }

    /**
     * Scrolls to each row before reading it, because findViewHolderForAdapterPosition returns null
     * for rows that are not laid out. An empty adapter gives an empty list.
     */
    private List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            list.scrollToPosition(i);
            waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.spinner_text))
                    .getText().toString());
        }
        return titles;
    }

    @Test
    public void filterListsTheSubCategoriesFiltersAsTypedAndReloadsTheChosenOne() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        main = (MainActivity) next("main");
        // The filter button is checked only once loading has ended, so the check does not run
        // mid-load on the first category.
        waitFor("the covers", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
        View filters = main.findViewById(R.id.fab_filters);
        assertNotEquals(View.VISIBLE, filters.getVisibility());

        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        // Scrolling first makes a holder exist at position 3, the sports tab here, before it is
        // clicked.
        tabs.scrollToPosition(3);
        waitFor("the sports tab", () -> tabs.findViewHolderForAdapterPosition(3) != null);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("the sports covers", () -> Boolean.FALSE.equals(model().isLoading().getValue())
                && filters.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Bola Redonda", "Golo Diário", "Motor Semanal", "Pista e Rali"), covers());
        assertEquals("Todos", model().getSelectedSubCategory());

        filters.performClick();
        waitFor("the filter", () -> main.findViewById(R.id.filters_rv) != null);
        RecyclerView list = main.findViewById(R.id.filters_rv);
        assertTrue(list.getLayoutManager() instanceof VegaLayoutManager);
        assertEquals(List.of("Modalidades", "Todos", "Futebol", "Motores"), rows(list));

        ((SearchView) main.findViewById(R.id.search_view)).setQuery("fut", false);
        // "fut" should leave one of the four rows, so the rows are read only after the adapter
        // count drops to 1.
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Futebol"), rows(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spinner_item_container).performClick();
        // The three conditions are checked together, so the list is not read while it is empty
        // between the fragment closing and the new covers arriving.
        waitFor("the filtered covers", () -> main.getSupportFragmentManager().findFragmentByTag(SubCategoryFragment.TAG) == null
                && Boolean.FALSE.equals(model().isLoading().getValue()) && !model().getNewspapersList().isEmpty());
        assertEquals(List.of("Bola Redonda", "Golo Diário"), covers());
        // The chosen sub-category is checked through its request name as well as its label.
        assertEquals("PT_Covers_Sports_Football", model().getSelectedNameRequest());
        assertEquals("Futebol", model().getSelectedSubCategory());
    }
}
