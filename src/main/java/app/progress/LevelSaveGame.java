package app.progress;

import json.FieldName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so field changes alter the default stream ID.
 */
public class LevelSaveGame implements Serializable {

    @FieldName("id_level_save")
    private int levelSaveId;
    @FieldName("activity_name")
    private String activityName;
    @FieldName("data")
    private String data;
}
