package com.qualetix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetix.cloud.tvshow.qualetix.MainActivity;
import com.qualetix.netpack.androidwork.NetWorkService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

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
	private int toastsSeen = 0;
	private int screens = 0;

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
		try {
			if (controller != null && !activity.isDestroyed()) {
				controller.pause().stop().destroy();
			}
			// The windows that the activity leaves open close with it.
			Dialog dialog = openDialog();
			if (dialog != null) {
				dialog.dismiss();
			}
		} finally {
			controller = null;
			if (service != null) {
				service.destroy();
				service = null;
			}
		}
	}

	/**
	 * The app closed as Android closes it (the activity, then the bound service) and started
	 * again the same way. What it saved (its SharedPreferences) stays.
	 */
	public MainActivity restart() {
		stop();
		return start();
	}

	/** The dialog that is showing, or null. */
	public Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The view with that id name, in the open dialog first, then in the activity. */
	public View view(String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		Dialog dialog = openDialog();
		View v = dialog != null ? dialog.getWindow().findViewById(id) : null;
		if (v == null) {
			v = activity.findViewById(id);
		}
		if (v == null) {
			throw new IllegalArgumentException("no view " + idName);
		}
		return v;
	}

	public void type(String idName, String text) {
		((EditText) view(idName)).setText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void click(String idName) {
		view(idName).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The back key, pressed and released, to the focused window: the open dialog, else the activity. */
	public void back() {
		Dialog dialog = openDialog();
		Window.Callback focused = dialog != null ? dialog : activity;
		focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Connectivity goes off or on, with the system's broadcast. */
	public void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The visible page: the first of these that is shown. */
	public String page() {
		for (String page : new String[] { "index_rlyQuickLogining", "index_rlyShowMessage", "index_rlyLogin",
				"index_rlyHome", "index_rlyEmptyData" }) {
			if (view(page).getVisibility() == View.VISIBLE) {
				return page;
			}
		}
		return "none";
	}

	public String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	/** The rows of the device list, each as its texts. */
	public String[] rows() {
		ListView list = (ListView) view("index_lstRooms");
		Adapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			StringBuilder row = new StringBuilder();
			ViewGroup item = (ViewGroup) adapter.getView(i, null, list);
			for (int c = 0; c < item.getChildCount(); c++) {
				row.append(c == 0 ? "" : " | ").append(((TextView) item.getChildAt(c)).getText());
			}
			rows[i] = row.toString();
		}
		return rows;
	}

	/** Texts of the toasts shown since the last call. */
	public String[] newToasts() {
		List<Toast> toasts = shadowOf(app).getShownToasts();
		String[] out = new String[toasts.size() - toastsSeen];
		for (int i = 0; i < out.length; i++) {
			out[i] = ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen + i)), "text");
		}
		toastsSeen = toasts.size();
		return out;
	}

	/** What the screen shows, as text, and a PNG of it under target/. */
	public String screen() throws IOException {
		StringBuilder out = new StringBuilder("page: " + page() + "\n");
		if (activity.isFinishing()) {
			out.append("finished\n");
		}
		describe(activity.getWindow().getDecorView(), out);
		if (view("index_lstRooms").isShown()) {
			for (String row : rows()) {
				out.append("  row: ").append(row).append('\n');
			}
		}
		Dialog dialog = openDialog();
		if (dialog != null) {
			out.append("dialog:\n");
			describe(dialog.getWindow().getDecorView(), out);
		}
		for (String toast : newToasts()) {
			out.append("toast: ").append(toast).append('\n');
		}
		Intent started;
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			out.append("activity started: ").append(started.getAction()).append(' ').append(started.getData())
					.append(' ').append(started.getType()).append('\n');
		}
		View root = activity.getWindow().getDecorView();
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new android.graphics.Canvas(bitmap));
			File file = new File("target/screen-" + (++screens) + ".png");
			try (FileOutputStream png = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			}
			out.append("picture: ").append(file.getPath()).append('\n');
		}
		return out.toString();
	}

	private void describe(View v, StringBuilder out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof ViewGroup && !(v instanceof ListView)) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), out);
			}
		}
		if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
			return;
		}
		String name = app.getResources().getResourceEntryName(v.getId());
		if (v instanceof TextView) {
			out.append("  ").append(name).append(": ").append(((TextView) v).getText()).append('\n');
		} else if (v instanceof ImageView) {
			ImageView image = (ImageView) v;
			out.append("  ").append(name).append(": ")
					.append(image.getDrawable() == null ? "(no image)" : "image " + image.getDrawable().getIntrinsicWidth()
							+ "x" + image.getDrawable().getIntrinsicHeight())
					.append(image.getBackground() == null ? "" : ", background " + drawableName(image.getBackground()))
					.append('\n');
		}
	}

	/** The name of the resource that a drawable was loaded from, or "" when it wasn't. */
	public String drawableName(android.graphics.drawable.Drawable drawable) {
		int id = shadowOf(drawable).getCreatedFromResId();
		return id <= 0 ? "" : app.getResources().getResourceEntryName(id);
	}
}
