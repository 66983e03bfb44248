/*
 * Reads route book details. The book, as an Observable, and its points come straight from the DAO
 * layer. requestPoints fetches the direction file through the inherited downloadDirectionFile,
 * reads it fully into memory, decodes it, and parses it into the given book.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookDetailModel;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.utils.routebook.RouteBookUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

import util.ByteUtil;

@Deprecated
public class RouteBookDetailModelImpl extends RouteModelImpl implements RouteBookDetailModel {
    /**
     * Package-private so the members injector in this package can assign it. It is set separately
     * from the client field declared in RouteModelImpl.
     */
    IRouteBookClient routeBookClient;

    /**
     * Package-private: instances come from the factory in this package, which injects the fields
     * afterwards.
     */
    RouteBookDetailModelImpl() {

    }

    @Override
    public Observable<RouteBook> queryRouteBook(long routeBookServerId) {
        return DaoWrapperManager.getInstance().getRouteBookDaoWrapper().rxLoad(routeBookServerId);
    }

    @Override
    public List<RouteBookPoint> queryRoutePoints(long routeBookServerId) {
        return DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().queryForMap(routeBookServerId);
    }


    @Override
    public List<RouteBookPoint> requestPoints(RouteBook bookDetail) throws IOException, JSONException {
        File file = downloadDirectionFile(bookDetail);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // bos is skipped if parsing throws.
        FileInputStream fis = new FileInputStream(file);
        try {
            // Reads in 4096-byte chunks until read returns -1, so a 10,000-byte file takes three
            // reads of data before end of file. The input stream is closed in finally even if a
            // read throws.
            byte[] buf = new byte[4096];
            int len;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } finally {
            fis.close();
        }
        bos.flush();
        byte[] output = bos.toByteArray();
        String strResponse = ByteUtil.decode(output);
        // Passes the existing book with no points and type 0. The method returns whatever points
        // bookDetail holds after parseDirection runs, and the parser's own return value is not
        // used.
        RouteBookUtil.parseDirection(strResponse, null, bookDetail, 0);
        bos.close();
        return bookDetail.getRouteBookPoints();
    }
}
