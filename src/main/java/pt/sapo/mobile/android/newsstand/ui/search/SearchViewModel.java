/*
 * Holds the state of the search screen and exposes it through LiveData. That state is the typed
 * query, the search category entity that supplies request names and the operation, the loading and
 * no-result flags, and three paged result lists (news, headlines and publications). Each query
 * method takes a skip and a page size, advances the shared page counters through setPagination,
 * calls SearchRepository, and on the main thread either replaces the backing list (page 1) or
 * appends to it (later pages), then posts that same list object to its LiveData. The page,
 * totalItemsLoaded and isLastPage counters are shared by all three result types, and initFragment
 * resets them. The backing list for a result type must already exist, created by its getter,
 * before its results arrive, because the subscribers use the fields directly. Search history is
 * read from and saved to SearchHistoryRepository, keyed by the numeric search category.
 */
package pt.sapo.mobile.android.newsstand.ui.search;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;
import pt.sapo.mobile.android.newsstand.data.repositories.ConfigurationRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchHistoryRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel;

public class SearchViewModel extends BaseViewModel {

    public static final String TAG = "SearchViewModel";
    /**
     * Last history list loaded by getLocalSearchHistory; getHistoryItems filters it by the current
     * category.
     */
    private MutableLiveData<List<SearchHistoryEntity>> searchHistory = new MutableLiveData<>();
    private MutableLiveData<String> query = new MutableLiveData<>();
    private MutableLiveData<String> historicQuery = new MutableLiveData<>();
    /**
     * Set by getSearchCategories; its named requests and operation are passed to every repository
     * query.
     */
    private MutableLiveData<SearchCategoryEntity> searchCategoryEntity = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> queryNoResult = new MutableLiveData<>();


    /**
     * Numeric category used to file and filter history entries; initViewModel sets it to 1, and
     * the headlines fragment only runs its search when it equals 2.
     */
    private int searchCategory;

    /**
     * 1-based page counter shared by all three result types: 1 means the next result replaces the
     * list, higher values append to it.
     */
    public int page;
    /**
     * Size of the last successful page, read by fragments to tell their adapter how many rows were
     * inserted.
     */
    public int itemsLoaded;
    /**
     * Running count of items received since the last skip-0 query, used as the skip of the next
     * "more" request.
     */
    private int totalItemsLoaded;
    /**
     * Becomes true once a page returns fewer items than requested; only a skip-0 query or
     * initFragment resets it.
     */
    private boolean isLastPage;

    //List data
    private List<NewspaperEntity> newspaperList;
    private List<NewsEntity> newsList;
    private List<NewspaperEntity> headLinesList;

    private MutableLiveData<List<NewspaperEntity>> newspapers = new MutableLiveData<>();
    private MutableLiveData<List<NewspaperEntity>> headLines = new MutableLiveData<>();
    private MutableLiveData<List<NewsEntity>> news = new MutableLiveData<>();

    /**
     * Set when the query should be searched again; observers clear it once they start a search, so
     * later emissions of the same query are not re-run.
     */
    public boolean newQuery;
    public boolean newHistoricQuery;
    public String nameRequest;

    /**
     * Starts with category 1 and loads the search category entity, so queries can build requests
     * immediately.
     */
    public void initViewModel() {
        searchCategory = 1;
        getSearchCategories();
        isLoading.setValue(false);
    }

    /**
     * Resets the flags and paging counters so a newly shown result fragment starts from page zero
     * with nothing loading.
     */
    public void initFragment() {

        isLoading.setValue(false);
        queryNoResult.setValue(false);

        totalItemsLoaded = 0;
        itemsLoaded = 0;
        page = 0;
        isLastPage = false;
    }

    public MutableLiveData<List<SearchHistoryEntity>> getSearchHistory() {

        return searchHistory;
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }


    public MutableLiveData<String> getQuery() {
        return query;
    }

    /**
     * On a tab change the query is re-posted and marked new even when unchanged, so the newly
     * shown tab runs its own search. Otherwise only different text counts: "news" followed by
     * "news" does nothing, while "sport" sets newQuery and posts it. A null current value compares
     * as the empty string.
     */
    public void setQueryValue(String query, boolean isSearchTabChange) {

        if (isSearchTabChange) {
            this.query.setValue(query);
            newQuery = true;
        } else {
            String currentQuery = "";
            if (this.query.getValue() != null) {
                currentQuery = this.query.getValue();
            }
            if (!query.equals(currentQuery)) {
                newQuery = true;
                this.query.setValue(query);
            }
        }
    }

    public MutableLiveData<String> getHistoricQuery() {
        return historicQuery;
    }

    /**
     * Always flags a new historic query, even when the same text is chosen again.
     */
    public void setHistoricQueryValue(String query) {
        newHistoricQuery = true;
        this.historicQuery.setValue(query);
    }

    public int getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(int searchCategory) {
        this.searchCategory = searchCategory;
    }

    /*
     * Loads the search category that supplies the request params,
     * preferring the cached country configuration
     * */
    private void getSearchCategories() {

        CountryEntity countryEntity = ConfigurationRepository.getInstance().getCashedCountryConfiguration();

        // Only the first category of the cached country is used; with no cached country or no
        // category list, the repository's own search categories are used.
        if (countryEntity != null && countryEntity.getSearchCategories() != null){
            searchCategoryEntity.setValue(countryEntity.getSearchCategories().get(0));
        } else {
            searchCategoryEntity.setValue(ConfigurationRepository.getInstance().getSearchCategories());
        }

    }

    public MutableLiveData<List<NewspaperEntity>> getNewspapers() {
        return newspapers;
    }

    public MutableLiveData<List<NewspaperEntity>> getHeadLines() {
        return headLines;
    }

    public MutableLiveData<List<NewsEntity>> getNews() {
        return news;
    }

    public MutableLiveData<Boolean> getQueryNoResult() {
        return queryNoResult;
    }

    public void setNews(MutableLiveData<List<NewsEntity>> news) {
        this.news = news;
    }

    /**
     * Created lazily and then kept; the adapter and the result subscriber share this one instance,
     * so appended items show without copying.
     */
    public List<NewspaperEntity> getNewspaperList() {
        if (newspaperList == null) {
            newspaperList = new ArrayList<>();
        }
        return newspaperList;
    }

    public List<NewsEntity> getNewsList() {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        return newsList;
    }

    public List<NewspaperEntity> getHeadLinesList() {
        if (headLinesList == null) {
            headLinesList = new ArrayList<>();
        }
        return headLinesList;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Reads the history for the given category on an IO thread and publishes it on the main
     * thread; errors are swallowed, leaving the previous history in place.
     */
    public void getLocalSearchHistory(int category) {

        compositeDisposable.add(SearchHistoryRepository.getInstance().getSearchHistoryListBySection(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchHistoryEntities ->
                        searchHistory.setValue(searchHistoryEntities), throwable -> {
                }));
    }

    /**
     * Returns, in list order, the queries of loaded history entries whose category matches
     * searchCategory. If no history has been loaded, the null list throws inside the loop; the
     * exception goes to Crashlytics and the items collected so far are returned.
     */
    public List<String> getHistoryItems() {
        List<String> result = new ArrayList<>();
        try {
            for (SearchHistoryEntity searchHistoryEntity : searchHistory.getValue()) {
                if (searchHistoryEntity.getSearchCategory() == searchCategory) {
                    result.add(searchHistoryEntity.getSearchQuery());
                }
            }
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Asks for the page after everything already loaded: after two pages of 20 the skip is 40.
     */
    public void queryMoreNews(int itemsPerPage) {
        queryNews(totalItemsLoaded, itemsPerPage); // Skip value is the counter to get the last position added
    }

    /**
     * Raises the loading flag before the request; with no search category entity yet, the category
     * is loaded synchronously first.
     */
    public void queryNews(int skip, int itemsPerPage) {

        Log.d(TAG, "queryNews");
        isLoading.setValue(true);
        if (searchCategoryEntity.getValue() != null) {
            Log.d(TAG, "queryNews, searchCategoryEntity != null");
            executeQueryNews(skip, itemsPerPage);
        } else {
            Log.d(TAG, "queryNews, searchCategoryEntity == null");
            getSearchCategories();
            executeQueryNews(skip, itemsPerPage);
        }
    }

    private void executeQueryNews(int skip, int itemsPerPage) {

        Log.d(TAG, "executeQueryNews, getNamedRequestSearchNews() = " + searchCategoryEntity.getValue().getNamedRequestSearchNews());
        Log.d(TAG, "executeQueryNews, getOperation() = " + searchCategoryEntity.getValue().getOperation());

        // Paging advances before the request, so the subscriber can tell from page whether this
        // response is a first page.
        setPagination(skip);

        compositeDisposable.add(SearchRepository.getInstance().queryNews(query.getValue(),
                searchCategoryEntity.getValue().getNamedRequestSearchNews(),
                searchCategoryEntity.getValue().getOperation(),
                skip, itemsPerPage)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsEntities -> {
                    // Clears loading and updates counters before the list is posted, so observers
                    // reading itemsLoaded see this page's size.
                    setSuccessfulResponseFlags(newsEntities.size(), itemsPerPage);
                    if (page == 1) {
                        Log.d(TAG, "executeQueryNews, page = " + page + ", newsList.size = " + newsEntities.size());
                        // The no-result flag is decided only on a first page; an empty later page
                        // just ends paging.
                        queryNoResult.setValue(newsEntities.size() <= 0);
                        // The same list object is cleared and refilled rather than replaced,
                        // keeping the adapter's reference valid.
                        newsList.clear();
                        newsList.addAll(newsEntities);
                        news.setValue(newsList);
                    } else {
                        Log.d(TAG, "executeQueryNews, page = " + page);
                        newsList.addAll(newsEntities);
                        news.setValue(newsList);
                    }
                }, throwable -> {
                    Log.d(TAG, "executeQueryNews, throwable = " + throwable.getMessage());
                    // A failed first page clears the stale results and shows no result; a later
                    // page keeps the results shown. Then the page counter is rolled back, so a
                    // retry asks for the same page again.
                    if (page <= 1) {
                        queryNoResult.setValue(true);
                        newsList.clear();
                        news.setValue(newsList);
                    }
                    updatePaginationError();
                    isLoading.setValue(false);
                }));
    }

    /**
     * Same paging as queryMoreNews, for headlines.
     */
    public void queryMoreHeadLines(int itemsPerPage) {
        queryHeadLines(totalItemsLoaded, itemsPerPage); // Skip value is the counter to get the last position added
    }


    public void queryHeadLines(int skip, int itemsPerPage) {

        isLoading.setValue(true);
        if (searchCategoryEntity.getValue() != null) {
            executeQueryHeadLines(skip, itemsPerPage);
        } else {
            getSearchCategories();
            executeQueryHeadLines(skip, itemsPerPage);
        }
    }

    private void executeQueryHeadLines(int skip, int itemsPerPage) {
        setPagination(skip);

        // Stored in a public field, so it holds the request name of the latest headlines or
        // publications query.
        nameRequest = searchCategoryEntity.getValue().getNamedRequestSearchHeadlines();

        compositeDisposable.add(SearchRepository.getInstance().queryHeadLines(query.getValue(),
                nameRequest,
                searchCategoryEntity.getValue().getOperation(),
                skip, itemsPerPage)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsPaperEntities -> {
                    setSuccessfulResponseFlags(newsPaperEntities.size(), itemsPerPage);
                    if (page == 1) {
                        queryNoResult.setValue(newsPaperEntities.size() <= 0);
                        headLinesList.clear();
                        headLinesList.addAll(newsPaperEntities);
                        headLines.setValue(headLinesList);
                    } else {
                        headLinesList.addAll(newsPaperEntities);
                        headLines.setValue(headLinesList);
                    }
                }, throwable -> {
                    // Same failure handling as news: a first page shows no result and an empty
                    // list, and a later page keeps what is shown.
                    if (page <= 1) {
                        queryNoResult.setValue(true);
                        headLinesList.clear();
                        headLines.setValue(headLinesList);
                    }
                    updatePaginationError();
                    isLoading.setValue(false);
                }));
    }


    public void queryMoreNewspapers(int itemsPerPage) {
        queryNewspapers(totalItemsLoaded, itemsPerPage); // Skip value is the counter to get the last position added
    }

    public void queryNewspapers(int skip, int itemsPerPage) {
        isLoading.setValue(true);
        if (searchCategoryEntity.getValue() != null) {
            executeQueryNewspapers(skip, itemsPerPage);
        } else {
            getSearchCategories();
            executeQueryNewspapers(skip, itemsPerPage);
        }
    }

    /**
     * Mirrors executeQueryHeadLines but uses the publications request name and fills
     * newspaperList.
     */
    private void executeQueryNewspapers(int skip, int itemsPerPage) {
        setPagination(skip);

        nameRequest = searchCategoryEntity.getValue().getNamedRequestSearchPublications();

        compositeDisposable.add(SearchRepository.getInstance().queryNewspapers(query.getValue(),
                nameRequest,
                searchCategoryEntity.getValue().getOperation(),
                skip, itemsPerPage).observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsPaperEntities -> {
                    setSuccessfulResponseFlags(newsPaperEntities.size(), itemsPerPage);
                    if (page == 1) {
                        queryNoResult.setValue(newsPaperEntities.size() <= 0);
                        newspaperList.clear();
                        newspaperList.addAll(newsPaperEntities);
                        newspapers.setValue(newspaperList);
                    } else {
                        newspaperList.addAll(newsPaperEntities);
                        newspapers.setValue(newspaperList);
                    }
                }, throwable -> {
                    if (page <= 1) {
                        queryNoResult.setValue(true);
                        newspaperList.clear();
                        newspapers.setValue(newspaperList);
                    }
                    updatePaginationError();
                    isLoading.setValue(false);
                }));

    }

    /**
     * A skip of 0 starts a fresh search: page 1 with counters cleared. Any other skip moves to the
     * next page, so skip 0 gives page 1 and skip 20 then gives page 2.
     */
    private void setPagination(int skip) {
        if (skip == 0) {
            page = 1;
            isLastPage = false;
            totalItemsLoaded = 0;
        } else {
            page++;
        }
    }

    /**
     * Undoes the increment of a failed later page; a failed first page stays at 1.
     * totalItemsLoaded is not touched on failure, so the retry sends the same skip.
     */
    private void updatePaginationError() {
        if (page > 1) {
            page = page - 1; // rollback page increase
        }
    }

    /**
     * With itemsPerPage 20 and size 12, totalItemsLoaded grows by 12, itemsLoaded becomes 12 and
     * isLastPage turns true; a full page of 20 leaves isLastPage as it was.
     */
    private void setSuccessfulResponseFlags(int size, int itemsPerPage) {
        isLoading.setValue(false);
        totalItemsLoaded += size;
        itemsLoaded = size;
        if (size < itemsPerPage) {
            isLastPage = true;
        }
    }

    /**
     * Stores the current query text under the current category.
     */
    public void saveQuery() {
        int searchCategory = getSearchCategory();

        SearchHistoryRepository.getInstance().saveQuery(query.getValue(), searchCategory);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // After the base cleanup, also clears SearchRepository's cache when this ViewModel ends.
        SearchRepository.getInstance().clearCache();
    }
}
