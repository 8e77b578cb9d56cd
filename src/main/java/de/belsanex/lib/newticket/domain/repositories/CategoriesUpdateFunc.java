/*
 * Rx function that holds a list of categories and passes it, with each incoming list, to
 * TicketRepositoryImpl2.firstList. It then emits the held list, not the input.
 */
package de.belsanex.lib.newticket.domain.repositories;

import java.util.List;

import rx.functions.Func1;

@SuppressWarnings("all")
public final class CategoriesUpdateFunc implements Func1 {
  private final List categories;

  public CategoriesUpdateFunc(List categories) {this.categories = categories;}

  @Override
  @SuppressWarnings("unchecked")
  public final Object call(Object ticketCategories) {
    List categories = this.categories;
    TicketRepositoryImpl2.firstList(categories, (List) ticketCategories);
    return categories;
  }
}
