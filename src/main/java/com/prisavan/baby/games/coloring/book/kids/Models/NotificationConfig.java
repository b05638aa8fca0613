package com.prisavan.baby.games.coloring.book.kids.Models;

import java.util.List;

/**
 * MyFCMService imports the NotificationConfig in Notification.Models, not this one.
 */
public class NotificationConfig {

    @Z3.b_2("a_v")
    private String appVersion;
    @Z3.b_2("n_t")
    private String notificationTitle;
    @Z3.b_2("l_n")
    List<AppInfo> lastNotifications;
}
