/*
 * Holds the selected country's configuration in memory and in the local database, and fills it in
 * one of two ways. initConfiguration fetches the remote configuration, picks the country with id
 * "pt", moves the favorites news category to the front, then writes the configuration, that
 * country and its providers and categories through the database models. initLocalConfiguration
 * instead reads the selected country back from the database, reattaches its cover, news and search
 * categories, and nests stored subcategories under the cover category whose title equals their
 * parent. Both paths assign the shared countryConfiguration field, which getCountryConfiguration
 * and getCashedCountryConfiguration then return without another lookup.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.ConfigurationsModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.CountryContentProviderModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.CountryModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsCategoriesModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewspaperCategoriesModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewspaperSubCategoriesModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.SearchCategoriesModel;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.data.remote.clients.ConfigurationClient;

public class ConfigurationRepository {

    public static final String TAG = "ConfigurationRepository";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ConfigurationRepository instance;
    /**
     * Country currently in use; null until initConfiguration or initLocalConfiguration has
     * assigned it, and the object both paths mutate while adding categories.
     */
    private CountryEntity countryConfiguration;


    public static ConfigurationRepository getInstance() {
        if (instance == null) {
            instance = new ConfigurationRepository();
        }
        return instance;
    }


    /**
     * Returns only what is already in memory and never loads, so it is null if neither init method
     * has run yet.
     */
    public CountryEntity getCashedCountryConfiguration() {
        return this.countryConfiguration;
    }

    /**
     * Skips the database when a country is already cached; otherwise initLocalConfiguration both
     * loads the country and fills the cache for later calls.
     */
    public Single<CountryEntity> getCountryConfiguration() {

        if (this.countryConfiguration != null) {
            return Single.just(countryConfiguration);
        }

        return initLocalConfiguration();
    }

    public Observable<CountryEntity> initConfiguration() {

        ConfigurationClient configurationClient = new ConfigurationClient();

        // The request is subscribed on the io scheduler, so the blocking database writes in the
        // map body run on that thread too.
        return configurationClient.getConfiguration()
                .subscribeOn(Schedulers.io())
                .map(list -> {

                    // Only the first configuration in the response is used; an empty list makes
                    // get(0) throw, which RxJava delivers to the subscriber as an error.
                    ConfigurationEntity configurationEntity = list.get(0);

                    // The loop does not stop at a match, so with several "pt" entries the last one
                    // wins; with none, the field keeps whatever value it had before.
                    for (CountryEntity country : configurationEntity.getCountries()) {
                        if (country.getId().equals("pt")) {
                            this.countryConfiguration = country;
                        }
                    }

                    // Runs after the country is chosen because it reorders that country's list,
                    // and before addCategories so the favorites category is first when the news
                    // categories are stored.
                    orderNewsCategories();

                    //update Database
                    ConfigurationsModel.getInstance().insertData(configurationEntity);
                    // Only the selected country is stored, linked to the configuration's id.
                    ArrayList<CountryEntity> countriesList = new ArrayList<>();
                    countriesList.add(countryConfiguration);

                    CountryModel.getInstance().insertAll(countriesList, configurationEntity.getId());

                    // Persists the selected country's content providers and categories from the
                    // in-memory object.
                    addCategories();


                    return countryConfiguration;
                });
    }

    /**
     * Reads the "pt" search categories straight from the database model and does not consult
     * countryConfiguration.
     */
    public SearchCategoryEntity getSearchCategories() {
        return SearchCategoriesModel.getInstance().getSearchCategory("pt");
    }

    /**
     * Moves the first news category whose named request is "internal_ref_favorites" to index 0,
     * e.g. [A, Fav, B] becomes [Fav, A, B]; the break ends the for-each right after the list is
     * modified, so its iterator is never advanced over the changed list.
     */
    private void orderNewsCategories(){
        for(NewsCategoryEntity entity: this.countryConfiguration.getNewsCategories()){
            if(entity.getNamedRequest().equals("internal_ref_favorites")){
                this.countryConfiguration.getNewsCategories().remove(entity);
                this.countryConfiguration.getNewsCategories().add(0,entity);
                break;
            }
        }
    }


    /**
     * The country id comes from SharedPrefsManager's selected country, not from the "pt" id used
     * by initConfiguration.
     */
    public Single<CountryEntity> initLocalConfiguration() {
        return CountryModel.getInstance()
                .getCountry(SharedPrefsManager.INSTANCE.getSelectedCountryId())
                .subscribeOn(Schedulers.io())
                .flatMap(countryWhitCategories -> {

                    CountryEntity configurationEntity = countryWhitCategories.countryEntity;

                    //set children
                    configurationEntity.addAllCoverCategories(countryWhitCategories.coverCategories);
                    configurationEntity.addAllNewsCategories(countryWhitCategories.newsCategories);
                    configurationEntity.addAllSearchCategories(countryWhitCategories.searchCategories);

                    // The cache is assigned before subcategories are attached; the inner step
                    // mutates this same object, so the cached instance is complete once the
                    // returned Single emits.
                    countryConfiguration = configurationEntity;

                    // Second query for this country's stored subcategories; flatMap chains it so
                    // the result is emitted only after both reads finish.
                    return NewspaperCategoriesModel.getInstance()
                            .getSubCategories(configurationEntity.getId())
                            .subscribeOn(Schedulers.io())
                            .flatMap(subCategoriesEntities -> {

                                // Only the top-level subcategories come back, each already
                                // carrying its operation-bearing children.
                                List<NewspaperSubCategoryEntity> newspaperCategories = initSubCategories(subCategoriesEntities);

                                // Compares every cover category with every subcategory; a
                                // subcategory whose parent is "News" is added to each cover
                                // category titled "News", and one whose parent matches no title is
                                // not attached.
                                for (NewspaperCategoryEntity categoryEntity : countryConfiguration.getCoverCategories()) {
                                    for (NewspaperSubCategoryEntity newspaperSubCategoryEntity : newspaperCategories) {
                                        if (categoryEntity.getTitle().equals(newspaperSubCategoryEntity.getParent())) {
                                            categoryEntity.addSubCategory(newspaperSubCategoryEntity);
                                        }
                                    }
                                }
                                return Single.just(countryConfiguration);
                            });
                });
    }

    /**
     * Builds a two-level tree: entries with an empty operation become roots, and each entry with a
     * non-empty operation is added under every root whose title equals its parent. Example: [X(op
     * "", parent "Sport"), Y(op "a", parent "X")] returns [X] with Y as its child; an
     * operation-bearing entry whose parent names no root is dropped.
     */
    private List<NewspaperSubCategoryEntity> initSubCategories(List<NewspaperSubCategoryEntity> subCategories) {

        List<NewspaperSubCategoryEntity> categoryEntities = new ArrayList<>();

        //categories without an operation
        for (NewspaperSubCategoryEntity newspaperCategory : subCategories) {
            if (newspaperCategory.getOperation().equals("")) {
                categoryEntities.add(newspaperCategory);
            }
        }

        for (NewspaperSubCategoryEntity categoryEntity : categoryEntities) {
            for (NewspaperSubCategoryEntity newspaperCategory : subCategories) {
                if (categoryEntity.getTitle().equals(newspaperCategory.getParent()) && !newspaperCategory.getOperation().equals("")) {
                    categoryEntity.addSubCategories(newspaperCategory);
                }
            }
        }

        return categoryEntities;
    }


    /**
     * Each list is null-checked separately, so a country lacking one kind of category still stores
     * the others; cover categories additionally get their subcategories stored.
     */
    private void addCategories() {
        //update content provider
        if (countryConfiguration.getContentProviders() != null)
            CountryContentProviderModel.getInstance().insertAll(countryConfiguration.getContentProviders(), countryConfiguration.getId());

        if (countryConfiguration.getSearchCategories() != null)
            SearchCategoriesModel.getInstance().insertAll(countryConfiguration.getSearchCategories(), countryConfiguration.getId());

        if (countryConfiguration.getCoverCategories() != null) {
            NewspaperCategoriesModel.getInstance().insertAll(countryConfiguration.getCoverCategories(), countryConfiguration.getId());
            handleSubCategories(countryConfiguration.getCoverCategories(), countryConfiguration.getId());
        }


        if (countryConfiguration.getNewsCategories() != null)
            NewsCategoriesModel.getInstance().insertAll(countryConfiguration.getNewsCategories(), countryConfiguration.getId());
    }


    /**
     * Categories without subcategories are skipped; for the rest, the parent's named request and
     * title are passed along with the country id.
     */
    private void handleSubCategories(List<NewspaperCategoryEntity> categories, String countryId) {
        for (NewspaperCategoryEntity newspaperCategoryEntity : categories) {
            if (newspaperCategoryEntity.getSubCategories() != null) {
                NewspaperSubCategoriesModel.getInstance().insertAllSubCategories(newspaperCategoryEntity.getSubCategories(), newspaperCategoryEntity.getNamedRequest(), newspaperCategoryEntity.getTitle(), countryId);
            }
        }
    }

}
