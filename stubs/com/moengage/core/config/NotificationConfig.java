// Stand-in for MoEngage's NotificationConfig (com.moengage.core.config), which no registry here
// serves: a marketing/push service stand-in that records and sends nothing.
package com.moengage.core.config;

public class NotificationConfig {
    public NotificationConfig(int smallIcon, int largeIcon, int colour, boolean multipleNotificationsInDrawer,
            boolean buildingBackStack, boolean largeIconDisplay) {}
}
