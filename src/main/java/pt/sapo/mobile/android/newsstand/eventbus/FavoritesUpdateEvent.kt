/*
 * Holds a favorites action code and, when one is given, a list of newspapers.
 */
package pt.sapo.mobile.android.newsstand.eventbus

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity

class FavoritesUpdateEvent {

    class Action(val action: Int) {

        /**
         * Only the two-argument constructor sets this, so reading it after the one-argument
         * constructor throws UninitializedPropertyAccessException.
         */
        lateinit var newspapers: List<NewspaperEntity>

        constructor(action: Int, newspapers: List<NewspaperEntity>) : this(action) {
            this.newspapers = newspapers
        }
    }
}
