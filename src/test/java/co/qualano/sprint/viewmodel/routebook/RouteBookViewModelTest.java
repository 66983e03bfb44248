package co.qualano.sprint.viewmodel.routebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.RouteBookBuildRepository;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * J17: the route book screens' view model lists the user's route books from the API stand-in,
 * likes one, then finds it in the liked list and reads its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBookViewModelTest {

    private static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<trk><trkseg><trkpt lat=\"47.37\" lon=\"8.54\"><ele>410</ele></trkpt>"
            + "<trkpt lat=\"47.38\" lon=\"8.55\"><ele>420</ele></trkpt></trkseg></trk></gpx>\n";

    @Test
    public void myRouteBookIsListedLikedAndRead() throws Exception {
        AccountRepository.get().register("routes@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("routes@example.com", "secret-1").toBlocking().first().isSuccess());
        MultipartBody gpx = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", UUID.randomUUID().toString())
                .addFormDataPart("title", "River path")
                .addFormDataPart("desc", "")
                .addFormDataPart("gpx_file", "river.gpx", RequestBody.create(
                        GPX.getBytes(StandardCharsets.UTF_8), MediaType.parse("application/xml")))
                .build();
        GenericResponse<RouteBook> created = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RouteBookBuildRepository.Companion.getInstance().createFromGPX(gpx, continuation));
        assertTrue(created.isSuccess());

        RouteBookViewModel viewModel = new RouteBookViewModel(RuntimeEnvironment.getApplication());
        viewModel.fetchByMeList(20, 0);
        awaitOnMain(() -> viewModel.getBymeLiveData().getValue() != null);
        RouteBook mine = viewModel.getBymeLiveData().getValue().get(0);
        assertEquals("River path", mine.getTitle());

        viewModel.requestLikeRouteBook(mine.getServerId());
        awaitOnMain(() -> viewModel.getSetLikeLiveData().getValue() != null);
        viewModel.fetchLikeList(20, 0);
        awaitOnMain(() -> viewModel.getLikeLiveData().getValue() != null);
        assertEquals(1, viewModel.getLikeLiveData().getValue().size());
        assertEquals(mine.getServerId(), viewModel.getLikeLiveData().getValue().get(0).getServerId());

        viewModel.fetchDetail(mine.getServerId());
        awaitOnMain(() -> viewModel.getDetailLiveData().getValue() != null);
        assertEquals("River path", viewModel.getDetailLiveData().getValue().getTitle());
        assertTrue(viewModel.getDetailLiveData().getValue().getStared());
    }

    static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
