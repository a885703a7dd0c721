/*
 * Opens the app's SQLite database with the application context and a database name that is
 * supplied by injection. Creating the tables on first open comes from DaoMaster.OpenHelper.
 */
package ir.lormenix.totp.mobile.android.data.database;

import android.content.Context;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoMaster;
import ir.lormenix.totp.mobile.android.di.ApplicationContext;
import ir.lormenix.totp.mobile.android.di.DatabaseInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DbOpenHelper extends DaoMaster.OpenHelper {

    @Inject
    public DbOpenHelper(@ApplicationContext Context context, @DatabaseInfo String name) {
        super(context, name);
    }
}
