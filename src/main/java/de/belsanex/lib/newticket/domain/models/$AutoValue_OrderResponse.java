/*
 * Immutable OrderResponse value holding a nullable serviceFee, a primitive totalIncTax and an html
 * string, with value-based toString, equals and hashCode.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_OrderResponse extends OrderResponse {
	private final Double serviceFee;
	private final double totalIncTax;
	private final String html;
	$AutoValue_OrderResponse( 
		Double serviceFee, 
		double totalIncTax, 
		String html) {
		this.serviceFee = serviceFee;
		this.totalIncTax = totalIncTax;
		this.html = html;
	}
	@Override public Double serviceFee() {
		return serviceFee;
	}
	@Override public double totalIncTax() {
		return totalIncTax;
	}
	@Override public String html() {
		return html;
	}
	@Override public String toString() {
		return "OrderResponse{"
     		+ "serviceFee=" + serviceFee + ", "
     		+ "totalIncTax=" + totalIncTax + ", "
     		+ "html=" + html
     		+ "}";
	}
	@Override public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof OrderResponse) {
			OrderResponse that = (OrderResponse) o;
			// Compares against any OrderResponse through its accessors. The double is compared by
			// bit pattern, so NaN equals NaN while 0.0 and -0.0 are unequal.
			return ((this.serviceFee == null) ? (that.serviceFee() == null) : this.serviceFee.equals(that.serviceFee()))
			&& (Double.doubleToLongBits(this.totalIncTax) == Double.doubleToLongBits(that.totalIncTax()))
			&& ((this.html == null) ? (that.html() == null) : this.html.equals(that.html()));
		} else {
			return false;
		}
	}
	@Override public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (serviceFee == null) ? 0 : serviceFee.hashCode();
		h$ *= 1000003;
		// Folds the double's 64 bits into an int the same way Double.hashCode does, which keeps
		// the hash consistent with the bitwise comparison in equals.
		h$ ^= (int) ((Double.doubleToLongBits(totalIncTax) >>> 32) ^ Double.doubleToLongBits(totalIncTax));
		h$ *= 1000003;
		h$ ^= (html == null) ? 0 : html.hashCode();
		return h$;
	}
}
