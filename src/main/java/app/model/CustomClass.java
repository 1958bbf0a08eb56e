/*
 * A class item parsed from JSON with ids, a title and an image, plus a local selection flag. It
 * can be copied with clone and sorted so that selected items come first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomClass implements Serializable, Cloneable, Comparable<CustomClass> {
    @SerializedName("class_id")
    public long classId;
    @SerializedName("class_title")
    public String title;
    @SerializedName("custom_id")
    public long customId;
    @SerializedName("image")
    public String image;

    public boolean isSelected;

    public long getClassId() {
        return classId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public String toString() {
        return "CustomClasses{" +
                "classId=" + classId +
                ", title='" + title + '\'' +
                ", customId=" + customId +
                ", image='" + image + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    // Selected entries sort first.
    @Override
    public int compareTo(final CustomClass another) {
        // Example: a selected this against an unselected other gives 0 - 1 = -1, so this sorts
        // first; two items with the same flag compare as 0.
        int me = isSelected() ? 1 : 0;
        int you = another.isSelected() ? 1 : 0;
        return you - me;
    }

    @Override
    public CustomClass clone() {
        try {
            // Field-by-field copy that shares the string references; the catch cannot fire because
            // the class implements Cloneable.
            return (CustomClass) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
