package com.qualetix.stub;

import com.qualetix.cloud.tvshow.qualetix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: the cloud stand-in with its data file (-Dcloud, default stubs/cloud.json), then
 * MainActivity under Robolectric as Android starts it, then the steps of -Dsteps, one a line:
 * wait N, type ID TEXT, click ID, back, restart, scan ACCOUNT, push DEVICE key=value...,
 * network off|on, screen. Without -Dsteps it waits a few seconds and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		String steps = System.getProperty("steps");
		List<String> lines = steps == null ? Arrays.asList("wait 5", "screen")
				: Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
		CloudStub cloud = CloudStub.start(System.getProperty("cloud", "stubs/cloud.json"));
		AppHost host = new AppHost();
		try {
			MainActivity activity = host.start();
			System.out.println("started " + activity.getComponentName().flattenToShortString());
			for (String line : lines) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				step(host, cloud, line.split("\\s+"));
			}
		} finally {
			host.stop();
			cloud.stop();
		}
	}

	private static void step(AppHost host, CloudStub cloud, String[] w) throws Exception {
		switch (w[0]) {
		case "wait":
			host.waitSeconds(Double.parseDouble(w[1]));
			break;
		case "type":
			host.type(w[1], w.length > 2 ? String.join(" ", Arrays.copyOfRange(w, 2, w.length)) : "");
			break;
		case "click":
			host.click(w[1]);
			break;
		case "back":
			host.back();
			break;
		case "restart":
			System.out.println("started " + host.restart().getComponentName().flattenToShortString());
			break;
		case "scan":
			cloud.scan(w[1]);
			break;
		case "push":
			Map<String, String> readings = new LinkedHashMap<>();
			for (int i = 2; i < w.length; i++) {
				String[] kv = w[i].split("=", 2);
				readings.put(kv[0], kv[1]);
			}
			cloud.push(w[1], readings);
			break;
		case "network":
			host.network(w[1].equals("on"));
			break;
		case "screen":
			System.out.print(host.screen());
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
		}
	}
}
