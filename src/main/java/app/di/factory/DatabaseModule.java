/*
 * Creates the local database stack in three steps. createSqlBrite builds a SqlBrite that logs
 * through Timber, createDatabase opens a SQLite helper and wraps it with that SqlBrite, and
 * createDatabaseRepository hands the wrapped database to DatabaseUpgrade. Each step needs the
 * result of the one before, which is how the factories in this package chain them.
 */
package app.di.factory;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

import android.content.Context;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import de.belsanex.lib.newticket.domain.repositories.AppPreferences;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;
import de.belsanex.lib.newticket.utils.ProductDatabaseCallback;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DatabaseModule {

  SqlBrite createSqlBrite() {
    SqlBrite.Builder sqlBrite = new SqlBrite.Builder();
    // SqlBrite log lines go to Timber at verbose level under the tag Database.
    sqlBrite.logger(message -> Timber.tag("Database").v(message));
    return sqlBrite.build();
  }

  BriteDatabase createDatabase( SqlBrite sqlBrite, Context context) {
    final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
    builder.name("order_product.db")
            .callback(new ProductDatabaseCallback(6));

    final SupportSQLiteOpenHelper.Configuration configuration = builder.build();
    final SupportSQLiteOpenHelper.Factory factory = new FrameworkSQLiteOpenHelperFactory();
    final SupportSQLiteOpenHelper sqliteOpenHelper = factory.create(configuration);
    // Query notifications from the returned wrapper are delivered on the RxJava2 IO scheduler, not
    // on the caller's thread.
    return sqlBrite.wrapDatabaseHelper(sqliteOpenHelper,Schedulers.io());
  }

  DatabaseUpgrade createDatabaseRepository(Context context, BriteDatabase database, AppPreferences handler) {
    // getReadableDatabase opens the file, which runs the helper callback for creation or upgrade
    // before DatabaseUpgrade receives the handle.
    return new DatabaseUpgrade(context, database.getReadableDatabase(), handler);
  }


}
