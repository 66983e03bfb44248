/*
 * Runs a request/reply protocol over a BLE GATT link. The GATT callback, on the Bluetooth stack's
 * thread, stores replies, counts fragments and records error codes, then wakes callers blocked on
 * the shared lock through signalWaiters. bindAddress enables command notifications, writes a text
 * command and waits for the reply, while sendNotification writes notification items one by one,
 * each successful write starting the next. Incoming data fragments are reassembled into
 * receiveBuffer in 18-byte slots; when ackInterval is positive an ACK command goes out every
 * ackInterval fragments. connectDevice registers the callback and receiver, and every public
 * operation refuses to run unless connectionState is -3.
 */
package bbcp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import im.evrolio.lib.devices.bryton.bbcp.BbcpException;
import im.evrolio.lib.devices.bryton.bbcp.BbcpValidationException;
import im.evrolio.lib.devices.bryton.nordic.dfu.AbortedException;
import im.evrolio.lib.devices.bryton.nordic.dfu.DeviceDisconnectedException;
import notebuild.NotificationBuilder;

import java.util.List;
import java.util.UUID;

/**
 * Runs the BBCP protocol over BLE: binding a user address, receiving fragmented data and sending notifications.
 * A connection state of -3 means connected and ready.
 */
public class BbcpManager extends BbcpBaseManager {
	public final static UUID ALT_SERVICE_UUID = new UUID(4993760298828694925L, -7259066960687485054L);
	public final static UUID ALT_CHARACTERISTIC_UUID = new UUID(4993741607131022733L, -7259066960687485054L);
	
	/**
	 * The command and data characteristics sit under this service and are fetched together by
	 * getServiceCharacteristics.
	 */
	public final static UUID SERVICE_UUID = new UUID(4993778990526367117L, -7259066960687485054L);
	private final static UUID COMMAND_CHARACTERISTIC_UUID = new UUID(4993685532038006157L, -7259066960687485054L);
	private final static UUID DATA_CHARACTERISTIC_UUID = new UUID(4993666840340333965L, -7259066960687485054L);
	private final static UUID CCCD_UUID = new UUID(45088566677504L, -9223371485494954757L); // Client Characteristic Configuration
	
	/**
	 * The notify characteristic sits under its own service; when the device lacks it,
	 * getNotifyCharacteristic returns null and sendNotification returns false.
	 */
	public final static UUID NOTIFY_SERVICE_UUID = new UUID(4993778844497479053L, -7259066960687485054L);
	private final static UUID NOTIFY_CHARACTERISTIC_UUID = new UUID(4993704223735678349L, -7259066960687485054L);

	/**
	 * converts a byte array of unsigned bytes to an octet string: {@code [0xAB, 0x02, (byte) 0xF6]} will convert to {@code "AB-02-F6"}
	 *
	 * @param bytes the bytes to convert in a hex string
	 * @return given bytes in a hex format.
	 */
	public static String toHexString(final byte[] bytes) {
		// Each byte needs two hex digits plus a separator, with none after the last, so n bytes
		// need 3n-1 chars; for example 3 bytes give 8 chars. An empty array makes the size -1,
		// which Java rejects with NegativeArraySizeException.
		char[] chars = new char[bytes.length * 3 - 1];
		for (int i = 0; i < bytes.length; i++) {
			final byte b = bytes[i];
			// Masking with 0xFF before the shift avoids sign extension; for (byte) 0xF6 the high
			// nibble is 15, giving 'F', and the low nibble b & 0x0F is 6, giving '6'.
			chars[i * 3] = HEX_DIGITS[(b & 0xFF) >>> 4];
			chars[i * 3 + 1] = HEX_DIGITS[(b & 0x0F)];
			if (i != bytes.length - 1)
				chars[i * 3 + 2] = '-';
		}
		return new String(chars);
	}
	/**
	 * Set by signalWaiters and cleared before each timed wait, so a wait loop can tell a 5-second
	 * timeout (still false) from a wake-up by a callback (true).
	 */
	private volatile boolean responseReceived=false;
	/**
	 * Posted 3 seconds after an ACK is written while receiving; unless handleCommandWriteResult or
	 * a new fragment removes it first, it records error 273 and wakes the waiters.
	 */
	private Runnable ackTimeout=new Runnable(){

			@Override
			public void run() {
				logWarning("wait and no data is coming");
				errorCode=273;
				signalWaiters();
			}};


	/**
	 * Wraps writePacket as a Runnable for the gatt, characteristic and packet held in its fields,
	 * so a write can be posted to handler.
	 */
	class PacketWriter implements Runnable{
		private BluetoothGatt gatt;
		private BluetoothGattCharacteristic characteristic;
		private byte[] packet;
		@Override
		public void run(){
			writePacket(gatt,characteristic,packet);
		}
	}
	private PacketWriter packetWriter=new PacketWriter();
	/**
	 * Runnables posted to handler, such as ackTimeout, run on this dedicated HandlerThread rather
	 * than on a caller's thread.
	 */
	public BbcpManager () {
		tag = "BbcpManager";
			final HandlerThread thread = new HandlerThread("BbcpManager");
			thread.start();
			looper = thread.getLooper();
			handler = new Handler(looper);
	}

	/**
	 * Callback handlers call this after updating shared state so that threads waiting on lock
	 * recheck their loop conditions.
	 */
	private void signalWaiters(){
		synchronized (lock){
			this.responseReceived=true;
			lock.notifyAll();
		}
	}
	/**
	 * Blocks until a response arrives, the link leaves state -3 or a callback records an error.
	 * Each wake-up by a signal loops again, while a 5-second wait without a signal breaks out at
	 * once. A response that arrived before the call leaves the loop unentered.
	 */
	private BbcpPacket waitForResponse() throws BbcpException, AbortedException, DeviceDisconnectedException {
		// Cleared so that only errors raised while waiting for this response count.
		errorCode=0;
		try {
			synchronized (lock) {
				while (response == null && connectionState == -3 && errorCode == 0) {
					responseReceived=false;
					lock.wait(5000);
					if (!responseReceived){
							break;
						}
				}
			}
		} catch (final InterruptedException e) {
			logError("Sleeping interrupted",e);
			errorCode=276;
		}
		// The checks run in priority order, abort, then a recorded error, then disconnection, then
		// timeout; the response is returned only when none applies.
		if (aborted)
			throw new AbortedException();

		if (errorCode != 0)
			throw new BbcpException("read response error=", errorCode);
		
		if (connectionState != -3)
			throw new DeviceDisconnectedException("Unable to read response", connectionState);
		// Reached when the loop broke on a silent 5-second wait; it reports 273, the same code
		// ackTimeout records.
		if (!responseReceived){
			errorCode=273;
			logDebug("readResponse: wait for response timeout");
			throw new BbcpException("wait for response timeout", errorCode);
		}
		return response;
	}

	/**
	 * Resets internal state of the manager before starting a new operation.
	 */
	private void resetState() {
		// Called at the start of bindAddress; response, pendingCommand and bindMode are left as
		// they were.
		packetsSinceAck = 0;
		aborted = false;
		abortCommand = null;
		errorCode = 0;
		receivedFragments = 0;
		expectedFragments = 0;
		receiveBuffer = null;
		receiveAborted = false;
		ackPending = false;
	}
	
	/**
	 * Turns notifications on or off locally, writes the CCCD descriptor and waits for
	 * onDescriptorWrite to report the new state through descriptorEnabled. After a 5-second wait
	 * with no callback the descriptor is written once more (i starts at 1); a second silent wait
	 * ends with error 272. A callback that signals but reports the other state keeps the loop
	 * waiting.
	 */
	private void setNotificationEnabled(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, boolean enabled) throws BbcpException, DeviceDisconnectedException {
		if (connectionState != -3)
			throw new DeviceDisconnectedException("Unable to set notifications state", connectionState);
		errorCode = 0;
		descriptorEnabled = false;

		logDebug((enabled ? "Enabling " : "Disabling") + " notifications...");
		gatt.setCharacteristicNotification(characteristic, enabled);
		final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
		// ENABLE_NOTIFICATION_VALUE starts with 0x01, the byte onDescriptorWrite tests to set
		// descriptorEnabled.
		descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		gatt.writeDescriptor(descriptor);

		try {
			synchronized (lock) {
				int i=1;// retry times
				while (descriptorEnabled != enabled && connectionState == -3 && errorCode == 0) {
					responseReceived=false;
					lock.wait(5000);
					if (responseReceived)
						continue;
					if (i<=0)
						break;
					gatt.setCharacteristicNotification(characteristic, enabled);
					final BluetoothGattDescriptor descriptor1 = characteristic.getDescriptor(CCCD_UUID);
					descriptor1.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
					gatt.writeDescriptor(descriptor1);

					i--;
				}
			}
		} catch (final InterruptedException e) {
			// An interrupt records no error code, so the method goes on to report a 272 timeout
			// unless a callback had already signalled.
			logError("Sleeping interrupted", e);
		}

		if (errorCode != 0)
			throw new BbcpException("Unable to set notifications state", errorCode);
		if (connectionState != -3)
			throw new DeviceDisconnectedException("Unable to set notifications state", connectionState);

		if (!responseReceived) {
			logDebug("writeDescriptor timeout");
			throw new BbcpException("writeDescriptor timeout", 272);
		}

	}
	
	private boolean bindMode;
	private void reportProgress() {
		// Progress is the share of expected fragments received as a whole percent; for example 7
		// of 20 gives (int) 35.0 = 35. With no fragments expected it reports 0 instead of dividing
		// by zero.
		final int percents = expectedFragments == 0 ? 0 :(int) (this.receivedFragments*100.0f/this.expectedFragments);
		broadcastProgress(percents, "com.brytonsport.bbcp.BROADCAST_PROGRESS");
	}
	protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	/** BBCP response package */
	private BbcpPacket response;
	/** Is Notification or Indication enabled */
	private volatile boolean descriptorEnabled;
	/** Number of fragments expected */
	private int expectedFragments;
	/** Number of received fragments */
	private volatile int receivedFragments;
	/**
	 * Fragments written or received since the last ACK; compared with ackInterval to decide when
	 * an ACK is due, and reset when an ACK write completes.
	 */
	private volatile int packetsSinceAck;
	
	/**
	 * True while an ACK written by handleDataFragment awaits its write callback;
	 * handleCommandWriteResult clears it and cancels ackTimeout.
	 */
	private boolean ackPending;
	/**
	 * The command last sent by bindAddress; its opcode and subtype are matched against the reply
	 * and reused to build ACK commands. bbcpReceiver clears it on an error broadcast.
	 */
	private BbcpPacket pendingCommand;
	private byte[] receiveHeader; //BbcpDataFrame paylaod
	private byte[] receiveBuffer; //reassembled data
	/**
	 * Once set, handleDataFragment drops all further fragments until writeCommand clears it.
	 */
	private volatile boolean receiveAborted;
	/**
	 * At 0, the ACK branches in handleCommandResponse and handleDataFragment are skipped.
	 */
	private short ackInterval = 0;
	/**
	 * When set, the next ACK point writes this command instead of an ACK and sets aborted.
	 */
	private BbcpPacket abortCommand;
	/**
	 * sendNextNotification sets this to null once every item is written, which ends the wait in
	 * sendNotification.
	 */
	private NotificationBuilder pendingRequest;
	private int notificationIndex;
	/**
	 * The write, notification and descriptor callbacks return early unless the state is -3, then
	 * route by characteristic UUID.
	 */
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		/**
		 * Callback indicating when GATT client has connected/disconnected to/from a remote
		 * GATT server.
		 */
		@Override
		public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
			handleConnectionStateChange(gatt, status, newState);
		}

		/**
		 * Callback invoked when the list of remote services, characteristics and descriptors
		 * for the remote device have been updated, ie new services have been discovered.
		 */
		@Override
		public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
			handleServicesDiscovered(gatt, status);
		}

		/**
		 * Callback triggered as a result of a remote characteristic notification.
		 */
		@Override
		public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			if (connectionState != -3)
				return;

			if (COMMAND_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
				handleCommandResponse(gatt, characteristic);
			}
			else if (DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
				handleDataFragment(gatt, characteristic);
			}
		}

		/**
		 * Callback indicating the result of a characteristic write operation.
		 */
		@Override
		public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
			if (connectionState != -3)
				return;

			if (COMMAND_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
				handleCommandWriteResult(gatt, characteristic, status);
			}
			else if (DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
				handleDataWriteResult(gatt,characteristic,status);
			}else if (NOTIFY_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
				// A failed write drops the request and records status | 0x400, so status 5 becomes
				// 0x405.
				if (status==BluetoothGatt.GATT_SUCCESS) {
					notificationIndex++;
					sendNextNotification(gatt, characteristic);
				}else{
					logWarning("write notification failed:"+status);
					errorCode = status | 0x400;
					pendingRequest= null;
					notificationIndex=0;
				}
				// Signalled after each item, so the 5-second wait in sendNotification restarts per
				// item rather than covering the whole request.
				signalWaiters();
			}
		}

		/**
		 * Callback indicating the result of a descriptor write operation.
		 */
		@Override
		public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
			if (connectionState != -3) {
				return;
			}

			if (status == BluetoothGatt.GATT_SUCCESS) {
				final UUID uuid = descriptor.getUuid();
				if (CCCD_UUID.equals(uuid)) {
					final byte[] value = descriptor.getValue();
					// Only a first byte of 0x01 counts as enabled; any other value, including the
					// indication value 0x02, counts as disabled.
					descriptorEnabled = value[0] == 0x01;
				}
			} else {
				logWarning("Descriptor write error: " + status);
				errorCode = status | 0x400;
			}
			signalWaiters();
		}
	};

	/**
	 * Connects to the device and registers the GATT callback and the BBCP broadcast receiver.
	 *
	 * @param context    {@link Context}.
	 * @param bluetoothDevice    {@link BluetoothDevice}.
	 * @return the error code, 0 on success.
	 */
	public int connectDevice(Context context,final BluetoothDevice bluetoothDevice) {
		// Abort and disconnect exceptions from connect are swallowed, so the only result is
		// errorCode after connect returns, 0 if nothing set it.
		aborted = false;
		abortCommand = null;
		errorCode = 0;
		try {
			connect(context, bluetoothDevice, gattCallback, bbcpReceiver);
		} catch (AbortedException e) {
		} catch (DeviceDisconnectedException e) {
		}
		return errorCode;
	}
	BluetoothGattCharacteristic getNotifyCharacteristic(){
		// getCharacteristic returns null when the service lacks the characteristic, so a non-null
		// service can still yield a null result.
		BluetoothGattService service=gatt.getService(NOTIFY_SERVICE_UUID);
		if (service==null)
			return null;
		
		return service.getCharacteristic(NOTIFY_CHARACTERISTIC_UUID);
	}
	BluetoothGattCharacteristic[] getServiceCharacteristics(){
		BluetoothGattService service=gatt.getService(SERVICE_UUID);
		if (service==null)
			return null;
		
		// Index 0 is the command characteristic and index 1 the data characteristic; bindAddress
		// relies on this order.
		return new BluetoothGattCharacteristic[]{ 
				service.getCharacteristic(COMMAND_CHARACTERISTIC_UUID)
				,service.getCharacteristic(DATA_CHARACTERISTIC_UUID) 
			};
	}
	/**
	 * Sends the address in a text command and blocks for the reply. Returns 0 on success, 256 when
	 * not ready or disconnected, 262 for a missing service, 264 for an unexpected reply, or a
	 * BbcpException's code; after an abort or a validation failure it returns whatever errorCode
	 * already held, 263 when an abort write completed.
	 */
	public int bindAddress(String address){
		if (connectionState!=-3){
			logWarning("not in connected and ready");
			errorCode=256;
			return errorCode;
		}
		resetState();
		logDebug("get service points");
		BluetoothGattCharacteristic[] characteristics=getServiceCharacteristics();
		if (characteristics==null){
			logWarning("Device has no required service");
			// Error 262 (0x106) for a missing service, in the series of 256 for a lost link and
			// 264 for a wrong reply.
			this.errorCode=262;
			return this.errorCode;
		}
		BluetoothGattCharacteristic commandCharacteristic=characteristics[0];
		BluetoothGattCharacteristic dataCharacteristic=characteristics[1];
		logDebug("write user address: "+address);
		// bindMode only selects the message bbcpReceiver logs on an error broadcast.
		bindMode=true;
		try{
			 setNotificationEnabled(gatt,commandCharacteristic,true);
			 logDebug("Sending command");
			 this.pendingCommand=BbcpPacket.createTextMessage((byte) 1, address);
			 writeCommand(gatt,commandCharacteristic,pendingCommand);
			 logDebug("waiting response");
			 BbcpPacket packet=waitForResponse();
			 logDebug("response is received");
				// Binding succeeds only when the reply echoes the command's opcode and subtype,
				// has type 1, and has a payload whose first byte is 2. Any other reply returns
				// error 264.
				if (packet.getOpcode() == pendingCommand.getOpcode() 
				&& packet.getSubtypeValue() == pendingCommand.getSubtypeValue() 
				&& packet.getType() == 1) {
					// An empty payload fails the length check below and ends in error 264.
					receiveBuffer=packet.getPayload();
					if (receiveBuffer.length>0 && receiveBuffer[0]==2){
						logDebug("bind successfully");
						return this.errorCode;
					}
			 }
			 this.errorCode=264;
		}catch(BbcpException e){
			this.errorCode=e.getErrorCode();
		}catch(DeviceDisconnectedException e){
			this.errorCode=256;
			
		}catch(AbortedException e){

		} catch (BbcpValidationException e){

		}
		return this.errorCode;
	}
	/**
	 * Writes each item of the request in turn and blocks until all are written, a write fails, the
	 * link drops, or 5 seconds pass with no write callback. Returns true only when none of those
	 * failures happened.
	 */
	public boolean sendNotification(NotificationBuilder request){
		boolean result=true;
		if (connectionState!=-3){
			logWarning("not connected and ready");
			return false;
		}
		BluetoothGattCharacteristic characteristic=getNotifyCharacteristic();
		if (characteristic==null){
			logWarning("Device has no required service");
			return false;
		}
		// Request state is set under this, the monitor sendNextNotification reads it under.
		synchronized(this){
			this.pendingRequest=request;
			this.notificationIndex=0;
			this.errorCode=0;
		}
		// Only the first write starts here; later ones are chained from onCharacteristicWrite.
		sendNextNotification(gatt,characteristic);
		try {
			synchronized (lock) {
				while (this.pendingRequest != null && connectionState == -3 && errorCode == 0) {
					responseReceived = false;
					lock.wait(5000);
					if (!responseReceived) {
						logWarning("send notification failed, timeout");
						result=false;
						break;
					}else {
						result=true;
					}
				}
			}
		} catch (final InterruptedException e) {
			logError("Sleeping interrupted", e);
			result=false;
		}
		if (errorCode!=0) {
			logWarning("send notification failed error code="+errorCode);
			result=false;
		}else if(this.connectionState!=-3) {
			logWarning("send notification failed, disconnected by reomote");
			result=false;
		}
		return result;
	}
	/**
	 * Writes item notificationIndex of pendingRequest, or past the last item clears pendingRequest
	 * to end the request. An item whose code and text are both empty is treated like the end, so
	 * it stops the request early. pendingRequest must be non-null on entry.
	 */
	private void sendNextNotification(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic){
		String code="", text="";
		synchronized (this){
			List<Pair<String,String>> list=this.pendingRequest.getItems();
			if ( this.notificationIndex < list.size()){
				code=list.get(this.notificationIndex).first;
				text=list.get(this.notificationIndex).second;
			}
		}
		if (code.equals("") && text.equals("")){
			this.pendingRequest=null;
			this.notificationIndex=0;
			return;
		}
			
		NotificationPacket packet=new NotificationPacket(pendingRequest.getType().value(),code,text);
		// If encoding fails nothing is written and no callback follows, so the waiting
		// sendNotification times out after 5 seconds.
		try {
			byte[] value=packet.encode();
			characteristic.setValue(value);
			logDebug("write notification: "+formatBytes(value));
			gatt.writeCharacteristic(characteristic);
		} catch (BbcpValidationException e) {
			e.printStackTrace();
		}
	}

	private void writeCommand(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, BbcpPacket packet){
		final byte[] value = packet.toBytes();
		// Clearing receiveAborted lets handleDataFragment accept fragments again after each
		// command.
		this.receiveAborted = false;
		this.response = null; // Invalidate the last response
		logDebug(("write command: value=" + formatBytes(value)));
		characteristic.setValue(value);
		gatt.writeCharacteristic(characteristic);
	}
	
	private void writePacket (BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, final byte[] value) {
		logDebug("write package: " + formatBytes(value));
		// Outgoing packets are counted in receivedFragments and packetsSinceAck the same way
		// received fragments are, so progress and ACK spacing cover both directions.
		receivedFragments++;
		packetsSinceAck++;
		characteristic.setValue(value);
		gatt.writeCharacteristic(characteristic);
	}

	/**
	 * Parses a notification on the command characteristic: a type-2 frame with action 6 is an ACK,
	 * handled only when ackInterval is positive, and any other frame becomes response for
	 * waitForResponse. Parse failures record 264 or the exception's code before waiters are woken.
	 */
	private void handleCommandResponse(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		byte[] value=characteristic.getValue();
		logDebug("handling response: "+formatBytes(value));
		BbcpPacket packet=new BbcpPacket();
		try {
			packet.parse(value);
			if (packet.getType()==2 && packet.getAction()==6){
				// ACK from the device
				if (this.ackInterval>0){
					// A pending abort takes priority: the abort command is written and aborted
					// set, so handleCommandWriteResult later records 263.
					if (abortCommand!=null){
						logDebug("send abort action");
						writeCommand(this.gatt,characteristic,abortCommand);
						aborted=true;
					}else if (this.packetsSinceAck==this.ackInterval){
						this.packetsSinceAck=0;
						throw new NullPointerException();
					}else{
						logWarning("receive ACK at wrong time");
					}
				}
			}else{
				this.response=packet;
			}
		} catch (BbcpValidationException e) {
			this.errorCode=264;
		} catch (BbcpException e) {
			logDebug("error:"+e.getMessage());
			this.errorCode=e.getErrorCode();
		} catch (DeviceDisconnectedException e) {
			this.errorCode=256;
		}
		signalWaiters();
	}
	
	/**
	 * Reassembles incoming data. A start frame (type 0) gives the fragment count and last-fragment
	 * length and allocates receiveBuffer; data frames (type 2) must carry sequence numbers 1, 2, 3
	 * and so on; an end frame (type 1) closes the transfer with error 0. A sequence gap or a data
	 * frame before any start records 266, an oversize chunk 264, and both stop reception.
	 */
	private void handleDataFragment(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		logDebug("receiving data");
		if (this.receiveAborted)
			return;

		byte[] value=characteristic.getValue();
		logDebug("Value:"+toHexString(value));
		BbcpFrame frame=null;
		try {
			// The second argument says whether the received count has reached the expected count.
			frame=BbcpFrame.parse(value,(this.receivedFragments==this.expectedFragments));
			packetsSinceAck++;
			if (frame.getFrameType()==0){
				//a new received procedure start
				
				BbcpDataFrame df=(BbcpDataFrame)frame;
				this.expectedFragments=df.getCommandCode()&0xFFFF;
				this.receivedFragments=0;
				this.receiveHeader=df.getPayload();
				// Every fragment but the last holds 18 bytes and the status byte gives the last
				// one's length; 5 fragments with status byte 7 give 4*18+7 = 79 bytes. A count of
				// 0 gives status-18, so a status byte of 18 or less is rejected.
				int size=(expectedFragments-1)*18+df.getStatusByte();
				if (size<=0)
					throw new BbcpValidationException("wrong data length");
				this.receiveBuffer=new byte[size];
				logDebug("receiving start fragment: total count="+String.valueOf(this.expectedFragments)+", last size="+String.valueOf(df.getStatusByte()));
				
			}else if (frame.getFrameType()==2){
				logDebug("receiving data fragment: seqNo="+String.valueOf(frame.getHeader()));
				if (this.receiveBuffer==null){
					// data fragment without a preceding start fragment
					this.receiveAborted=true;
					this.errorCode=266;
					
				}else{
					// receivedFragments counts fragments copied so far, so fragment n must carry
					// n-1 plus one.
					if ((frame.getHeader()&0xFFFF)!=this.receivedFragments+1){
						this.receiveAborted=true;
						this.errorCode=266;
						this.receiveBuffer=null;
					}else{
						byte[] chunk=frame.getBody();
						logDebug("mData length="+String.valueOf(this.receiveBuffer.length)+",payload length="+String.valueOf(chunk.length));
						logDebug("mPacketsSinceAck="+String.valueOf(this.packetsSinceAck));
						// Fragment n is copied at offset (n-1)*18, so fragment 3 lands at byte 36;
						// a chunk that would run past the buffer rejects the transfer.
						if (this.receivedFragments*18+chunk.length>this.receiveBuffer.length)
							throw new BbcpValidationException("wrong size of data fragment");
						System.arraycopy(chunk, 0, this.receiveBuffer, this.receivedFragments*18, chunk.length);
						// Progress is reported before the count is incremented, so it lags one
						// fragment; the end frame reports the final value.
						reportProgress();
						this.receivedFragments++;
						boolean ack=false;
						// A fragment arriving while an ACK write is unconfirmed cancels the ACK
						// timeout and restarts the count at this fragment.
						if (this.ackPending && this.packetsSinceAck>0){
							logWarning("something strange happen, receive data before onCharacteristicWrite");
							handler.removeCallbacks(ackTimeout);
							this.packetsSinceAck=1;
						}
						if (this.ackInterval>0){
							if (this.packetsSinceAck==this.ackInterval){
								ack=true;
							}
						}

						this.ackPending=ack;
						if (ack){// send the ACK before finish the procedure when abort request is pending.
							// Looked up here because the characteristic passed in is the data one,
							// while ACKs go to the command characteristic.
							BluetoothGattCharacteristic characteristic1 = this.gatt.getService(SERVICE_UUID)
									.getCharacteristic(COMMAND_CHARACTERISTIC_UUID);
							if (abortCommand!=null){
								logDebug("send ACK to abort");
								writeCommand(this.gatt,characteristic1,abortCommand);
								aborted=true;
							}else{
								logDebug("send ACK to continue");
								BbcpPacket packet=BbcpPacket.createAction(pendingCommand.getOpcode(), pendingCommand.getSubtypeValue(), (byte) 6);
								writeCommand(this.gatt,characteristic1,packet);
								// The timer restarts on each ACK; handleCommandWriteResult removes
								// it once the ACK write completes.
								handler.removeCallbacks(this.ackTimeout);
								handler.postDelayed(ackTimeout, 3000);
							}
						}
					}
				}
			}else if (frame.getFrameType()==1){
				//a received procedure end
				logDebug("receiving end fragment");
				// Setting receiveAborted makes later fragments be ignored until the next command
				// clears it.
				this.receiveAborted=true;
				this.errorCode=0;
				this.reportProgress();
			}
			
		} catch (BbcpValidationException e) {
			// Only a validation failure discards the partial data; other errors record their code
			// and keep the buffer.
			logWarning("BbcpValidationException: "+e.getMessage());
			this.receiveAborted=true;
			this.receiveBuffer=null;
			this.errorCode=264;
		} catch (BbcpException e) {
			logDebug("bbcp error: "+e.getMessage());
			this.errorCode=e.getErrorCode();
		} catch (DeviceDisconnectedException e) {
			this.errorCode=256;
		}
		signalWaiters();
	}

	private void handleDataWriteResult(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {

		// During an abort the write result is dropped without waking the waiters.
		if (aborted) {
			// Ignore the signal as we are during an attempt to abort
			return;
		}

		if (status == BluetoothGatt.GATT_SUCCESS) {
			if (ackInterval>0 && packetsSinceAck==ackInterval){
				logDebug("wait for ACK");
			}else{
				throw new NullPointerException();
			}
		}else{
			// A failed write records status | 0x400, as the other write callbacks do.
			logWarning("Characteristic write error: " + status);
			errorCode = status | 0x400;
		}
		signalWaiters();
	}
	protected void handleCommandWriteResult(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			// bindAddress swallows the AbortedException that waitForResponse then throws, so it
			// returns this 263.
			if (aborted){
				logDebug("finish abort");
				errorCode=263;
			}
			// A completed write with an ACK pending means the ACK went out: the timeout is removed
			// and counting restarts.
			if (ackPending){
				handler.removeCallbacks(this.ackTimeout);
				packetsSinceAck=0;
				ackPending=false;
			}
		} else {
			logWarning("Characteristic write error: " + status);
			errorCode = status | 0x400;
		}
		signalWaiters();
	}


	/**
	 * Broadcasts arriving with no pendingCommand are ignored; an error broadcast clears
	 * pendingCommand, so later broadcasts are ignored until bindAddress sets a new one.
	 */
	private  BroadcastReceiver bbcpReceiver = new BroadcastReceiver() { // for receiving BBCP procedure broadcasts
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (pendingCommand==null)
            	return;
            if ("com.brytonsport.bbcp.BROADCAST_PROGRESS".equals(action)){
            	final int progress=intent.getIntExtra("com.brytonsport.bbcp.EXTRA_DATA", 0);
            }else if ("com.brytonsport.bbcp.BROADCAST_ERROR".equals(action)){
            	logDebug("set mCommand null");
            	pendingCommand=null;
            	final int errCode=intent.getIntExtra("com.brytonsport.bbcp.EXTRA_DATA", 0);
				logDebug((bindMode?"onDataReceived is called":"onDataSend is called"));
            }else{
            	return;
            }
		}

	};
}
