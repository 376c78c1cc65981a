package com.qualetix.cloud.tvshow.qualetix;

import com.qualetix.stub.AppHost;
import com.qualetix.stub.CloudStub;

/** The app started as Android starts it, against the cloud stand-in with its data file. */
public class CloudSession {
	public final CloudStub cloud;
	public final AppHost host = new AppHost();

	public CloudSession() throws Exception {
		cloud = CloudStub.start("stubs/cloud.json");
	}

	public CloudSession start() throws Exception {
		host.start();
		host.waitSeconds(3);
		return this;
	}

	public CloudSession login(String account, String password) throws Exception {
		host.type("index_etAccount", account);
		host.type("index_etPwd", password);
		host.click("index_btLogin");
		host.waitSeconds(8);
		return this;
	}

	/** Lets the app's clock run until the cloud has printed that many lines with these words. */
	public void waitFor(String start, long lines) throws Exception {
		for (int i = 0; i < 30 && count(start) < lines; i++) {
			host.waitSeconds(1);
		}
		host.waitSeconds(1);
	}

	/** How many lines the cloud printed that start with the given words. */
	public long count(String start) {
		return cloud.received.stream().filter(line -> line.startsWith(start)).count();
	}

	public String last(String start) {
		String found = null;
		for (String line : cloud.received) {
			if (line.startsWith(start)) {
				found = line;
			}
		}
		return found;
	}

	public void stop() {
		try {
			host.stop();
		} finally {
			cloud.stop();
		}
	}
}
