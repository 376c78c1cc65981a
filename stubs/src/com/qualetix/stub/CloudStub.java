/*
 * Runs a loopback server pair driven by tests. start binds the TCP logic port and runs acceptLoop
 * on a daemon thread; acceptLoop gives every accepted socket a Connection with the next connect id
 * and its own reader thread. start then starts the HTTP server. readLoop drops leading bytes until
 * the buffer starts with the begin value and a length between the fixed size and the maximum,
 * unpacks each whole packet and routes it through handle. register gives the connection a random
 * AES key that login later uses to decrypt; a successful login starts a thread that pushes device
 * states after a delay. Every request is recorded in received.
 */
package com.qualetix.stub;

/*
 * Stand-in for the vendor's device cloud, which can't be had here: its TCP logic server (port
 * 60222) and its web server (port 80), on 127.0.0.1. It speaks the app's own packet codec
 * (PackUtil, NetDataBean) and AES helpers (MyUtils), keeps its users, regions, devices, readings,
 * weather and app version in one JSON data file (stubs/cloud.json), and answers from that file and
 * from what it receives. It is not the vendor's server: it does only what the app asks of it.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualetix.comm.MyUtils;
import com.qualetix.managecentre.tvs.RegionTVBean;
import com.qualetix.managecentre.tvs.RegionTVBeanV20;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PTCP;
import com.qualetix.netpack.pack.PackUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudStub {
	public static final int LOGIC_PORT = 60222;
	public static final int WEB_PORT = 80;
	/** Pause between two packets to one connection: the app reads each socket read as one packet. */
	private static final int PACKET_PAUSE_MS = 60;
	/** After a login, the device states go out once the app has had time to load its regions. */
	private static final int STATE_PUSH_DELAY_MS = 1000;

	private static final int STATUS_OK = 0;
	private static final int STATUS_ACCOUNT_ERROR = 0x26;
	private static final int STATUS_PASSWORD_ERROR = 0x27;

	private final JSONObject data;
	private final SecureRandom random = new SecureRandom();
	private final List<Connection> connections = new CopyOnWriteArrayList<>();
	/** One line for each request that arrived, as printed. */
	public final List<String> received = new CopyOnWriteArrayList<>();
	private ServerSocket logicServer;
	private HttpServer webServer;
	private volatile boolean running;
	private int nextConnectId = 0x1200;

	public CloudStub(JSONObject data) {
		this.data = data;
	}

	public static CloudStub start(String dataFile) throws IOException {
		String text = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
		CloudStub stub = new CloudStub(JSON.parseObject(text));
		stub.start();
		return stub;
	}

	public JSONObject data() {
		return data;
	}

	public void start() throws IOException {
		running = true;
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		logicServer = new ServerSocket();
		logicServer.setReuseAddress(true);
		logicServer.bind(new InetSocketAddress(loopback, LOGIC_PORT));
		Thread acceptor = new Thread(this::acceptLoop, "cloud-logic");
		acceptor.setDaemon(true);
		acceptor.start();

		webServer = HttpServer.create(new InetSocketAddress(loopback, WEB_PORT), 0);
		webServer.createContext("/", this::handleWeb);
		webServer.start();
	}

	public void stop() {
		running = false;
		try {
			logicServer.close();
		} catch (IOException e) {
		}
		for (Connection c : connections) {
			c.close();
		}
		webServer.stop(0);
	}

	private void print(String line) {
		received.add(line);
		System.out.println("cloud: " + line);
	}

	/* ---------------- data ---------------- */

	private JSONObject user(String account) {
		for (Object o : data.getJSONArray("users")) {
			JSONObject u = (JSONObject) o;
			if (u.getString("account").equals(account)) {
				return u;
			}
		}
		return null;
	}

	/** Every device in a user's region tree, depth first. */
	private List<JSONObject> devices(JSONObject user) {
		List<JSONObject> out = new ArrayList<>();
		collectDevices(user.getJSONArray("regions"), out);
		return out;
	}

	private void collectDevices(JSONArray regions, List<JSONObject> out) {
		if (regions == null) {
			return;
		}
		for (Object o : regions) {
			JSONObject region = (JSONObject) o;
			JSONArray devs = region.getJSONArray("devices");
			if (devs != null) {
				for (Object d : devs) {
					out.add((JSONObject) d);
				}
			}
			collectDevices(region.getJSONArray("children"), out);
		}
	}

	/* ---------------- logic server ---------------- */

	private class Connection {
		final Socket socket;
		final OutputStream out;
		final int connectId;
		byte[] aesKey;
		String loginCode;
		JSONObject user;

		Connection(Socket socket, int connectId) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
			this.connectId = connectId;
		}

		synchronized void send(NetDataBean bean) {
			bean.setConnect_ID(connectId);
			bean.setLanguage(1);
			PackUtil.pack10(bean);
			try {
				out.write(bean.getPack_Data());
				out.flush();
				Thread.sleep(PACKET_PAUSE_MS);
			} catch (Exception e) {
				close();
			}
		}

		void close() {
			connections.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void acceptLoop() {
		while (running) {
			try {
				Socket socket = logicServer.accept();
				Connection c;
				synchronized (this) {
					c = new Connection(socket, nextConnectId++);
				}
				connections.add(c);
				Thread reader = new Thread(() -> readLoop(c), "cloud-connection-" + c.connectId);
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/** Splits the stream into packets by the length field of their header. */
	private void readLoop(Connection c) {
		byte[] buffer = new byte[PackUtil.NETBYTE_LIMIT_MAX_LENGTH * 2];
		int filled = 0;
		try {
			InputStream in = c.socket.getInputStream();
			int n;
			while ((n = in.read(buffer, filled, buffer.length - filled)) > 0) {
				filled += n;
				while (filled >= 10) {
					if (buffer[0] != (byte) PackUtil.PTCP_V10_VALUE_BEGIN_1) {
						System.arraycopy(buffer, 1, buffer, 0, --filled);
						continue;
					}
					int length = (int) MyUtils.byte2dec(buffer, 8, 2, MyUtils.ORD_INTEL);
					if (length < PackUtil.PTCP_V10_LEN_FIXED || length > PackUtil.NETBYTE_LIMIT_MAX_LENGTH) {
						System.arraycopy(buffer, 1, buffer, 0, --filled);
						continue;
					}
					if (filled < length) {
						break;
					}
					NetDataBean bean = new NetDataBean();
					PTCP state = PackUtil.unpack10(bean, Arrays.copyOf(buffer, length), length);
					System.arraycopy(buffer, length, buffer, 0, filled - length);
					filled -= length;
					if (state == PTCP.PTCP_OK) {
						handle(c, bean);
					} else {
						print("bad packet: " + state);
					}
				}
			}
		} catch (IOException e) {
			// the app closed or restarted its connection
		}
		c.close();
	}

	private NetDataBean reply(NetDataBean request, int commandType, int command, byte[] body) {
		NetDataBean bean = new NetDataBean();
		bean.setCommand_Type(commandType);
		bean.setCommand(command);
		bean.setMessage_Number(request == null ? 0 : request.getMessage_Number());
		bean.setData_Version(request == null ? 0x20 : request.getData_Version());
		bean.setBody_Data(body);
		return bean;
	}

	private void handle(Connection c, NetDataBean p) {
		byte[] b = p.getBody_Data();
		int type = p.getCommand_Type();
		int command = p.getCommand();
		if (type == 0xA1 && command == 0x0001) {
			register(c, p);
		} else if (type == 0xA1 && command == 0x0004) {
			login(c, p);
		} else if (type == 0xA1 && command == 0x110A) {
			c.loginCode = newLoginCode();
			print(String.format("login code request V%x -> code %s", p.getData_Version(), c.loginCode));
			byte[] code = c.loginCode.getBytes(StandardCharsets.UTF_8);
			byte[] body = new byte[2 + code.length];
			body[0] = STATUS_OK;
			body[1] = (byte) code.length;
			System.arraycopy(code, 0, body, 2, code.length);
			c.send(reply(p, 0xA1, 0x910A, body));
		} else if ((type == 0xA1 && command == 0x0017) || type == 0xA2) {
			deviceRequest(c, p);
		} else {
			print(String.format("unknown command type 0x%X command 0x%X V%x, %d body bytes", type, command,
					p.getData_Version(), b.length));
		}
	}

	private void register(Connection c, NetDataBean p) {
		byte[] b = p.getBody_Data();
		String model = new String(b, 3, b[2] & 0xff, StandardCharsets.US_ASCII);
		int at = 3 + (b[2] & 0xff) + 2;
		int version = (int) MyUtils.byte2dec(b, at, 2, MyUtils.ORD_INTEL);
		print(String.format("register V%x app %s version %d -> connect id %d", p.getData_Version(), model, version,
				c.connectId));
		c.aesKey = new byte[16];
		random.nextBytes(c.aesKey);
		byte[] body = new byte[28];
		body[0] = STATUS_OK;
		putLittleEndian(body, 1, System.currentTimeMillis() / 1000, 4);
		putLittleEndian(body, 5, c.connectId, 2);
		System.arraycopy(c.aesKey, 0, body, 7, 16);
		c.send(reply(p, 0xA1, 0x8001, body));
	}

	private String decrypt(Connection c, byte[] body, int from, int encryptedLength, int plainLength)
			throws Exception {
		byte[] plain = MyUtils.decrypt(c.aesKey, Arrays.copyOfRange(body, from, from + encryptedLength));
		if (plainLength < 0) {
			plainLength = plain.length;
			while (plainLength > 0 && plain[plainLength - 1] == 0) {
				plainLength--;
			}
		}
		return new String(plain, 0, plainLength, StandardCharsets.UTF_8);
	}

	private void login(Connection c, NetDataBean p) {
		byte[] b = p.getBody_Data();
		String account;
		String password;
		String how;
		try {
			if (p.getData_Version() == 0x21) {
				int at = 0;
				int method = b[at++];
				int codeLength = b[at++];
				String code = new String(b, at, codeLength, StandardCharsets.UTF_8);
				at += codeLength;
				int accountLength = b[at++] & 0xff;
				int accountEncrypted = b[at++] & 0xff;
				account = decrypt(c, b, at, accountEncrypted, accountLength);
				at += accountEncrypted;
				int passwordLength = b[at++] & 0xff;
				int passwordEncrypted = b[at++] & 0xff;
				password = decrypt(c, b, at, passwordEncrypted, passwordLength);
				how = (method == 1 ? "quick login" : "login") + " V21 code " + code;
			} else {
				int accountLength = b[0] & 0xff;
				int accountEncrypted = (accountLength + 15) / 16 * 16;
				account = decrypt(c, b, 1, accountEncrypted, accountLength);
				password = decrypt(c, b, 1 + accountEncrypted, 16, -1);
				how = String.format("login V%x", p.getData_Version());
			}
		} catch (Exception e) {
			print("login that can't be read: " + e);
			c.send(reply(p, 0xA1, 0x8004, new byte[] { 1 }));
			return;
		}
		JSONObject user = user(account);
		int status = user == null ? STATUS_ACCOUNT_ERROR
				: user.getString("password").equals(password) ? STATUS_OK : STATUS_PASSWORD_ERROR;
		print(String.format("%s account %s -> status 0x%02X", how, account, status));
		c.send(reply(p, 0xA1, 0x8004, new byte[] { (byte) status }));
		if (status == STATUS_OK) {
			c.user = user;
			Thread pusher = new Thread(() -> {
				try {
					Thread.sleep(STATE_PUSH_DELAY_MS);
				} catch (InterruptedException e) {
					return;
				}
				for (JSONObject device : devices(user)) {
					pushState(c, device);
				}
			}, "cloud-push");
			pusher.setDaemon(true);
			pusher.start();
		}
	}

	private String newLoginCode() {
		String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		StringBuilder code = new StringBuilder("QL");
		for (int i = 0; i < 16; i++) {
			code.append(letters.charAt(random.nextInt(letters.length())));
		}
		return code.toString();
	}

	private void deviceRequest(Connection c, NetDataBean p) {
		byte[] b = p.getBody_Data();
		String device = MyUtils.byteToString(b, 0, 16);
		boolean hasSub = p.getData_Type() == 1;
		int at = hasSub ? 17 : 16;
		StringBuilder values = new StringBuilder();
		for (int i = at; i < b.length; i++) {
			values.append(' ').append(b[i] & 0xff);
		}
		String name;
		switch (p.getCommand()) {
		case 0x17:
			name = "device status";
			break;
		case 0x85:
			name = "power switch";
			break;
		case 0x86:
			name = "fan level";
			break;
		case 0x87:
			name = "work mode";
			break;
		case 0xC2:
			name = "timer";
			break;
		default:
			name = "device command";
		}
		print(String.format("%s (type 0x%X command 0x%X) V%x device %s sub %s values%s", name, p.getCommand_Type(),
				p.getCommand(), p.getData_Version(), device, hasSub ? String.valueOf(b[16] & 0xff) : "none",
				values));
		c.send(reply(p, p.getCommand_Type(), 0x8000 | p.getCommand(), new byte[] { STATUS_OK }));
	}

	/* ---------------- pushes ---------------- */

	/** A phone scanned the code that the TV shows: push that account to the TV that got the code. */
	public void scan(String account) {
		JSONObject user = user(account);
		Connection target = null;
		for (Connection c : connections) {
			if (c.loginCode != null) {
				target = c;
			}
		}
		if (user == null || target == null) {
			print("scan " + account + ": " + (user == null ? "no such account" : "no TV has a code"));
			return;
		}
		print("scan " + account + " -> quick login push for code " + target.loginCode);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String field : new String[] { target.loginCode, account, user.getString("password") }) {
			byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
			body.write(bytes.length);
			body.write(bytes, 0, bytes.length);
		}
		target.send(reply(null, 0xA1, 0x110D, body.toByteArray()));
	}

	/** A device reports new readings (pm25, temp, humidity, co2, voc). */
	public void push(String deviceAccount, Map<String, String> readings) {
		for (Object o : data.getJSONArray("users")) {
			for (JSONObject device : devices((JSONObject) o)) {
				if (device.getString("account").equals(deviceAccount)) {
					JSONObject r = device.getJSONObject("readings");
					for (Map.Entry<String, String> e : readings.entrySet()) {
						r.put(e.getKey(), Double.parseDouble(e.getValue()));
					}
				}
			}
		}
		print("device " + deviceAccount + " reports " + readings);
		for (Connection c : connections) {
			if (c.user != null) {
				for (JSONObject device : devices(c.user)) {
					if (device.getString("account").equals(deviceAccount)) {
						pushState(c, device);
					}
				}
			}
		}
	}

	/** Command type 0xA3, command 0x0001, data version 32: the 47-byte struct-200 state. */
	private void pushState(Connection c, JSONObject device) {
		if (device.getIntValue("struct") != 200) {
			return;
		}
		JSONObject r = device.getJSONObject("readings");
		byte[] b = new byte[47];
		putLittleEndian(b, 0, device.getIntValue("model"), 2);
		putLittleEndian(b, 2, 200, 2);
		byte[] account = device.getString("account").getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(account, 0, b, 4, Math.min(16, account.length));
		putLittleEndian(b, 20, System.currentTimeMillis() / 1000, 4);
		putLittleEndian(b, 26, Math.round(r.getDoubleValue("temp") * 10), 2);
		b[29] = (byte) r.getIntValue("humidity");
		putLittleEndian(b, 31, r.getIntValue("pm25"), 2);
		putLittleEndian(b, 34, r.getIntValue("co2"), 2);
		b[40] = (byte) r.getIntValue("voc");
		NetDataBean bean = reply(null, 0xA3, 0x0001, b);
		bean.setData_Version(32);
		print("state push " + device.getString("account") + " to connection " + c.connectId);
		c.send(bean);
	}

	private static void putLittleEndian(byte[] b, int at, long value, int width) {
		for (int i = 0; i < width; i++) {
			b[at + i] = (byte) (value >> (8 * i));
		}
	}

	/* ---------------- web server ---------------- */

	private static Map<String, String> params(String query) {
		Map<String, String> out = new HashMap<>();
		if (query == null) {
			return out;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return out;
	}

	private void handleWeb(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
		try {
			if (path.equals("/loadRegionByTVSUser.do")) {
				Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8));
				regions(exchange, form);
			} else if (path.equals("/loadLogoImageByTVSUser.do")) {
				JSONObject user = user(query.getOrDefault("account", ""));
				String file = user == null ? null
						: user.getString("1".equals(query.get("position")) ? "leftLogo" : "rightLogo");
				print("logo " + query.get("account") + " position " + query.get("position") + " -> "
						+ (file == null ? "none" : file));
				if (file == null) {
					send(exchange, 404, "text/plain", new byte[0]);
				} else {
					send(exchange, 200, "image/png", Files.readAllBytes(new File(file).toPath()));
				}
			} else if (path.equals("/weather.do")) {
				weather(exchange, query.getOrDefault("ak", ""));
			} else if (path.equals("/appcheckvs.do")) {
				JSONObject version = data.getJSONObject("version");
				JSONObject answer = new JSONObject();
				answer.put("commResult", 1);
				answer.put("lastVersion", version.getIntValue("lastVersion"));
				answer.put("vsLevel", version.getIntValue("vsLevel"));
				print("update check model " + query.get("modelNumber") + " version " + query.get("vsnum") + " -> "
						+ answer);
				send(exchange, 200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/downloadappprogram.do")) {
				JSONObject version = data.getJSONObject("version");
				byte[] apk = Files.readAllBytes(new File(version.getString("apk")).toPath());
				print("download model " + query.get("modelNumber") + " -> " + version.getString("fileName") + ", "
						+ apk.length + " bytes");
				exchange.getResponseHeaders().set("Content-Disposition",
						"attachment;filename=" + version.getString("fileName"));
				send(exchange, 200, "application/vnd.android.package-archive", apk);
			} else {
				print("web " + path + " -> 404");
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			print("web " + path + " failed: " + e);
			send(exchange, 500, "text/plain", new byte[0]);
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private void regions(HttpExchange exchange, Map<String, String> form) throws IOException {
		JSONObject user = user(form.getOrDefault("account", ""));
		boolean v20 = "20".equals(form.get("dataVersion"));
		if (user == null || !user.getString("password").equals(form.get("password"))) {
			print("regions of " + form.get("account") + " -> wrong account or password");
			send(exchange, 200, "application/octet-stream", new byte[0]);
			return;
		}
		Object root = v20 ? regionTreeV20(user) : regionTree(user);
		print("regions of " + user.getString("account") + (v20 ? " V20" : " V1") + " -> " + devices(user).size()
				+ " devices");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(root);
		}
		send(exchange, 200, "application/octet-stream", bytes.toByteArray());
	}

	private RegionTVBeanV20 regionTreeV20(JSONObject user) {
		RegionTVBeanV20 root = new RegionTVBeanV20();
		root.setRegion_Name(user.getString("project"));
		root.setProjectInfo_Name(user.getString("project"));
		root.setProjectInfo_TVAPPLeftName(user.getString("project"));
		String account = user.getString("account");
		if (user.getString("leftLogo") != null) {
			root.setProjectInfo_TVAPPLeftImageUrl("/loadLogoImageByTVSUser.do?account=" + account + "&position=1");
		}
		if (user.getString("rightLogo") != null) {
			root.setProjectInfo_TVAPPRightImageUrl("/loadLogoImageByTVSUser.do?account=" + account + "&position=2");
		}
		root.setChildrenRegion(childrenV20(user.getJSONArray("regions")));
		return root;
	}

	private List<RegionTVBeanV20> childrenV20(JSONArray regions) {
		List<RegionTVBeanV20> out = new ArrayList<>();
		if (regions == null) {
			return out;
		}
		for (Object o : regions) {
			JSONObject r = (JSONObject) o;
			RegionTVBeanV20 region = new RegionTVBeanV20();
			region.setRegion_Name(r.getString("name"));
			List<RegionTVBeanV20> children = childrenV20(r.getJSONArray("children"));
			JSONArray devs = r.getJSONArray("devices");
			for (int i = 0; devs != null && i < devs.size(); i++) {
				JSONObject d = devs.getJSONObject(i);
				RegionTVBeanV20 room = new RegionTVBeanV20();
				room.setRegion_Name(d.getString("name"));
				room.setProductInfo_Account(d.getString("account"));
				room.setProductInfo_Alias(d.getString("name"));
				room.setProductModel_StorageNumber(d.getInteger("model"));
				room.setProductStruct_StorageNumber(d.getInteger("struct"));
				children.add(room);
			}
			region.setChildrenRegion(children);
			out.add(region);
		}
		return out;
	}

	private RegionTVBean regionTree(JSONObject user) {
		RegionTVBean root = new RegionTVBean();
		root.setRegion_Name(user.getString("project"));
		root.setChildrenRegion(children(user.getJSONArray("regions")));
		return root;
	}

	private List<RegionTVBean> children(JSONArray regions) {
		List<RegionTVBean> out = new ArrayList<>();
		if (regions == null) {
			return out;
		}
		for (Object o : regions) {
			JSONObject r = (JSONObject) o;
			RegionTVBean region = new RegionTVBean();
			region.setRegion_Name(r.getString("name"));
			List<RegionTVBean> children = children(r.getJSONArray("children"));
			JSONArray devs = r.getJSONArray("devices");
			for (int i = 0; devs != null && i < devs.size(); i++) {
				JSONObject d = devs.getJSONObject(i);
				RegionTVBean room = new RegionTVBean();
				room.setRegion_Name(d.getString("name"));
				room.setProductInfo_Account(d.getString("account"));
				room.setProductModel_StorageNumber(d.getIntValue("model"));
				children.add(room);
			}
			region.setChildrenRegion(children);
			out.add(region);
		}
		return out;
	}

	private void weather(HttpExchange exchange, String account) throws IOException {
		JSONObject user = user(account);
		String city = user == null ? null : user.getString("city");
		JSONObject w = city == null || data.getJSONObject("weather") == null ? null
				: data.getJSONObject("weather").getJSONObject(city);
		print("weather for " + account + " -> " + (w == null ? "none" : city));
		if (w == null) {
			send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONObject day = new JSONObject();
		day.put("dayPictureUrl", w.getString("dayPictureUrl"));
		day.put("nightPictureUrl", w.getString("nightPictureUrl"));
		day.put("weather", w.getString("weather"));
		day.put("wind", w.getString("wind"));
		JSONObject current = new JSONObject();
		current.put("currentCity", city);
		current.put("pm25", w.getIntValue("pm25"));
		current.put("tempe", w.getString("tempe"));
		current.put("number", w.getString("number"));
		current.put("weather_data", new JSONArray(List.of(day)));
		JSONObject answer = new JSONObject();
		answer.put("results", new JSONArray(List.of(current)));
		send(exchange, 200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}
}
