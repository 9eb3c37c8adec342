package pt.sapo.mobile.android.newsstand.ui.newspaper.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;

public class NewspaperFragmentTest extends AppTest {

    /**
     * Null until startMain runs, and then it holds the launched main activity.
     */
    private MainActivity main;
    private NewspaperFragment fragment;
    private RecyclerView covers;

    private void startMain() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        main = (MainActivity) next("main");
        fragment = (NewspaperFragment) main.getSupportFragmentManager().findFragmentByTag(NewspaperFragment.TAG);
        covers = main.findViewById(R.id.newspapers);
        // The wait ends either when the adapter holds covers or when the empty favorites view
        // shows, so it works whichever list opens first.
        waitFor("the covers", () -> !fragment.coverItemAdapter.newspapers.isEmpty()
                || main.findViewById(R.id.no_favorites).getVisibility() == View.VISIBLE);
    }

    /**
     * A ViewModelProvider on the same activity returns that activity's stored MainViewModel rather
     * than a new one, so its loading flag and page counter are the ones the screen uses.
     */
    private MainViewModel model() {
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    /**
     * Reads the adapter's data list rather than the bound views, so covers that are off screen are
     * included.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (NewspaperEntity cover : fragment.coverItemAdapter.newspapers) {
            titles.add(cover.getTitle());
        }
        return titles;
    }

    private List<String> tabs() {
        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        List<String> titles = new ArrayList<>();
        // Adapter position 0 is skipped, so the category at index n sits at position n + 1; tapTab
        // uses the same offset. Each tab is scrolled into view and waited on, because a holder
        // exists only for a position that has been laid out.
        for (int i = 1; i < tabs.getAdapter().getItemCount(); i++) {
            tabs.scrollToPosition(i);
            int position = i;
            waitFor("the tab", () -> tabs.findViewHolderForAdapterPosition(position) != null);
            titles.add(((TextView) tabs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nav_label))
                    .getText().toString());
        }
        tabs.scrollToPosition(0);
        return titles;
    }

    private View holder(int position) {
        covers.scrollToPosition(position);
        waitFor("the cover at " + position, () -> covers.findViewHolderForAdapterPosition(position) != null);
        return covers.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapTab(int category) {
        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        // With the offset, tapTab(0) clicks position 1, which is the "Favoritos" tab, and
        // tapTab(1) clicks "Generalistas".
        tabs.scrollToPosition(category + 1);
        waitFor("the tab", () -> tabs.findViewHolderForAdapterPosition(category + 1) != null);
        tabs.findViewHolderForAdapterPosition(category + 1).itemView.performClick();
        // A null loading value counts as finished, because only Boolean.TRUE keeps the wait going.
        waitFor("the tab's covers", () -> !Boolean.TRUE.equals(model().isLoading().getValue()));
    }

    @Test
    public void coversListShowsTheFirstCategoryAndOpensACover() {
        startMain();
        assertEquals(List.of("Favoritos", "Generalistas", "Desporto", "Economia", "Revistas"), tabs());
        assertEquals(List.of("Diário da Manhã", "Folha do Porto", "Correio do Atlântico", "A Voz do Tejo"), titles());
        // The ads stand-in never fills: the ad cell gives way to the covers.
        assertEquals(0, fragment.coverItemAdapter.getNumberOfAds());
        assertEquals(4, covers.getAdapter().getItemCount());
        assertNull(((ImageView) holder(0).findViewById(R.id.iv_cover)).getColorFilter());
        assertNotNull(((ImageView) holder(3).findViewById(R.id.iv_cover)).getColorFilter());

        // The card of position 1 ("Folha do Porto") must start the details activity with that
        // cover's request name, position and category.
        holder(1).findViewById(R.id.vCard).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewspaperDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PT_Covers_Generalist", intent.getStringExtra("named_request"));
        // The defaults passed (-1 and true) are the opposite of the expected values, so each check
        // passes only if the extra was actually set.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("Generalistas", intent.getStringExtra("category"));
        assertFalse(intent.getBooleanExtra("history", true));
    }

    @Test
    public void editModeRemovesAFavoriteAndUndoPutsItBack() {
        // The favorites are seeded in the order 1002 then 1000, and the favorites tab lists them
        // in that same order.
        favorite("1002", "correio-atlantico-0");
        favorite("1000", "diario-da-manha-0");
        startMain();
        // The favorites tab comes first, in favorites order.
        assertEquals(List.of("Correio do Atlântico", "Diário da Manhã"), titles());
        View edit = main.findViewById(R.id.fab_fav_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());

        edit.performClick();
        waitFor("edit mode", () -> holder(0).findViewById(R.id.fab_remove).getVisibility() == View.VISIBLE);
        // Pull to refresh is off while editing.
        assertFalse(((SwipeRefreshLayout) fragment.requireView().findViewById(R.id.swipeContainer)).isEnabled());
        holder(0).findViewById(R.id.fab_remove).performClick();
        // Removal is applied asynchronously; once the count reaches 1, storage holds only "1000"
        // and the app no longer reports the removed key as a favorite.
        waitFor("the removal", () -> covers.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Diário da Manhã"), titles());
        assertEquals(List.of("1000"), storedFavorites());
        assertFalse(BancaApp.instance.isFavorite("correio-atlantico-0"));

        // The undo button is looked up by the material library's snackbar id on the activity.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor("the undo", () -> covers.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Correio do Atlântico", "Diário da Manhã"), titles());
        // contains is used rather than equals, so the order of the stored ids after undo is not
        // checked.
        assertTrue(storedFavorites().contains("1002"));
        assertTrue(BancaApp.instance.isFavorite("correio-atlantico-0"));
    }

    @Test
    public void emptyFavoritesViewRefreshRestartsAndPagingAppends() {
        startMain();
        // No favorites: the first category opens, and the favorites tab shows its empty view.
        assertEquals(1, model().getCurrentSelected());
        // With no favorites, the favorites tab shows its empty view, holds no covers and hides the
        // edit button.
        tapTab(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_favorites).getVisibility());
        assertEquals(0, covers.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.fab_fav_edit).getVisibility());

        tapTab(1);
        assertEquals(View.GONE, main.findViewById(R.id.no_favorites).getVisibility());
        assertEquals(4, covers.getAdapter().getItemCount());

        // Pull to refresh asks for the first page again and replaces the list.
        fragment.onRefresh();
        waitFor("the refresh", () -> !Boolean.TRUE.equals(model().isLoading().getValue()));
        // A refresh leaves the page counter at 1 and holds the same four covers, not eight.
        assertEquals(1, model().getNewsPaperPage());
        assertEquals(4, covers.getAdapter().getItemCount());

        // A next page asks from the count held and appends.
        fragment.coverItemAdapter.newspapers.subList(2, 4).clear();
        // The data list was changed directly, so the adapter must be told; otherwise its item
        // count would disagree with the list.
        fragment.coverItemAdapter.notifyDataSetChanged();
        fragment.loadMoreFromRemote();
        waitFor("the next page", () -> !Boolean.TRUE.equals(model().isLoading().getValue()));
        // With 2 covers held, the next page brings back the two removed covers in order, for 4 in
        // total, and the counter moves to page 2.
        assertEquals(2, model().getNewsPaperPage());
        assertEquals(List.of("Diário da Manhã", "Folha do Porto", "Correio do Atlântico", "A Voz do Tejo"), titles());
        assertEquals(4, covers.getAdapter().getItemCount());
    }
}
