/*
 * Read accessors for a metric message that may hold a network request metric, a gauge metric and a
 * perf session, each paired with a presence check.
 */
package perf.metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i;
import com.google.protobuf.j0_2;

public interface NetworkMetricsOrBuilder extends j0_2 {
	boolean hasNetworkRequestMetric();

	boolean hasGaugeMetric();

	i getPerfSession();

	boolean hasPerfSession();

	NetworkRequestMetric getNetworkRequestMetric();

	f_2 getGaugeMetric();
}
