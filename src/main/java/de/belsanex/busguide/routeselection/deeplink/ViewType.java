/*
 * Immutable value naming the screen a deep link asks for, built through the AutoValue Builder.
 * viewType is the only property not marked @Nullable, so build requires it to be set. The params,
 * position, sku and station id are optional and stay null when unset.
 */
package de.belsanex.busguide.routeselection.deeplink;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class ViewType implements Serializable {

	@Nullable
	public abstract DeepLinkParams params();

	public static Builder builder() {
		return new AutoValue_ViewType.Builder();
	}

	abstract String viewType();

	/** optional */
	@Nullable
	abstract Integer position();

	@Nullable
	abstract String sku();

	@Nullable
	abstract String stationID();

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder params(DeepLinkParams params);

		public abstract Builder viewType(String name);

		public abstract Builder position(Integer position);

		public abstract Builder sku(String sku);

		public abstract Builder stationID(String stationID);

		public abstract ViewType build();
	}
}
