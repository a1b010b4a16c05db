/*
 * SQLCipher hook that tunes each connection around keying: the key-derivation iteration count is
 * set before the key is applied, and memory security and foreign-key enforcement are set after it.
 */
package app.meeting4;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

public final class SqlCipherHookImpl implements SQLiteDatabaseHook {
   public SqlCipherHookImpl() {}

   @Override
   public final void preKey(SQLiteConnection connection) {
      if (connection != null) {
         connection.execute("PRAGMA kdf_iter = 25600;", null, null);
      }

   }

   @Override
   public final void postKey(SQLiteConnection connection) {
      if (connection != null) {
         connection.execute("PRAGMA cipher_memory_security = OFF;", null, null);
      }

      if (connection != null) {
         // SQLite enforces foreign keys per connection, so this must run on every open.
         connection.execute("PRAGMA foreign_keys = ON;", null, null);
      }

   }

   public SqlCipherHookImpl(int i) {}
}
