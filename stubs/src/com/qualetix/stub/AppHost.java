package com.qualetix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.qualetix.cloud.tvshow.qualetix.MainActivity;
import com.qualetix.netpack.androidwork.NetWorkService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * The host's part of starting the app, which Android does on a device and Robolectric does here:
 * a landscape TV-sized screen, mounted external storage with /sdcard, the bound NetWorkService,
 * then MainActivity. Used by the start (RunApp) and by the tests.
 */
public class AppHost {
	public Application app;
	public ServiceController<NetWorkService> service;
	public ActivityController<MainActivity> controller;
	public MainActivity activity;

	public MainActivity start() {
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp-land-mdpi");
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File("/sdcard").mkdirs();
		service = Robolectric.buildService(NetWorkService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, NetWorkService.class),
				service.get().onBind(new Intent(app, NetWorkService.class)));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Lets the app's clock run for the given seconds. Each step also gives the app's network
	 * threads a little real time, so replies arrive while the timers run.
	 */
	public void waitSeconds(double seconds) throws InterruptedException {
		long steps = Math.max(1, Math.round(seconds * 4));
		for (long i = 0; i < steps; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void stop() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		if (service != null) {
			service.destroy();
		}
	}
}
