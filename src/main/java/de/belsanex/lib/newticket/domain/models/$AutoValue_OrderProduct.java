/*
 * Passes the full set of OrderProduct field values to the superclass constructor and provides a
 * Moshi adapter that reads and writes an OrderProduct as a JSON object. The adapter builds one
 * delegate adapter per field in its constructor. fromJson matches each incoming key against a
 * fixed name table, decodes the value with that field's delegate and builds an
 * AutoValue_OrderProduct from the collected values. toJson walks the accessors in the same order
 * and writes them under the same keys. Several fields travel under JSON keys that differ from
 * their accessor names, so the name table, the switch case numbers in fromJson and the names
 * written in toJson must stay aligned.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import solid.collections.SolidList;

/**
 * Its constructor only forwards its 35 arguments, in declaration order, to the superclass; the
 * class also hosts the JSON adapter for OrderProduct.
 */
abstract class $AutoValue_OrderProduct extends $$AutoValue_OrderProduct {
	$AutoValue_OrderProduct( 
		String id, 
		Integer productId, 
		Integer parentId, 
		Integer orderId, 
		String sku, 
		String name, 
		Integer quantity, 
		Double finalPriceIncTax, 
		Integer type, 
		String validInRaw, 
		String buyerInfoRaw, 
		Date birthday, 
		String ticketInfoRaw, 
		Date validFrom, 
		Date validTo, 
		String passengerType, 
		String checksum, 
		String bookingNumber, 
		Date datePurchased, 
		String barcode, 
		int status, 
		String anonymousEmail, 
		boolean fromAnonymous, 
		solid.collections.SolidList<OrderProduct> childTickets, 
		int availableMultiTickets, 
		String validText, 
		String codeWord, 
		String controlText, 
		String description, 
		Boolean isExpired, 
		PaymentMethod paymentModuleCode, 
		String optionText, 
		String manufacturerName, 
		String boxId, 
		Date renewal) {
		// Arguments are passed by position, so this order must match the superclass constructor
		// exactly; many neighbours share a type (String, Integer, Date), so swapping two of them
		// would still compile.
		super(id, productId, parentId, orderId, sku, name, quantity, finalPriceIncTax, type, validInRaw, buyerInfoRaw, birthday, ticketInfoRaw, validFrom, validTo, passengerType, checksum, bookingNumber, datePurchased, barcode, status, anonymousEmail, fromAnonymous, childTickets, availableMultiTickets, validText, codeWord, controlText, description, isExpired, paymentModuleCode, optionText, manufacturerName, boxId, renewal);
	}

	/**
	 * Holds one delegate adapter per field, resolved once from the given Moshi in the constructor
	 * and reused by every fromJson and toJson call.
	 */
	public static final class MoshiJsonAdapter extends JsonAdapter<OrderProduct> {
		/**
		 * JSON keys in field order, where each key's index is its case number in fromJson. Eleven
		 * fields use a key that differs from the accessor name: for example validInRaw is read
		 * from "custom2", anonymousEmail from "email" and boxId from "custom1".
		 */
		private static final String[] NAMES = {"id", "productId", "parentId", "orderId", "sku", "name", "quantity", "finalPriceIncTax", "type", "custom2", "custom4", "custom10", "custom5", "custom6", "custom7", "custom8", "custom9", "custom3", "datePurchased", "barcode", "status", "email", "fromAnonymous", "childTickets", "availableMultiTickets", "validText", "codeWord", "controlText", "description", "isExpired", "paymentModuleCode", "optionText", "manufacturerName", "custom1", "renewal"};

		/**
		 * Lets selectName return a key's index in NAMES, or -1 for any key that is not listed.
		 */
		private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

	  private final JsonAdapter<String> idAdapter;
  	private final JsonAdapter<Integer> productIdAdapter;
  	private final JsonAdapter<Integer> parentIdAdapter;
  	private final JsonAdapter<Integer> orderIdAdapter;
  	private final JsonAdapter<String> skuAdapter;
  	private final JsonAdapter<String> nameAdapter;
  	private final JsonAdapter<Integer> quantityAdapter;
  	private final JsonAdapter<Double> finalPriceIncTaxAdapter;
  	private final JsonAdapter<Integer> typeAdapter;
  	private final JsonAdapter<String> validInRawAdapter;
  	private final JsonAdapter<String> buyerInfoRawAdapter;
  	private final JsonAdapter<Date> birthdayAdapter;
  	private final JsonAdapter<String> ticketInfoRawAdapter;
  	private final JsonAdapter<Date> validFromAdapter;
  	private final JsonAdapter<Date> validToAdapter;
  	private final JsonAdapter<String> passengerTypeAdapter;
  	private final JsonAdapter<String> checksumAdapter;
  	private final JsonAdapter<String> bookingNumberAdapter;
  	private final JsonAdapter<Date> datePurchasedAdapter;
  	private final JsonAdapter<String> barcodeAdapter;
  	private final JsonAdapter<Integer> statusAdapter;
  	private final JsonAdapter<String> anonymousEmailAdapter;
  	private final JsonAdapter<Boolean> fromAnonymousAdapter;
  	private final JsonAdapter<SolidList<OrderProduct>> childTicketsAdapter;
  	private final JsonAdapter<Integer> availableMultiTicketsAdapter;
  	private final JsonAdapter<String> validTextAdapter;
  	private final JsonAdapter<String> codeWordAdapter;
  	private final JsonAdapter<String> controlTextAdapter;
  	private final JsonAdapter<String> descriptionAdapter;
  	private final JsonAdapter<Boolean> isExpiredAdapter;
  	private final JsonAdapter<PaymentMethod> paymentModuleCodeAdapter;
  	private final JsonAdapter<String> optionTextAdapter;
  	private final JsonAdapter<String> manufacturerNameAdapter;
  	private final JsonAdapter<String> boxIdAdapter;
  	private final JsonAdapter<Date> renewalAdapter;
	public MoshiJsonAdapter(Moshi moshi) {
	    // Most delegates are wrapped in nullSafe, so a JSON null becomes a null field and a null
	    // field is written as null. id and the three primitive fields (status, fromAnonymous,
	    // availableMultiTickets) are not wrapped, so a JSON null for them is left to the plain
	    // Moshi adapter for that type.
	    this.idAdapter = adapter(moshi, String.class);
	    this.productIdAdapter = adapter(moshi, Integer.class).nullSafe();
	    this.parentIdAdapter = adapter(moshi, Integer.class).nullSafe();
	    this.orderIdAdapter = adapter(moshi, Integer.class).nullSafe();
	    this.skuAdapter = adapter(moshi, String.class).nullSafe();
	    this.nameAdapter = adapter(moshi, String.class).nullSafe();
	    this.quantityAdapter = adapter(moshi, Integer.class).nullSafe();
	    this.finalPriceIncTaxAdapter = adapter(moshi, Double.class).nullSafe();
	    this.typeAdapter = adapter(moshi, Integer.class).nullSafe();
	    this.validInRawAdapter = adapter(moshi, String.class).nullSafe();
	    this.buyerInfoRawAdapter = adapter(moshi, String.class).nullSafe();
	    // birthday, validFrom, validTo, datePurchased and paymentModuleCode are resolved through
	    // their OrderProduct accessors. Any JsonQualifier annotations on those accessors then
	    // decide which adapter Moshi returns.
	    this.birthdayAdapter = adapterWithQualifier(moshi, "birthday", null).nullSafe();
	    this.ticketInfoRawAdapter = adapter(moshi, String.class).nullSafe();
	    this.validFromAdapter = adapterWithQualifier(moshi, "validFrom", null).nullSafe();
	    this.validToAdapter = adapterWithQualifier(moshi, "validTo", null).nullSafe();
	    this.passengerTypeAdapter = adapter(moshi, String.class).nullSafe();
	    this.checksumAdapter = adapter(moshi, String.class).nullSafe();
	    this.bookingNumberAdapter = adapter(moshi, String.class).nullSafe();
	    this.datePurchasedAdapter = adapterWithQualifier(moshi, "datePurchased", null).nullSafe();
	    this.barcodeAdapter = adapter(moshi, String.class).nullSafe();
	    // Looked up by primitive class; fromJson unboxes the Integer it returns into the int
	    // local.
	    this.statusAdapter = adapter(moshi, int.class);
	    this.anonymousEmailAdapter = adapter(moshi, String.class).nullSafe();
	    this.fromAnonymousAdapter = adapter(moshi, boolean.class);
	    // Requested as the full generic type SolidList<OrderProduct>, so Moshi resolves an adapter
	    // for lists of OrderProduct rather than for the raw SolidList.
	    this.childTicketsAdapter = adapter(moshi, Types.newParameterizedType(SolidList.class, OrderProduct.class)).nullSafe();
	    this.availableMultiTicketsAdapter = adapter(moshi, int.class);
	    this.validTextAdapter = adapter(moshi, String.class).nullSafe();
	    this.codeWordAdapter = adapter(moshi, String.class).nullSafe();
	    this.controlTextAdapter = adapter(moshi, String.class).nullSafe();
	    this.descriptionAdapter = adapter(moshi, String.class).nullSafe();
	    this.isExpiredAdapter = adapter(moshi, Boolean.class).nullSafe();
	    this.paymentModuleCodeAdapter = adapterWithQualifier(moshi, "paymentModuleCode", null).nullSafe();
	    this.optionTextAdapter = adapter(moshi, String.class).nullSafe();
	    this.manufacturerNameAdapter = adapter(moshi, String.class).nullSafe();
	    this.boxIdAdapter = adapter(moshi, String.class).nullSafe();
	    // renewal uses the unqualified Date adapter, so qualifier annotations on the renewal
	    // accessor have no effect on how it is read or written.
	    this.renewalAdapter = adapter(moshi, Date.class).nullSafe();
  	}
  	/**
  	 * Raw, unchecked helper, so each field assignment can take a typed JsonAdapter without a cast.
  	 */
  	@SuppressWarnings("unchecked") private JsonAdapter adapter(Moshi moshi, Type type) {
    	return moshi.adapter(type);
  	}
  	/**
  	 * Finds the public no-argument OrderProduct method named methodName and keeps those of its
  	 * annotations whose type is itself marked with JsonQualifier. It then asks Moshi for an
  	 * adapter of the method's generic return type with those qualifiers.
  	 */
  	private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
    	try {
      		Method method = OrderProduct.class.getMethod(methodName);
			Set<Annotation> qualifiers = new LinkedHashSet<>();
			for (Annotation annotation : method.getAnnotations()) {
			  Class<? extends Annotation> annotationType = annotation.annotationType();
			  // Only qualifier annotations are collected, so other annotations on the accessor do
			  // not change the adapter lookup.
			  if (annotationType.isAnnotationPresent(JsonQualifier.class)) {
				qualifiers.add(annotation);
			  }	
			}
      		Type returnType = method.getGenericReturnType();
			// A non-null type replaces the type argument of a parameterized return type, or
			// replaces a type-variable return type. Every call in this class passes null, so the
			// accessor's return type is used unchanged.
			if (type != null) {
			if (returnType instanceof ParameterizedType) {
			  ParameterizedType parameterizedType = (ParameterizedType) returnType;
			  returnType = Types.newParameterizedType(parameterizedType.getRawType(), type);
			} else if (returnType instanceof TypeVariable) {
			  returnType = type;
			}
			} 
      	return moshi.adapter(returnType, qualifiers);
    	} catch (NoSuchMethodException e) {
      	throw new RuntimeException("No method named " + methodName, e);
    }
  }
	/**
	 * Every field starts at null, 0 or false, and a key missing from the JSON keeps that default;
	 * for example, an object without "status" yields status 0 and fromAnonymous false.
	 */
	@Override public OrderProduct fromJson(JsonReader reader) throws IOException {
	  	String id = null;
	  	Integer productId = null;
	  	Integer parentId = null;
	  	Integer orderId = null;
	  	String sku = null;
	  	String name = null;
	  	Integer quantity = null;
	  	Double finalPriceIncTax = null;
	  	Integer type = null;
	  	String validInRaw = null;
	  	String buyerInfoRaw = null;
	  	Date birthday = null;
	  	String ticketInfoRaw = null;
	  	Date validFrom = null;
	  	Date validTo = null;
	  	String passengerType = null;
	  	String checksum = null;
	  	String bookingNumber = null;
	  	Date datePurchased = null;
	  	String barcode = null;
	  	int status = 0;
	  	String anonymousEmail = null;
	  	boolean fromAnonymous = false;
	  	solid.collections.SolidList<OrderProduct> childTickets = null;
	  	int availableMultiTickets = 0;
	  	String validText = null;
	  	String codeWord = null;
	  	String controlText = null;
	  	String description = null;
	  	Boolean isExpired = null;
	  	PaymentMethod paymentModuleCode = null;
	  	String optionText = null;
	  	String manufacturerName = null;
	  	String boxId = null;
	  	Date renewal = null;  
	  reader.beginObject();
	  while (reader.hasNext()) {
	    // selectName returns the key's index in NAMES: for {"custom2":"x"} it returns 9, so
	    // validInRaw becomes "x". If a key appears twice in the object, the later value overwrites
	    // the earlier one.
	    switch (reader.selectName(OPTIONS)) {
	      case 0:
	        id = idAdapter.fromJson(reader);
	        break;
	      case 1:
	        productId = productIdAdapter.fromJson(reader);
	        break;
	      case 2:
	        parentId = parentIdAdapter.fromJson(reader);
	        break;
	      case 3:
	        orderId = orderIdAdapter.fromJson(reader);
	        break;
	      case 4:
	        sku = skuAdapter.fromJson(reader);
	        break;
	      case 5:
	        name = nameAdapter.fromJson(reader);
	        break;
	      case 6:
	        quantity = quantityAdapter.fromJson(reader);
	        break;
	      case 7:
	        finalPriceIncTax = finalPriceIncTaxAdapter.fromJson(reader);
	        break;
	      case 8:
	        type = typeAdapter.fromJson(reader);
	        break;
	      case 9:
	        validInRaw = validInRawAdapter.fromJson(reader);
	        break;
	      case 10:
	        buyerInfoRaw = buyerInfoRawAdapter.fromJson(reader);
	        break;
	      case 11:
	        birthday = birthdayAdapter.fromJson(reader);
	        break;
	      case 12:
	        ticketInfoRaw = ticketInfoRawAdapter.fromJson(reader);
	        break;
	      case 13:
	        validFrom = validFromAdapter.fromJson(reader);
	        break;
	      case 14:
	        validTo = validToAdapter.fromJson(reader);
	        break;
	      case 15:
	        passengerType = passengerTypeAdapter.fromJson(reader);
	        break;
	      case 16:
	        checksum = checksumAdapter.fromJson(reader);
	        break;
	      case 17:
	        bookingNumber = bookingNumberAdapter.fromJson(reader);
	        break;
	      case 18:
	        datePurchased = datePurchasedAdapter.fromJson(reader);
	        break;
	      case 19:
	        barcode = barcodeAdapter.fromJson(reader);
	        break;
	      case 20:
	        // The delegate returns an Integer that is unboxed here; fromAnonymous and
	        // availableMultiTickets are unboxed the same way.
	        status = statusAdapter.fromJson(reader);
	        break;
	      case 21:
	        anonymousEmail = anonymousEmailAdapter.fromJson(reader);
	        break;
	      case 22:
	        fromAnonymous = fromAnonymousAdapter.fromJson(reader);
	        break;
	      case 23:
	        childTickets = childTicketsAdapter.fromJson(reader);
	        break;
	      case 24:
	        availableMultiTickets = availableMultiTicketsAdapter.fromJson(reader);
	        break;
	      case 25:
	        validText = validTextAdapter.fromJson(reader);
	        break;
	      case 26:
	        codeWord = codeWordAdapter.fromJson(reader);
	        break;
	      case 27:
	        controlText = controlTextAdapter.fromJson(reader);
	        break;
	      case 28:
	        description = descriptionAdapter.fromJson(reader);
	        break;
	      case 29:
	        isExpired = isExpiredAdapter.fromJson(reader);
	        break;
	      case 30:
	        paymentModuleCode = paymentModuleCodeAdapter.fromJson(reader);
	        break;
	      case 31:
	        optionText = optionTextAdapter.fromJson(reader);
	        break;
	      case 32:
	        manufacturerName = manufacturerNameAdapter.fromJson(reader);
	        break;
	      case 33:
	        boxId = boxIdAdapter.fromJson(reader);
	        break;
	      case 34:
	        renewal = renewalAdapter.fromJson(reader);
	        break;
	       // On -1 selectName has not consumed the key, so the name is read and its value skipped;
	       // this leaves the reader at the next key.
	       case -1:
	        reader.nextName();
	        reader.skipValue();      
	    }
	  }
	  reader.endObject();
	  // Values are passed by position in the same order as the constructor above. The object is
	  // built only after the whole JSON object has been consumed.
	  return new AutoValue_OrderProduct(id, productId, parentId, orderId, sku, name, quantity, finalPriceIncTax, type, validInRaw, buyerInfoRaw, birthday, ticketInfoRaw, validFrom, validTo, passengerType, checksum, bookingNumber, datePurchased, barcode, status, anonymousEmail, fromAnonymous, childTickets, availableMultiTickets, validText, codeWord, controlText, description, isExpired, paymentModuleCode, optionText, manufacturerName, boxId, renewal);
	}
  	/**
  	 * Writes keys in NAMES order under the same names fromJson reads, so fromJson can read its
  	 * output back. id and the three primitive fields are always written. Every other field is
  	 * written only when non-null, so a null value is left out entirely rather than written as a
  	 * JSON null.
  	 */
  	@Override public void toJson(JsonWriter writer, OrderProduct value) throws IOException {
	    writer.beginObject();
	    writer.name("id");
	    // id is written unconditionally, whether or not it is null, unlike the optional fields
	    // below.
	    idAdapter.toJson(writer, value.id());	
	    		if (value.productId()!= null) {
	      		writer.name("productId");
		      productIdAdapter.toJson(writer, value.productId());
	    }	
	    		if (value.parentId()!= null) {
	      		writer.name("parentId");
		      parentIdAdapter.toJson(writer, value.parentId());
	    }	
	    		if (value.orderId()!= null) {
	      		writer.name("orderId");
		      orderIdAdapter.toJson(writer, value.orderId());
	    }	
	    		if (value.sku()!= null) {
	      		writer.name("sku");
		      skuAdapter.toJson(writer, value.sku());
	    }	
	    		if (value.name()!= null) {
	      		writer.name("name");
		      nameAdapter.toJson(writer, value.name());
	    }	
	    		if (value.quantity()!= null) {
	      		writer.name("quantity");
		      quantityAdapter.toJson(writer, value.quantity());
	    }	
	    		if (value.finalPriceIncTax()!= null) {
	      		writer.name("finalPriceIncTax");
		      finalPriceIncTaxAdapter.toJson(writer, value.finalPriceIncTax());
	    }	
	    		if (value.type()!= null) {
	      		writer.name("type");
		      typeAdapter.toJson(writer, value.type());
	    }	
	    		if (value.validInRaw()!= null) {
	      		// Held as validInRaw but written under "custom2", which is index 9 in NAMES.
	      		writer.name("custom2");
		      validInRawAdapter.toJson(writer, value.validInRaw());
	    }	
	    		if (value.buyerInfoRaw()!= null) {
	      		writer.name("custom4");
		      buyerInfoRawAdapter.toJson(writer, value.buyerInfoRaw());
	    }	
	    		if (value.birthday()!= null) {
	      		// birthday is written as "custom10" through the adapter resolved from the birthday
	      		// accessor's qualifiers, the same one fromJson uses.
	      		writer.name("custom10");
		      birthdayAdapter.toJson(writer, value.birthday());
	    }	
	    		if (value.ticketInfoRaw()!= null) {
	      		writer.name("custom5");
		      ticketInfoRawAdapter.toJson(writer, value.ticketInfoRaw());
	    }	
	    		if (value.validFrom()!= null) {
	      		writer.name("custom6");
		      validFromAdapter.toJson(writer, value.validFrom());
	    }	
	    		if (value.validTo()!= null) {
	      		writer.name("custom7");
		      validToAdapter.toJson(writer, value.validTo());
	    }	
	    		if (value.passengerType()!= null) {
	      		writer.name("custom8");
		      passengerTypeAdapter.toJson(writer, value.passengerType());
	    }	
	    		if (value.checksum()!= null) {
	      		writer.name("custom9");
		      checksumAdapter.toJson(writer, value.checksum());
	    }	
	    		if (value.bookingNumber()!= null) {
	      		writer.name("custom3");
		      bookingNumberAdapter.toJson(writer, value.bookingNumber());
	    }	
	    		if (value.datePurchased()!= null) {
	      		writer.name("datePurchased");
		      datePurchasedAdapter.toJson(writer, value.datePurchased());
	    }	
	    		if (value.barcode()!= null) {
	      		writer.name("barcode");
		      barcodeAdapter.toJson(writer, value.barcode());
	    }
	    // A primitive field has no null state, so status is written every time, including when it
	    // is 0.
	    writer.name("status");
	    statusAdapter.toJson(writer, value.status());	
	    		if (value.anonymousEmail()!= null) {
	      		// anonymousEmail is written under the key "email".
	      		writer.name("email");
		      anonymousEmailAdapter.toJson(writer, value.anonymousEmail());
	    }
	    writer.name("fromAnonymous");
	    fromAnonymousAdapter.toJson(writer, value.fromAnonymous());	
	    		if (value.childTickets()!= null) {
	      		writer.name("childTickets");
		      childTicketsAdapter.toJson(writer, value.childTickets());
	    }
	    writer.name("availableMultiTickets");
	    availableMultiTicketsAdapter.toJson(writer, value.availableMultiTickets());	
	    		if (value.validText()!= null) {
	      		writer.name("validText");
		      validTextAdapter.toJson(writer, value.validText());
	    }	
	    		if (value.codeWord()!= null) {
	      		writer.name("codeWord");
		      codeWordAdapter.toJson(writer, value.codeWord());
	    }	
	    		if (value.controlText()!= null) {
	      		writer.name("controlText");
		      controlTextAdapter.toJson(writer, value.controlText());
	    }	
	    		if (value.description()!= null) {
	      		writer.name("description");
		      descriptionAdapter.toJson(writer, value.description());
	    }	
	    		if (value.isExpired()!= null) {
	      		writer.name("isExpired");
		      isExpiredAdapter.toJson(writer, value.isExpired());
	    }	
	    		if (value.paymentModuleCode()!= null) {
	      		writer.name("paymentModuleCode");
		      paymentModuleCodeAdapter.toJson(writer, value.paymentModuleCode());
	    }	
	    		if (value.optionText()!= null) {
	      		writer.name("optionText");
		      optionTextAdapter.toJson(writer, value.optionText());
	    }	
	    		if (value.manufacturerName()!= null) {
	      		writer.name("manufacturerName");
		      manufacturerNameAdapter.toJson(writer, value.manufacturerName());
	    }	
	    		if (value.boxId()!= null) {
	      		// boxId is written under "custom1", which is index 33 in NAMES.
	      		writer.name("custom1");
		      boxIdAdapter.toJson(writer, value.boxId());
	    }	
	    		if (value.renewal()!= null) {
	      		writer.name("renewal");
		      renewalAdapter.toJson(writer, value.renewal());
	    }
	    writer.endObject();
  	}
	}	
}
