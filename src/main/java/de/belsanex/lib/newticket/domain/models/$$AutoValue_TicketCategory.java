/*
 * Holds one ticket category as an immutable value: an id, a required name, optional child
 * categories and optional product IDs. Because subCategories holds further TicketCategory values,
 * categories form a tree, and equals, hashCode and toString descend through every level of it.
 * Moshi @Json names read the children from "children" and the product IDs from "products".
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_TicketCategory extends TicketCategory {

  private final int id;

  private final String name;

  private final List<TicketCategory> subCategories;

  private final List<Integer> productIds;

  /**
   * Only name is checked for null. A missing children or products list stays null rather than
   * empty, and equals treats a null list and an empty list as different.
   */
  $$AutoValue_TicketCategory(
      int id,
      String name,
      List<TicketCategory> subCategories,
      List<Integer> productIds) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.subCategories = subCategories;
    this.productIds = productIds;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  @Json(name = "children")
  public List<TicketCategory> subCategories() {
    return subCategories;
  }

  @Override
  @Json(name = "products")
  public List<Integer> productIds() {
    return productIds;
  }

  @Override
  public String toString() {
    return "TicketCategory{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "subCategories=" + subCategories + ", "
         + "productIds=" + productIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketCategory) {
      TicketCategory that = (TicketCategory) o;
      // The id is compared with == and name with equals. Each list matches only if both are null
      // or both hold equal elements in the same order.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && ((this.subCategories == null) ? (that.subCategories() == null) : this.subCategories.equals(that.subCategories()))
           && ((this.productIds == null) ? (that.productIds() == null) : this.productIds.equals(that.productIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nested categories add their own hashes recursively through the list's hashCode, and null
    // lists add 0.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (subCategories == null) ? 0 : subCategories.hashCode();
    h *= 1000003;
    h ^= (productIds == null) ? 0 : productIds.hashCode();
    return h;
  }

}
