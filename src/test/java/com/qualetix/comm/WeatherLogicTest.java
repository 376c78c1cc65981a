/*
 * Checks that WeatherLogic gives lobby01 the day picture at local noon and the night picture at
 * local midnight. It does this by replacing the JVM default time zone with a fixed offset. The
 * original zone and the cloud are restored in finally, even when an assertion fails.
 */
package com.qualetix.comm;

import static org.junit.Assert.assertEquals;

import com.qualetix.stub.CloudStub;

import org.junit.Test;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class WeatherLogicTest {

	/** Sets the local zone so that the local clock shows that hour now. */
	private static void localHourNow(int hour) {
		// now is the milliseconds into the current UTC day, and the offset makes the local clock
		// read the wanted hour. At 09:30 UTC, hour 12 gives 43,200,000 − 34,200,000 = 9,000,000
		// ms, that is +2.5 hours.
		long now = System.currentTimeMillis() % 86400000L;
		TimeZone.setDefault(new SimpleTimeZone((int) (hour * 3600000L - now), "test"));
	}

	@Test
	public void pictureIsTheDayOneByDayAndTheNightOneByNight() throws Exception {
		CloudStub cloud = CloudStub.start("stubs/cloud.json");
		TimeZone zone = TimeZone.getDefault();
		try {
			localHourNow(12);
			assertEquals("sunny", WeatherLogic.getAppWeather("lobby01").getPicture());
			localHourNow(0);
			assertEquals("cloudy", WeatherLogic.getAppWeather("lobby01").getPicture());
		} finally {
			TimeZone.setDefault(zone);
			cloud.stop();
		}
	}
}
