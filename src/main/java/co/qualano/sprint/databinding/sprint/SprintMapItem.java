/*
 * Holds the display state of one map row as a data-binding observable; bound views are told to
 * refresh only when the status, status text or status colour setters run, while title, progress,
 * id and the sync flags change without any notification.
 */
package co.qualano.sprint.databinding.sprint;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SprintMapItem extends BaseObservable {
    /**
     * 标题
     */
    private String title;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 状态文字
     */
    private String statusText;
    /**
     * 状态颜色
     */
    private Integer statusTextColor;
    /** id */
    private Long id;
    /** 是否同步中 */
    private Boolean syncing;
    /** 未同步 */
    private Boolean unsynced;
    /** 刷新进度 */
    private Integer progress;


    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusText() {
        // Turns a null or empty status text into an empty string, so a bound text view is never
        // handed null.
        return TextUtils.isEmpty(statusText) ? "" : statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
        // Raises the same property id as setStatus and setStatusTextColor, so anything bound to
        // that id re-reads after any of the three updates.
        notifyPropertyChanged(195);
    }

    public Integer getStatusTextColor() {
        return statusTextColor == null ? null : statusTextColor;
    }

    @Bindable
    public void setStatusTextColor(Integer statusTextColor) {
        this.statusTextColor = statusTextColor;
        notifyPropertyChanged(195);
    }

    public void setStatus(Integer status) {
        this.status = status;
        notifyPropertyChanged(195);
    }

    public void setId(Long itemId) {
        this.id = itemId;
    }

    public Boolean getSyncing() {
        return syncing;
    }

    public void setSyncing(Boolean syncing) {
        this.syncing = syncing;
    }

    public Boolean getUnsynced() {
        return unsynced;
    }

    public void setUnsynced(Boolean unsynced) {
        this.unsynced = unsynced;
    }
}
