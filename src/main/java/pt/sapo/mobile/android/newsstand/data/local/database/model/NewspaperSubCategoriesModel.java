package pt.sapo.mobile.android.newsstand.data.local.database.model;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;

public class NewspaperSubCategoriesModel {

    private static NewspaperSubCategoriesModel instance = null;

    public static NewspaperSubCategoriesModel getInstance() {
        if (instance == null) {
            instance = new NewspaperSubCategoriesModel();
        }

        return instance;
    }

    public void insert(NewspaperSubCategoryEntity subCategory) {
        AppDatabase.getInstance(BancaApp.instance)
                .newspaperSubCategoriesDao().insert(subCategory);
    }

    /**
     * This is a depth-first walk. A node's children are inserted before the node itself, and each
     * child's parent is the current node's title. For example, with categoryId "c1", a child
     * "Local" under "Sports" gets parent "Sports" and key "c1_Local". Each row is inserted
     * separately with no transaction around the walk, so a failure partway leaves the earlier rows
     * in place.
     */
    public void insertAllSubCategories(List<NewspaperSubCategoryEntity> subCategories,
                                       String categoryId,
                                       String parent,
                                       String countryId) {
        for (NewspaperSubCategoryEntity subCategory : subCategories) {
            if (subCategory.getSubCategories() != null) {
                insertAllSubCategories(subCategory.getSubCategories(),
                        categoryId,
                        subCategory.getTitle(),
                        countryId);
            }

            addForeignKey(subCategory, categoryId, parent);
            subCategory.setCountryId(countryId);
            addPrimaryKey(subCategory, categoryId);
            insert(subCategory);
        }

    }

    private void addForeignKey(NewspaperSubCategoryEntity subCategory, String categoryId, String parent) {
        subCategory.setParent(parent);
        subCategory.setCategoryId(categoryId);
    }

    /**
     * Only an empty namedRequest is replaced. Titles that repeat anywhere under one category
     * produce the same key.
     */
    private void addPrimaryKey(NewspaperSubCategoryEntity subCategory, String categoryId) {
        if (subCategory.getNamedRequest().equals("")) {
            subCategory.setNamedRequest(categoryId + "_" + subCategory.getTitle());
        }
    }
}
