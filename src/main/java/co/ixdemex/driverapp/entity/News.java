/*
 * Plain holder for one news item, filled through setters and flattened to a Parcel as three
 * strings.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news message: its id, date and text.
 */
public class News implements Parcelable {

    private String id;
    private String date;
    private String messages;

    public News() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, date, messages, and the Parcel constructor reads it the same way, so a
        // new field must be added at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.date);
        dest.writeString(this.messages);
    }

    protected News(Parcel in) {
        this.id = in.readString();
        this.date = in.readString();
        this.messages = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
