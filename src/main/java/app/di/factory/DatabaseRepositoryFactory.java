/*
 * Produces DatabaseUpgrade objects for injection. get() resolves three providers in order,
 * Context, BriteDatabase and AppPreferences, and passes the values to
 * DatabaseModule.createDatabaseRepository. It fails with NullPointerException if the module
 * returns null. The BriteDatabase provider is consulted on every call, so whether one database is
 * shared depends on how that provider is scoped.
 */
package app.di.factory;

import android.content.Context;

import com.squareup.sqlbrite3.BriteDatabase;

import de.belsanex.lib.newticket.domain.repositories.AppPreferences;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseRepositoryFactory implements Factory<DatabaseUpgrade> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BriteDatabase> databaseProvider;

  private final Provider<AppPreferences> handlerProvider;

  public DatabaseRepositoryFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<BriteDatabase> databaseProvider,
      Provider<AppPreferences> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DatabaseUpgrade get() {
    return provideInstance(module, contextProvider, databaseProvider, handlerProvider);
  }

  public static DatabaseUpgrade provideInstance(DatabaseModule module,
      Provider<Context> contextProvider, Provider<BriteDatabase> databaseProvider,
      Provider<AppPreferences> handlerProvider) {
    // The module calls getReadableDatabase on the fetched database, so each get() opens, and if
    // needed creates or upgrades, the database file on the calling thread.
    return proxyProvideDatabaseDatabaseUpgrade(module, contextProvider.get(), databaseProvider.get(), handlerProvider.get());
  }

  public static DatabaseRepositoryFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<BriteDatabase> databaseProvider,
      Provider<AppPreferences> handlerProvider) {
    return new DatabaseRepositoryFactory(module, contextProvider, databaseProvider, handlerProvider);
  }

  public static DatabaseUpgrade proxyProvideDatabaseDatabaseUpgrade(
      DatabaseModule instance, Context context, BriteDatabase database,
      AppPreferences handler) {
    // checkNotNull guards only the module's return value; null arguments pass straight through to
    // createDatabaseRepository.
    return Preconditions.checkNotNull(instance.createDatabaseRepository(context, database, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
