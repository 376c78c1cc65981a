/*
 * Runs as an Android Service that owns one non-blocking TCP connection to the logic server and
 * links it to the app through local broadcasts. App requests arrive as broadcasts and go to
 * ReceiveForApp, which builds packets and sends them through request(). restartNetWork closes any
 * old connection and starts a thread that opens the channel and selector and runs listen().
 * listen() finishes the connect, sends a connection registration, then passes each batch of
 * received bytes to ReceiveForServer. That thread, the request writer threads and closeNet share
 * channel, selector, workTag and isSafeClose. onCreate must run first, because it creates the
 * buffers and the NetWorkBean.
 */
package com.qualetix.netpack.androidwork;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.qualetix.netpack.logic.APPErrorHandler;
import com.qualetix.netpack.logic.AppConnectRegister;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * 安卓 联网服务类
 * 
 */
public class NetWorkService extends Service {

	private NetWorkBean workBean;

	public NetWorkBean getWorkBean() {
		return workBean;
	}

	public void setWorkBean(NetWorkBean workBean) {
		this.workBean = workBean;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, and getService hands the bound client this service
		// instance.
		return new MsgBinder();
	}

	public class MsgBinder extends Binder {
		public NetWorkService getService() {
			return NetWorkService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化连接工作对象
		setWorkBean(new NetWorkBean());
		// 初始化收发缓存对象
		receiveBuffer = ByteBuffer.allocate(PackUtil.NETBYTE_LIMIT_MAX_LENGTH);
		// Both buffers are capped at NETBYTE_LIMIT_MAX_LENGTH, so one read batch or one request
		// packet cannot exceed it.
		requestBuffer = ByteBuffer.allocate(PackUtil.NETBYTE_LIMIT_MAX_LENGTH);
		// 初始化本地广播
		requestFilter = new IntentFilter();
		requestFilter.addAction(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);

		// With LocalBroadcastManager, only broadcasts from inside this process reach the receiver;
		// onDestroy unregisters the same receiver object.
		LocalBroadcastManager.getInstance(this).registerReceiver(requestReceive,
				requestFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(requestReceive);
		// Passing true marks the close as intended, so a listener thread that then fails does not
		// broadcast a socket error.
		closeNet(true);
	}

	// 输入消息本地广播
	private IntentFilter requestFilter;
	BroadcastReceiver requestReceive = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ReceiveForApp.receiveForApp(context, intent, NetWorkService.this);
		}
	};

	private Selector selector = null;
	private SocketChannel channel = null;
	/**
	 * Keeps listen() looping; restartNetWork sets it to true and closeNet to false.
	 */
	private boolean workTag = false;

	// 接收缓存对象
	private ByteBuffer receiveBuffer;

	// 获取实时连接状态
	public boolean getNewState() {
		// Reports false before the first restart and after closeNet, not only after a network
		// drop.
		if ((selector != null) && (channel != null) && (channel.isConnected())) {
			return true;
		} else {
			return false;
		}
	}

	public void initClient(String host, int port) throws IOException {
		channel = SocketChannel.open();
		channel.configureBlocking(false);
		selector = Selector.open();
		// The channel is registered for OP_CONNECT before connect() starts, so listen() gets the
		// completion event.
		channel.register(selector, SelectionKey.OP_CONNECT);
		channel.connect(new InetSocketAddress(host, port));
	}

	public void listen() throws IOException {
		while (workTag) {
			// Blocks until a key is ready; when closeNet closes the selector, this throws and the
			// loop ends in restartNetWork's catch.
			selector.select();
			Iterator<SelectionKey> ite = selector.selectedKeys().iterator();
			while (ite.hasNext()) {
				SelectionKey key = ite.next();
				// Removing the key stops it from being handled again on the next pass.
				ite.remove();
				if (key.isValid() && key.isConnectable()) {
					channel = (SocketChannel) key.channel();
					if (channel.isConnectionPending()) {
						// Throws if the connect failed, which ends listen() and reaches the
						// restart thread's error handling.
						channel.finishConnect();
					}
					channel.configureBlocking(false);
					// Switching interest from connect to read; the key is kept for write(), and
					// the registration request is sent right after.
					selectionKey = channel.register(selector,
							SelectionKey.OP_READ);
					// 发送设备注册
					AppConnectRegister.requestConnectRegisterV21(1, this);
				} else if (key.isValid() && key.isReadable()) {
					receive(key);
				}
			}
		}
	}

	public void receive(SelectionKey key) throws IOException {
		// Reads until read() returns 0 (no more data now, or the buffer is full) or -1 (peer
		// closed); count keeps the last result.
		receiveBuffer.clear();
		SocketChannel channel = (SocketChannel) key.channel();
		int count;
		while ((count = channel.read(receiveBuffer)) >= 1) {
		}
		// 获取缓冲区真实数据
		if (receiveBuffer.position() >= 1) {
			// Capacity minus remaining equals the bytes read: with a capacity of 1024 and 100
			// bytes read, remaining is 924 and the array holds 100.
			byte[] netdata = new byte[PackUtil.NETBYTE_LIMIT_MAX_LENGTH - receiveBuffer.remaining()];
			receiveBuffer.flip();
			receiveBuffer.get(netdata);
			// The whole batch goes to ReceiveForServer as one array, whatever packet boundaries it
			// contains.
			ReceiveForServer.receiveForServer(netdata, NetWorkService.this);
		}
		// The cloud closed the connection: listen() ends, and restartNetWork reports it.
		if (count < 0) {
			throw new IOException("closed by the cloud");
		}
	}

	SelectionKey selectionKey;

	public void write(SelectionKey key) throws IOException {
		// Sends whatever requestBuffer still holds, then drops OP_WRITE from the key's interest
		// set.
		channel.write(requestBuffer);
		selectionKey.interestOps(selectionKey.interestOps()
				& ~SelectionKey.OP_WRITE);
	}

	 public void printLog(byte[] bys) {
	 StringBuilder stb = new StringBuilder();
	 stb.append("send byte:");
	 for (byte b : bys) {
	 // Formatting a byte with %x gives its unsigned value, so byte -1 prints as "[ff] ".
	 stb.append(String.format("[%x] ", b));
	 }
	 Log.e("com.qualetix.cloud", stb.toString());
	 }

	private ByteBuffer requestBuffer;

	public int request(NetDataBean packData) {
		int status = 0;
		// The buffer is filled and flipped on every call, even when not connected.
		requestBuffer.clear();
		requestBuffer.put(packData.getPack_Data());
		requestBuffer.flip();
		 printLog(packData.getPack_Data());
		if ((channel == null) || (!channel.isConnected())) {
			// 2 means no connected channel; 0 only means a writer thread was started, not that the
			// write succeeded.
			status = 2;
		} else {
			// Each thread writes its own packet: requestBuffer is refilled by the next request.
			final ByteBuffer packet = ByteBuffer.wrap(packData.getPack_Data());
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						channel.write(packet);
					} catch (Exception e) {
						e.printStackTrace();
						// A failed write rebuilds the whole connection rather than retrying the
						// packet.
						restartNetWork();
					}
				}
			}).start();
		}
		return status;
	}

	/**
	 * closeNet sets this flag and each new listener thread resets it to false; the failure handler
	 * reads it before broadcasting an error.
	 */
	boolean isSafeClose = false;

	/**
	 * Closes any old connection, then connects and runs the blocking listen() loop on a new
	 * thread. On failure it clears the registration and login flags. A socket error is broadcast
	 * only when no closeNet(true) happened and no later restart has replaced the connection.
	 */
	public void restartNetWork() {
		closeNet(true);
		// Set after closeNet has cleared it, so the new thread's listen() loop runs.
		workTag = true;
		new Thread(new Runnable() {
			// This thread's own connection: a later restart puts a new one in the fields.
			SocketChannel ownChannel;
			Selector ownSelector;

			@Override
			public void run() {
				try {
					isSafeClose = false;
					initClient(AndroidAppBean.Server_Logic_Address,
							AndroidAppBean.Server_Logic_Port);
					// Captured after initClient, so the catch closes this thread's own objects
					// even if a later restart has replaced the fields.
					ownChannel = channel;
					ownSelector = selector;
					listen();
				} catch (Exception e) {
					try {
						// After a failure, isConnRegister and isUserLogin read false.
						getWorkBean().setConnRegister(false);
						getWorkBean().setUserLogin(false);
						(ownChannel != null ? ownChannel : channel).close();
						(ownSelector != null ? ownSelector : selector).close();
					} catch (Exception e1) {
					}
					// A connection that a restart has replaced was closed on purpose.
					if (isSafeClose == false && (ownChannel == null || ownChannel == channel)) {
						APPErrorHandler.sendSocketError(NetWorkService.this);
					}
				}
			}
		}).start();
	}

	public void closeNet(boolean isSafe) {
		try {
			// Recorded before anything is closed, so the listener thread's catch sees it when
			// select fails.
			isSafeClose = isSafe;
			workTag = false;
			// If any close throws (for example, with no channel yet), the catch still tries to
			// close the selector.
			channel.socket().close();
			channel.close();
			selector.close();
		} catch (Exception e) {
			try {
				selector.close();
			} catch (Exception e2) {
			}

		}
		// Runs whether or not closing succeeded.
		getWorkBean().setUserLogin(false);
	}
}
