// Stand-in for the chat SDK's missing object migration.DatabaseMigrations (the SDK is served by no registry).
// CoreDatabase hands all() to Room's addMigrations; the SDK's migrations are absent, so there are none.
package migration

import androidx.room.migration.Migration

object DatabaseMigrations {
    fun all(): Array<Migration> = emptyArray()
}
