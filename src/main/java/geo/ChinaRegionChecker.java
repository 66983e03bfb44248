/*
 * Decides whether a latitude/longitude point falls inside fixed boundary rings, using an even-odd
 * ray-casting test. A static initializer fills the vertex arrays once, when the class loads, so
 * any public call already sees them. isInChinaRegion rejects a null point and then combines two
 * checks: isInMainland, which ORs the main ring with the Shanghai and Hainan rings, and optionally
 * isInSpecialRegion, which ORs the Taiwan and Shenzhen rings. Every ring check goes through
 * isInPolygon, which takes longitude before latitude. The polygon state is static and is assigned
 * only during class initialisation, so every check reads the same arrays.
 */
package geo;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

/**
 * Declared abstract and holding only static members, so it is used through its static methods and
 * is never instantiated directly.
 */
public abstract class ChinaRegionChecker {
    /**
     * Each box is given as north latitude, west longitude, south latitude, east longitude. The
     * BoundingBox constructor sorts each axis, so a swapped corner still gives min below max.
     */
    private static BoundingBox[] mainlandBounds = {
            new BoundingBox(49.2204, 79.4462, 42.8899, 96.3300),  //左上，右下
            new BoundingBox(54.1415, 109.6872, 39.3742, 135.0002),
            new BoundingBox(42.8899, 73.1246, 29.5297, 124.143255),
            new BoundingBox(29.5297, 82.9684, 26.7186, 97.0352),
            new BoundingBox(29.5297, 97.0253, 20.414096, 124.367395),
            new BoundingBox(20.414096, 107.975793, 17.871542, 111.744104)
    };

    /**
     * Uses the same four-argument corner order as mainlandBounds.
     */
    private static BoundingBox[] neighbourBounds = {
            new BoundingBox(22.2840, 101.8652, 20.0988, 106.6650),
            new BoundingBox(21.5422, 106.4525, 20.4878, 108.0510),
            new BoundingBox(55.8175, 109.0323, 50.3257, 119.1270),
            new BoundingBox(55.8175, 127.4568, 49.5574, 137.0227),
            new BoundingBox(44.8922, 131.2662, 42.5692, 137.0227)
    };

    /**
     * Encloses the Taiwan ring. Its latitudes 21.785006 to 25.398623 contain the ring's 21.92791
     * to 25.28361, and its longitudes 119.921265 to 122.497559 contain the ring's 120.0539 to
     * 122.0004.
     */
    private static BoundingBox taiwanBox = new BoundingBox(25.398623, 119.921265, 21.785006, 122.497559);
    /**
     * Spans latitude 22.154747 to about 22.4771 and longitude about 113.8411 to 114.487332, with
     * the north-west corner given first like the other boxes.
     */
    private static BoundingBox hongKongBox = new BoundingBox(22.4770632378, 113.8411073498, 22.154747, 114.487332);
    /**
     * Holds (lat, lng) vertices assigned in initPolygons. isInPolygon only walks consecutive
     * pairs, so this ring ends on its starting vertex (27.32083, 88.91693) to close the loop.
     */
    private static Vertex[] mainlandPolygon;
    /**
     * Reached only through isInTaiwan, so isInChinaRegion counts it only when
     * includeSpecialRegions is true.
     */
    private static Vertex[] taiwanPolygon;
    /**
     * This ring repeats its first vertex at the end, so its last-to-first edge is tested by
     * isInPolygon.
     */
    private static Vertex[] shenzhenPolygon;
    /**
     * A three-vertex ring, four entries with the closing repeat. isInMainland ORs it with the main
     * ring, so a point inside it counts as mainland whether or not mainlandPolygon also contains
     * it.
     */
    private static Vertex[] shanghaiPolygon;
    /**
     * An island ring spanning latitudes 18.19777 to 20.13361, tested by isInMainland alongside the
     * main ring.
     */
    private static Vertex[] hainanPolygon;

    static {
        // Runs once during class initialisation, before any static method can execute. The polygon
        // fields have no initialisers of their own, so nothing later in initialisation overwrites
        // the arrays assigned here.
        initPolygons();
    }

    /**
     * Builds the five rings as new arrays of Vertex(lat, lng). Each array ends with a copy of its
     * first vertex, which isInPolygon needs because it never forms the edge from the last entry
     * back to index 0.
     */
    private static void initPolygons() {
        // The order of vertices defines the boundary, so moving an entry changes the shape.
        // Reversing the whole loop's direction gives the same answers, because the even-odd rule
        // only counts crossings.
        mainlandPolygon = new Vertex[]{
                new Vertex(27.32083,88.91693),
                new Vertex(27.54243,88.76464),
                new Vertex(28.00805,88.83575),
                new Vertex(28.11680,88.62435),
                new Vertex(27.86605,88.14279),
                new Vertex(27.82305,87.19275),
                new Vertex(28.11166,86.69527),
                new Vertex(27.90888,86.45137),
                new Vertex(28.15805,86.19769),
                new Vertex(27.88625,86.00540),
                new Vertex(28.27916,85.72137),
                new Vertex(28.30666,85.11095),
                new Vertex(28.59104,85.19518),
                new Vertex(28.54444,84.84665),
                new Vertex(28.73402,84.48623),
                new Vertex(29.26097,84.11651),
                new Vertex(29.18902,83.54790),
                new Vertex(29.63166,83.19109),
                new Vertex(30.06923,82.17525),
                new Vertex(30.33444,82.11123),
                new Vertex(30.38500,81.42623),
                new Vertex(30.01194,81.23221),
                new Vertex(30.20435,81.02536),
                new Vertex(30.57552,80.20700),
                new Vertex(30.73374,80.25423),
                new Vertex(30.96583,79.86304),
                new Vertex(30.95708,79.55429),
                new Vertex(31.43729,79.08082),
                new Vertex(31.30895,78.76825),
                new Vertex(31.96847,78.77075),
                new Vertex(32.24304,78.47594),
                new Vertex(32.55610,78.40595),
                new Vertex(32.63902,78.74623),
                new Vertex(32.35083,78.97110),
                new Vertex(32.75666,79.52874),
                new Vertex(33.09944,79.37511),
                new Vertex(33.42863,78.93623),
                new Vertex(33.52041,78.81387),
                new Vertex(34.06833,78.73581),
                new Vertex(34.35001,78.98535),
                new Vertex(34.61180,78.33707),
                new Vertex(35.28069,78.02305),
                new Vertex(35.49902,78.07180),
                new Vertex(35.50133,77.82393),
                new Vertex(35.61250,76.89526),
                new Vertex(35.90665,76.55304),
                new Vertex(35.81458,76.18061),
                new Vertex(36.07082,75.92887),
                new Vertex(36.23751,76.04166),
                new Vertex(36.66343,75.85984),
                new Vertex(36.73169,75.45179),
                new Vertex(36.91156,75.39902),
                new Vertex(36.99719,75.14787),
                new Vertex(37.02782,74.56543),
                new Vertex(37.17000,74.39089),
                new Vertex(37.23733,74.91574),
                new Vertex(37.40659,75.18748),
                new Vertex(37.65243,74.90360),
                new Vertex(38.47256,74.85442),
                new Vertex(38.67438,74.35471),
                new Vertex(38.61271,73.81401),
                new Vertex(38.88653,73.70818),
                new Vertex(38.97256,73.85235),
                new Vertex(39.23569,73.62005),
                new Vertex(39.45483,73.65569),
                new Vertex(39.59965,73.95471),
                new Vertex(39.76896,73.84290),
                new Vertex(40.04202,73.99096),
                new Vertex(40.32792,74.88089),
                new Vertex(40.51723,74.85880),
                new Vertex(40.45042,75.23394),
                new Vertex(40.64452,75.58284),
                new Vertex(40.29800,75.70374),
                new Vertex(40.35324,76.33440),
                new Vertex(41.01258,76.87067),
                new Vertex(41.04079,78.08083),
                new Vertex(41.39286,78.39554),
                new Vertex(42.03954,80.24513),
                new Vertex(42.19622,80.23402),
                new Vertex(42.63245,80.15804),
                new Vertex(42.81565,80.25796),
                new Vertex(42.88545,80.57226),
                new Vertex(43.02906,80.38405),
                new Vertex(43.16830,80.81526),
                new Vertex(44.11378,80.36887),
                new Vertex(44.63580,80.38499),
                new Vertex(44.73408,80.51589),
                new Vertex(44.90282,79.87106),
                new Vertex(45.34970,81.67928),
                new Vertex(45.15748,81.94803),
                new Vertex(45.13303,82.56638),
                new Vertex(45.43581,82.64624),
                new Vertex(45.58310,82.32179),
                new Vertex(47.20061,83.03443),
                new Vertex(46.97332,83.93026),
                new Vertex(46.99361,84.67804),
                new Vertex(46.82770,84.80318),
                new Vertex(47.05910,85.52257),
                new Vertex(47.26221,85.70139),
                new Vertex(47.93721,85.53707),
                new Vertex(48.39333,85.76596),
                new Vertex(48.54277,86.59791),
                new Vertex(49.11020,86.87602),
                new Vertex(49.09262,87.34821),
                new Vertex(49.17295,87.84070),
                new Vertex(48.98304,87.89291),
                new Vertex(48.88103,87.76110),
                new Vertex(48.73499,88.05942),
                new Vertex(48.56541,87.99194),
                new Vertex(48.40582,88.51679),
                new Vertex(48.21193,88.61179),
                new Vertex(47.99374,89.08514),
                new Vertex(47.88791,90.07096),
                new Vertex(46.95221,90.91360),
                new Vertex(46.57735,91.07027),
                new Vertex(46.29694,90.92151),
                new Vertex(46.01735,91.02651),
                new Vertex(45.57972,90.68193),
                new Vertex(45.25305,90.89694),
                new Vertex(45.07729,91.56088),
                new Vertex(44.95721,93.55470),
                new Vertex(44.35499,94.71735),
                new Vertex(44.29416,95.41061),
                new Vertex(44.01937,95.34109),
                new Vertex(43.99311,95.53339),
                new Vertex(43.28388,95.87901),
                new Vertex(42.73499,96.38206),
                new Vertex(42.79583,97.16540),
                new Vertex(42.57194,99.51012),
                new Vertex(42.67707,100.8425),
                new Vertex(42.50972,101.8147),
                new Vertex(42.23333,102.0772),
                new Vertex(41.88721,103.4164),
                new Vertex(41.87721,104.5267),
                new Vertex(41.67068,104.5237),
                new Vertex(41.58666,105.0065),
                new Vertex(42.46624,107.4758),
                new Vertex(42.42999,109.3107),
                new Vertex(42.64576,110.1064),
                new Vertex(43.31694,110.9897),
                new Vertex(43.69221,111.9583),
                new Vertex(44.37527,111.4214),
                new Vertex(45.04944,111.8730),
                new Vertex(45.08055,112.4272),
                new Vertex(44.84610,112.8530),
                new Vertex(44.74527,113.6380),
                new Vertex(45.38943,114.5453),
                new Vertex(45.45860,115.7019),
                new Vertex(45.72193,116.2104),
                new Vertex(46.29583,116.5855),
                new Vertex(46.41888,117.3755),
                new Vertex(46.57069,117.4250),
                new Vertex(46.53645,117.8455),
                new Vertex(46.73638,118.3147),
                new Vertex(46.59895,119.7068),
                new Vertex(46.71513,119.9315),
                new Vertex(46.90221,119.9225),
                new Vertex(47.66499,119.1250),
                new Vertex(47.99475,118.5393),
                new Vertex(48.01125,117.8046),
                new Vertex(47.65741,117.3827),
                new Vertex(47.88805,116.8747),
                new Vertex(47.87819,116.2624),
                new Vertex(47.69186,115.9231),
                new Vertex(47.91749,115.5944),
                new Vertex(48.14353,115.5491),
                new Vertex(48.25249,115.8358),
                new Vertex(48.52055,115.8111),
                new Vertex(49.83047,116.7114),
                new Vertex(49.52058,117.8747),
                new Vertex(49.92263,118.5746),
                new Vertex(50.09631,119.3210),
                new Vertex(50.33028,119.3600),
                new Vertex(50.39027,119.1386),
                new Vertex(51.62083,120.0641),
                new Vertex(52.11500,120.7767),
                new Vertex(52.34423,120.6259),
                new Vertex(52.54267,120.7122),
                new Vertex(52.58805,120.0819),
                new Vertex(52.76819,120.0314),
                new Vertex(53.26374,120.8307),
                new Vertex(53.54361,123.6147),
                new Vertex(53.18832,124.4933),
                new Vertex(53.05027,125.6200),
                new Vertex(52.87520,125.6573),
                new Vertex(52.75722,126.0968),
                new Vertex(52.57610,125.9943),
                new Vertex(52.12694,126.5550),
                new Vertex(51.99437,126.4412),
                new Vertex(51.38138,126.9139),
                new Vertex(51.26555,126.8176),
                new Vertex(51.31923,126.9689),
                new Vertex(51.05825,126.9331),
                new Vertex(50.74138,127.2919),
                new Vertex(50.31472,127.3340),
                new Vertex(50.20856,127.5861),
                new Vertex(49.80588,127.5150),
                new Vertex(49.58665,127.8380),
                new Vertex(49.58443,128.7119),
                new Vertex(49.34676,129.1118),
                new Vertex(49.41580,129.4902),
                new Vertex(48.86464,130.2246),
                new Vertex(48.86041,130.6740),
                new Vertex(48.60576,130.5236),
                new Vertex(48.32680,130.8240),
                new Vertex(48.10839,130.6598),
                new Vertex(47.68721,130.9922),
                new Vertex(47.71027,132.5211),
                new Vertex(48.09888,133.0827),
                new Vertex(48.06888,133.4843),
                new Vertex(48.39112,134.4153),
                new Vertex(48.26713,134.7408),
                new Vertex(47.99207,134.5576),
                new Vertex(47.70027,134.7608),
                new Vertex(47.32333,134.1825),
                new Vertex(46.64017,133.9977),
                new Vertex(46.47888,133.8472),
                new Vertex(46.25363,133.9016),
                new Vertex(45.82347,133.4761),
                new Vertex(45.62458,133.4702),
                new Vertex(45.45083,133.1491),
                new Vertex(45.05694,133.0253),
                new Vertex(45.34582,131.8684),
                new Vertex(44.97388,131.4691),
                new Vertex(44.83649,130.9530),
                new Vertex(44.05193,131.2980),
                new Vertex(43.53624,131.1912),
                new Vertex(43.38958,131.3104),
                new Vertex(42.91645,131.1285),
                new Vertex(42.74485,130.4327),
                new Vertex(42.42186,130.6044),
                new Vertex(42.71416,130.2468),
                new Vertex(42.88794,130.2514),
                new Vertex(43.00457,129.9046),
                new Vertex(42.43582,129.6955),
                new Vertex(42.44624,129.3493),
                new Vertex(42.02736,128.9269),
                new Vertex(42.00124,128.0566),
                new Vertex(41.58284,128.3002),
                new Vertex(41.38124,128.1529),
                new Vertex(41.47249,127.2708),
                new Vertex(41.79222,126.9047),
                new Vertex(41.61176,126.5661),
                new Vertex(39.860951, 124.312638),
                new Vertex(36.8270271807, 122.6183135834),
                new Vertex(35.1004637138, 120.2262980786),
                new Vertex(31.8962144634, 123.7939453125),
                new Vertex(28.3527337602, 122.3712158203),
                new Vertex(25.4779923206, 120.3442382813),
                new Vertex(23.8004237024, 118.9434814453),
                new Vertex(22.2888547, 115.1224644),
                new Vertex(22.3593361, 114.5060052),
                new Vertex(22.5573213, 114.3803491),
                new Vertex(22.5550654, 114.2766908),
                new Vertex(22.5094009, 114.0555909),
                new Vertex(22.5081322, 114.0308717),
                new Vertex(22.494176, 113.993792),
                new Vertex(22.4154875, 113.857837),
                new Vertex(22.2897474, 113.7424806),
                new Vertex(22.0022807, 113.9622071),
                new Vertex(21.9449719, 113.8427308),
                new Vertex(21.8787195, 113.6559632),
                new Vertex(22.0409776, 113.6167409),
                new Vertex(22.2111287, 113.6153676),
                new Vertex(22.2174855, 113.5707356),
                new Vertex(22.2098574, 113.5391499),
                new Vertex(22.2019109, 113.5346867),
                new Vertex(22.1812479, 113.5298802),
                new Vertex(22.1650333, 113.5377766),
                new Vertex(22.1551765, 113.5418965),
                new Vertex(22.1459549, 113.5497929),
                new Vertex(22.1348247, 113.5494496),
                new Vertex(22.1106531, 113.5494496),
                new Vertex(22.1004744, 113.557346),
                new Vertex(22.080751, 113.576228),
                new Vertex(21.8559026, 113.4792769),
                new Vertex(21.4525694, 113.0178511),
                new Vertex(20.3170747288, 110.5769729812),
                new Vertex(20.1664818843, 110.2435204544),
                new Vertex(20.174019289, 109.7344310096),
                new Vertex(20.792895, 108.574731),
                new Vertex(21.54241, 107.99),
                new Vertex(21.66694, 107.7831),
                new Vertex(21.60526, 107.3627),
                new Vertex(22.03083, 106.6933),
                new Vertex(22.45682, 106.5517),
                new Vertex(22.76389, 106.7875),
                new Vertex(22.86694, 106.7029),
                new Vertex(22.91253, 105.8771),
                new Vertex(23.32416, 105.3587),
                new Vertex(23.18027, 104.9075),
                new Vertex(22.81805, 104.7319),
                new Vertex(22.68750, 104.3747),
                new Vertex(22.79812, 104.1113),
                new Vertex(22.50387, 103.9687),
                new Vertex(22.78287, 103.6538),
                new Vertex(22.58436, 103.5224),
                new Vertex(22.79451, 103.3337),
                new Vertex(22.43652, 103.0304),
                new Vertex(22.77187, 102.4744),
                new Vertex(22.39629, 102.1407),
                new Vertex(22.49777, 101.7415),
                new Vertex(22.20916, 101.5744),
                new Vertex(21.83444, 101.7653),
                new Vertex(21.14451, 101.7860),
                new Vertex(21.17687, 101.2919),
                new Vertex(21.57264, 101.1482),
                new Vertex(21.76903, 101.0990),
                new Vertex(21.47694, 100.6397),
                new Vertex(21.43546, 100.2057),
                new Vertex(21.72555, 99.97763),
                new Vertex(22.05018, 99.95741),
                new Vertex(22.15592, 99.16785),
                new Vertex(22.93659, 99.56484),
                new Vertex(23.08204, 99.51130),
                new Vertex(23.18916, 98.92747),
                new Vertex(23.97076, 98.67991),
                new Vertex(24.16007, 98.89073),
                new Vertex(23.92999, 97.54762),
                new Vertex(24.26055, 97.75930),
                new Vertex(24.47666, 97.54305),
                new Vertex(24.73992, 97.55255),
                new Vertex(25.61527, 98.19109),
                new Vertex(25.56944, 98.36137),
                new Vertex(25.85597, 98.71040),
                new Vertex(26.12527, 98.56944),
                new Vertex(26.18472, 98.73109),
                new Vertex(26.79166, 98.77777),
                new Vertex(27.52972, 98.69699),
                new Vertex(27.67250, 98.45888),
                new Vertex(27.54014, 98.31992),
                new Vertex(28.14889, 98.14499),
                new Vertex(28.486789, 97.620234),
                new Vertex(28.22277, 97.34888),
                new Vertex(27.749839, 97.084634),
                new Vertex(28.035903, 96.551113),
                new Vertex(28.158267, 96.035989),
                new Vertex(28.101181, 95.566857),
                new Vertex(27.741654, 95.14372),
                new Vertex(27.463014, 94.371033),
                new Vertex(26.961314, 93.901902),
                new Vertex(26.788071, 93.147613),
                new Vertex(26.821090, 92.098967),
                new Vertex(27.084894, 92.025378),
                new Vertex(27.430185, 92.006981),
                new Vertex(27.413767, 91.685028),
                new Vertex(27.864356, 91.390671),
                new Vertex(27.782570, 91.114712),
                new Vertex(28.093023, 89.882093),
                new Vertex(27.051953, 89.091009),
                new Vertex(27.32083, 88.91693)
        };
        // Kept as its own array because isInPolygon treats each array as one closed loop and
        // cannot join separate shapes. A separate call tests it.
        hainanPolygon = new Vertex[]{
                new Vertex(19.52888,110.8550),
                new Vertex(19.16761,110.4832),
                new Vertex(18.80083,110.5255),
                new Vertex(18.38520,110.0503),
                new Vertex(18.39152,109.7594),
                new Vertex(18.19777,109.7036),
                new Vertex(18.50562,108.6871),
                new Vertex(19.28028,108.6283),
                new Vertex(19.76000,109.2939),
                new Vertex(19.72360,109.1653),
                new Vertex(19.89972,109.2572),
                new Vertex(19.82861,109.4658),
                new Vertex(19.99389,109.6108),
                new Vertex(20.13361,110.6655),
                new Vertex(19.97861,110.9425),
                new Vertex(19.63829,111.0215),
                new Vertex(19.52888,110.8550)
        };
        // The isInPolygon worked example traces a point through this ring.
        shanghaiPolygon = new Vertex[]{
                new Vertex(31.80054,121.2039),
                new Vertex(31.49972,121.8736),
                new Vertex(31.53111,121.5464),
                new Vertex(31.80054,121.2039)
        };
        // Spans latitudes 22.1531 to 22.5526 and longitudes 113.8299 to 114.4055.
        shenzhenPolygon = new Vertex[]{
                new Vertex(22.5181243952, 114.0714263859),
                new Vertex(22.5504563668, 114.2234408832),
                new Vertex(22.5525852562, 114.322622609),
                new Vertex(22.4622686628, 114.4054923941),
                new Vertex(22.1530997391, 114.2659562846),
                new Vertex(22.1547160754, 113.8298845972),
                new Vertex(22.3835949314, 113.8848973178),
                new Vertex(22.5181243952, 114.0714263859)
        };
        // Twelve distinct vertices plus the closing repeat of (25.13474, 121.4441).
        taiwanPolygon = new Vertex[]{
                new Vertex(25.13474, 121.4441),
                new Vertex(25.28361, 121.5632),
                new Vertex(25.00722, 122.0004),
                new Vertex(24.85028, 121.8182),
                new Vertex(24.47638, 121.8397),
                new Vertex(23.08750, 121.3556),
                new Vertex(21.92791, 120.7196),
                new Vertex(22.31277, 120.6103),
                new Vertex(22.54044, 120.3071),
                new Vertex(23.04437, 120.0539),
                new Vertex(23.61708, 120.1112),
                new Vertex(25.00166, 121.0017),
                new Vertex(25.13474, 121.4441)
        };
    }

    /**
     * 判断经纬度坐标是否在中国境内；includeSpecialRegions 为 true 时同时包括台湾及深港区域
     */
    public static boolean isInChinaRegion(IGeoPoint point, boolean includeSpecialRegions) {
        // Starts false and only becomes true when a ring test below succeeds.
        boolean result = false;
        // This is the only null guard. isInMainland, isInSpecialRegion, isInShenzhen and
        // isInTaiwan call getLongitude on the point directly, so their callers must pass a
        // non-null point.
        if (point == null)
            return false;
        // With the flag set, the mainland test runs first and short-circuits, so the Taiwan and
        // Shenzhen rings are checked only for points outside all three mainland rings. The result
        // is the union either way.
        if (includeSpecialRegions) {
            if (isInMainland(point) || isInSpecialRegion(point))
                result = true;
        } else {
            // Without the flag, a point that lies only inside the Taiwan or Shenzhen ring yields
            // false.
            result = isInMainland(point);
        }
        return result;
    }

    /**
     * True for a point in either ring. Taiwan is tested first, and a hit there skips the Shenzhen
     * ring.
     */
    public static boolean isInSpecialRegion(IGeoPoint point) {
        return isInTaiwan(point) || isInShenzhen(point);
    }

    /**
     * Passes longitude first to match isInPolygon's (lng, lat) parameters, the reverse of the
     * Vertex (lat, lng) constructor. A point inside any of the three rings counts, so a Shanghai
     * or Hainan point outside the main ring is still accepted.
     */
    public static boolean isInMainland(IGeoPoint point){
        return isInPolygon(mainlandPolygon, point.getLongitude(), point.getLatitude())
                || isInPolygon(shanghaiPolygon, point.getLongitude(), point.getLatitude())
                || isInPolygon(hainanPolygon, point.getLongitude(), point.getLatitude());
    }

    /**
     * Uses the same (lng, lat) argument order as isInMainland, against the single Shenzhen ring.
     */
    public static boolean isInShenzhen(IGeoPoint point){
        return isInPolygon(shenzhenPolygon, point.getLongitude(), point.getLatitude());
    }

    /**
     * Uses the same (lng, lat) argument order as isInMainland, against the single Taiwan ring.
     */
    public static boolean isInTaiwan(IGeoPoint point){
        return isInPolygon(taiwanPolygon, point.getLongitude(), point.getLatitude());
    }

    /**
     * Even-odd ray casting: a ray runs from the point toward increasing longitude, each ring edge
     * it crosses flips inPolygon, and an odd count means inside. Edges run only between
     * consecutive entries, so the ring must repeat its first vertex at the end. A one-entry array
     * forms no edges and returns false, and an empty array throws at polygon[0]. Coordinates are
     * treated as flat, with no wrap at 180 degrees longitude.
     */
    private static boolean isInPolygon(Vertex[] polygon, double lng, double lat){
        boolean inPolygon = false;
        // preVertex trails currentVertex by one entry, so each pass examines the edge from
        // polygon[i-1] to polygon[i].
        Vertex preVertex = polygon[0];
        for(int i=1; i<polygon.length; i++){
            Vertex currentVertex = polygon[i];
            // An edge counts only when lat lies in the half-open range (lower end, upper end]. The
            // strict lower bound means a ray through a vertex where the boundary keeps rising or
            // falling is counted once, not twice. Edges lying wholly west of the point are
            // rejected. Horizontal edges are skipped, which also keeps the division below from
            // dividing by zero.
            if((lat > Math.min(preVertex.lat, currentVertex.lat)) &&
                    (lat <= Math.max(preVertex.lat, currentVertex.lat)) &&
                    (lng <= Math.max(preVertex.lng, currentVertex.lng)) &&
                    (preVertex.lat != currentVertex.lat)){

                // Finds the longitude where the edge meets this latitude by linear interpolation.
                // Example, point lat 31.65, lng 121.45 against the Shanghai ring: edge (31.80054,
                // 121.2039) to (31.49972, 121.8736) crosses at about 121.539, and 121.45 ≤ 121.539
                // flips the flag to true. The middle edge misses the latitude range. Edge
                // (31.53111, 121.5464) to (31.80054, 121.2039) crosses at about 121.395, west of
                // the point, so there is no flip, and the result is inside.
                double intersectingLongitude = (lat - preVertex.lat) * (currentVertex.lng - preVertex.lng) / (currentVertex.lat - preVertex.lat) + preVertex.lng;
                // For a vertical edge the interpolation gives the same longitude, and the earlier
                // check already puts the point at or west of it, so equal longitudes flip without
                // the comparison. A point exactly on the crossing also flips.
                if(preVertex.lng == currentVertex.lng || lng <= intersectingLongitude){
                    inPolygon = !inPolygon;
                }
            }
            // Advances to the next edge. No edge from the last entry back to polygon[0] is formed
            // here.
            preVertex = currentVertex;
        }
        return inPolygon;
    }

    /**
     * An axis-aligned latitude/longitude rectangle. After construction each axis holds min ≤ max.
     */
    private static class BoundingBox{
        /** 下边界纬度(Bottom Latitude). */
        public double minLatitude;
        /** 上边界纬度(Top Latitude). */
        public double maxLatitude;
        /** 左边界经度(Left Longitude). */
        public double minLongitude;
        /** 右边界经度(Right Longitude). */
        public double maxLongitude;

        /**
         * Accepts the two corners in either order and sorts each axis. Example: (49.2204, 79.4462,
         * 42.8899, 96.3300) gives minLatitude 42.8899, maxLatitude 49.2204, minLongitude 79.4462
         * and maxLongitude 96.33. Equal latitudes take the else branch and set both bounds to the
         * same value. There is no wrap at 180 degrees, so the sorted longitudes always describe
         * the span between them.
         */
        public BoundingBox(double latitudeNorth, double longitudeWest,
                     double latitudeSouth, double longitudeEast) {
            if (latitudeNorth > latitudeSouth) {
                this.maxLatitude = latitudeNorth;
                this.minLatitude = latitudeSouth;
            } else {
                this.maxLatitude = latitudeSouth;
                this.minLatitude = latitudeNorth;
            }
            if (longitudeWest < longitudeEast) {
                this.minLongitude = longitudeWest;
                this.maxLongitude = longitudeEast;
            } else {
                this.minLongitude = longitudeEast;
                this.maxLongitude = longitudeWest;
            }
        }

    }

    /**
     * One ring point, built as (lat, lng), the opposite order to isInPolygon's parameters. The
     * fields are private, but isInPolygon reads them directly, which Java allows between a nested
     * class and its enclosing class. Nothing shown changes them after construction.
     */
    private static class Vertex {
        public Vertex(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        private double lat;
        private double lng;
    }

}
