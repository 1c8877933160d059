/*
 * Carries one picked file's uri and display name between activities by writing both to a Parcel
 * and rebuilding them through CREATOR.
 */
package weltalin.com.sa.circle.Controller.uploadImage.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked file: its uri and display name. FilePickerActivity returns a list of them under
 * "MEDIA_FILES".
 */
public class MediaFile implements Parcelable {

    private final Uri uri;
    private final String name;

    public MediaFile(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, uri then name; changing one
     * order without the other mixes up the values.
     */
    protected MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getParcelableArrayListExtra needs this creator to rebuild each MediaFile from the result
     * intent.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
