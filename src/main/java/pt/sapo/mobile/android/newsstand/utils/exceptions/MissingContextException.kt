/*
 * An exception whose message reports that no context was provided.
 */
package pt.sapo.mobile.android.newsstand.utils.exceptions

class MissingContextException : Exception() {
    override val message: String
        get() = "Context is not provided"
}
