/*
 * Carries a titled X:Y crop ratio between components as a Parcelable: writeToParcel writes the
 * title, X and Y, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.dorronor.zmt.widget.CustomSurfaceView.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A crop aspect ratio X:Y with its title, as sent in the "com.dorronor.zmt.AspectRatioOptions"
 * extra.
 */
public class AspectRatio implements Parcelable {

    public String aspectRatioTitle;

    public float aspectRatioX;

    public float aspectRatioY;

    public AspectRatio(String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        this.aspectRatioTitle = aspectRatioTitle;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every value.
     */
    protected AspectRatio(Parcel in) {
        aspectRatioTitle = in.readString();
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aspectRatioTitle);
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and typed arrays when the extra is unpacked.
     */
    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
