package co.qualano.sprint.ui.record.indoor

// 控制骑行开始所需要的预备时间
const val startCountDown = 3_000L

// 控制骑行停止所需要的停顿时间
const val stopCountDown = 30_000L
