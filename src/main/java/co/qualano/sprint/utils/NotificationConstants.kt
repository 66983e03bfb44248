package co.qualano.sprint.utils

/**
 * Android identifies a notification channel by its id, so each id here must stay distinct.
 */
object NotificationConstants {
    var CHANNEL_ID_SPORT = "1"//运动的时候
    var CHANNEL_ID_SYNC_WORKOUT = "2"//同步运动记录
    var CHANNEL_ID_DOWNLOAD = "3"//下载
    var CHANNEL_ID_MSG = "4"//消息
    var CHANNEL_ID_PUSH = "5"//Push消息
    var CHANNEL_ID_LOG = "6"//LOG日志
    var CHANNEL_ID_BBS = "7"//BBS
    var CHANNEL_ID_SCREEN_RECORD = "8"//录屏
    var CHANNEL_ID_NAVIGATION = "9"//导航
}
