/*
 * Fills the four injected fields of the application class from providers. The constructor and
 * create only store the providers. injectMembers asks each provider for a value on every call and
 * hands it to a static setter, and those setters can also be called alone to set one field.
 * Whether repeated calls yield the same objects depends on the providers passed in.
 */
package de.belsanex.busguide.core;

import dagger.MembersInjector;

import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayTrigger;
import de.belsanex.busguide.ticket2.ProductCatalogUpdateTrigger;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;

import javax.inject.Provider;

public final class AppController_MembersInjector
    implements MembersInjector<AppController> {
  private final Provider<CrashReportingTree> reportingTreeProvider;

  private final Provider<MessageOfTheDayTrigger> messageOfTheDayTriggerProvider;

  private final Provider<ProductCatalogUpdateTrigger> catalogUpdateTriggerProvider;

  private final Provider<DatabaseUpgrade> databaseUpgradeProvider;

  public AppController_MembersInjector(
      Provider<CrashReportingTree> reportingTreeProvider,
      Provider<MessageOfTheDayTrigger> messageOfTheDayTriggerProvider,
      Provider<ProductCatalogUpdateTrigger> catalogUpdateTriggerProvider,
      Provider<DatabaseUpgrade> databaseUpgradeProvider) {
    this.reportingTreeProvider = reportingTreeProvider;
    this.messageOfTheDayTriggerProvider = messageOfTheDayTriggerProvider;
    this.catalogUpdateTriggerProvider = catalogUpdateTriggerProvider;
    this.databaseUpgradeProvider = databaseUpgradeProvider;
  }

  /**
   * Static factory with the same positional parameters as the constructor; each provider has a
   * distinct type, so swapping two arguments would not compile.
   */
  public static MembersInjector<AppController> create(
      Provider<CrashReportingTree> reportingTreeProvider,
      Provider<MessageOfTheDayTrigger> messageOfTheDayTriggerProvider,
      Provider<ProductCatalogUpdateTrigger> catalogUpdateTriggerProvider,
      Provider<DatabaseUpgrade> databaseUpgradeProvider) {
    return new AppController_MembersInjector(reportingTreeProvider, messageOfTheDayTriggerProvider, catalogUpdateTriggerProvider, databaseUpgradeProvider);
  }

  /**
   * Values are fetched in field order, and each get runs at injection time. A failure while
   * creating one dependency therefore surfaces here and leaves the later fields unset.
   */
  @Override
  public void injectMembers(AppController instance) {
    injectReportingTree(instance, reportingTreeProvider.get());
    injectMessageOfTheDayTrigger(instance, messageOfTheDayTriggerProvider.get());
    injectCatalogUpdateTrigger(instance, catalogUpdateTriggerProvider.get());
    injectDatabaseUpgrade(instance, databaseUpgradeProvider.get());
  }

  /**
   * The setters assign the fields directly, which works because the fields are package-visible and
   * this class is in the same package.
   */
  public static void injectReportingTree(AppController instance, CrashReportingTree reportingTree) {
    instance.reportingTree = reportingTree;
  }

  public static void injectMessageOfTheDayTrigger(AppController instance,
      MessageOfTheDayTrigger messageOfTheDayTrigger) {
    instance.messageOfTheDayTrigger = messageOfTheDayTrigger;
  }

  public static void injectCatalogUpdateTrigger(AppController instance,
      ProductCatalogUpdateTrigger catalogUpdateTrigger) {
    instance.catalogUpdateTrigger = catalogUpdateTrigger;
  }

  public static void injectDatabaseUpgrade(AppController instance, DatabaseUpgrade databaseUpgrade) {
    instance.databaseUpgrade = databaseUpgrade;
  }
}
