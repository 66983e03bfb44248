package io.ticofab.androidgpxparser.parser;

import android.util.Xml;

import io.ticofab.androidgpxparser.parser.domain.Gpx;
import io.ticofab.androidgpxparser.parser.domain.Metadata;
import io.ticofab.androidgpxparser.parser.domain.Route;
import io.ticofab.androidgpxparser.parser.domain.RoutePoint;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackPoint;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;
import io.ticofab.androidgpxparser.parser.domain.WayPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): reads a GPX document
 * with the platform's XmlPullParser into its metadata (name and desc), its waypoints (wpt), routes (rte/rtept) and tracks
 * (trk/trkseg/trkpt), each point with its lat and lon attributes and its ele element. Other
 * elements are skipped. The stream is closed when parsing ends.
 */
public class GPXParser {

    public Gpx parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, "gpx");
            List<WayPoint> wayPoints = new ArrayList<>();
            List<Route> routes = new ArrayList<>();
            List<Track> tracks = new ArrayList<>();
            Metadata metadata = null;
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "metadata":
                        metadata = readMetadata(parser);
                        break;
                    case "wpt":
                        double[] w = readPoint(parser, "wpt");
                        wayPoints.add(new WayPoint(w[0], w[1], elevation(w)));
                        break;
                    case "rte":
                        routes.add(readRoute(parser));
                        break;
                    case "trk":
                        tracks.add(readTrack(parser));
                        break;
                    default:
                        skip(parser);
                }
            }
            return new Gpx(metadata, wayPoints, routes, tracks);
        } finally {
            in.close();
        }
    }

    /**
     * The route's own name and description, which the library's Route also keeps, are skipped
     * here.
     */
    private Route readRoute(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<RoutePoint> points = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("rtept")) {
                double[] p = readPoint(parser, "rtept");
                points.add(new RoutePoint(p[0], p[1], elevation(p)));
            } else {
                skip(parser);
            }
        }
        return new Route(points);
    }

    /**
     * The library's Track also keeps the track's name, description and type; this stub keeps only
     * its segments.
     */
    private Track readTrack(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<TrackSegment> segments = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("trkseg")) {
                List<TrackPoint> points = new ArrayList<>();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (parser.getName().equals("trkpt")) {
                        double[] p = readPoint(parser, "trkpt");
                        points.add(new TrackPoint(p[0], p[1], elevation(p)));
                    } else {
                        skip(parser);
                    }
                }
                segments.add(new TrackSegment(points));
            } else {
                skip(parser);
            }
        }
        return new Track(segments);
    }

    /**
     * lat, lon and ele (NaN when the point has none) of the point element at the parser.
     */
    private double[] readPoint(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        // Only lat, lon and ele are read; the library's parser also reads each point's time, name
        // and description, which here are skipped.
        parser.require(XmlPullParser.START_TAG, null, tag);
        double lat = Double.parseDouble(parser.getAttributeValue(null, "lat"));
        double lon = Double.parseDouble(parser.getAttributeValue(null, "lon"));
        double ele = Double.NaN;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("ele")) {
                ele = Double.parseDouble(parser.nextText().trim());
            } else {
                skip(parser);
            }
        }
        return new double[]{lat, lon, ele};
    }

    /**
     * The library's metadata also holds time, author, link and bounds; here only name and desc are
     * read.
     */
    private Metadata readMetadata(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = null;
        String desc = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("name")) {
                name = parser.nextText().trim();
            } else if (parser.getName().equals("desc")) {
                desc = parser.nextText().trim();
            } else {
                skip(parser);
            }
        }
        return new Metadata(name, desc);
    }

    private static Double elevation(double[] point) {
        return Double.isNaN(point[2]) ? null : point[2];
    }

    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }
}
