/*
 * Turns a RouteBook's fields into display strings for a route detail layout, using the context for
 * localized resources. Every getter first checks for a missing book and returns a placeholder
 * instead. That placeholder is usually "-", and the description uses a no-description text. This
 * lets the layout bind before setRouteBook is called.
 */
package co.qualano.sprint.databinding.routebook;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.util.NumberFormatUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.text.MessageFormat;

public class RouteDetailDataModel extends BaseObservable {
    private Context context;

    private RouteBook routeBook;

    public RouteDetailDataModel(Context context) {
        this.context = context;
    }

    @Bindable
    public String getTitle() {
        return null == routeBook ? "-" : routeBook.getTitle();
    }

    @Bindable
    public String getDesc() {
        return null == routeBook || TextUtils.isEmpty(routeBook.getDescription()) ? context.getString(R.string.route_book_detail_no_desc) : routeBook.getDescription();
    }

    public String getServerId() {
        // A positive server id prints with a hash prefix, so id 42 shows as "#42". Zero or less
        // uses the not-uploaded text.
        return null == routeBook ? "-" : routeBook.getServerId() > 0 ? "#" + routeBook.getServerId(): context.getString(R.string.route_book_detail_not_upload);
    }

    public String getEleGain() {
        // The cast to int drops the fraction before abs is applied, so an elevation of -12.7 shows
        // as 12 m.
        return null == routeBook ? "-" : context.getString(R.string.str_fm_unit_m, String.valueOf(Math.abs((int) routeBook.getElevationGain())));
    }

    public String getEleLoss() {
        return null == routeBook ? "-" : context.getString(R.string.str_fm_unit_m, String.valueOf(Math.abs((int) routeBook.getElevationLoss())));
    }

    public String getAvgGain() {
        // MessageFormat formats the grade with the default locale's number format and then adds a
        // space and a percent sign.
        return null == routeBook ? "-" : MessageFormat.format("{0} %", routeBook.getAvgGrade());
    }

    public String getDistance() {
        return null == routeBook ? "-" : context.getString(R.string.str_fm_unit_km, NumberFormatUtil.formatDistance(routeBook.getDistance()));
    }

    public void setRouteBook(RouteBook routeBook) {
        // No notification is raised here, so the caller must refresh the bindings after assigning
        // a book.
        this.routeBook = routeBook;
    }
}
