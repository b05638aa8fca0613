/*
 * Gson-bound holder for a file's name and size, both read from short JSON keys and exposed
 * read-only.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class FileInfo {
    @SerializedName("f_n")
    private String fileName;
    @SerializedName("f_s")
    private String fileSize;

    public final String getFileName() {
        return fileName;
    }
    public final String getFileSize() {
        return fileSize;
    }}
