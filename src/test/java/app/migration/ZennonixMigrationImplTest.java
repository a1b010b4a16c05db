/*
 * Exercises the migration that reads a user id, a second id and a tracking state from a legacy
 * SQLite database. read() runs the suspending getter to completion on the test thread. The first
 * test builds up the database in steps, from absent to an empty table to one current user row, and
 * checks the result after each step. The second test pins the code returned for four flag
 * combinations.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZennonixMigrationImplTest {

    private static Triple<String, String, Integer> read(Context context) throws InterruptedException {
        ZennonixMigrationImpl migration = new ZennonixMigrationImpl(context);
        // runBlocking is called through its Java entry point, which passes the continuation into
        // the suspend function by hand.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> migration.getUserIdAndTrackingState(cont));
    }

    @Test
    public void legacyUserRowDecidesTrackingStateElsePreferences() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(read(context)); // no legacy database: nothing to migrate

        // Creating this database and table is what changes the result from null to a triple in the
        // next check.
        SQLiteDatabase db = context.openOrCreateDatabase("crazy_db", Context.MODE_PRIVATE, null);
        db.execSQL("create table uinfo (emailid text, jp_id text, anonymous text, donttrack text, should_send_crash text, iscurrent integer)");
        // With a table but no row where iscurrent is 1, both ids are null and the state is 4.
        assertEquals(new Triple<>(null, null, 4), read(context)); // no current user: preference defaults

        db.execSQL("insert into uinfo values ('a@b.c', 'j1', 'false', 'true', 'true', 1)");
        db.close();
        // The current row sets donttrack and should_send_crash to 'true', which gives 3; the ids
        // come from emailid and jp_id.
        assertEquals(new Triple<>("a@b.c", "j1", 3), read(context)); // do-not-track but crashes alone
    }

    @Test
    public void trackingStateCodes() {
        ZennonixMigrationImpl migration = new ZennonixMigrationImpl(RuntimeEnvironment.getApplication());
        // Each line fixes the code for one combination of the three flags, so a change to the
        // mapping breaks a specific assertion.
        assertEquals(-1, migration.computeTrackingState(true, false, true));
        assertEquals(6, migration.computeTrackingState(true, true, true));
        assertEquals(5, migration.computeTrackingState(false, false, true));
        assertEquals(1, migration.computeTrackingState(false, true, false));
    }
}
