package com.fendatix.timerec.plugin2.geo;

/**
 * wakes up the geocoding web service in the background, the answer is ignored
 */
public class PingWorker {

	public static void ping() {
		Thread worker = new Thread() {
			public void run() {
				GeoJsonHelper.getCurrentLocationViaJSON(0, 0, 1);
			}
		};
		worker.start();
	}
}
