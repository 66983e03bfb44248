/*
 * Holds one cached record: a first-level type, a nullable second-level subtype, an update time, an
 * expiry time and string content. It can be passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order and with
 * matching read and write calls. CREATOR is the hook the platform calls to rebuild instances from
 * a parcel.
 */
package co.qualano.sprint.storage.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheEntity implements Parcelable {

    /**
     * Boxed so it may be null. writeValue and readValue carry a null through the parcel, which
     * writeLong and readLong could not.
     */
    private Long id;

    /**
     * 类型，一级分类
     */
    private int type;

    /**
     * 子类型，二级分类
     */
    private Long subType;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 过期时间
     */
    private long expire;

    /**
     * 要保存的内容
     */
    private String content;

    public CacheEntity() {

    }

    public CacheEntity(Long id, int type, Long subType, long updateTime, long expire, String content) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.updateTime = updateTime;
        this.expire = expire;
        this.content = content;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping any two would
     * misassign values, for example reading updateTime into expire.
     */
    protected CacheEntity(Parcel in) {
        // readValue returns either the boxed Long or the null that writeValue stored.
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readInt();
        subType = (Long) in.readValue(Long.class.getClassLoader());
        updateTime = in.readLong();
        expire = in.readLong();
        content = in.readString();
    }

    public static final Creator<CacheEntity> CREATOR = new Creator<CacheEntity>() {
        @Override
        public CacheEntity createFromParcel(Parcel in) {
            return new CacheEntity(in);
        }

        @Override
        public CacheEntity[] newArray(int size) {
            return new CacheEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public long getExpire() {
        return expire;
    }

    public Long getId() {
        return id;
    }

    public Long getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSubType(Long subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls defines the parcel layout that the Parcel constructor mirrors.
        dest.writeValue(id);
        dest.writeInt(type);
        dest.writeValue(subType);
        dest.writeLong(updateTime);
        dest.writeLong(expire);
        dest.writeString(content);
    }
}
