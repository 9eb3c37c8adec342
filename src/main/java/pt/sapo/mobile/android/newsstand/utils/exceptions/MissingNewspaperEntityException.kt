/*
 * An exception whose message reports that a newspaper entity is missing.
 */
package pt.sapo.mobile.android.newsstand.utils.exceptions

class MissingNewspaperEntityException : Exception() {
    override val message: String
        get() = "Newspaper entity missing"
}
