/*
 * Holds the state behind two tabbed screens, newspaper covers and news, and loads paged lists for
 * them. Category configuration is fetched once from ConfigurationRepository into local lists. A
 * tab position is resolved into a named request and an operation, which the repository calls use
 * on the io scheduler. Results arrive on the main thread, go into mutable lists and are
 * republished through LiveData. RxBus events prune those lists when saved news or favorites are
 * deleted elsewhere. initViewModel or restoreStateViewModel must run first, and newspaperInit or
 * newsInit must run before loading, because they create the lists and the news LiveData.
 */
package pt.sapo.mobile.android.newsstand.ui.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity
import pt.sapo.mobile.android.newsstand.data.repositories.ConfigurationRepository
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository
import pt.sapo.mobile.android.newsstand.eventbus.DELETE_FAVORITES_LIST
import pt.sapo.mobile.android.newsstand.eventbus.DELETE_SAVED_NEWS_LIST
import pt.sapo.mobile.android.newsstand.eventbus.EditStateEvent
import pt.sapo.mobile.android.newsstand.eventbus.FavoritesUpdateEvent
import pt.sapo.mobile.android.newsstand.eventbus.RxBus
import pt.sapo.mobile.android.newsstand.eventbus.SavedNewsUpdateEvent
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel

/**
 * editStateEvent is a shared holder of the editing or viewing state; this view model only writes
 * to it, from coroutines in viewModelScope.
 */
class MainViewModel(val editStateEvent: EditStateEvent) : BaseViewModel() {
    val adsBannerLoaded: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * The property adsBannerLoaded already generates a JVM getter with this name, so the function
     * is renamed on the JVM to avoid a signature clash.
     */
    @JvmName("getAdsBannerLoaded_2")
    fun getAdsBannerLoaded(): LiveData<Boolean> = adsBannerLoaded
    fun setAdsBannerLoaded(isLoaded: Boolean) {
        adsBannerLoaded.value = isLoaded
    }
    fun setHideFabs(hideFabs:Boolean){
        this.hideFabs.value = hideFabs
    }

    val isLoading = MutableLiveData(false)
    private val editList = MutableLiveData<Boolean>()
    /**
     * Set to true by every RxBus event, even unrelated ones, and reset to false by newspaperInit
     * and newsInit.
     */
    val saveItemsChanged = MutableLiveData(false)

    val hideFabs = MutableLiveData<Boolean>()
    val configInitialized = MutableLiveData<Boolean>()

    /**
     * Size of the last page that setNewspapers received; getCoversFromRemote resets it to 0 before
     * a new fetch.
     */
    var itemsLoaded = 0
        private set

    /* Categories */

    val newspaperCategories = MutableLiveData<List<NewspaperCategoryEntity>>()
    val newsCategories = MutableLiveData<List<NewsCategoryEntity>>()
    /**
     * These lists back newspaperCategories and newsCategories, which publish these same instances;
     * initCategories appends to them without clearing them.
     */
    private val newspaperListCategories: MutableList<NewspaperCategoryEntity> = ArrayList()
    private val newsListCategories: MutableList<NewsCategoryEntity> = ArrayList()

    /*
    Pair of the selected category and the section ("Covers" or "News")
     */
    private val _currentSelectedNameRequest = MutableStateFlow<Pair<String, String>?>(null)
    /**
     * For covers the first element is the category title, but for news it is the category's named
     * request.
     */
    val currentSelectedNameRequest: StateFlow<Pair<String, String>?> = _currentSelectedNameRequest

    /**
     * Shared by both tabs: the last call to either getNewspaperRequestData or getNewsRequestData
     * decides its value.
     */
    var selectedCategory = ""
        private set
    var selectedSubCategory = ""
    /**
     * The value "internal_ref_favorites" sends cover loads to the favorites query instead of the
     * category query.
     */
    var selectedNameRequest = ""
        private set
    private var operation = ""
    var mainNamedRequest = ""
    var newspapersList: MutableList<NewspaperEntity> = ArrayList()
    /**
     * Each update publishes newspapersList itself, so observers always see the same list object.
     */
    var newspapers: MutableLiveData<List<NewspaperEntity>>? = MutableLiveData(emptyList())
        private set
    /**
     * Page counter: each category fetch increments it, a result on page 1 replaces the list, and a
     * failure on a later page rolls it back.
     */
    var newsPaperPage = 0
    private var filterApplied = false
    var isNewspaperLastPage = false

    /**
     * -1 means no covers tab has been chosen yet; assigning any value runs updateSubCatFlag, which
     * turns a negative value into 1.
     */
    var currentSelected = -1
        set(value) {
            field = value
            updateSubCatFlag()
        }

    val haveSubCategory = MutableLiveData<Boolean>()
    /**
     * Event-style LiveData that tells the UI whether the favorites or saved buttons apply; it is
     * exposed through isFavorites().
     */
    private val showFavFabs = LiveEvent<Boolean>()



    /* News variables */
    var news: MutableLiveData<List<NewsEntity>>? = null
    /**
     * Stays null until newsInit creates it; the news methods dereference it with !!.
     */
    var newsList: MutableList<NewsEntity>? = null
    /**
     * Tab index for news: -1 means none chosen yet, and 0 is the saved-news tab.
     */
    var newsCurrentSelected = -1
    var newsItemsLoaded = 0
    var newsPage = 0

    private var newsNamedRequest: String = ""
    private var newsNamedRequestHistory: String = ""
    private var newsOperation: String = ""
    var isNewsLastPage = false

    companion object {
        var TAG = "MainViewModel"
    }

    /* ------------------------------------------------------------------------------------------ */
    //LIFECYCLE

    fun initViewModel() {
        // Every call adds another RxBus subscription to compositeDisposable and appends the
        // categories again.
        Log.d(TAG, "initViewModel")
        editList.value = false
        showFavFabs.value = false
        initCategories()

        try {
            compositeDisposable.add(
                RxBus.getSubject().subscribeWith(object : DisposableObserver<Any>() {
                    override fun onNext(action: Any) {
                        // Both deletion branches edit the lists in place and do not republish the
                        // LiveData.
                        saveItemsChanged.value = true
                        if (action is SavedNewsUpdateEvent.Action) {
                            // A saved-news removal. The shown list only drops the
                            // items while the saved tab (index 0) is selected. The return stops
                            // the event from also being handled as a favorites update.
                            if (action.action == DELETE_SAVED_NEWS_LIST) {
                                val entities = action.news
                                Log.d(TAG, "onNext $entities")
                                //remove item from cat favorites
                                if (newsCurrentSelected == 0) {
                                    //delete item from current set
                                    for (entity in entities){
                                        // remove relies on NewsEntity equality and does nothing
                                        // for an entity that is not in the list.
                                        newsList!!.remove(entity)
                                    }
                                }
                                return
                            }
                        }
                        if (action is FavoritesUpdateEvent.Action) {
                            // A favorites removal takes newspapers from the shown list, but only
                            // while the favorites tab (index 0) is selected.
                            if (action.action == DELETE_FAVORITES_LIST) {
                                val newspapers = action.newspapers
                                Log.d(TAG, "onNext $newspapers")
                                //delete item from categories favorites
                                if (currentSelected == 0) {
                                    for (newsPaper in newspapers){
                                        // The same in-place removal as for news, applied to the
                                        // favorites shown in the covers tab.
                                        newspapersList!!.remove(newsPaper)
                                    }
                                }
                            }
                        }
                    }

                    // After onError the subject delivers nothing more to this observer; the error
                    // is only logged.
                    override fun onError(e: Throwable) {
                        Log.d(TAG, "onError UPDATE_SAVED_NEWS_LIST - " + e.message)
                    }

                    override fun onComplete() {
                        Log.d(TAG, "onComplete")
                    }
                })
            )
        } catch (e: Exception) {
            // An exception while subscribing is recorded in Crashlytics and logged; the view model
            // then runs without bus updates.
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d(TAG, "" + e.message)
        }
    }

    fun restoreStateViewModel() {
        Log.d(TAG, "restoreStateViewModel")
        // The categories are reloaded only when one of the lists is empty, because initCategories
        // appends and would otherwise add duplicates.
        if (newspaperListCategories.size > 0 && newsListCategories.size > 0) {
            Log.d(TAG, newspaperListCategories.toString())
        } else {
            initCategories()
        }
    }

    private fun initCategories() {
        // Loads the country configuration once and fills both category lists; configInitialized
        // reports success (true) or failure (false), and isLoading is cleared either way.
        val observable = ConfigurationRepository.getInstance().countryConfiguration
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe(
                { country: CountryEntity ->
                    isLoading.setValue(false)
                    newspaperListCategories.addAll(country.coverCategories)
                    newspaperCategories.value = newspaperListCategories
                    newsListCategories.addAll(country.newsCategories)
                    newsCategories.value = newsListCategories
                    configInitialized.value = true
                },
                { e: Throwable? ->
                    isLoading.setValue(false)
                    configInitialized.value = false
                }
            )
        )
    }

    /* ------------------------------------------------------------------------------------------ */
    /*  EDIT STATE  */

    fun onEditClicked() {
        // Toggles the mode: Viewing becomes Editing, and any other state becomes Viewing.
        var state: EditState = EditState.Viewing
        if (editStateEvent.editState.value == EditState.Viewing) state = EditState.Editing
        val finalState: EditState = state
        viewModelScope.launch {
            editStateEvent.setEditState(finalState)
        }
    }

    fun onUpdateEditState(editState: EditState){
        viewModelScope.launch {
            editStateEvent.setEditState(editState)
        }
    }

    /* ------------------------------------------------------------------------------------------ */
    //NEWSPAPER
    fun setFilterApplied(filterApplied: Boolean) {
        this.filterApplied = filterApplied
    }

    /**
     * On the first call (currentSelected == -1) it creates a fresh list and opens favorites (0) if
     * the app holds any favorites, otherwise tab 1; assigning currentSelected also updates
     * haveSubCategory. Later calls keep the selection and only republish whether the favorites
     * buttons apply.
     */
    fun newspaperInit() {
        saveItemsChanged.value = false
        if (currentSelected == -1) {
            newspapersList = ArrayList()
            haveSubCategory.value = false
            if (BancaApp.instance.getFavorites().isNotEmpty()) {
                currentSelected = 0 /*favorites*/
                showFavFabs.value = true
            }
            else {
                currentSelected = 1
                showFavFabs.value = false
            }
        } else {
            showFavFabs.value = currentSelected == 0
        }
    }

    fun hasNewspaperData(): Boolean {
        return newspapersList!!.size > 0
    }

    /**
     * Finds the category whose namedRequest equals mainNamedRequest and returns its subcategories
     * flattened, or null when no category matches; for example, subs A(children A1, A2) and B give
     * [A, A1, A2, B].
     */
    val normalizedSubCategories: List<NewspaperSubCategoryEntity>?
        get() {
            for (item: NewspaperCategoryEntity in newspaperListCategories!!) {
                Log.d(TAG,item.title)
                if (item.namedRequest == mainNamedRequest) {
                    return getSubCategoriesList(item)
                }
            }
            return null
        }

    /**
     * Flattens only two levels: the children of a child are kept inside it and are not added here.
     */
    private fun getSubCategoriesList(catItem: NewspaperCategoryEntity): List<NewspaperSubCategoryEntity> {
        val subs: MutableList<NewspaperSubCategoryEntity> = ArrayList()
        for (subItems in catItem.subCategories) {
            subs.add(subItems)
            if (subItems.subCategories != null) {
                subs.addAll(subItems.subCategories!!)
            }
        }
        return subs
    }

    /**
     * On page 1 the list is replaced; on later pages it is appended to. For example, 30 items and
     * then a second page of 30 give 60 items and itemsLoaded 30.
     */
    private fun setNewspapers(newspapers: List<NewspaperEntity>) {
        itemsLoaded = newspapers.size
        if (newsPaperPage == 1) newspapersList!!.clear()
        newspapersList!!.addAll(newspapers)
        this.newspapers!!.value = newspapersList
    }

    /**
     * A failed later page rolls the counter back so the next load asks for the same page again; a
     * failed first page empties the list that is shown.
     */
    private fun setErrorNewspapers() {
        if (newsPaperPage > 1) newsPaperPage-- else {
            newspapersList!!.clear()
            newspapers!!.value = newspapersList
        }
    }

    /**
     * Resolves the request for the tab at position, publishes the selection, and then fetches
     * either the first 30 covers of the category or the favorites. newsPaperPage is not reset
     * here, so the list is replaced only if the counter was 0 before the call.
     */
    fun getCoversFromRemote(position: Int) {
        itemsLoaded = 0
        isLoading.value = true
        getNewspaperRequestData(position)

        // Update newspapers category
        _currentSelectedNameRequest.update { Pair(selectedCategory, "Covers") }

        if (selectedNameRequest != "internal_ref_favorites") {
            getNewspaperByCategory(NewspaperRepository.SKIP, 30)
            showFavFabs.setValue(false)
        } else {
            getFavorites()
            showFavFabs.setValue(true)
        }
    }

    /**
     * skip is the current list size, so with 30 covers shown and items = 30 the request is skip
     * 30, limit 30. The favorites path reloads from the start instead.
     */
    fun loadMoreFromRemote(items: Int) {
        isLoading.value = true
        if (selectedNameRequest != "internal_ref_favorites") {
            getNewspaperByCategory(newspapersList!!.size, items)
            showFavFabs.setValue(false)
        } else {
            getFavorites()
            showFavFabs.setValue(true)
        }
    }

    /**
     * The counter is incremented before the request, so the first fetch after a reset to 0 is page
     * 1, and setNewspapers replaces the list.
     */
    private fun getNewspaperByCategory(skip: Int, limit: Int) {
        ++newsPaperPage
        val observable = NewspaperRepository.getInstance().getNewspaper(
            selectedNameRequest,
            operation,
            skip,
            limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe(
                { covers ->
                    isLoading.value = false
                    setNewspapers(covers)
                }, { isLoading.value = false
                setErrorNewspapers()
            }
            )
        )
    }

    /**
     * Forces page 1 so the result always replaces the list, using the repository's default SKIP
     * and LIMIT.
     */
    private fun getFavorites() {
        newsPaperPage = 1
        val observable = NewspaperRepository.getInstance().getFavoritesNewspaper(
            selectedNameRequest,
            operation,
            NewspaperRepository.SKIP,
            NewspaperRepository.LIMIT
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe(
                { covers ->
                    isLoading.value = false
                    setNewspapers(covers)
                }, {  isLoading.value = false
                setErrorNewspapers()
            }
            ))
    }

    /**
     * Without a filter, it takes the category at position and uses its first leaf subcategory, or
     * the category itself, as the request. With a filter, selectedNameRequest and operation keep
     * the values from setNamedRequest and setOperation, and only the isSelected flags are
     * refreshed. Any exception, such as a position out of range, is recorded, and fields assigned
     * before the failing step keep their new values.
     */
    private fun getNewspaperRequestData(position: Int) {
        try {
            if (!filterApplied) {
                val item = newspaperListCategories[position]
                // Read later by normalizedSubCategories to find this category again.
                mainNamedRequest = item.namedRequest!!
                if (!item.subCategories.isNullOrEmpty()) {
                    val subCategories = newspaperListCategories[position].subCategories
                    // The leaf request must be set first, because marking compares each
                    // subcategory against selectedNameRequest.
                    getSubCategoryNamedRequest(subCategories!!)
                    setCurrentSubCategorySelected(subCategories)
                } else {
                    selectedNameRequest = item.namedRequest!!
                    operation = item.operation
                    selectedSubCategory = ""
                }
                selectedCategory = item.title!!
            } else {
                val subCategories = newspaperListCategories[position].subCategories
                setCurrentSubCategorySelected(subCategories!!)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d(TAG, "getNewspaperRequestData - Exception: " + e.message)
        }
    }

    /**
     * Walks the subcategory tree: it recurses into each entry that has children, and at each entry
     * without children it re-marks every entry of that level. For example, with [X(children), Y,
     * Z] and Z's request selected, X, Y and Z are marked false, false and true.
     */
    private fun setCurrentSubCategorySelected(subCategoryItem: List<NewspaperSubCategoryEntity>) {
        var index = 0
        for (subItem in subCategoryItem) {
            if (subCategoryItem[index].subCategories != null) {
                val subCategories = subCategoryItem[index].subCategories
                setCurrentSubCategorySelected(subCategories!!)
            } else {
                var innerIndex = 0
                for (item in subCategoryItem) {
                    if (item.namedRequest == selectedNameRequest) {
                        subCategoryItem[innerIndex].isSelected = true
                    } else {
                        subCategoryItem[innerIndex].isSelected = false
                    }
                    innerIndex++
                }
            }
            index++
        }
    }

    /**
     * Follows the first entry at each level down to one with no children, then copies that entry's
     * request, operation and title. Each level must be non-empty, or indexing throws, which the
     * caller catches.
     */
    private fun getSubCategoryNamedRequest(subCategoryItem: List<NewspaperSubCategoryEntity>) {
        if (subCategoryItem[0].subCategories!= null) {
            val subCategories = subCategoryItem[0].subCategories
            getSubCategoryNamedRequest(subCategories!!)
        } else {
            selectedNameRequest = subCategoryItem[0].namedRequest
            operation = subCategoryItem[0].operation
            selectedSubCategory = subCategoryItem[0].title
        }
    }

    /**
     * Looks up the favorite record by newspaper id before anything is removed. It then drops the
     * newspaper from the repository, the database, the app's favorites and the shown list, and
     * returns the newspaper for undoDeleteFavorite.
     */
    fun deleteFavorite(position: Int): NewspaperEntity {
        val newspaper = newspapersList!![position]
        //get favorite from DB source id to remove
        val favDB = BancaApp
            .instance
            .getFavorite(newspapersList!![position].id)
        //remove newspaper from favorites
        NewspaperRepository
            .getInstance().removeFavorite(newspaper)
        //remove favorite from DB
        FavoritesRepository
            .getInstance().deleteFavorite(favDB)
        //remove from favorites list
        BancaApp.instance.favorites?.remove(favDB)
        //remove from data
        newspapersList!!.removeAt(position)
        return newspaper
    }

     /**
      * Rebuilds the favorite record from the newspaper's source itemID and id, restores the
      * repository entry, and reinserts the record and the newspaper at position in the app's
      * favorites and the shown list. position must not exceed the size of those lists.
      */
     fun undoDeleteFavorite(position: Int, newspaperEntity: NewspaperEntity) {
        //get id from response newspaper
        val favDB = FavoritesEntity()
        favDB.id = newspaperEntity.source!!.itemID
        favDB.newspaperId = newspaperEntity.id
        //insert favorite id
        FavoritesRepository.getInstance().insertFavorites(favDB)
        //undo newspaper
        NewspaperRepository.getInstance().undoRemoveFavorite(position, newspaperEntity)
        //insert into DB
        FavoritesRepository.getInstance().insertFavorites(favDB)
        //restore item source id
        BancaApp.instance.favorites?.add(position, favDB)
        //add item back to data list
        newspapersList!!.add(position, newspaperEntity)
    }

    fun setCurrentSelectedValue(currentSelected: Int) {
        this.currentSelected = currentSelected
        updateSubCatFlag()
    }

    /**
     * Exposes showFavFabs typed as MutableLiveData.
     */
    fun isFavorites(): MutableLiveData<Boolean> {
        return showFavFabs
    }

    fun setShowFavFabs(value:Boolean){
        showFavFabs.value = value
    }

    /**
     * A negative index becomes 1; that assignment goes through the setter, which runs this method
     * once more with 1. haveSubCategory is true whenever subCategories is non-null, even if the
     * list is empty.
     */
    fun updateSubCatFlag() {
        if(currentSelected < 0){
            currentSelected = 1
        }
        try {
            haveSubCategory.value =
                newspaperListCategories?.get(currentSelected.absoluteValue)?.subCategories != null
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Categories are missing, reload them from the configuration
            isLoading.value = true
            val observable = ConfigurationRepository.getInstance().countryConfiguration
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            compositeDisposable.add(
                observable.subscribe(
                    { country: CountryEntity ->
                        isLoading.value = false
                        // Replaces the cover categories instead of appending to them, recomputes
                        // the flag, leaves edit mode and fetches the covers for the selected tab.
                        newspaperListCategories.clear()
                        newspaperListCategories.addAll(country.coverCategories)
                        newspaperCategories.value = newspaperListCategories
                        haveSubCategory.setValue(
                            newspaperListCategories.get(currentSelected.absoluteValue).subCategories != null
                        )
                        // Resetting to 0 makes the next fetch page 1, so the list it loads
                        // replaces the old one.
                        newsPaperPage = 0
                        editList.setValue(false)
                        getCoversFromRemote(currentSelected.absoluteValue)
                    },
                    { isLoading.setValue(false) }
                )
            )
            Log.d(TAG, "Exception: " + e.message)
        }
    }

    fun setBottomBarScroll(bottomBarScroll: Int) {
        this.bottomBarScroll.value = bottomBarScroll
    }

    /**
     * Together with setOperation and setFilterApplied(true), this sets a request that
     * getNewspaperRequestData then leaves in place.
     */
    fun setNamedRequest(namedRequest: String) {
        selectedNameRequest = namedRequest
    }

    fun setOperation(operation: String) {
        this.operation = operation
    }

    /* ------------------------------------------------------------------------------------------ */
    //NEWS

    val bottomBarScroll = MutableLiveData<Int>()

    /**
     * Resolves the news category at position and publishes the selection. The saved tab reads
     * savedNews; the others hide the buttons and fetch the first 30 items. newsPage is not reset
     * here.
     */
    fun getNews(position: Int) {
        newsItemsLoaded = 0
        isLoading.value = true
        getNewsRequestData(position)
        // Update news category
        _currentSelectedNameRequest.update { Pair(newsNamedRequest, "News") }

        // Reading savedNews starts the saved-news query; the value it returns is Unit.
        if (newsNamedRequest == "internal_ref_favorites") savedNews
        else {
            hideFabs.value = true
            getNewsByCategory(NewspaperRepository.SKIP, 30)
        }
    }

    /**
     * The counter is incremented before the request; both the main and the history named requests
     * are sent.
     */
    private fun getNewsByCategory(skip: Int, limit: Int) {
        ++newsPage
        val observable = NewsRepository.getInstance().getNews(
            newsNamedRequest,
            newsNamedRequestHistory,
            newsOperation,
            skip,
            limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe(
                {news ->
                    isLoading.value = false
                    setNews(news)
                }, {isLoading.value = false
                setErrorNews()
                }
            )
        )
    }

    /**
     * A getter with side effects: each read starts a new query, forces page 1 so the result
     * replaces the list, and shows the buttons only when saved items exist.
     */
    val savedNews: Unit
        get() {
            newsPage = 1
            val observable = NewsRepository.getInstance().savedNews
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            compositeDisposable.add(
                observable.subscribe(
                    { news ->
                        showFavFabs.value = news.size > 0
                        isLoading.value = false
                        setNews(news)
                    }, { isLoading.value = false
                    setErrorNews()
                }
                )
            )
        }

    /**
     * Unlike the covers version there is no try here, so a position out of range throws to the
     * caller. News categories have no subcategories, so selectedSubCategory is cleared.
     */
    private fun getNewsRequestData(position: Int) {
        val item = newsListCategories[position]
        newsNamedRequest = item.namedRequest!!
        // newsNamedRequestHistory holds the category's history request and is sent alongside the
        // main one.
        newsNamedRequestHistory = item.namedRequestHistory
        newsOperation = item.operation
        selectedCategory = item.title!!
        selectedSubCategory = ""
    }

    /**
     * Unmarks the item as saved, forgets its identifier, deletes it from the database and from the
     * repository's list, and removes it from the shown list. The item is returned so
     * undoDeleteSavedNewsItem can restore it.
     */
    fun deleteSavedNewsItem(position: Int): NewsEntity? {
        //take note of removed news
        val item = newsList!![position]
        //set not favorite
        item!!.saved = false
        //remove source id from array
        BancaApp.instance.getMySavedNewsIds().remove(item.identifier)
        //delete from DB
        NewsRepository.getInstance().deleteNewsItem(item)
        NewsRepository.getInstance().removeNewsItem(item)
        //remove from current news list.
        newsList!!.removeAt(position)
        return item
    }

    /**
     * A null entity is ignored. Otherwise it is marked saved, stored again, its identifier is
     * re-added, and it is reinserted at position in the repository and the shown list.
     */
    fun undoDeleteSavedNewsItem(position: Int, entity: NewsEntity?) {
        if (entity != null) {
            //set favorite
            entity.saved = true
            NewsRepository.getInstance().savedNewsItem(entity)
            //readd source id
            BancaApp.instance.getMySavedNewsIds().add(entity.identifier)
            NewsRepository.getInstance().undoRemoveNewsItem(position, entity)
            //undo delete from current news list.
            newsList!!.add(position, entity)
        }
    }

    /**
     * Same paging rule as setNewspapers: page 1 replaces the list, and later pages append to it.
     */
    private fun setNews(news: List<NewsEntity>) {
        newsItemsLoaded = news.size
        if (newsPage == 1) newsList!!.clear()
        newsList!!.addAll(news)
        this.news!!.value = newsList
    }

     /**
      * Same rollback as setErrorNewspapers: a failed later page lowers the counter, and a failed
      * first page empties the shown list.
      */
     private fun setErrorNews() {
        if (newsPage > 1) newsPage-- else {
            newsList!!.clear()
            news!!.value = newsList
        }
    }

    /**
     * Each call creates a new LiveData, so the UI must observe news after this call, since earlier
     * observers no longer receive updates. newsList is created only on the first call, together
     * with choosing tab 1.
     */
    fun newsInit() {
        news = MutableLiveData<List<NewsEntity>>()
        saveItemsChanged.value = false
        if (newsCurrentSelected == -1) {
            newsList = ArrayList()
            newsCurrentSelected = 1
            showFavFabs.value = false
        } else {
            showFavFabs.value = newsCurrentSelected == 0
        }
    }

    /**
     * Always goes through getNewsByCategory with the current request, skipping the items already
     * in newsList.
     */
    fun loadMoreNewsFromRemote(items: Int) {
        isLoading.value = true
        getNewsByCategory(newsList!!.size, items)
    }

}
