package co.qualano.sprint.model.sprint;

import android.util.Pair;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.util.List;

import rx.Subscriber;

public interface SprintNavigationLushuModel {

    /**
     * The device address must be set before loading or uploading.
     */
    void setAddress(String address);

    /**
     * 读取导航路书列表
     */
    void loadNavigationLushu();

    /**
     * 此轮导航停止传输
     */
    void abort();

    /**
     * 上传
     * @param bookStoredPath 存储路径
     */
    void upload(String bookStoredPath);

    /**
     * 上传进度
     */
    void subscribeProgressUpdate(Subscriber<Pair<String, Float>> subscriber);

    /**
     * The pair holds a route id and its transfer status.
     */
    void subscribeNavigationStatus(Subscriber<Pair<Long, Integer>> subscriber);

    void subscribeLushu(Subscriber<List<RouteBook>> subscriber);

    /**
     * 删除路书
     */
    void deleteByServerId(long id);

    /**
     * clear resets state between sessions; release is the final teardown.
     */
    void clear();

    void release();

    /**
     * 判断这条路书的服务器id是否在本地已经有缓存
     * @param id 路书的服务器id
     */
    boolean isExists(long id);

    /**
     * 根据服务器路书的id， 获取缓存路书在本地数据库中的id。
     * @param id 路书的服务器id
     * @return 本地路书的id
     */
    long getLushuId(long id);

    /**
     * 根据本地数据库路书的id， 获取这条路书在服务器的id。
     * @param id 本地数据库中路书的id
     * @return 服务器路书的id
     */
    long getLushuServerId(long id);
}
