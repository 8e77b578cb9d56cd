package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.rxcache.ObservableMapCache;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.error.RetrofitException2;
import app.network.service.TicketPurchaseApi;
import app.schedulers.SchedulerTransformer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jonathanfinerty.once.Once;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.functions.Func2;

import solid.optional.Optional;
import solid.stream.Stream;

/**
 * Loads products with a timestamp-based update, falls back to the local store, and shares results
 * through caches. Cached queries emit a loading state first. On an error they clear their cache
 * and emit an error state instead of failing.
 */
public class TicketRepositoryImpl implements TicketRepository {

	private final TicketPurchaseApi productApi;

	private final TicketCache localTicketStore;

	private final AppPreferences prefs;

	private final SchedulerTransformer schedulers;

	private ObservableMapCache<String, State<Ticket>> ticketCache = ObservableMapCache.create(3);
	private ObservableSingleCache<List<Ticket>> ticketsCache = ObservableSingleCache.create();
	private ObservableMapCache<List<Integer>, State<List<Ticket>>> ticketsByCategoryCache = ObservableMapCache.create(3);
	private ObservableMapCache<String, State<List<Ticket>>> ticketsByEfaCategoryCache = ObservableMapCache.create(3);

	private com.jakewharton.rxrelay.BehaviorRelay<Optional<Ticket>> selectedTicketSubject;
	private final Func2<Ticket, Ticket, Integer> sortOrderComparator = (ticket1, ticket2) -> {
		if (ticket1.sortOrder() == null || ticket2.sortOrder() == null) return 0;
		return ticket1.sortOrder().compareTo(ticket2.sortOrder());
	};

	public TicketRepositoryImpl(TicketPurchaseApi productApi, TicketCache localTicketStore, AppPreferences prefs, SchedulerTransformer schedulers) {
		this.productApi = productApi;
		this.localTicketStore = localTicketStore;
		this.prefs = prefs;
		this.schedulers = schedulers;
		selectedTicketSubject = com.jakewharton.rxrelay.BehaviorRelay.create(Optional.empty());
		// Reset the last update timestamp once so that all products are loaded again
		if (!Once.beenDone(1, "tickets_update")) {
			// An empty timestamp makes updateTicket request the full product list on its next run
			// instead of only changes.
			prefs.saveString("product_last_update", "");
			Once.markDone("tickets_update");
		}
	}

	@Override
	public Observable<List<Ticket>> getRelatedTickets(Ticket mainTicket) {
		// Related ids equal to the main ticket's own id are dropped, so a ticket never lists
		// itself.
		return Observable.from(mainTicket.relatedProductIds())
				.filter(productId -> mainTicket.productId() != productId.intValue())
				.flatMap(productId -> {
					return getTicketById(productId);
				})
				.sorted(sortOrderComparator)
				.toList();
	}

	@Override
	public Observable<Optional<Ticket>> getSelectedTicket() {
		return selectedTicketSubject.asObservable();
	}

	@Override
	public Observable<Optional<Ticket>> getTicket(String sku, Optional<String> name) {
		// Emits each matching ticket separately. When a name is given, that name must contain the
		// ticket's name, and the sku must also match.
		return getCachedTickets()
				.flatMap(Observable::from)
				.filter(ticket -> {
							if (name.isPresent()) {
								return name.get().contains(ticket.name()) && sku.equals(ticket.sku());
							} else {
								return sku.equals(ticket.sku());
							}
						}
				)
				.map(Optional::of)
				.compose(schedulers.applySchedulers());
	}

	@Override
	public Observable<Ticket> getTicketById(Integer id) {
		return getCachedTickets()
				.flatMap(Observable::from)
				.filter(ticket -> id.equals(ticket.productId()));
	}

	@Override
	public Observable<State<Ticket>> getTicketBySku(String sku, Optional<String> name) {
		// Emits loading first, then one idle state per match. Results are cached under the sku and name.
		return getCachedTickets()
				.flatMap(Observable::from)
				.filter(ticket -> {
							if (name.isPresent()) {
								return name.get().contains(ticket.name()) && sku.equals(ticket.sku());
							} else {
								return sku.equals(ticket.sku());
							}
						}
				)
				.map(State::idle)
				.compose(schedulers.applySchedulers())
				.startWith(State.loading())
				.compose(ticketCache.cache(name.isPresent() ? sku + "\u0000" + name.get() : sku, 1))
				.doOnError(throwable -> ticketCache.clearCache())
				.onErrorReturn(State::error);
	}

	@Override
	public Observable<Ticket> getTicketDetail(Integer productId) {
		// Reads only the local store, so no product update is triggered here.
		return localTicketStore.getTickets()
				.flatMap(Observable::from)
				.filter(ticket -> productId.equals(ticket.productId()));
	}

	// Selects the ticket with the selected ticket's sku that is valid on the given date
	@Override
	public Observable<Optional<Ticket>> getTicketForDate(Date departure){
		// Only the current selection is used; if none is present, nothing is emitted. A found
		// ticket also becomes the new selection.
		return getSelectedTicket()
				.take(1)
				.filter(Optional::isPresent)
				.flatMap(selection ->
					localTicketStore.getTickets()
							.flatMap(tickets ->
								Observable.from(tickets)
										.filter(ticket -> !ticket.sku().contains("Download"))
										.map(ticket -> {
											if (ticket.custom1Dec() == null) {
												return ticket;
											}
											// dateBuyable is dateAvailable plus custom1Dec days.
											// For example, available on the 1st with custom1Dec 14
											// gives buyable on the 15th.
											Calendar c = Calendar.getInstance();
											c.setTime(ticket.dateAvailable());
											c.add(Calendar.DATE, ticket.custom1Dec());
											return ticket.withDateBuyable(c.getTime());
										})
										.toList())
							.map(tickets -> {
								Date now = DateUtils.now();
								Ticket selectedTicket = null;

								// Only tickets with the selected sku that are already available
								// now are considered. The first one must be available by the
								// departure day and expire after departure. A later one replaces
								// it when it is buyable by the departure day and available later
								// than the current pick.
								for (Ticket ticket : tickets) {
									if (ticket.dateAvailable().before(now)
											&& ticket.sku().equals(selection.get().sku())) {

										if (selectedTicket == null) {
											if ((ticket.dateAvailable().before(departure) || isSameDay(ticket.dateAvailable(), departure))
													&& ticket.expiryDate().after(departure)) {
												selectedTicket = ticket;
											}
										} else {
											if ((ticket.dateBuyable().before(departure) || isSameDay(ticket.dateBuyable(), departure))
													&& ticket.dateAvailable().after(selectedTicket.dateAvailable())) {
												selectedTicket = ticket;
											}
										}
									}
								}

								return Optional.of(selectedTicket);
							})
				)
				.filter(Optional::isPresent)
				.doOnNext(ticket -> selectTicket(ticket.get()));
	}

	@Override
	public TicketOption getTicketPrice(Ticket ticket, BookPeriod period) {
		// A ticket without an options list yields null. Otherwise the option whose value matches
		// the booking period type's name is returned.
		List<TicketOption> options = ticket.options();
		if (options != null) {
			Optional<TicketOption> match = Stream.stream(options)
					.filter(to -> StringsKt.equals(to.value(), period.getBookingPeriodType().name(), true))
					.first();
			return match.isPresent() ? match.get() : null;
		}
		return null;
	}

	@Override
	public Observable<State<List<Ticket>>> getTicketsForCategory(List<Integer> categories) {
		// Each category id is looked up as a product id. Ids without a matching ticket add nothing
		// to the list.
		return Observable
				.from(categories)
				.flatMap(this::getTicketById)
				.sorted(sortOrderComparator)
				.toList()
				.map(State::idle)
				.compose(schedulers.applySchedulers())
				.startWith(State.loading())
				.compose(ticketsByCategoryCache.cache(categories, 1))
				.doOnError(throwable -> ticketsByCategoryCache.clearCache())
				.onErrorReturn(State::error);
	}

	@Override
	public Observable<State<List<Ticket>>> getTicketsForEfaCategory(String category) {
		return getCachedTickets()
				.flatMap(tickets -> Observable
						.from(tickets)
						.filter(ticket -> category.equals(ticket.custom1()) || (category.length() == 2 && category.substring(0, 1).equals(ticket.custom1())))
						.sorted(sortOrderComparator)
						.toList())
				.map(State::idle)
				.compose(schedulers.applySchedulers())
				.startWith(State.loading())
				.compose(ticketsByEfaCategoryCache.cache(category, 1))
				.doOnError(throwable -> ticketsByEfaCategoryCache.clearCache())
				.onErrorReturn(State::error);
	}

	@Override
	public void selectTicket(Ticket ticket) {
		selectedTicketSubject.call(Optional.of(ticket));
	}

	@Override
	public Observable<List<Ticket>> updateTicket() {
		// An empty stored timestamp requests all products; otherwise only products changed since
		// that timestamp are requested.
		return Observable.just(prefs.getString("product_last_update", ""))
				.flatMap(s -> {
					if (TextUtils.isEmpty(s)) {
						timber.log.Timber.d("Get products...");
						return productApi.getAllProducts(true);
					} else {
						timber.log.Timber.d("Get products with lastUpdated " + s);
						return productApi.getAllProducts(s, true);
					}
				})
				.flatMap(products -> {
					// A null or empty response emits nothing. doOnNext is then skipped, and
					// switchIfEmpty serves the local store without advancing the timestamp.
					if (products == null || products.size() == 0) {
						return Observable.empty();
					} else {
						return Observable.from(products)
								.map(product -> {
									if (product.custom1Dec() == null) {
										return product;
									}
									Calendar c = Calendar.getInstance();
									c.setTime(product.dateAvailable());
									c.add(Calendar.DATE, product.custom1Dec());
									return product.withDateBuyable(c.getTime());
								}).toList();
					}
				})
				.onErrorResumeNext(throwable -> {
					if (RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.NETWORK)
							|| RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.TIMEOUT)) {
						return Observable.error(throwable);
					} else {
						// The failure is logged and the locally stored tickets replace the
						// response.
						timber.log.Timber.e(throwable);
						return localTicketStore.getTickets();
					}
				})
				.doOnNext(tickets -> {
					// Locale.US keeps the formatted digits ASCII whatever the device locale.
					String dateTime = DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(DateUtils.now());
					// The cache is written before the timestamp, so a run that reads the timestamp
					// also finds the products it stands for.
					localTicketStore.saveCache(tickets);
					prefs.saveString("product_last_update", dateTime);
				})
				.switchIfEmpty(localTicketStore.getTickets());
	}

	private Observable<List<Ticket>> getCachedTickets() {
		return updateTicket()
				.flatMap(tickets -> Observable.from(tickets)
						.filter(ticket -> !ticket.sku().contains("Download"))
						.map(ticket -> {
							// Recomputed from dateAvailable, so repeating the adjustment already
							// made in updateTicket gives the same date.
							if (ticket.custom1Dec() == null) {
								return ticket;
							}
							Calendar c = Calendar.getInstance();
							c.setTime(ticket.dateAvailable());
							c.add(Calendar.DATE, ticket.custom1Dec());
							return ticket.withDateBuyable(c.getTime());
						})
						.toList()
						.flatMap(ticketList -> {
							Date now = DateUtils.now();
							// At most one regular and one special ticket are kept per sku.
							// Separate maps stop a special ticket from displacing a regular one
							// with the same sku.
							HashMap<String, Ticket> selectedRegularTickets = new HashMap<>();
							HashMap<String, Ticket> selectedSpecialTickets = new HashMap<>();
							for (Ticket ticket : ticketList) {
								// These tickets are selected separately from the regular ones
								if (
										"24-StundenTicket (P+R)".endsWith(ticket.name()) ||
										"Aktionsticket Netz 2020".endsWith(ticket.name()) ||
										"EinzelTicket 1,99 € Krefeld".endsWith(ticket.name())) {
									if (shouldAddTicket(selectedSpecialTickets, ticket, now)) {
										selectedSpecialTickets.put(ticket.sku(), ticket);
									}
								} else {
									if (shouldAddTicket(selectedRegularTickets, ticket, now)) {
										selectedRegularTickets.put(ticket.sku(), ticket);
									}
								}
							}
							return Observable.from(selectedRegularTickets.values())
									.concatWith(Observable.from(selectedSpecialTickets.values())
											.filter(t -> t != null))
									.toList();
						}))
				.compose(ticketsCache.cache())
				.doOnError(throwable -> {
					if (!RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.NETWORK)
							|| !RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.TIMEOUT)) {
						ticketsCache.clearCache();
					}
				});
	}

	/**
	 * The first ticket for a sku must be available by today and not expired. A replacement must be
	 * buyable by today, not expired, and available later than the kept one. For example, a ticket
	 * available day 10 with custom1Dec 5 is buyable day 15, so it replaces one available day 1
	 * only from day 15 on.
	 */
	private boolean shouldAddTicket(HashMap<String, Ticket> selectedTickets, Ticket ticket, Date now) {
		if (selectedTickets.containsKey(ticket.sku())) {
			Ticket existing = selectedTickets.get(ticket.sku());
			return (ticket.dateBuyable().before(now) || isSameDay(ticket.dateBuyable(), now))
					&& ticket.expiryDate().after(now)
					&& ticket.dateAvailable().after(existing.dateAvailable());
		} else {
			return (ticket.dateAvailable().before(now) || isSameDay(ticket.dateAvailable(), now))
					&& ticket.expiryDate().after(now);
		}
	}

	/**
	 * Compares calendar dates in the default time zone, ignoring the time of day.
	 */
	private boolean isSameDay(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
		boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
		boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
		return (sameDay && sameMonth && sameYear);
	}
}
