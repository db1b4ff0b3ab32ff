/*
 * Holds a parcelable comment record with language, description and text, under the fixed "COMM"
 * identifier passed to MetadataFrame. The Parcel constructor and writeToParcel must use the same
 * order (language, description, text), or fields come back swapped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends MetadataFrame {

	public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();

	public CommentFrame(Parcel source) {
		super("COMM");
		this.language = source.readString();
		this.description = source.readString();
		this.text = source.readString();
	}

	public CommentFrame(String description, String text) {
		super("COMM");
		// Frames built in code get the fixed language "und"; frames read from a Parcel keep
		// whatever language was written.
		this.language = "und";
		this.description = description;
		this.text = text;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (object != null) {
			Class c = object.getClass();
			// This is an exact class match rather than instanceof, so other MetadataFrame types
			// never compare equal to a CommentFrame.
			if (CommentFrame.class == c) {
				CommentFrame other = (CommentFrame) object;
				return EqualityUtil.areEqual(this.description, other.description) && EqualityUtil.areEqual(this.language, other.language)
						&& EqualityUtil.areEqual(this.text, other.text);
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		int result;
		if (this.language != null) {
			result = this.language.hashCode();
		} else {
			result = 0;
		}

		// 527 is 17*31, so a null language gives (0+527)*31 = 16337 before the description hash is
		// added.
		result = (result + 527) * 31;
		int fieldHash;
		if (this.description != null) {
			fieldHash = this.description.hashCode();
		} else {
			fieldHash = 0;
		}

		result = (result + fieldHash) * 31;
		if (this.text != null) {
			fieldHash = this.text.hashCode();
		} else {
			fieldHash = 0;
		}

		return result + fieldHash;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.language);
		dest.writeString(this.description);
		dest.writeString(this.text);
	}

	public final String text;
	public final String language;
	public final String description;

}
