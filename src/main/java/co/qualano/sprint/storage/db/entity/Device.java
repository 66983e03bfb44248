/*
 * Device is a stored, parcelable record of one paired device, together with static helpers that
 * read and write device rows through the DAO wrapper from DaoWrapperManager. Most queries are
 * limited to the signed-in user, either with a query builder or with hand-built raw WHERE strings.
 * Type codes are gathered into static int arrays, and getDevicesByType and hasThisTypeDeviceBound
 * turn the group codes 1000 to 1005 and 31 into those arrays. Every save goes through storeDevice,
 * which picks the protocol from the address, stamps the current user and then inserts or updates
 * by address. writeToParcel and readFromParcel must keep the same field order.
 */
package co.qualano.sprint.storage.db.entity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.qualano.sprint.App;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ble.gatt.FirmwarePrefs;

import app.dao.DaoProxy;

import query.QueryCondition;

public class Device implements Parcelable, SmartDevice {
    @Override
    public boolean equals(Object o) {
        // The address starts empty and is replaced only for the two accepted types. A null
        // argument fails both instanceof tests and returns false before any comparison.
        String address = "";
        if (o instanceof BluetoothDevice) {
            BluetoothDevice bleDevice = (BluetoothDevice) o;
            address = bleDevice.getAddress();
        } else if (o instanceof Device) {
           address = ((Device) o).getAddress();
        }else {
            return false;
        }
        // The comparison uses String.equals, so it is case-sensitive: "a1:b2" does not match
        // "A1:B2". The receiver's own address must be non-null for this call.
        return this.address.equals(address);
    }

    /**
     * Row key. storeDevice copies it from the already-stored row with the same address when the
     * incoming object has none, so an update hits that row.
     */
    private Long id;
    private String name;
    private String address;
    /**
     * Type code that the static arrays below sort into groups; it is also the column filtered by
     * the type queries.
     */
    private int type;
    private int rssi;               // 信号指示
    /**
     * storeDevice overwrites this with App.get().getCurrentUserId(), whatever value was set
     * before.
     */
    private long    userId; // 所属用户ID

    /**设备uuid*/
    private String deviceUUID;

    /**硬件设备号*/
    private int deviceNumber;

    /**设备电话号码*/
    private String simNumber;

    /**密码*/
    private String initialPasscode;

    /**
     * 自行车ID
     */
    private String bikeId;

    /**总容量*/
    private int capacity;

    /**可用容量*/
    private int available;

    /**设备颜色*/
    private int deviceColor;

    /**设备工作模式*/
    private int deviceMode;

    /**设备灯自动开关*/
    private int deviceAutoPower;

    /**设备宽度灯*/
    private int deviceWidthLight;

    /**设备有几个车轮*/
    private int deviceTotalWheels;

    /**设备有几个踏板*/
    private int deviceTotalCranks;

    /**设备固件版本号*/
    private int deviceFwVersion;

    /**设备固件版本文件名称*/
    private String deviceFwName;

    /**设备固件版本名称*/
    private String deviceFwDisplayVersion;

    /**服务器固件版本*/
    private int serverFwVersion;

    /**服务器固件版本名称*/
    private String serverFwDisplayVersion;

    /**服务器固件文件名*/
    private String serverFwName;

    /**服务器固件发布日期*/
    private String serverFwDate;

    /**服务器固件描述*/
    private String serverFwDesc;

    /**服务器固件更新日志*/
    private String serverFwUpdateLog;

    /**服务器固件地址*/
    private String serverFwUrl;

    /**本地固件文件名*/
    private String localFwFileName;

    /**本地固件路径*/
    private String localFwFilePath;

    /** 标识是否已上报 */
    private boolean isInfoUpload;

    /**
     * Matched as the flags column in deleteDeviceByTypeAndFlag.
     */
    private int flags;

    /**
     * storeDevice sets this from the address: 2 when the address is all digits, otherwise 1.
     */
    private int protocol;

    /**
     * Raw scan bytes. The full constructor does not set them, but they travel last in the parcel.
     */
    private byte[]  scanRecord;

    /**
     * Full-field constructor that copies every column value as given. scanRecord keeps its default
     * of null.
     */
    public Device(Long id, String name, String address, int type, int rssi, long userId,
                  String deviceUUID, int deviceNumber, String simNumber, String initialPasscode,
                  String bikeId, int capacity, int available, int deviceColor, int deviceMode,
                  int deviceAutoPower, int deviceWidthLight, int deviceTotalWheels,
                  int deviceTotalCranks, int deviceFwVersion, String deviceFwName,
                  String deviceFwDisplayVersion, int serverFwVersion,
                  String serverFwDisplayVersion, String serverFwName, String serverFwDate,
                  String serverFwDesc, String serverFwUpdateLog, String serverFwUrl,
                  String localFwFileName, String localFwFilePath, boolean isInfoUpload,
                  int flags, int protocol) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.type = type;
        this.rssi = rssi;
        this.userId = userId;
        this.deviceUUID = deviceUUID;
        this.deviceNumber = deviceNumber;
        this.simNumber = simNumber;
        this.initialPasscode = initialPasscode;
        this.bikeId = bikeId;
        this.capacity = capacity;
        this.available = available;
        this.deviceColor = deviceColor;
        this.deviceMode = deviceMode;
        this.deviceAutoPower = deviceAutoPower;
        this.deviceWidthLight = deviceWidthLight;
        this.deviceTotalWheels = deviceTotalWheels;
        this.deviceTotalCranks = deviceTotalCranks;
        this.deviceFwVersion = deviceFwVersion;
        this.deviceFwName = deviceFwName;
        this.deviceFwDisplayVersion = deviceFwDisplayVersion;
        this.serverFwVersion = serverFwVersion;
        this.serverFwDisplayVersion = serverFwDisplayVersion;
        this.serverFwName = serverFwName;
        this.serverFwDate = serverFwDate;
        this.serverFwDesc = serverFwDesc;
        this.serverFwUpdateLog = serverFwUpdateLog;
        this.serverFwUrl = serverFwUrl;
        this.localFwFileName = localFwFileName;
        this.localFwFilePath = localFwFilePath;
        this.isInfoUpload = isInfoUpload;
        this.flags = flags;
        this.protocol = protocol;
    }

    /**
     * No-argument constructor, with every field at its Java default. storeOrUpdateDevice uses it
     * when no row with the address exists yet.
     */
    public Device() {}

    /**
     * Returns null for a null or empty address without touching the database. Otherwise it returns
     * the first row whose address matches, with no filter on user.
     */
    public static Device getDeviceByAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        List<Device> validationList = deviceDao.queryBuilder().whereAnd(QueryCondition.eq("address", address)).list();
        // An empty result maps to null. When several rows share the address, the first in list
        // order wins.
        return (validationList.size() == 0) ? null : validationList.get(0);
    }

    /**
     * Same lookup as above, but both the address and the userId columns must match.
     */
    public static Device getDeviceByAddress(String address, long userId) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        List<Device> validationList = deviceDao.queryBuilder().whereAnd(QueryCondition.eq("address", address), QueryCondition.eq("userId", userId)).list();
        return (validationList.size() == 0) ? null : validationList.get(0);
    }

    /**
     * Linear scan of getNeedAutoConnectTypes. For example, 28 returns true and 11 returns false,
     * because 11 is not in that list.
     */
    public static boolean isThisTypeNeedAutoConnect(int type) {
        int[] needAutoConnectTypes = getNeedAutoConnectTypes();
        for (int needAutoConnectType : needAutoConnectTypes) {
            if (type == needAutoConnectType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan of getFirstGenerationDevice. For example, 13 returns true and 28 returns false.
     */
    public static boolean isFirstGenerationDevice(int type) {
        int[] firstGenerationDevice = getFirstGenerationDevice();
        for (int t : firstGenerationDevice) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the type appears in getSecondGenerationDevice, which currently holds just 28.
     */
    public static boolean isSecondGenerationDevice(int type) {
        int[] secondGenerationDevice = getSecondGenerationDevice();
        for (int t : secondGenerationDevice) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by getDevicesByType for group code 1003. Like every array getter here, it builds a new
     * array on each call, so callers may change it freely.
     */
    public static int[] getBikeComputerTypes() {
        return new int[]{11, 12, 13, 16, 17, 19, 18, 26, 28, 27};
    }

    /**
     * Used by getDevicesByType for group code 1004.
     */
    public static int[] getBikeComputerTypesSupportRoutebook() {
        return new int[]{13, 28};
    }

    /**
     * Drives both isThisTypeNeedAutoConnect and the IN list built by getNeedAutoConnectDevices.
     */
    public static int[] getNeedAutoConnectTypes() {
        return new int[]{2, 3, 20, 30, 31, 21, 23, 16, 28, 13, 18, 19, 24, 14, 17, 26, 27, 29, 25, 32};
    }

    public static int[] getFirstGenerationDevice() {
        return new int[]{23, 16, 13, 18, 19, 24, 14, 17, 26, 27};
    }

    public static int[] getSecondGenerationDevice() {
        return new int[]{28};
    }

    /**
     * Called by CREATOR. All field reading happens in readFromParcel, so this constructor sets
     * nothing else.
     */
    protected Device(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 存储Device
     */
    public static synchronized Device storeDevice(Device device) {
        // A null device, or one with a null or empty address, is returned unchanged and nothing is
        // written.
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            return device;
        }

        String address = device.getAddress();
        // TextUtils.isDigitsOnly is true only when every character is a digit: "123456" gives
        // protocol 2, and "A1:B2" gives 1 because of the letters and colons.
        if (TextUtils.isDigitsOnly(address)) {
            device.setProtocol(2);
        } else {
            device.setProtocol(1);
        }
        // This runs after any earlier setUserId call, so a userId passed to storeOrUpdateDevice is
        // replaced here.
        device.setUserId(App.get().getCurrentUserId());
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        // The lookup is by address across all users, so an existing row for the same address is
        // updated even when it belongs to another user.
        Device existing = getDeviceByAddress(address);
        if (existing == null) {
            deviceDao.save(device);
        } else {
            // An id the caller already set is kept. Only a null id is filled from the stored row,
            // so update targets that row.
            if (device.getId() == null) {
                device.setId(existing.getId());
            }
            deviceDao.update(device);
        }
        // detachAll runs after both the save path and the update path, before the same object is
        // returned to the caller.
        deviceDao.detachAll();
        return device;
    }

    /**
     * 清空指定Type的Device
     */
    public static synchronized void deleteDeviceByType(int type) {
        // The filter is on type alone, so rows of that type are deleted for every user.
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        deviceDao.queryBuilder().whereAnd(QueryCondition.eq("type", type)).delete();
    }

    public static synchronized void deleteDeviceByTypeAndFlag(int type,int flag) {
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        // The WHERE string is built by concatenation from the type, the signed-in user's id and
        // the flag, for example "WHERE type =13 AND user_id = 7 AND flags = 1".
        List<Device> devices = deviceDao.queryRaw("WHERE type =" + type +" AND user_id = " +App.get().getSignInUser().getUserId()+" AND flags = "+flag);
        // Matching rows are deleted one at a time through the DAO rather than in a single bulk
        // delete.
        for (Device device: devices) {
            deviceDao.delete(device);
        }
    }

    public static synchronized void deleteDevice(Device device){
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        deviceDao.delete(device);
    }

    /**
     * 保存/更新Device
     */
    public static void storeOrUpdateDevice(int type, String address, String name, int rssi, byte[] record, int protocol, boolean isInfoUpload, long userId) {
        Device device = Device.getDeviceByAddress(address);
        if (device == null) {
            device = new Device();
        }

        device.setType(type);
        device.setName(name);
        device.setAddress(address);
        device.setRssi(rssi);
        device.setScanRecord(record);
        device.setProtocol(protocol);
        device.setIsInfoUpload(isInfoUpload);
        device.setUserId(userId);
        Device.storeDevice(device);
    }

    /**
     * 获取所有绑定设备
     */
    public static List<Device> getDevices() {
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        // loadAll has no user filter, so this returns rows for every user.
        return deviceDao.loadAll();
    }

    /**
     * 获取需要自动恢复连接的Device
     */
    public static List<Device> getNeedAutoConnectDevices() {
        DaoProxy deviceDao = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        int[] autoConnectTypes = getNeedAutoConnectTypes();
        // Builds a raw clause such as "WHERE type IN (2,3,20,...) AND user_id = 7" from the
        // auto-connect list and the signed-in user.
        StringBuilder sb = new StringBuilder();
        sb.append("WHERE ");
        sb.append("type IN (");
        for (int i = 0 ; i < autoConnectTypes.length ; i++) {
            sb.append(autoConnectTypes[i]);
            // A comma is added after every element except the last, so the list has no trailing
            // comma. For three types it reads "2,3,20".
            if (i != autoConnectTypes.length - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        sb.append(" AND user_id = ");
        sb.append(App.get().getSignInUser().getUserId());
        return deviceDao.queryRaw(sb.toString());
    }

    /**
     * 获取多Type设备
     */

    public static List<Device> getDevicesByMultipleType(int... type) {
        DaoProxy deviceDaoWrapper = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        StringBuilder sb = new StringBuilder();
        sb.append("WHERE ");
        sb.append("type IN (");
        for (int i = 0; i < type.length; i++) {
            sb.append(type[i]);
            if (i != type.length - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        sb.append(" AND ");
        sb.append("USER_ID = ");
        sb.append(App.get().getSignInUser().getUserId());
        return deviceDaoWrapper.queryRaw(sb.toString());
    }

    /**
     * Used by hasThisTypeDeviceBound for group code 1003.
     */
    public static int[] getBikeComputerDeviceTypes() {
        return new int[]{13, 16, 28, 18, 19, 17, 26, 27};
    }

    /**
     * 获取传感器类型
     */
    public static int[] getTypeSensorTypes() {
        // Used by both getDevicesByType and hasThisTypeDeviceBound for group code 1000.
        return new int[]{2, 23, 3, 20, 24, 29, 21, 6, 25, 30, 31};
    }

    /**
     * Target of code 31, which is itself a member of this list: asking for type 31 returns rows of
     * types 3, 20, 30 and 31.
     */
    public static int[] getTypeHeartRateTypes() {
        return new int[]{3, 20, 30, 31};
    }

    /**
     * Mapped from group code 1001.
     */
    public static int[] getTypeCadenceOrSpeedTypes() {
        return new int[]{2, 23, 6};
    }

    /**
     * Mapped from group code 1002. Its contents are the same as getTypeCadenceOrSpeedTypes.
     */
    public static int[] getTypeCadenceAndSpeedTypes() {
        return new int[]{2, 23, 6};
    }

    /**
     * Mapped from group code 1005.
     */
    public static int[] getTypeLightsTypes() {
        return new int[]{32};
    }

    /**
     * Goes through getDevicesByType, so group codes work here too. It returns the first row, or
     * null when that call gives null.
     */
    public static Device getDeviceByType(int type) {
        List<Device> devices = getDevicesByType(type);
        if (devices != null && devices.size() > 0) {
            return devices.get(0);
        }
        return null;
    }

    /**
     * 获取当前用户已连接的设备
     */
    public static Device getConnectedDevice(int type) {
        // getDevicesByType returns null instead of an empty list, which is why the null check
        // comes first.
        List<Device> devices = getDevicesByType(type);
        if (devices != null && !devices.isEmpty()) {
            for (Device device : devices) {
                // Returns the first listed device whose address AppStorageHelper reports as
                // connected, or null when none is.
                if (AppStorageHelper.isConnectedAddress(device.getAddress())) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     *  通过type get device
     *  1000-1005 及 31 为设备分组类型
     */
    public static List<Device> getDevicesByType(int type) {
        // Group codes go through getDevicesByMultipleType; any other value is an exact type match
        // for the signed-in user.
        DaoProxy deviceDaoWrapper = DaoWrapperManager.getInstance().getDeviceDaoWrapper();
        List<Device> list = new ArrayList<>();
        if (type == 1000) {
              list = Device.getDevicesByMultipleType(Device.getTypeSensorTypes());
        } else if (type == 1005) {
            list = Device.getDevicesByMultipleType(Device.getTypeLightsTypes());
        } else if (type == 1003) {
            // Code 1003 expands to the ten values from getBikeComputerTypes, for example "WHERE
            // type IN (11,12,13,...) AND USER_ID = 7".
            list = Device.getDevicesByMultipleType(Device.getBikeComputerTypes());
        } else if (type == 1002) {
            list = Device.getDevicesByMultipleType(Device.getTypeCadenceAndSpeedTypes());
        } else if (type == 1001) {
            list = Device.getDevicesByMultipleType(Device.getTypeCadenceOrSpeedTypes());
        } else if (type == 31) {
            list = Device.getDevicesByMultipleType(Device.getTypeHeartRateTypes());
        } else if (type == 1004) {
            list = Device.getDevicesByMultipleType(Device.getBikeComputerTypesSupportRoutebook());
        } else {
            list = deviceDaoWrapper.queryBuilder()
                    .whereAnd(QueryCondition.eq("type", type),
                            QueryCondition.eq("userId",App.get().getSignInUser().getUserId()))
                    .list();
        }
        // Callers must handle null: an empty query result becomes null, never an empty list.
        if (list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * Each group code maps to its own type list, and the result is true when at least one row for
     * the signed-in user has a type in that list. Code 1003 uses getBikeComputerDeviceTypes. Codes
     * not listed here, 1004 among them, fall through to getDeviceByType, which still expands 1004
     * through getDevicesByType.
     */
    public static boolean hasThisTypeDeviceBound(int type) {
        if (type == 1003) {
            return Device.getDevicesByMultipleType(Device.getBikeComputerDeviceTypes()).size() > 0;
        } else if (type == 1005) {
            return  Device.getDevicesByMultipleType(Device.getTypeLightsTypes()).size() > 0;
        } else if (type == 1000) {
            return  Device.getDevicesByMultipleType(Device.getTypeSensorTypes()).size() > 0;
        } else if (type == 1002) {
            return Device.getDevicesByMultipleType(Device.getTypeCadenceAndSpeedTypes()).size() > 0;
        } else if (type == 1001) {
            return Device.getDevicesByMultipleType(Device.getTypeCadenceOrSpeedTypes()).size() > 0;
        } else if (type == 31) {
            return Device.getDevicesByMultipleType(Device.getTypeHeartRateTypes()).size() > 0;
        } else {
            return Device.getDeviceByType(type) != null;
        }
    }

    /**
     * 判断是否已绑定设备
     */
    public static boolean hasBoundedDevices() {
        // Only rows that are already in the auto-connect type list for the signed-in user are
        // examined here.
        List<Device> devices = Device.getNeedAutoConnectDevices();
        Iterator<Device> iterator = devices.iterator();
        while (iterator.hasNext()) {
            Device device = iterator.next();
            // A row counts only if its type is also in this literal set. For example, a stored
            // type 3 returns true, while a stored type 14 is skipped even though it is
            // auto-connect.
            if (device.getType() == 1 ||
                    device.getType() == 3 ||
                    device.getType() == 20 ||
                    device.getType() == 30 ||
                    device.getType() == 31 ||
                    device.getType() == 2 ||
                    device.getType() == 23 ||
                    device.getType() == 5 ||
                    device.getType() == 6 ||
                    device.getType() == 16 ||
                    device.getType() == 28 ||
                    device.getType() == 21 ||
                    device.getType() == 13 ||
                    device.getType() == 18 ||
                    device.getType() == 19 ||
                    device.getType() == 24 ||
                    device.getType() == 29 ||
                    device.getType() == 25 ||
                    device.getType() == 17 ||
                    device.getType() == 26 ||
                    device.getType() == 27) {
                return true;
            }
        }
        // Also reached when the signed-in user has no auto-connect rows at all.
        return  false;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to either method
     * without the other shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        address = in.readString();
        type = in.readInt();
        rssi = in.readInt();
        userId = in.readLong();
        deviceUUID = in.readString();
        deviceNumber = in.readInt();
        simNumber = in.readString();
        initialPasscode = in.readString();
        bikeId = in.readString();
        capacity = in.readInt();
        available = in.readInt();
        deviceColor = in.readInt();
        deviceMode = in.readInt();
        deviceAutoPower = in.readInt();
        deviceWidthLight = in.readInt();
        deviceTotalWheels = in.readInt();
        deviceTotalCranks = in.readInt();
        deviceFwVersion = in.readInt();
        deviceFwName = in.readString();
        deviceFwDisplayVersion = in.readString();
        serverFwVersion = in.readInt();
        serverFwDisplayVersion = in.readString();
        serverFwName = in.readString();
        serverFwDate = in.readString();
        serverFwDesc = in.readString();
        serverFwUpdateLog = in.readString();
        serverFwUrl = in.readString();
        localFwFileName = in.readString();
        localFwFilePath = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isInfoUpload = in.readByte() != 0;
        flags = in.readInt();
        protocol = in.readInt();
        // createByteArray mirrors writeByteArray, so a null scanRecord comes back as null.
        scanRecord = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format that readFromParcel relies on, so add new fields at
        // the same place in both methods.
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(type);
        dest.writeInt(rssi);
        dest.writeLong(userId);
        dest.writeString(deviceUUID);
        dest.writeInt(deviceNumber);
        dest.writeString(simNumber);
        dest.writeString(initialPasscode);
        dest.writeString(bikeId);
        dest.writeInt(capacity);
        dest.writeInt(available);
        dest.writeInt(deviceColor);
        dest.writeInt(deviceMode);
        dest.writeInt(deviceAutoPower);
        dest.writeInt(deviceWidthLight);
        dest.writeInt(deviceTotalWheels);
        dest.writeInt(deviceTotalCranks);
        dest.writeInt(deviceFwVersion);
        dest.writeString(deviceFwName);
        dest.writeString(deviceFwDisplayVersion);
        dest.writeInt(serverFwVersion);
        dest.writeString(serverFwDisplayVersion);
        dest.writeString(serverFwName);
        dest.writeString(serverFwDate);
        dest.writeString(serverFwDesc);
        dest.writeString(serverFwUpdateLog);
        dest.writeString(serverFwUrl);
        dest.writeString(localFwFileName);
        dest.writeString(localFwFilePath);
        dest.writeByte((byte) (isInfoUpload ? 1 : 0));
        // this.flags is used because the method's flags parameter hides the field of the same
        // name.
        dest.writeInt(this.flags);
        dest.writeInt(protocol);
        dest.writeByteArray(scanRecord);
    }

    /**
     * Android uses this creator to rebuild Device objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String device_uuid) {
        this.deviceUUID = device_uuid;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int device_number) {
        this.deviceNumber = device_number;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String sim_number) {
        this.simNumber = sim_number;
    }


    public String getInitialPasscode() {
        return initialPasscode;
    }

    public void setInitialPasscode(String password) {
        this.initialPasscode = password;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getAvailable() {
        return available;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public void setFlags(int flag) {
        this.flags = flag;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getDeviceColor() {
        return deviceColor;
    }

    public void setDeviceColor(int device_color) {
        this.deviceColor = device_color;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(int device_mode) {
        this.deviceMode = device_mode;
    }

    public int getDeviceAutoPower() {
        return deviceAutoPower;
    }

    public void setDeviceAutoPower(int deviceAutoPower) {
        this.deviceAutoPower = deviceAutoPower;
    }

    public int getDeviceWidthLight() {
        return deviceWidthLight;
    }

    public void setDeviceWidthLight(int deviceWidthLight) {
        this.deviceWidthLight = deviceWidthLight;
    }

    public int getDeviceTotalWheels() {
        return deviceTotalWheels;
    }

    public void setDeviceTotalWheels(int deviceTotalWheels) {
        this.deviceTotalWheels = deviceTotalWheels;
    }

    public int getDeviceTotalCranks() {
        return deviceTotalCranks;
    }

    public void setDeviceTotalCranks(int deviceTotalCranks) {
        this.deviceTotalCranks = deviceTotalCranks;
    }

    public int getDeviceFwVersion() {
        return deviceFwVersion;
    }

    public void setDeviceFwVersion(int device_fw_version) {
        this.deviceFwVersion = device_fw_version;
    }

    public String getDeviceFwName() {
        return deviceFwName;
    }

    public void setDeviceFwName(String device_fw_name) {
        this.deviceFwName = device_fw_name;
    }

    public String getDeviceFwDisplayVersion() {
        return deviceFwDisplayVersion;
    }

    public void setDeviceFwDisplayVersion(String device_fw_display_version) {
        this.deviceFwDisplayVersion = device_fw_display_version;
    }

    public int getServerFwVersion() {
        return serverFwVersion;
    }

    public void setServerFwVersion(int server_fw_version) {
        this.serverFwVersion = server_fw_version;
    }

    public String getServerFwDisplayVersion() {
        return serverFwDisplayVersion;
    }

    public void setServerFwDisplayVersion(String server_fw_display_version) {
        this.serverFwDisplayVersion = server_fw_display_version;
    }

    public String getServerFwName() {
        return serverFwName;
    }

    public void setServerFwName(String server_fw_name) {
        this.serverFwName = server_fw_name;
    }

    public String getServerFwDate() {
        return serverFwDate;
    }

    public void setServerFwDate(String server_fw_date) {
        this.serverFwDate = server_fw_date;
    }

    public String getServerFwDesc() {
        return serverFwDesc;
    }

    public void setServerFwDesc(String server_fw_desc) {
        this.serverFwDesc = server_fw_desc;
    }

    public String getServerFwUpdateLog() {
        return serverFwUpdateLog;
    }

    public void setServerFwUpdateLog(String server_fw_update_log) {
        this.serverFwUpdateLog = server_fw_update_log;
    }

    public String getServerFwUrl() {
        return serverFwUrl;
    }

    public void setServerFwUrl(String server_fw_url) {
        this.serverFwUrl = server_fw_url;
    }

    public String getLocalFwFileName() {
        return localFwFileName;
    }

    public void setLocalFwFileName(String localFwFileName) {
        this.localFwFileName = localFwFileName;
    }

    public String getLocalFwFilePath() {
        return localFwFilePath;
    }

    public void setLocalFwFilePath(String localFwFilePath) {
        this.localFwFilePath = localFwFilePath;
    }

    /**
     * getIsInfoUpload and isInfoUpload return the same field.
     */
    public boolean getIsInfoUpload() {
        return isInfoUpload;
    }

    public boolean isInfoUpload() {
        return isInfoUpload;
    }

    public void setIsInfoUpload(boolean isInfoUpload) {
        this.isInfoUpload = isInfoUpload;
    }

    @Override
    public int getProtocol() {
        return protocol;
    }

    @Override
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    @Override
    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    /**
     * Asks FirmwarePrefs, with the app context, this device's address and its type, whether a
     * firmware update is available.
     */
    public boolean isNeedUpgrade() {
        return FirmwarePrefs.isFirmwareUpdateAvailable(App.get(), address, type);
    }

    /**
     * Delegates to storeDevice, so calling it also overwrites this object's protocol and userId
     * and may fill in its id.
     */
    public Device save(){
      return Device.storeDevice(this);
    }

    /**
     * First deletes every row with this object's type, for all users, then stores this object
     * through storeDevice.
     */
    public Device saveTypeOnlyOne(Device device) {
        deleteDeviceByType(this.type);
        return Device.storeDevice(this);
    }

}
