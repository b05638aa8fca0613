package app.progress;

import json.FieldName;

public class ActivityProgressEntry {


    @FieldName("progress_percent")
    private float progressPercent;
    @FieldName("total_events")
    private int totalEvents;
    @FieldName("count_level")
    private int countLevel;
    @FieldName("number_stages_completed_progress")
    private int stagesCompleted;
    @FieldName("activity_name")
    private String activityName;
    @FieldName("date_time_activity_entry")
    private long dateTimeEntry;
    @FieldName("is_show_help")
    private int showHelp;

}
