package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import solid.collections.SolidList;

/**
 * Countries and their telephone calling codes, from the asset countries.json.
 */
public abstract class Country {

  /**
   * The countries whose names start with the same letter.
   */
  public abstract static class Group {

    public static Group create(String title, SolidList<Country.Item> items) {
      return new AutoValue_Country_Group(title, items);
    }

    public abstract String title();

    public abstract SolidList<Country.Item> items();
  }

  /**
   * One country; custom1 is its calling code, e.g. "+49".
   */
  public abstract static class Item {

    public static Item create(String custom1, String name) {
      return new AutoValue_Country_Item(custom1, name);
    }

    public abstract String custom1();

    public abstract String name();

    public static JsonAdapter<Item> jsonAdapter(Moshi moshi) {
      return new AutoValue_Country_Item.MoshiJsonAdapter(moshi);
    }
  }
}
