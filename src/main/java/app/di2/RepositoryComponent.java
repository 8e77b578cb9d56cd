/*
 * Declares the accessors through which the rest of the app obtains shared repositories, stores and
 * helpers, each as a no-argument method returning one type. Several method names differ from their
 * return types; for example, ticketShopCartRepository returns ShopCart and userSessionRepository
 * returns AuthRepository, so callers should go by the type.
 */
package app.di2;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.StationStore;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.domain.repositories.CouponRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository2;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;

import app.location.data.LocationRepository;

public interface RepositoryComponent {
  /**
   * Same type that UserSessionRepositoryFactory produces from a SessionRepository.
   */
  AuthRepository userSessionRepository();

  ConfigurationState configurationRepository();

  LocationRepository lastLocationRepository();

  AccountRepository accountRepository();

  AccountRepository2 accountCacheRepository();

  /**
   * Same type that TicketShopCartRepositoryFactory returns, backed there by a ShopCart2.
   */
  ShopCart ticketShopCartRepository();

  CountryRepository countryRepository();

  StationStore stationSelectionRepository();

  Moshi ticketMoshi();

  /**
   * Same type that TicketTagRepositoryFactory returns, backed there by a TicketSelectionStore.
   */
  TicketOptionsState ticketTagRepository();

  PaymentMethodRepository paymentRepository();

  /**
   * Resources is what NetworkModule.provideTicketRetrofitBuilder reads the base URL host from.
   */
  Resources resources();

  TicketPurchaseRepository ticketPurchaseRepository();

  CategoryRepository categoryRepository();

  TicketRepository2 myTicketsRepository();

  /**
   * Same type that TicketRepositoryFactory returns; it is distinct from TicketRepository2, which
   * myTicketsRepository returns.
   */
  TicketRepository ticketRepository();

  BikeBoxRepository bikeBoxRepository();

  PasswordRepository passwordRepository();

  CouponRepository couponRepository();

  TarifZoneRepositoryContract tarifZoneRepository();

  RegionRepository regionRepository();
}
