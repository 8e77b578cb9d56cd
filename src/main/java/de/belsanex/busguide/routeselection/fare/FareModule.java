/*
 * Exposes the concrete fare category repository under its interface type for injection.
 */
package de.belsanex.busguide.routeselection.fare;

public class FareModule
{
   public FareCategoryRepository provideFareCategoryRepository(FareCategoryRepositoryImpl impl)
   {
      return impl;
   }
}
