/*
 * Immutable value implementation of PaymentMethodRepositoryImpl.PaymentState with five fields: a
 * login flag, a change-valid flag, normal and anonymous payment methods, and an optional new
 * payment method. Instances are created only through the nested Builder, whose build() rejects any
 * unset property, so every object field is non-null. toBuilder copies an existing state into a new
 * Builder, so a changed copy can be built while the original stays untouched.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.PaymentMethod;

import solid.optional.Optional;

final class PaymentMethodState extends PaymentMethodRepositoryImpl.PaymentState {
	private final boolean loggedIn;
	private final boolean changeValid;
	private final PaymentMethod normalPaymentMethod;
	private final PaymentMethod anonymousPaymentMethod;
	private final Optional<PaymentMethod> newPaymentMethod;

	@Override
	public PaymentMethod anonymousPaymentMethod() {
		return anonymousPaymentMethod;
	}

	@Override
	public boolean changeValid() {
		return changeValid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any PaymentState is accepted, not only this class, and its fields are read through the
		// accessors, so two implementations holding equal values compare equal. The object fields
		// are dereferenced directly because build() guarantees they are non-null.
		if (o instanceof PaymentMethodRepositoryImpl.PaymentState) {
			PaymentMethodRepositoryImpl.PaymentState that = (PaymentMethodRepositoryImpl.PaymentState) o;
			return loggedIn == that.loggedIn()
					&& changeValid == that.changeValid()
					&& normalPaymentMethod.equals(that.normalPaymentMethod())
					&& anonymousPaymentMethod.equals(that.anonymousPaymentMethod())
					&& newPaymentMethod.equals(that.newPaymentMethod());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, so equal states hash alike. Booleans
		// map to 1231 for true and 1237 for false, as Boolean.hashCode does, and each step
		// multiplies by 1000003 before XOR-ing in the next field.
		return (((((loggedIn ? 1231 : 1237) ^ 0xf4243) * 1000003 ^ (!changeValid ? 1237 : 1231)) * 1000003
				^ normalPaymentMethod.hashCode()) * 1000003 ^ anonymousPaymentMethod.hashCode()) * 1000003
				^ newPaymentMethod.hashCode();
	}

	@Override
	public boolean loggedIn() {
		return loggedIn;
	}

	@Override
	public Optional<PaymentMethod> newPaymentMethod() {
		return newPaymentMethod;
	}

	@Override
	public PaymentMethod normalPaymentMethod() {
		return normalPaymentMethod;
	}

	@Override
	public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder toBuilder() {
		return new Builder(this);
	}

	@Override
	public String toString() {
		return "PaymentMethodState{loggedIn=" + loggedIn + ", changeValid=" + changeValid
				+ ", normalPaymentMethod=" + normalPaymentMethod
				+ ", anonymousPaymentMethod=" + anonymousPaymentMethod
				+ ", newPaymentMethod=" + newPaymentMethod + "}";
	}

	private PaymentMethodState(boolean loggedIn, boolean changeValid, PaymentMethod normalPaymentMethod,
			PaymentMethod anonymousPaymentMethod, Optional<PaymentMethod> newPaymentMethod) {
		this.loggedIn = loggedIn;
		this.changeValid = changeValid;
		this.normalPaymentMethod = normalPaymentMethod;
		this.anonymousPaymentMethod = anonymousPaymentMethod;
		this.newPaymentMethod = newPaymentMethod;
	}

	static final class Builder extends PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder {
		/**
		 * Boxed Boolean fields stay null until their setter is called, which lets build() tell an
		 * unset flag from false.
		 */
		private Boolean loggedIn;
		private Boolean changeValid;
		private PaymentMethod normalPaymentMethod;
		private PaymentMethod anonymousPaymentMethod;
		private Optional<PaymentMethod> newPaymentMethod;

		@Override
		public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder anonymousPaymentMethod(PaymentMethod anonymousPaymentMethod) {
			// Object setters reject null at once, so build() only sees null for a property that
			// was never set.
			if (anonymousPaymentMethod == null) {
				throw new NullPointerException("Null anonymousPaymentMethod");
			}
			this.anonymousPaymentMethod = anonymousPaymentMethod;
			return this;
		}

		@Override
		public PaymentMethodRepositoryImpl.PaymentState build() {
			// Collects every missing property name before failing, so one exception reports them
			// all; for example, a builder with only loggedIn set throws "Missing required
			// properties: changeValid normalPaymentMethod anonymousPaymentMethod
			// newPaymentMethod".
			String missing = "";
			if (loggedIn == null) {
				missing = missing + " loggedIn";
			}
			if (changeValid == null) {
				missing = missing + " changeValid";
			}
			if (normalPaymentMethod == null) {
				missing = missing + " normalPaymentMethod";
			}
			if (anonymousPaymentMethod == null) {
				missing = missing + " anonymousPaymentMethod";
			}
			if (newPaymentMethod == null) {
				missing = missing + " newPaymentMethod";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new PaymentMethodState(loggedIn, changeValid, normalPaymentMethod, anonymousPaymentMethod, newPaymentMethod);
		}

		@Override
		public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder changeValid(boolean changeValid) {
			this.changeValid = changeValid;
			return this;
		}

		@Override
		public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder loggedIn(boolean loggedIn) {
			this.loggedIn = loggedIn;
			return this;
		}

		@Override
		public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder newPaymentMethod(Optional<PaymentMethod> newPaymentMethod) {
			if (newPaymentMethod == null) {
				throw new NullPointerException("Null newPaymentMethod");
			}
			this.newPaymentMethod = newPaymentMethod;
			return this;
		}

		@Override
		public PaymentMethodRepositoryImpl.PaymentState.PaymentMethodStateBuilder normalPaymentMethod(PaymentMethod normalPaymentMethod) {
			if (normalPaymentMethod == null) {
				throw new NullPointerException("Null normalPaymentMethod");
			}
			this.normalPaymentMethod = normalPaymentMethod;
			return this;
		}

		/**
		 * Starts with every property unset; all five must be given before build().
		 */
		Builder() {
		}

		/**
		 * Copies all five values from any PaymentState, so a Builder made by toBuilder can build()
		 * at once and only the properties to change need setting.
		 */
		private Builder(PaymentMethodRepositoryImpl.PaymentState source) {
			loggedIn = source.loggedIn();
			changeValid = source.changeValid();
			normalPaymentMethod = source.normalPaymentMethod();
			anonymousPaymentMethod = source.anonymousPaymentMethod();
			newPaymentMethod = source.newPaymentMethod();
		}
	}
}
