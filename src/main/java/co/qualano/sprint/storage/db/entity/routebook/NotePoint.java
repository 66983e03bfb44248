/*
 * Represents a titled note at a map coordinate with optional text and image, convertible to and
 * from JSON and passed between Android components as a Parcel. The JSON constructor accepts either
 * long or short coordinate keys, while toJson and toJsonArray write only the short keys lat and
 * lng, so their output is read back through the fallback path.
 */
package co.qualano.sprint.storage.db.entity.routebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.JsonUtil;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotePoint implements Parcelable {

    private double latitude;
    private double longitude;
    private String title;
    private String content;
    private String image;

    public NotePoint() {
    }

    public NotePoint(Parcel parcel) {
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        title = parcel.readString();
        content = parcel.readString();
        image = parcel.readString();
    }

    /**
     * Example: for {"lat": 12.5, "lng": 3.0}, if optDouble gives 0 for the absent long keys, the
     * fallback sets latitude 12.5 and longitude 3.0.
     */
    public NotePoint(JSONObject data) {
        latitude = JsonUtil.optDouble("latitude", data);
        longitude = JsonUtil.optDouble("longitude", data);
        title = JsonUtil.optString("title", data);
        content = JsonUtil.optString("content", data);
        image = JsonUtil.optString("image", data);

        // Fall back to the short coordinate keys
        if (latitude == 0) {
            // Any exact 0 triggers this, including a real 0 under the long key, so {"latitude": 0,
            // "lat": 5} ends with latitude 5.
            latitude = JsonUtil.optDouble("lat", data);
        }

        if (longitude == 0) {
            longitude = JsonUtil.optDouble("lng", data);
        }
    }

    /**
     * Builds one short-key object per point, taking coordinates from getLatLng rather than the raw
     * fields; an empty list yields an empty array and a null list throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<NotePoint> notePoints) {
        JSONArray array = new JSONArray();

        for (NotePoint point : notePoints) {
            IGeoPoint geoPoint = point.getLatLng();
            JSONObject json = new JSONObject();

            try {
                json.put("lat", geoPoint.getLatitude());
                json.put("lng", geoPoint.getLongitude());
                json.put("title", point.getTitle());
                json.put("content", point.getContent());
                json.put("image", point.getImage());

                // Inside the try, so a point whose put fails, such as one with a NaN coordinate,
                // is skipped and the loop goes on.
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public IGeoPoint getLatLng() {
        return GeoPoint.ofCommon(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Copies both coordinates into primitives, so later changes to geoPoint are not seen; a null
     * argument throws NullPointerException.
     */
    public void setLatLng(IGeoPoint geoPoint) {
        this.latitude = geoPoint.getLatitude();
        this.longitude = geoPoint.getLongitude();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * On a JSONException, keys put before the failure stay and the partly filled object is still
     * returned; a null title, content or image leaves its key out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("lat", latitude);
            json.put("lng", longitude);
            json.put("title", title);
            json.put("content", content);
            json.put("image", image);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(image);
    }

    /**
     * Android uses this field to rebuild NotePoint instances through the public Parcel
     * constructor.
     */
    public static final Creator<NotePoint> CREATOR = new Creator<NotePoint>() {
        @Override
        public NotePoint createFromParcel(Parcel parcel) {
            return new NotePoint(parcel);
        }

        @Override
        public NotePoint[] newArray(int i) {
            return new NotePoint[i];
        }
    };
}
