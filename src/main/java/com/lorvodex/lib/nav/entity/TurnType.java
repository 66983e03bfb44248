package com.lorvodex.lib.nav.entity;

/**
 * Integer codes for the turn kinds, matching the RouteStep maneuver strings, plus NONE and FINISH
 * which have no string.
 */
public interface TurnType {

    int TURN_TYPE_NONE = 0;
    int TURN_TYPE_SLIGHT_LEFT = 1;//微左
    int TURN_TYPE_LEFT = 2;//左转
    int TURN_TYPE_SHARP_LEFT = 3;//急左
    int TURN_TYPE_SLIGHT_RIGHT = 4;//微右
    int TURN_TYPE_RIGHT = 5;//右转
    int TURN_TYPE_SHARP_RIGHT = 6;//急右
    int TURN_TYPE_RAMP_LEFT = 7;//进入左侧匝道
    int TURN_TYPE_RAMP_RIGHT = 8;//进入右侧匝道
    int TURN_TYPE_MERGE = 9;//合流
    int TURN_TYPE_STRAIGHT = 10;//直行
    int TURN_TYPE_UTURN_LEFT = 11; //向左掉头

    int TURN_TYPE_UTURN_RIGHT = 12;//向右掉头
    int TURN_TYPE_ROUNDABOUT_LEFT = 13;  //环岛左转
    int TURN_TYPE_ROUNDABOUT_RIGHT = 14; //环岛右转
    int TURN_TYPE_FORK_LEFT = 15;//分岔选择左走分岔
    int TURN_TYPE_FORK_RIGHT = 16;//分岔选择右走分岔
    int TURN_TYPE_FINISH = 17;//终点

}
