/*
 * Compresses a route's overview polyline into a new single-leg Route. compressRoute decodes the
 * points, and simplifyPoints keeps the indices of a reduced set, raising the tolerance until a
 * count cap is met. buildRoute walks those kept points and starts a new step wherever the heading
 * changes by more than π/12 radians. Each step's polyline and the overview polyline are
 * re-simplified from the original points by buildPolyline. The first step is labelled with a
 * compass direction and distance, and each later step with a turn instruction.
 */
package app.route.simplify;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.nav.entity.Route;
import com.lorvodex.lib.nav.entity.RouteLeg;
import com.lorvodex.lib.nav.entity.RoutePoint;
import com.lorvodex.lib.nav.entity.RoutePolyline;
import com.lorvodex.lib.nav.entity.RouteStep;

import app.util.NumberFormatUtil;
import geo.GeoDistance;
import geo.PolylineUtils;
import co.qualano.sprint.R;
import logging.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteCompressor {

    // 角度转弧度
    private double degreesToRadians(int degrees) {
        // Example: 15 gives 15/180·π ≈ 0.2618 rad, the same π/12 that buildRoute splits steps on.
        return degrees / 180.0 * Math.PI;
    }

    /**
     * simplifyIndicesMaxPointsCount caps the points that decide step boundaries, and
     * routeMaxPointsCount caps each encoded polyline; 0 disables either cap.
     */
    public Route compressRoute(Route route, int simplifyIndicesMaxPointsCount, int routeMaxPointsCount) {
        // simplifyPoints grows this 20 m tolerance if that is needed to meet the first cap; step
        // polylines use half of it, 10 m, so they keep more shape than the points that choose step
        // boundaries.
        double maxErrorL = 20; // 路线压缩参数, 最大误差 20 米
        List<? extends IGeoPoint> original_route = PolylineUtils.decodePolyline(route.getOverviewPolyline().getPoints());
        long s = System.currentTimeMillis();

        // step1. 简化点数量
        List<Integer> simplifyIndices = simplifyPoints(original_route, maxErrorL, simplifyIndicesMaxPointsCount);
        // step2. 点数按 routeMaxPointsCount 要求，重新生成route
        Route minRoute = buildRoute(original_route, simplifyIndices, maxErrorL / 2, routeMaxPointsCount);
        Logger.info("nav", "route compress cost: " + (System.currentTimeMillis() - s) + " ms");
        return minRoute;
    }

    RouteStep.IntValuePair createDistancePair(double distance) {
        RouteStep.IntValuePair pair = new RouteStep.IntValuePair();
        // The int value truncates toward zero (1234.9 m becomes 1234), while the text is formatted
        // from the unrounded distance.
        pair.setValue((int) distance);
        pair.setText(NumberFormatUtil.formatDistance(distance));
        return pair;
    }

    /**
     * 路线点简化
     * @param route             原始轨迹点
     * @param startMaxErrorL    最大误差距离 单位:米
     * @param maxPointsCount    保留点数量上限, 为 0 时全部保留
     * @return simplifyIndices
     */
    private List<Integer> simplifyPoints(List<? extends IGeoPoint> route, double startMaxErrorL, int maxPointsCount) {
        // The result holds indices into route rather than points, so callers can map kept points
        // back to their original positions.
        List<Integer> simplifyIndices = PolylineUtils.simplifiedIndices(route, startMaxErrorL);
        if (maxPointsCount == 0 || simplifyIndices.size() <= maxPointsCount) {
            return simplifyIndices;
        } else {
            // Each retry re-simplifies the whole route at 1.5 times the tolerance (20, then 30,
            // 45, 67.5 m) until the kept count fits.
            return simplifyPoints(route, startMaxErrorL * 1.5, maxPointsCount);
        }
    }


    /**
     * Steps cover consecutive index ranges of original_route, and neighbouring steps share their
     * junction point because each subList includes its end index.
     */
    private Route buildRoute(List<? extends IGeoPoint> original_route, List<Integer> simplifyIndices, double maxErrorL, int maxPointsCount) {
        List<IGeoPoint> path = new ArrayList<>(simplifyIndices.size());
        for (int i = 0; i < simplifyIndices.size(); i++) {
            path.add(original_route.get(simplifyIndices.get(i)));
        }

        LinkedList<RouteStep> steps = new LinkedList<>();
        RouteStep step = new RouteStep();
        double totalDistance = 0.0D;
        // -1 means the current step has no start yet; the first segment fills it, and each turn
        // then resets it to the previous step's end.
        int stepStartIndex = -1;
        double stepDistance = 0.0D;
        // A turn can only be measured when a point follows the current segment, so with fewer than
        // three kept points the code falls back to a single step below.
        if (path.size() >= 3) {
            // Only the first step gets a compass heading and distance; each later step gets a turn
            // instruction when it is created.
            applyDirectionInstruction(step, path.get(0), path.get(1));
            for (int i = 0; i < path.size() - 1; i++) {
                if (stepStartIndex < 0) {
                    stepStartIndex = simplifyIndices.get(i);
                }
                int stepEndIndex = simplifyIndices.get(i + 1);
                // Step and total distances add up straight lines between kept points, so they can
                // be shorter than the detailed polyline they describe.
                double stepTotalDistance = GeoDistance.distanceMeters(path.get(i), path.get(i + 1));
                stepDistance += stepTotalDistance;
                totalDistance += stepTotalDistance;
                // 最后一点，直接结束
                if (i == path.size() - 2) {
                    step.setStartLoc(new RoutePoint(original_route.get(stepStartIndex)));
                    step.setEndLoc(new RoutePoint(original_route.get(stepEndIndex)));
                    step.setPolyline(buildPolyline(original_route.subList(stepStartIndex, stepEndIndex + 1), maxErrorL, maxPointsCount));
                    step.setDistance(createDistancePair(stepDistance));
                    steps.add(step);
                    break;
                }
                // 计算转向角度
                double turnAngle = RouteStepMerger.turnAngle(path.get(i), path.get(i + 1), path.get(i + 2));
                // Worked case: kept points A, B, C, D with turns of 0.5 rad at B and 0.1 rad at C
                // split at B (0.5 > π/12 ≈ 0.262) but not at C, which gives the two steps A–B and
                // B–D.
                if (Math.abs(turnAngle) > Math.PI / 12) {
                    step.setStartLoc(new RoutePoint(original_route.get(stepStartIndex)));
                    step.setEndLoc(new RoutePoint(original_route.get(stepEndIndex)));
                    step.setPolyline(buildPolyline(original_route.subList(stepStartIndex, stepEndIndex + 1), maxErrorL, maxPointsCount));
                    step.setDistance(createDistancePair(stepDistance));
                    steps.add(step);
                    // The new step is labelled with the angle that closed the previous one, which
                    // is the turn at its own start point.
                    step = applyTurnInstruction(new RouteStep(), turnAngle);
                    stepStartIndex = stepEndIndex;
                    stepDistance = 0.0D;
                }
            }
        } else {
            // One step spans the whole original route, and its distance is the straight line from
            // the first to the last kept point.
            step = new RouteStep();
            step.setStartLoc(new RoutePoint(original_route.get(0)));
            step.setEndLoc(new RoutePoint(original_route.get(original_route.size() - 1)));
            step.setPolyline(buildPolyline(original_route, maxErrorL, maxPointsCount));
            double stepTotalDistance = GeoDistance.distanceMeters(path.get(0), path.get(path.size() - 1));
            totalDistance += stepTotalDistance;
            step.setDistance(createDistancePair(stepTotalDistance));
            // A single kept point gives no heading, so in that case the step gets no instruction.
            if (path.size() >= 2) {
                applyDirectionInstruction(step, path.get(0), path.get(1));
            }
            steps.add(step);
        }

        RouteLeg leg = new RouteLeg();
        RouteStep[] stepArray = new RouteStep[steps.size()];
        steps.toArray(stepArray);
        leg.setSteps(stepArray);
        leg.setStartLocation(new RoutePoint(original_route.get(0)));
        leg.setEndLocation(new RoutePoint(original_route.get(original_route.size() - 1)));
        leg.setDistance(createDistancePair(totalDistance));

        Route newRoute = new Route();
        newRoute.setLegs(new RouteLeg[]{leg});
        // The overview is rebuilt from every original point, with the same halved tolerance and
        // cap as the steps.
        newRoute.setOverviewPolyline(buildPolyline(original_route, maxErrorL, maxPointsCount));
        return newRoute;
    }


    RoutePolyline buildPolyline(List<? extends IGeoPoint> routePath, double maxErrorL, int maxPointsCount) {
        // Because simplifyPoints raises the tolerance here too, the encoded point count stays at
        // or below maxPointsCount unless the cap is 0.
        List<Integer> simplifyIndices = simplifyPoints(routePath, maxErrorL, maxPointsCount);
        List<IGeoPoint> simplePoints = new ArrayList<>(simplifyIndices.size());
        for (int i = 0; i < simplifyIndices.size(); i++) {
            simplePoints.add(routePath.get(simplifyIndices.get(i)));
        }
        Logger.debug("PolyAnalyzer", "buildPolyline: original size=" + routePath.size() + ", simplified size=" + simplePoints.size());
        return new RoutePolyline(PolylineUtils.encodePolyline(simplePoints));
    }

    /**
     * Positive angles map to right turns and negative angles to left turns. buildRoute calls this
     * only beyond ±π/12, so the straight case is not reached from there. Example: 0.5 rad is above
     * π/12 but not above π/3 ≈ 1.047, which gives turn-slight-right.
     */
    private RouteStep applyTurnInstruction(RouteStep step, double turnAngle) {
        String html;
        String maneuver;
        if (turnAngle > Math.PI / 12) {
            if (turnAngle > 1.8325957145940461) {
                html = BaseApplication.get().getString(R.string.direction_sharp_right);
                maneuver = "turn-sharp-right";
            } else if (turnAngle > Math.PI / 3) {
                html = BaseApplication.get().getString(R.string.direction_right);
                maneuver = "turn-right";
            } else {
                html = BaseApplication.get().getString(R.string.direction_slight_right);
                maneuver = "turn-slight-right";
            }
        } else if (turnAngle < -Math.PI / 12) {
            if (turnAngle < -1.8325957145940461) {
                html = BaseApplication.get().getString(R.string.direction_sharp_left);
                maneuver = "turn-sharp-left";
            } else if (turnAngle < -Math.PI / 3) {
                html = BaseApplication.get().getString(R.string.direction_left);
                maneuver = "turn-left";
            } else {
                html = BaseApplication.get().getString(R.string.direction_slight_left);
                maneuver = "turn-slight-left";
            }
        } else {
            html = BaseApplication.get().getString(R.string.direction_straight);
            maneuver = "straight";
        }
        step.setHtmlInstruction(html);
        step.setManeuver(maneuver);
        return step;
    }

    private RouteStep applyDirectionInstruction(RouteStep step, IGeoPoint prev, IGeoPoint next) {
        int direction;
        // cur sits due south of prev, on prev's longitude and by the latitude gap to next, so
        // cur→prev heads north. The turn angle to prev→next then reads as a bearing, positive
        // toward east and negative toward west.
        IGeoPoint cur = new GeoPoint(1, prev.getLatitude() - Math.abs(prev.getLatitude() - next.getLatitude()), prev.getLongitude());
        double turnAngle = RouteStepMerger.turnAngle(cur, prev, next);
        // The bands in degrees from north are: within 15 is north, up to 75 is the northern
        // diagonal, 75 to 105 is east or west, 105 to 165 is the southern diagonal, and beyond 165
        // is south.
        if (turnAngle > degreesToRadians(15)) {
            if (turnAngle > degreesToRadians(165)) {
                direction = R.string.direction_south;
            } else if (turnAngle > degreesToRadians(105)) {
                direction = R.string.direction_southeast;
            } else if (turnAngle > degreesToRadians(75)) {
                direction = R.string.direction_east;
            } else {
                direction = R.string.direction_northeast;
            }
        } else if (turnAngle < -degreesToRadians(15)) {
            double nearS = -turnAngle;
            if (nearS > degreesToRadians(165)) {
                direction = R.string.direction_south;
            } else if (nearS > degreesToRadians(105)) {
                direction = R.string.direction_southwest;
            } else if (nearS > degreesToRadians(75)) {
                direction = R.string.direction_west;
            } else {
                direction = R.string.direction_northwest;
            }
        } else {
            direction = R.string.direction_north;
        }
        String directionName = BaseApplication.get().getString(direction);
        // 计算两点间距离(m)
        int distance = (int) GeoDistance.distanceMeters(prev, next);
        String distanceName;
        // Above 1000 m the kilometre figure uses integer division, so 2500 m shows as 2; exactly
        // 1000 m stays in metres.
        if (distance > 1000) {
            distanceName = "" + distance / 1000;
            distanceName = BaseApplication.get().getString(R.string.str_fm_unit_km, distanceName);
        } else {
            distanceName = "" + distance;
            distanceName = BaseApplication.get().getString(R.string.str_fm_unit_m, distanceName);
        }
        // Spaces are removed from the formatted distance before it goes into the first-step text.
        distanceName = distanceName.replaceAll(" ", "");
        step.setHtmlInstruction(BaseApplication.get().getString(R.string.nav_first_step, directionName, distanceName));
        return step;
    }


}
