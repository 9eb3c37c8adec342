/*
 * Opens the category picker from the first tab, reads every category title in it and picks one by
 * title. The same activity-scoped MainViewModel is then checked for the selected index, the
 * selected flag and the loaded list. One test runs on the covers section and one on the news
 * section, which is started through the "section" extra.
 */
package pt.sapo.mobile.android.newsstand.ui.main.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.libraries.vega.VegaLayoutManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel;

public class CategoriesFragmentTest extends AppTest {

    private MainActivity main;

    /**
     * ViewModelProvider with the activity as owner gives back the same instance the activity uses,
     * so the tests see its state.
     */
    private MainViewModel model() {
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    private void startMain(Intent extras) {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(extras);
        main = (MainActivity) next("main");
        // Boolean.FALSE.equals treats a not-yet-set loading value as still loading.
        waitFor("the list", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
    }

    /** Taps the tab menu, then the category with this title in the picker. */
    private List<String> pick(String title) {
        // Position 0 of the tab bar is the menu entry that opens the picker.
        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        tabs.scrollToPosition(0);
        waitFor("the menu", () -> tabs.findViewHolderForAdapterPosition(0) != null);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the picker", () -> main.getSupportFragmentManager().findFragmentByTag(CategoriesFragment.TAG) != null
                && main.findViewById(R.id.categories_list) != null);
        RecyclerView list = main.findViewById(R.id.categories_list);
        assertTrue(list.getLayoutManager() instanceof VegaLayoutManager);
        List<String> titles = new ArrayList<>();
        // Scrolls to each position and waits for its holder, because only laid-out rows have one.
        // Titles are collected in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(i);
            waitFor("the category", () -> list.findViewHolderForAdapterPosition(position) != null);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.category_title))
                    .getText().toString());
        }
        // The title must be one of the collected ones. Its index there is the position that gets
        // clicked.
        int chosen = titles.indexOf(title);
        list.scrollToPosition(chosen);
        waitFor("the chosen category", () -> list.findViewHolderForAdapterPosition(chosen) != null);
        // The click goes to the row's inner container view rather than to the item view itself.
        list.findViewHolderForAdapterPosition(chosen).itemView.findViewById(R.id.container).performClick();
        // Done only when the picker is gone, the tabs are back and loading has finished.
        waitFor("the list again", () -> main.getSupportFragmentManager().findFragmentByTag(CategoriesFragment.TAG) == null
                && main.findViewById(R.id.categories_tab) != null
                && Boolean.FALSE.equals(model().isLoading().getValue()));
        return titles;
    }

    @Test
    public void pickingACoversCategorySelectsItsTabAndLoadsIt() {
        startMain(null);
        // "Economia" is picker position 3 and becomes the selected covers index 3, so picker
        // positions line up with category indexes.
        assertEquals(List.of("Favoritos", "Generalistas", "Desporto", "Economia", "Revistas"), pick("Economia"));
        assertEquals(3, model().getCurrentSelected());
        assertTrue(model().getNewspaperCategories().getValue().get(3).isSelected());
        List<String> covers = new ArrayList<>();
        for (NewspaperEntity cover : model().getNewspapersList()) {
            covers.add(cover.getTitle());
        }
        assertEquals(List.of("Mercados Hoje", "Negócios do Sul"), covers);
    }

    @Test
    public void pickingANewsCategorySelectsItsTabAndLoadsIt() {
        // The "section" extra set to "News" makes this start open the news section instead of the
        // covers.
        startMain(new Intent().putExtra("section", "News"));
        assertEquals(List.of("Guardados", "Últimas", "Atualidade", "Desporto", "Economia", "Tecnologia"),
                pick("Tecnologia"));
        // "Tecnologia" at picker position 5 becomes news index 5.
        assertEquals(5, model().getNewsCurrentSelected());
        assertTrue(model().getNewsCategories().getValue().get(5).isSelected());
        List<String> news = new ArrayList<>();
        for (NewsEntity item : model().getNewsList()) {
            news.add(item.getTitle());
        }
        assertEquals(List.of("Porto recebe congresso internacional de ciência", "Telescópio português encontra nova estrela",
                "Ensaio: o novo elétrico compacto"), news);
    }
}
