/*
 * Immutable value for a bike return request, holding the token, place id and bike number. The
 * constructor rejects nulls. The accessors carry Moshi's JSON key names, and equals, hashCode and
 * toString compare or print all three fields in the same order.
 */
package de.belsanex.busguide.mrr.returnbike;

import com.squareup.moshi.Json;

abstract class $AutoValue_ReturnRequest extends ReturnRequest {

    private final String token;
    private final String placeId;
    private final String bikeNumber;

    /**
     * Checks each argument before storing it and throws a NullPointerException naming the first
     * null field. The later methods can therefore call methods on the fields without null checks.
     */
    $AutoValue_ReturnRequest(String token, String placeId, String bikeNumber) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        if (placeId == null) {
            throw new NullPointerException("Null placeId");
        }
        this.placeId = placeId;
        if (bikeNumber == null) {
            throw new NullPointerException("Null bikeNumber");
        }
        this.bikeNumber = bikeNumber;
    }

    /**
     * Moshi reads and writes this property under the JSON key loginkey instead of token.
     */
    @Override
    @Json(name = "loginkey")
    String token() {
        return token;
    }

    /**
     * Maps to the JSON key placeID. bikeNumber below has no annotation and keeps its property
     * name.
     */
    @Override
    @Json(name = "placeID")
    String placeId() {
        return placeId;
    }

    @Override
    String bikeNumber() {
        return bikeNumber;
    }

    @Override
    public String toString() {
        return "ReturnRequest{token=" + token + ", placeId=" + placeId + ", bikeNumber=" + bikeNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ReturnRequest, not just this class, and compares through the other object's
        // accessors, so two subclasses with equal fields are equal.
        if (o instanceof ReturnRequest) {
            ReturnRequest that = (ReturnRequest) o;
            return token.equals(that.token())
                    && placeId.equals(that.placeId())
                    && bikeNumber.equals(that.bikeNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field's hash, so the field order affects
        // the result, and int overflow wraps silently. All three fields count, which keeps it
        // consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        h ^= placeId.hashCode();
        h *= 1000003;
        h ^= bikeNumber.hashCode();
        return h;
    }
}
