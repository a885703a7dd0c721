/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
 * libraries load only on Android devices. It does NOT encrypt: rows go through Android's own SQLite.
 */
package net.sqlcipher;

/** The cursor type greenDAO's EncryptedDatabase receives from rawQuery. */
public interface Cursor extends android.database.Cursor {
}
