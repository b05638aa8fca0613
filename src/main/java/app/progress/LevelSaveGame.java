/*
 * Serializable Gson record of one saved level: an id, its activity name and the saved data as a
 * string.
 */
package app.progress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelSaveGame implements Serializable {

    @SerializedName("id_level_save")
    private int levelSaveId;
    @SerializedName("activity_name")
    private String activityName;
    @SerializedName("data")
    private String data;
}
