/*
 * Starts MainActivity with no cloud running and no waiting. It checks that the first frame shows
 * the loading message panel with the login panel hidden. tearDown stops the host after each test.
 */
package com.qualetix.cloud.tvshow.qualetix;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.qualetix.stub.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final AppHost host = new AppHost();

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void opensOnTheLoadingMessage() {
		MainActivity activity = host.start();

		// These checks run right after start, before any timer or network step, so they see only
		// what onCreate set up.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.index_rlyShowMessage).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.index_rlyLogin).getVisibility());
		assertEquals(activity.getString(R.string.loading),
				((TextView) activity.findViewById(R.id.index_txtShowMessage)).getText().toString());
	}
}
