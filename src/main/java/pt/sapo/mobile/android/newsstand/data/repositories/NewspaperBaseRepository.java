/*
 * Empty class with no fields or methods.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

public class NewspaperBaseRepository {
}
