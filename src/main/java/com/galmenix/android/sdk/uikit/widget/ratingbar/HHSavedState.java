/*
 * Keeps a view's rating across instance-state saving: the float is written after the superclass
 * state and read back in the same order by the private Parcel constructor, which CREATOR calls on
 * restore.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class HHSavedState extends View.BaseSavedState {

	public float rating;

	public HHSavedState(Parcelable superState) {
		super(superState);
	}

	private HHSavedState(Parcel in) {
		super(in);
		rating = in.readFloat();
	}

	public static final Parcelable.Creator<HHSavedState> CREATOR = new Parcelable.Creator<HHSavedState>() {

		@Override
		public HHSavedState createFromParcel(Parcel source) {
			return new HHSavedState(source);
		}

		@Override
		public HHSavedState[] newArray(int size) {
			return new HHSavedState[size];
		}
	};

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeFloat(rating);
	}
}
