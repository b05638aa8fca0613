/*
 * Plain Gson record of one activity's progress snapshot: each private field is filled from the
 * JSON key in its SerializedName, and the class has no accessors or behaviour of its own.
 */
package app.progress;

import com.google.gson.annotations.SerializedName;

public class ActivityProgressEntry {


    @SerializedName("progress_percent")
    private float progressPercent;
    @SerializedName("total_events")
    private int totalEvents;
    @SerializedName("count_level")
    private int countLevel;
    @SerializedName("number_stages_completed_progress")
    private int stagesCompleted;
    @SerializedName("activity_name")
    private String activityName;
    @SerializedName("date_time_activity_entry")
    private long dateTimeEntry;
    @SerializedName("is_show_help")
    private int showHelp;

}
