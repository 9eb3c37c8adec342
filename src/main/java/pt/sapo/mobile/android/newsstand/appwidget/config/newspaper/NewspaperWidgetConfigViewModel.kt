/*
 * Loads the newspaper cover categories for the widget configuration screen and publishes them as
 * CategoryGroup items through categoriesGroupView. It reads the locally stored configuration first
 * and falls back to the remote configuration when that is missing, too small or failing. Nested
 * sub-categories are flattened to their leaves before publishing. The loading flag is set at the
 * start and cleared once categories are published or the remote fetch fails. All subscriptions go
 * into compositeDisposable.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.newspaper

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pt.sapo.mobile.android.newsstand.appwidget.config.AppWidgetConfigViewModel
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity
import pt.sapo.mobile.android.newsstand.data.repositories.ConfigurationRepository

class NewspaperWidgetConfigViewModel : AppWidgetConfigViewModel() {

    val categoriesGroupView = MutableLiveData<List<CategoryGroup>>()

    /**
     * This is the remote fallback, and its failure sets the error flag and ends loading.
     */
    private fun getConfiguration() {

        val source = ConfigurationRepository.getInstance().initConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            source.subscribe({ result ->
                val coverCategories = result.coverCategories
                initCategories(coverCategories)
            }, {
                mutableError.value = true
                mutableIsLoading.value = false
            }))

    }

    fun initConfiguration() {

        mutableIsLoading.value = true

        val source = ConfigurationRepository.getInstance().initLocalConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            source
                .subscribe({ result ->
                    if (result == null || result.coverCategories == null || result.coverCategories!!.size <= 1) {
                        // A local configuration is used only if it has at least two categories, so
                        // null, missing, empty or single-entry lists trigger the remote fetch.
                        getConfiguration()
                    } else {
                        initCategories(result.coverCategories)
                    }
                }, {
                    // A failed local read also falls back to the remote configuration.
                    getConfiguration()
                }))

    }

    /**
     * Each category becomes one CategoryGroup carrying its leaf sub-categories, and a category
     * with null or empty sub-categories gets an empty list.
     */
    private fun initCategories(categories: List<NewspaperCategoryEntity>) {

        val items = mutableListOf<CategoryGroup>()

        for (category: NewspaperCategoryEntity in categories) {
            val subCategories =
                if (category.subCategories != null && category.subCategories!!.size > 0) {
                    handleSubCategories(category.subCategories!!)

                } else {
                    mutableListOf()
                }

            items += CategoryGroup(
                category.title,
                category.operation,
                category.namedRequest,
                category.iconImageName,
                subCategories

            )
        }

        // Loading is cleared only after the list has been published.
        categoriesGroupView.value = items
        mutableIsLoading.value = false
    }

    /**
     * Recursion keeps only leaves in their original order. For example, A with children B (which
     * holds C and D) and E returns [C, D, E], and B itself is dropped.
     */
    private fun handleSubCategories(categories: List<NewspaperSubCategoryEntity>): MutableList<NewspaperSubCategoryEntity> {

        val subCategories = mutableListOf<NewspaperSubCategoryEntity>()

        // Flattens nested sub-categories, keeping only the leaves
        for (subCategory: NewspaperSubCategoryEntity in categories) {

            if (subCategory.subCategories != null && subCategory.subCategories.size > 0) {
                subCategories += handleSubCategories(subCategory.subCategories)
            } else {
                subCategories += subCategory
            }

        }

        return subCategories
    }

}
