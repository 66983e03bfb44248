/*
 * Retrofit interface with two calls, relative to the client's base URL: a multipart POST to
 * uploads that sends a file with its metadata parts, and a GET on uploads/{id} that reads an
 * upload's status. Both return an UploadResponse wrapped in a Call, which sends nothing until
 * executed or enqueued.
 */
package app.upload;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import com.sweetzpot.stravazpot.upload.model.UploadResponse;

public interface ActivityUploadApi {

    /**
     * The Integer flags are not RequestBody parts, so Retrofit turns them into bodies with its
     * configured converter; the file part is sent as given.
     */
    @Multipart
    @POST("uploads")
    Call<UploadResponse> uploadActivity(
            @Part("activity_type") RequestBody activityType,
            @Part("name") RequestBody name,
            @Part("description") RequestBody description,
            @Part("private") Integer isPrivate,
            @Part("trainer") Integer trainer,
            @Part("commute") Integer commute,
            @Part("data_type") RequestBody dataType,
            @Part("external_id") RequestBody externalId,
            @Part MultipartBody.Part file
    );

    /**
     * The integer id is substituted into the path, for example 42 gives uploads/42.
     */
    @GET("uploads/{id}")
    Call<UploadResponse> checkUploadStatus(
            @Path("id") int uploadId
    );
}
