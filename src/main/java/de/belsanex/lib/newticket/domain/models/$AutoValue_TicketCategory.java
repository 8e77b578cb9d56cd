/*
 * Reads and writes TicketCategory values as JSON through Moshi. The nested MoshiJsonAdapter asks
 * Moshi for one delegate adapter per property in its constructor. fromJson matches each JSON key
 * against a fixed name table, fills local variables and passes them to the
 * AutoValue_TicketCategory constructor. toJson writes the properties back in a fixed order. The
 * JSON keys "children" and "products" carry subCategories and productIds.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

abstract class $AutoValue_TicketCategory extends $$AutoValue_TicketCategory {

  $AutoValue_TicketCategory(
      int id,
      String name,
      List<TicketCategory> subCategories,
      List<Integer> productIds) {
    // Passes all four values to the parent constructor unchanged.
    super(id, name, subCategories, productIds);
  }

  public static final class MoshiJsonAdapter extends com.squareup.moshi.JsonAdapter<TicketCategory> {

    private final com.squareup.moshi.JsonAdapter<Integer> idAdapter;
    private final com.squareup.moshi.JsonAdapter<String> nameAdapter;
    private final com.squareup.moshi.JsonAdapter<List<TicketCategory>> subCategoriesAdapter;
    private final com.squareup.moshi.JsonAdapter<List<Integer>> productIdsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Only the two list adapters below are wrapped in nullSafe; these two are used exactly as
      // Moshi returns them.
      this.idAdapter = adapter(moshi, int.class);
      this.nameAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null decode to a null list. Nested categories are decoded by whatever
      // adapter Moshi supplies for TicketCategory.
      this.subCategoriesAdapter = adapter(moshi, Types.newParameterizedType(List.class, TicketCategory.class)).nullSafe();
      this.productIdsAdapter = adapter(moshi, Types.newParameterizedType(List.class, Integer.class)).nullSafe();
    }

    /**
     * The raw JsonAdapter return type lets each result be assigned to a differently typed field
     * without a cast, as an unchecked assignment.
     */
    private com.squareup.moshi.JsonAdapter adapter(com.squareup.moshi.Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * The order of this array fixes the indices 0 to 3 that selectName returns and that the switch
     * in fromJson uses, so reordering it means renumbering the cases.
     */
    private static final String[] NAMES = new String[] {"id", "name", "children", "products"};
    private static final com.squareup.moshi.JsonReader.Options OPTIONS = com.squareup.moshi.JsonReader.Options.of(NAMES);

    @Override
    public TicketCategory fromJson(JsonReader reader) throws IOException {
      // These defaults survive when a key is absent, e.g. {"name":"A"} yields id 0 with null
      // subCategories and productIds.
      int id = 0;
      String name = null;
      List<TicketCategory> subCategories = null;
      List<Integer> productIds = null;

      reader.beginObject();
      // A key that appears twice is simply read again, so its last value wins.
      while (reader.hasNext()) {
        // selectName returns -1 for a key not in NAMES and leaves that name unconsumed, which the
        // default branch handles.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;

          case 1:
            name = nameAdapter.fromJson(reader);
            break;

          case 2:
            subCategories = subCategoriesAdapter.fromJson(reader);
            break;

          case 3:
            productIds = productIdsAdapter.fromJson(reader);
            break;

          default:
            // Consumes the unknown name and skips its whole value, nested or not, so extra fields
            // such as "color":"red" are ignored.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_TicketCategory(
          id,
          name,
          subCategories,
          productIds);
    }

    @Override
    public void toJson(JsonWriter writer, TicketCategory object) throws IOException {
      writer.beginObject();
      writer.name("id");
      // id and name are always written, even when name is null.
      idAdapter.toJson(writer, object.id());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      List<TicketCategory> subCategories = object.subCategories();
      // A null list is left out entirely instead of being written as null, so the output has no
      // "children" key at all.
      if (subCategories != null) {
        writer.name("children");
        subCategoriesAdapter.toJson(writer, subCategories);
      }
      List<Integer> productIds = object.productIds();
      if (productIds != null) {
        writer.name("products");
        productIdsAdapter.toJson(writer, productIds);
      }
      writer.endObject();
    }
  }
}
