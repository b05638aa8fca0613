/*
 * Describes one activity's overall progress as a Serializable bean that Gson fills, mostly from
 * one-letter JSON keys. Each field has a final getter and setter. ProgressUpdateAdapter reads
 * these getters when it binds a full row of the progress table. There idActivity is both the first
 * SET value and the WHERE key.
 */
package app.progress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressDetails implements Serializable {


    /**
     * Key of the row in the progress table; the adapter's delete and full update both match rows
     * on this value.
     */
    @SerializedName("id_activity")
    private int idActivity;

    @SerializedName("dir_activity")
    private String dirActivity;

    @SerializedName("a")
    private String activityName;

    @SerializedName("photo_path")
    private String photoPath;

    /**
     * The adapter binds this float with bindDouble to progress_percent_progress, so it widens
     * without loss.
     */
    @SerializedName("d")
    private float progressPercent;


    /**
     * An int rather than a boolean, bound unchanged to is_show_help.
     */
    @SerializedName("j")
    private int showHelp;

    @SerializedName("i")
    private int entryCount;


    /**
     * Kept as a String. The adapter stores a null value as SQL NULL, and does the same for a null
     * activityName, dirActivity or photoPath.
     */
    @SerializedName("h")
    private String lastUpdate;


    @SerializedName("k")
    private int activityType;


    @SerializedName("f")
    private int numberStagesCompleted;


    @SerializedName("e")
    private int countLevelProgress;

    @SerializedName("index_show")
    private int indexShow;


    public final String getActivityName() {
        return this.activityName;
    }

    public final int getCountLevelProgress() {
        return countLevelProgress;
    }

    public final int getShowHelp() {
        return this.showHelp;
    }

    public final String getDirActivity() {
        return this.dirActivity;
    }

    public final int getActivityType() {
        return this.activityType;
    }

    public final int getIdActivity() {
        return this.idActivity;
    }

    public final int getIndexShow() {
        return this.indexShow;
    }

    public final int getNumberStagesCompleted() {
        return this.numberStagesCompleted;
    }


    public final String getLastUpdate() {
        return lastUpdate;
    }

    public final int getEntryCount() {
        return entryCount;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }


    public final float getProgressPercent() {
        return this.progressPercent;
    }

    public final void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Writes countLevelProgress despite the shorter method name; getCountLevelProgress reads the
     * same value back.
     */
    public final void setCountLevel(int countLevelProgress) {
        this.countLevelProgress = countLevelProgress;
    }


    public final void setShowHelp(int showHelp) {
        this.showHelp = showHelp;
    }

    public final void setDirActivity(String dirActivity) {
        this.dirActivity = dirActivity;
    }


    public final void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public final void setIdActivity(int idActivity) {
        this.idActivity = idActivity;
    }

    public final void setIndexShow(int indexShow) {
        this.indexShow = indexShow;
    }

    public final void setNumberStagesCompleted(int numberStagesCompleted) {
        this.numberStagesCompleted = numberStagesCompleted;
    }


    public final void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public final void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public final void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public final void setProgressPercent(float progressPercent) {
        this.progressPercent = progressPercent;
    }

}
