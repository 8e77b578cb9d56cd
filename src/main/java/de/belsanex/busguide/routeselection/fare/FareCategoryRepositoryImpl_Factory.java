/*
 * Supplies FareCategoryRepositoryImpl objects through the dagger Factory interface. A single
 * shared factory instance serves every caller, and each get call builds a new repository with the
 * no-argument constructor.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.internal.Factory;

public final class FareCategoryRepositoryImpl_Factory implements Factory<FareCategoryRepositoryImpl>
{
   /**
    * The factory holds no state, so this one instance can serve every caller.
    */
   private static final FareCategoryRepositoryImpl_Factory INSTANCE = new FareCategoryRepositoryImpl_Factory();

   public static FareCategoryRepositoryImpl_Factory create()
   {
      return INSTANCE;
   }

   public static FareCategoryRepositoryImpl newFareCategoryRepositoryImpl()
   {
      return new FareCategoryRepositoryImpl();
   }

   public static FareCategoryRepositoryImpl provideInstance()
   {
      return new FareCategoryRepositoryImpl();
   }

   @Override
   public FareCategoryRepositoryImpl get()
   {
      return provideInstance();
   }
}
