/*
 * Builds a BriteDatabase for injection by fetching a SqlBrite and a Context from their providers
 * and passing both to DatabaseModule.createDatabase. get() delegates to the static
 * provideInstance, which does the provider lookups. That in turn calls proxyProvideDatabase, which
 * makes the module call and the null check.
 */
package app.di.factory;

import android.content.Context;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriteDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<Context> contextProvider;

  public BriteDatabaseFactory(DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BriteDatabase get() {
    return provideInstance(module, sqlBriteProvider, contextProvider);
  }

  public static BriteDatabase provideInstance(DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    // SqlBrite is fetched before Context. Each get() fetches both again, and createDatabase builds
    // a new helper each time, so every call yields a new database wrapper.
    return proxyProvideDatabase(module, sqlBriteProvider.get(), contextProvider.get());
  }

  public static BriteDatabaseFactory create(DatabaseModule module, Provider<SqlBrite> sqlBriteProvider,
      Provider<Context> contextProvider) {
    return new BriteDatabaseFactory(module, sqlBriteProvider, contextProvider);
  }

  public static BriteDatabase proxyProvideDatabase(DatabaseModule instance, SqlBrite sqlBrite,
                                        Context context) {
    // Only the module's return value is checked; null arguments go straight through to
    // createDatabase.
    return Preconditions.checkNotNull(instance.createDatabase(sqlBrite, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
