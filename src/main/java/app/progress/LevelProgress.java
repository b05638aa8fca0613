/*
 * Holds one level's progress as a Serializable object that Gson maps mostly through one-letter
 * JSON keys. Six fields go through serialized names and accessors. countLevel, completed, status,
 * pictureResId and maskResId are public and carry no SerializedName, so Gson uses their field
 * names as keys. copy() builds a new object with every field copied across, so changing a field on
 * one instance leaves the other unchanged.
 */
package app.progress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelProgress implements Serializable {



    @SerializedName("a")
    private int levelId;

    @SerializedName("b")
    private String name;

    @SerializedName("c")
    private int stageIndex;

    @SerializedName("d")
    private int sortOrder;


    @SerializedName("e")
    private String dateTime;

    public int countLevel;


    @SerializedName("f")
    private String photoPath;


    /**
     * A new object starts with completed false and status 0; copy() carries both values over.
     */
    public boolean completed = false;


    public int status = 0;

    public int pictureResId;

    public int maskResId;



    public final String getName() {
        return name;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final int getLevelId() {
        return levelId;
    }

    public final int getStageIndex() {
        return stageIndex;
    }

    public final String getPhotoPath() {
        return photoPath;
    }



    public final void setName(String name) {
        this.name = name;
    }


    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public final void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public final void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }


    public final int getSortOrder() {
        return this.sortOrder;
    }


    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }



    /**
     * Copies all eleven fields one at a time, so any field added to the class must also be added
     * here or copies will lose its value.
     */
    public final LevelProgress copy() {
        LevelProgress result = new LevelProgress();
        result.levelId = this.levelId;
        result.name = this.name;
        result.stageIndex = this.stageIndex;
        result.sortOrder = this.sortOrder;
        result.dateTime = this.dateTime;
        result.countLevel = this.countLevel;
        result.photoPath = this.photoPath;
        result.completed = this.completed;
        result.status = this.status;
        result.pictureResId = this.pictureResId;
        result.maskResId = this.maskResId;
        return result;
    }

}
