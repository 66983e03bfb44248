/*
 * Gathers one ride's power samples and computes the metrics when asked. addPower keeps the sample
 * list, the running sum and the maximum, and each getter walks the list again. getIf builds on
 * getNp and getFtp, and getTss builds on getIf, so all of them see the same samples. Instances
 * come from PowerAnalyzerFactory.create, because the constructor is package-private.
 */
package power;

import java.util.ArrayList;
import java.util.List;

/**
 * Power metrics of one ride from its power samples, one sample a record (about a second each):
 * average, maximum, normalized power (fourth root of the mean fourth power of the 30-sample
 * rolling average), FTP (95% of the best 20-minute average), intensity factor (NP / FTP) and
 * training stress score (hours x IF^2 x 100). A missing sample counts as 0 W.
 */
public class PowerAnalyzer {

    private static final int ROLLING_WINDOW = 30;
    private static final int FTP_WINDOW = 20 * 60;

    private final List<Double> samples = new ArrayList<>();
    private double sum;
    private double max;

    PowerAnalyzer() {
    }

    public void addPower(Double power) {
        // Null or negative input counts as 0 W, so the sample still fills its second.
        double value = power == null || power < 0 ? 0 : power;
        samples.add(value);
        sum += value;
        max = Math.max(max, value);
    }

    public double getAverage() {
        return samples.isEmpty() ? 0 : sum / samples.size();
    }

    public double getMax() {
        return max;
    }

    public double getNp() {
        // With fewer than 30 samples there is no full window, so NP falls back to the plain
        // average.
        if (samples.size() < ROLLING_WINDOW) {
            return getAverage();
        }
        double window = 0, fourth = 0;
        int count = 0;
        for (int i = 0; i < samples.size(); i++) {
            window += samples.get(i);
            if (i >= ROLLING_WINDOW) {
                window -= samples.get(i - ROLLING_WINDOW);
            }
            if (i >= ROLLING_WINDOW - 1) {
                fourth += Math.pow(window / ROLLING_WINDOW, 4);
                count++;
            }
        }
        return Math.pow(fourth / count, 0.25);
    }

    public double getFtp() {
        // A ride shorter than 20 minutes shrinks the window to the whole ride. For example, 600
        // samples at 200 W give a best average of 200 and an FTP of 190.
        int window = Math.min(FTP_WINDOW, samples.size());
        if (window == 0) {
            return 0;
        }
        double sumWindow = 0, best = 0;
        for (int i = 0; i < samples.size(); i++) {
            sumWindow += samples.get(i);
            if (i >= window) {
                sumWindow -= samples.get(i - window);
            }
            if (i >= window - 1) {
                best = Math.max(best, sumWindow / window);
            }
        }
        return best * 0.95;
    }

    public double getIf() {
        double ftp = getFtp();
        return ftp > 0 ? getNp() / ftp : 0;
    }

    public double getTss() {
        double intensity = getIf();
        // Same example: NP is 200, IF is 200/190 ≈ 1.053, and TSS is 600/3600 × 1.108 × 100 ≈
        // 18.5.
        return samples.size() / 3600.0 * intensity * intensity * 100;
    }
}
