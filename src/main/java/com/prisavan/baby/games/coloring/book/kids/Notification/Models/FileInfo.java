package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

/**
 * File name and size, both kept as strings from JSON.
 */
public class FileInfo {
    @JsonKey("f_n")
    private String fileName;
    @JsonKey("f_s")
    private String fileSize;

    public final String getFileName() {
        return fileName;
    }
    public final String getFileSize() {
        return fileSize;
    }}
