/*
 * Holds one immutable snapshot of shop-cart purchase state in twelve final fields, read through
 * overriding accessors, compared and hashed by value, and replaced rather than changed. Callers
 * either fill an empty PurchaseStateBuilder and call build, or call toBuilder on an existing state
 * to copy all twelve values, change a few, and build a new instance. The builder rejects null in
 * each object setter and reports every still-unset property together in build, so any instance it
 * returns has no null field.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.PurchaseResponse;

import solid.optional.Optional;

/**
 * Value type behind ShopCartPurchase.ShopState; every field is set once in the private
 * constructor, so moving to another stage means building a new object.
 */
final class AutoValuePurchaseState extends ShopCartPurchase.ShopState {

  private final ShopCartPurchase.ShopState.Stage stage;
  private final boolean loading;
  /**
   * Empty when no failure is recorded; like the other Optional fields it is an Optional, never
   * null, once build has succeeded.
   */
  private final Optional<Throwable> error;
  private final PaymentMethod paymentMethod;
  private final boolean ageValid;
  private final Optional<Integer> priceMNOValid;
  private final Optional<Integer> priceGlobalValid;
  private final Optional<OrderResponse> serverValidationResponse;
  private final Optional<PurchaseResponse> shopCartSubmitResponse;
  private final Optional<String> payPalNonce;
  private final Optional<String> payPalDeviceData;
  private final Optional<OrderProduct> purchasedTicket;

  @Override
  ShopCartPurchase.ShopState.Builder toBuilder() {
    // Seeds the builder with all twelve current values, so a caller can change one property and
    // build without resupplying the rest; this instance is left unchanged.
    return new AutoValuePurchaseState.PurchaseStateBuilder(this);
  }

  @Override
  public boolean ageValid() {
    return ageValid;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut skips the twelve field comparisons when the same object is passed.
    if (o == this) {
      return true;
    }
    // Accepts any ShopState, not only this class, and reads the other side through its accessors,
    // so two implementations holding equal values are equal; null fails instanceof and falls
    // through to false.
    if (o instanceof ShopCartPurchase.ShopState) {
      ShopCartPurchase.ShopState that = (ShopCartPurchase.ShopState) o;
      // Short-circuit && stops at the first differing property; booleans use == and the rest use
      // equals, which cannot throw here because this side's fields are non-null after build.
      return (this.stage.equals(that.stage()))
          && (this.loading == that.loading())
          && (this.error.equals(that.error()))
          && (this.paymentMethod.equals(that.paymentMethod()))
          && (this.ageValid == that.ageValid())
          && (this.priceMNOValid.equals(that.priceMNOValid()))
          && (this.priceGlobalValid.equals(that.priceGlobalValid()))
          && (this.serverValidationResponse.equals(that.serverValidationResponse()))
          && (this.shopCartSubmitResponse.equals(that.shopCartSubmitResponse()))
          && (this.payPalNonce.equals(that.payPalNonce()))
          && (this.payPalDeviceData.equals(that.payPalDeviceData()))
          && (this.purchasedTicket.equals(that.purchasedTicket()));
    }
    return false;
  }

  @Override
  public Optional<Throwable> error() {
    return error;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Folds each field into h in the order equals compares them: multiply by 1000003, then XOR
    // that field's hash, so equal states give equal hashes. For example, h goes 1, then 1000003,
    // then 1000003 XOR stage.hashCode(); int overflow wraps silently, which a hash tolerates.
    h *= 1000003;
    h ^= stage.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a true flag XORs
    // in 1231.
    h ^= loading ? 1231 : 1237;
    h *= 1000003;
    h ^= error.hashCode();
    h *= 1000003;
    h ^= paymentMethod.hashCode();
    h *= 1000003;
    h ^= ageValid ? 1231 : 1237;
    h *= 1000003;
    h ^= priceMNOValid.hashCode();
    h *= 1000003;
    h ^= priceGlobalValid.hashCode();
    h *= 1000003;
    h ^= serverValidationResponse.hashCode();
    h *= 1000003;
    h ^= shopCartSubmitResponse.hashCode();
    h *= 1000003;
    h ^= payPalNonce.hashCode();
    h *= 1000003;
    h ^= payPalDeviceData.hashCode();
    h *= 1000003;
    h ^= purchasedTicket.hashCode();
    return h;
  }

  @Override
  public boolean loading() {
    return loading;
  }

  @Override
  public Optional<String> payPalDeviceData() {
    return payPalDeviceData;
  }

  @Override
  public Optional<String> payPalNonce() {
    return payPalNonce;
  }

  @Override
  public PaymentMethod paymentMethod() {
    return paymentMethod;
  }

  @Override
  public Optional<Integer> priceGlobalValid() {
    return priceGlobalValid;
  }

  @Override
  public Optional<Integer> priceMNOValid() {
    return priceMNOValid;
  }

  @Override
  public Optional<OrderProduct> purchasedTicket() {
    return purchasedTicket;
  }

  @Override
  public Optional<OrderResponse> serverValidationResponse() {
    return serverValidationResponse;
  }

  @Override
  public Optional<PurchaseResponse> shopCartSubmitResponse() {
    return shopCartSubmitResponse;
  }

  @Override
  public ShopCartPurchase.ShopState.Stage stage() {
    return stage;
  }

  @Override
  public String toString() {
    // Lists every field as name=value in declaration order; Optional fields print through their
    // own toString.
    return "PurchaseState{"
        + "stage=" + stage + ", "
        + "loading=" + loading + ", "
        + "error=" + error + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "ageValid=" + ageValid + ", "
        + "priceMNOValid=" + priceMNOValid + ", "
        + "priceGlobalValid=" + priceGlobalValid + ", "
        + "serverValidationResponse=" + serverValidationResponse + ", "
        + "shopCartSubmitResponse=" + shopCartSubmitResponse + ", "
        + "payPalNonce=" + payPalNonce + ", "
        + "payPalDeviceData=" + payPalDeviceData + ", "
        + "purchasedTicket=" + purchasedTicket
        + "}";
  }

  /**
   * Private, so instances come only from PurchaseStateBuilder.build, which has already checked
   * that no argument is null; the constructor does no checks of its own.
   */
  private AutoValuePurchaseState(
      ShopCartPurchase.ShopState.Stage stage,
      boolean loading,
      Optional<Throwable> error,
      PaymentMethod paymentMethod,
      boolean ageValid,
      Optional<Integer> priceMNOValid,
      Optional<Integer> priceGlobalValid,
      Optional<OrderResponse> serverValidationResponse,
      Optional<PurchaseResponse> shopCartSubmitResponse,
      Optional<String> payPalNonce,
      Optional<String> payPalDeviceData,
      Optional<OrderProduct> purchasedTicket) {
    this.stage = stage;
    this.loading = loading;
    this.error = error;
    this.paymentMethod = paymentMethod;
    this.ageValid = ageValid;
    this.priceMNOValid = priceMNOValid;
    this.priceGlobalValid = priceGlobalValid;
    this.serverValidationResponse = serverValidationResponse;
    this.shopCartSubmitResponse = shopCartSubmitResponse;
    this.payPalNonce = payPalNonce;
    this.payPalDeviceData = payPalDeviceData;
    this.purchasedTicket = purchasedTicket;
  }

  /**
   * Mutable builder; loading and ageValid are held as Boolean rather than boolean so that null can
   * mean not yet set, which build reports as missing.
   */
  static final class PurchaseStateBuilder extends ShopCartPurchase.ShopState.Builder {
    private ShopCartPurchase.ShopState.Stage stage;
    private Boolean loading;
    private Optional<Throwable> error;
    private PaymentMethod paymentMethod;
    private Boolean ageValid;
    private Optional<Integer> priceMNOValid;
    private Optional<Integer> priceGlobalValid;
    private Optional<OrderResponse> serverValidationResponse;
    private Optional<PurchaseResponse> shopCartSubmitResponse;
    private Optional<String> payPalNonce;
    private Optional<String> payPalDeviceData;
    private Optional<OrderProduct> purchasedTicket;
    /**
     * Starts with every property null, so each must be set before build succeeds.
     */
    PurchaseStateBuilder() {
    }
    /**
     * Copies every property from an existing state through its accessors, so build can succeed at
     * once; toBuilder uses this.
     */
    private PurchaseStateBuilder(ShopCartPurchase.ShopState source) {
      this.stage = source.stage();
      this.loading = source.loading();
      this.error = source.error();
      this.paymentMethod = source.paymentMethod();
      this.ageValid = source.ageValid();
      this.priceMNOValid = source.priceMNOValid();
      this.priceGlobalValid = source.priceGlobalValid();
      this.serverValidationResponse = source.serverValidationResponse();
      this.shopCartSubmitResponse = source.shopCartSubmitResponse();
      this.payPalNonce = source.payPalNonce();
      this.payPalDeviceData = source.payPalDeviceData();
      this.purchasedTicket = source.purchasedTicket();
    }
    @Override
    public ShopCartPurchase.ShopState.Builder stage(ShopCartPurchase.ShopState.Stage stage) {
      // Fails at this call rather than later in build; every object-typed setter below follows the
      // same pattern.
      if (stage == null) {
        throw new NullPointerException("Null stage");
      }
      this.stage = stage;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder loading(boolean loading) {
      // A primitive argument cannot be null; autoboxing stores a non-null Boolean, which marks the
      // property as set.
      this.loading = loading;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder error(Optional<Throwable> error) {
      // An empty Optional, not null, is how a caller states that there is no error.
      if (error == null) {
        throw new NullPointerException("Null error");
      }
      this.error = error;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder paymentMethod(PaymentMethod paymentMethod) {
      if (paymentMethod == null) {
        throw new NullPointerException("Null paymentMethod");
      }
      this.paymentMethod = paymentMethod;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder ageValid(boolean ageValid) {
      this.ageValid = ageValid;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder priceMNOValid(Optional<Integer> priceMNOValid) {
      if (priceMNOValid == null) {
        throw new NullPointerException("Null priceMNOValid");
      }
      this.priceMNOValid = priceMNOValid;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder priceGlobalValid(Optional<Integer> priceGlobalValid) {
      if (priceGlobalValid == null) {
        throw new NullPointerException("Null priceGlobalValid");
      }
      this.priceGlobalValid = priceGlobalValid;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder serverValidationResponse(Optional<OrderResponse> serverValidationResponse) {
      if (serverValidationResponse == null) {
        throw new NullPointerException("Null serverValidationResponse");
      }
      this.serverValidationResponse = serverValidationResponse;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder shopCartSubmitResponse(Optional<PurchaseResponse> shopCartSubmitResponse) {
      if (shopCartSubmitResponse == null) {
        throw new NullPointerException("Null shopCartSubmitResponse");
      }
      this.shopCartSubmitResponse = shopCartSubmitResponse;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder payPalNonce(Optional<String> payPalNonce) {
      if (payPalNonce == null) {
        throw new NullPointerException("Null payPalNonce");
      }
      this.payPalNonce = payPalNonce;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder payPalDeviceData(Optional<String> payPalDeviceData) {
      if (payPalDeviceData == null) {
        throw new NullPointerException("Null payPalDeviceData");
      }
      this.payPalDeviceData = payPalDeviceData;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState.Builder purchasedTicket(Optional<OrderProduct> purchasedTicket) {
      if (purchasedTicket == null) {
        throw new NullPointerException("Null purchasedTicket");
      }
      this.purchasedTicket = purchasedTicket;
      return this;
    }
    @Override
    public ShopCartPurchase.ShopState build() {
      // Gathers the name of each unset property instead of failing on the first, so one exception
      // lists them all. For example, a builder with only stage and loading set throws "Missing
      // required properties: error paymentMethod ageValid priceMNOValid priceGlobalValid
      // serverValidationResponse shopCartSubmitResponse payPalNonce payPalDeviceData
      // purchasedTicket", each name bringing its leading space.
      String missing = "";
      if (this.stage == null) {
        missing += " stage";
      }
      if (this.loading == null) {
        missing += " loading";
      }
      if (this.error == null) {
        missing += " error";
      }
      if (this.paymentMethod == null) {
        missing += " paymentMethod";
      }
      if (this.ageValid == null) {
        missing += " ageValid";
      }
      if (this.priceMNOValid == null) {
        missing += " priceMNOValid";
      }
      if (this.priceGlobalValid == null) {
        missing += " priceGlobalValid";
      }
      if (this.serverValidationResponse == null) {
        missing += " serverValidationResponse";
      }
      if (this.shopCartSubmitResponse == null) {
        missing += " shopCartSubmitResponse";
      }
      if (this.payPalNonce == null) {
        missing += " payPalNonce";
      }
      if (this.payPalDeviceData == null) {
        missing += " payPalDeviceData";
      }
      if (this.purchasedTicket == null) {
        missing += " purchasedTicket";
      }
      // An empty string means every property was set, so no partly filled instance is created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox here without risk of NullPointerException because the checks
      // above proved them non-null.
      return new AutoValuePurchaseState(
          this.stage,
          this.loading,
          this.error,
          this.paymentMethod,
          this.ageValid,
          this.priceMNOValid,
          this.priceGlobalValid,
          this.serverValidationResponse,
          this.shopCartSubmitResponse,
          this.payPalNonce,
          this.payPalDeviceData,
          this.purchasedTicket);
    }
  }

}
