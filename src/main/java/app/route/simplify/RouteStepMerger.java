/*
 * Measures the turn at the middle point of three coordinates, then classifies that turn. turnAngle
 * does the geometry, and setManeuver and turnCode both map its result through the same thresholds
 * (π/12, π/3 and one fixed sharper bound) to a maneuver string or an integer code. turnCodeBetween
 * and markJoinManeuver first simplify two consecutive paths with tolerance 40, then measure the
 * turn where the first path ends and the second begins.
 */
package app.route.simplify;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.nav.entity.RouteStep;

import projection.MercatorProjection;
import geo.PolylineUtils;

import java.util.List;

/**
 * 根据坐标点,计算路段之间的转向角度与转向动作
 */
public abstract class RouteStepMerger {

    /**
     * 三个坐标点,计算转向角度
     *
     * @param prePoint       前一点
     * @param curPoint       当前点
     * @param nextPoint      后一点
     * @return 转向角度(弧度) [-π,π]
     */
    public static double turnAngle(IGeoPoint prePoint, IGeoPoint curPoint, IGeoPoint nextPoint) {
        // Longitude in radians is used directly as x, and latitude goes through the Mercator y
        // mapping, so headings are compared on the projected plane.
        double aX = Math.toRadians(prePoint.getLongitude());
        double aY = MercatorProjection.latitudeToY(Math.toRadians(prePoint.getLatitude()));

        double bX = Math.toRadians(curPoint.getLongitude());
        double bY = MercatorProjection.latitudeToY(Math.toRadians(curPoint.getLatitude()));

        double cX = Math.toRadians(nextPoint.getLongitude());
        double cY = MercatorProjection.latitudeToY(Math.toRadians(nextPoint.getLatitude()));

        double a1 = Math.atan2(bY - aY, bX - aX);
        double a2 = Math.atan2(cY - bY, cX - bX);
        // This is the heading before minus the heading after, wrapped into [-π, π]; for example,
        // 3.0 − (−3.0) = 6.0 becomes 6.0 − 2π ≈ −0.283.
        double turnAngle = a1 - a2;
        if (turnAngle > Math.PI) {
            turnAngle = turnAngle - 2 * Math.PI;
        } else if (turnAngle < -Math.PI) {
            turnAngle = turnAngle + 2 * Math.PI;
        }
        return turnAngle;
    }

    /**
     * 两条线路之间的转向代码
     *
     * @param preLinePath 上一坐标线路原始点
     * @param curLinePath 当前坐标线路原始点
     * @return 转向代码, 线路无效时返回 -1
     */
    public static int turnCodeBetween(List<? extends IGeoPoint> preLinePath,
                                      List<? extends IGeoPoint> curLinePath) {
        // A path with fewer than two points has no segment to measure, and -1 signals that case.
        if (preLinePath == null || preLinePath.size() < 2 || curLinePath == null || curLinePath.size() < 2) {
            return -1;
        }
        List<? extends IGeoPoint> sPreLinePath = PolylineUtils.simplifyPolyline(preLinePath, 40);
        // The turn is taken at the last point of the simplified previous path, heading toward the
        // second point of the simplified current path. This needs each simplified list to keep at
        // least two points.
        List<? extends IGeoPoint> sCurLinePath = PolylineUtils.simplifyPolyline(curLinePath, 40);
        // 计算转向角度
        double turnAngle = turnAngle(sPreLinePath.get(sPreLinePath.size() - 2),
                sPreLinePath.get(sPreLinePath.size() - 1), sCurLinePath.get(1));
        return turnCode(turnAngle);
    }

    /**
     * 计算两个Step之间的转向角度，并设置当前Step的maneuver
     *
     * @param preStep 上一Step
     * @param curStep 当前Step
     */
    public static void markJoinManeuver(RouteStep preStep, RouteStep curStep) {
        if (preStep == null || curStep == null) {
            return;
        }
        List<? extends IGeoPoint> preLinePath = preStep.getPolyPath();
        List<? extends IGeoPoint> curLinePath = curStep.getPolyPath();
        if (preLinePath == null || preLinePath.size() < 2 || curLinePath == null || curLinePath.size() < 2) {
            return;
        }
        List<? extends IGeoPoint> sPreLinePath = PolylineUtils.simplifyPolyline(preLinePath, 40);
        List<? extends IGeoPoint> sCurLinePath = PolylineUtils.simplifyPolyline(curLinePath, 40);
        // 计算转向角度
        double turnAngle = turnAngle(sPreLinePath.get(sPreLinePath.size() - 2),
                sPreLinePath.get(sPreLinePath.size() - 1), sCurLinePath.get(1));
        // Only curStep changes; preStep only supplies the incoming heading.
        setManeuver(curStep, turnAngle);
    }

    public static RouteStep setManeuver(RouteStep step, double turnAngle) {
        String maneuver;
        if (turnAngle > Math.PI / 12) {
            if (turnAngle > 1.8325957145940461) {
                maneuver = "turn-sharp-right";
            } else if (turnAngle > Math.PI / 3) {
                maneuver = "turn-right";
            } else {
                maneuver = "turn-slight-right";
            }
        } else if (turnAngle < -Math.PI / 12) {
            if (turnAngle < -1.8325957145940461) {
                maneuver = "turn-sharp-left";
            } else if (turnAngle < -Math.PI / 3) {
                maneuver = "turn-left";
            } else {
                maneuver = "turn-slight-left";
            }
        } else {
            maneuver = "straight";
        }
        step.setManeuver(maneuver);
        return step;
    }

    // 转向角度转换为转向代码
    public static int turnCode(double turnAngle) {
        // The codes are 6, 5 and 4 for sharp, normal and slight right turns, 3, 2 and 1 for the
        // same left turns, and 10 for any angle within ±π/12.
        if (turnAngle > Math.PI / 12) {
            if (turnAngle > 1.8325957145940461) {
                return 6;
            } else if (turnAngle > Math.PI / 3) {
                return 5;
            } else {
                return 4;
            }
        } else if (turnAngle < -Math.PI / 12) {
            if (turnAngle < -1.8325957145940461) {
                return 3;
            } else if (turnAngle < -Math.PI / 3) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 10;
        }
    }

}
