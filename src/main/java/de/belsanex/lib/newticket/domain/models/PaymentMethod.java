package de.belsanex.lib.newticket.domain.models;

/**
 * The ways to pay in the ticket shop. The configuration lists the active ones by name
 * (ACTIVE_PAYMENTS), and orders carry the name (paymentModuleCode).
 */
public enum PaymentMethod {
  /** Paid with the mobile phone bill; the only method for purchases without a login. */
  MNO("MNO", true),
  PAYPAL("PAYPAL", false),
  BILLPAY("BILLPAY", false),
  AMAZON("AMAZON", false),
  CREDIT_CARD("CREDIT_CARD", false),
  UNKNOWN("UNKNOWN", false);

  private final String name;
  private final boolean onlyAnonymous;

  PaymentMethod(String name, boolean onlyAnonymous) {
    this.name = name;
    this.onlyAnonymous = onlyAnonymous;
  }

  public String getName() {
    return name;
  }

  /**
   * True for a method that is offered only to purchases without a login.
   */
  public boolean isOnlyAnonymous() {
    return onlyAnonymous;
  }

  /**
   * The method of that name (exact match); UNKNOWN for null or any other name.
   */
  public static PaymentMethod fromName(String name) {
    for (PaymentMethod method : values()) {
      if (method.name.equals(name)) {
        return method;
      }
    }
    return UNKNOWN;
  }
}
