package app.upload;

import bf.f_2;
import bf.l;
import bf.o_2;
import bf.q_2;
import bf.s_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uploadmodel.UploadResponse;

import ze.d_2;

/**
 * Multipart upload of one activity file with its fields; flag fields are sent as integers, and the
 * returned upload id feeds checkUploadStatus.
 */
public interface ActivityUploadApi {

    @l
    @o_2("uploads")
    d_2<UploadResponse> uploadActivity(
            @q_2("activity_type") RequestBody activityType,
            @q_2("name") RequestBody name,
            @q_2("description") RequestBody description,
            @q_2("private") Integer isPrivate,
            @q_2("trainer") Integer trainer,
            @q_2("commute") Integer commute,
            @q_2("data_type") RequestBody dataType,
            @q_2("external_id") RequestBody externalId,
            @q_2 MultipartBody.Part file
    );

    /**
     * Polls the state of an upload by the id returned from uploadActivity.
     */
    @f_2("uploads/{id}")
    d_2<UploadResponse> checkUploadStatus(
            @s_2("id") int uploadId
    );
}
