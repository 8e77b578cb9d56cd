// Stand-in for Play services' Status: a status code (0 success, 6 resolution required, ...) and, where the
// user can put things right, the activity that lets them: startResolutionForResult starts it for a result
// (stubs/, see README).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {

    public static final Status RESULT_SUCCESS = new Status(0, null);

    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    /**
     * Unlike Play services' Status, which starts a PendingIntent and only when one is set, this
     * stub passes its Intent to startActivityForResult unchecked, null included.
     */
    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeParcelable(resolution, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readParcelable(Intent.class.getClassLoader(), Intent.class));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
