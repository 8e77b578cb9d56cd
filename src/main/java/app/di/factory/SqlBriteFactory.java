/*
 * Hands out SqlBrite instances by calling DatabaseModule.createSqlBrite, which needs no input
 * besides the module. get() and the static provideInstance both go through the null-checked
 * proxyProvideSqlBrite.
 */
package app.di.factory;

import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteFactory implements Factory<SqlBrite> {
  private final DatabaseModule module;

  public SqlBriteFactory(DatabaseModule module) {
    this.module = module;
  }


  public static SqlBrite provideInstance(DatabaseModule module) {
    return proxyProvideSqlBrite(module);
  }

  public static SqlBriteFactory create(DatabaseModule module) {
    return new SqlBriteFactory(module);
  }

  public static SqlBrite proxyProvideSqlBrite(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.createSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SqlBrite get() {
    // Each call builds a new SqlBrite; nothing is cached.
    return provideInstance(module);
  }
}
