package co.qualano.sprint.ui.record.components;

import android.app.NotificationChannel;

/**
 * 通知Channel的帮助类
 */
public abstract class NotificationChannelHelper {


    /**
     * 创建通知Channel
     *
     * @param channelId              Channel的id
     * @param channelName            Channel的用户可见的名字
     * @param notificationImportance Channel的重要等级 importance值只能选0-5。
     *                               5-这条通知可以发出钟声，用户可以在任意时刻发现它，会弹出窗口显示。
     *                               4-会在所有的地方显示，但不会弹出窗口。相比5来说，这条通知的重要性稍微低一点。
     *                               3-（可视）会在所有的地方显示，但是不会打扰用户以及不会请求开启通知喇叭。程序的通知默认级别是3。
     *                               2-（有限）不会在手机通话栏上显示，只会在通知抽屉里显示。
     *                               1-（消极）不会在通知抽屉里显示。 0-禁用此通知。
     * @return 新建的NotificationChannel
     */
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence channelName, int notificationImportance) {
        // The NotificationChannel constructor exists only from API 26, so callers must check the
        // platform level before calling this; the importance value is passed through unchecked.
        return new NotificationChannel(
                channelId,
                channelName,
                notificationImportance
        );
    }

}
