/*
 * Retrofit endpoint that fetches animation entries for a list of ids.
 */
package co.qualano.sprint.ui.devices.xoss.nebula.nebula;

import retrofit2.http.GET;
import retrofit2.http.Query;

import co.qualano.sprint.net.model.GenericResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface NebulaService {

    /**
     * Written as a Kotlin suspend function, so the Continuation receives the wrapped list result;
     * each id is sent as a repeated id query parameter.
     */
    @GET("/api/v2/workshop/animation/list_by_id/")
    Object getSportSetting(
            @Query("id") List<Integer> id,
            Continuation<? super GenericResponse<List<NebulaAnimation>>> continuation
    );
}
