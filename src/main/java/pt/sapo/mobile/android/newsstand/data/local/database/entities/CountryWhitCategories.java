/*
 * Groups a country with its cover, news and search category lists in public fields.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import java.util.List;

public class CountryWhitCategories {
    public CountryEntity countryEntity;
    public List<NewspaperCategoryEntity> coverCategories;
    public List<NewsCategoryEntity> newsCategories;
    public List<SearchCategoryEntity> searchCategories;
}
