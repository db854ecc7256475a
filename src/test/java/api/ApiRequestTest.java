package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.model.ApiResponse;
import app.model.AppSettings;
import app.model.RequestParams;
import app.video.ApiConstants;

import backend.TestBackend;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The network layer against the running stand-in server: ApiClient's service and ApiRequest's
 * delivery to the ResultCallback (success, server error and failed call).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    private Activity activity;

    /**
     * Starting the server once per class sets the system properties before ApiConstants or
     * HeaderInterceptor read them.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        // Hawk must be initialised before any SpUtils call, and deleteAll removes a token or
        // cookie a previous test stored.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
        // A real set-up activity is passed to every call; the third test finds a dialog on it
        // afterwards.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until done says so, waiting for the background calls (bounded). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Waiting is bounded at 15 s so a lost callback fails the test instead of hanging it.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling the main looper runs callbacks that were posted back to the main thread;
            // without this, done would never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * Keeps the last request id and whichever of response or error arrived; done turns true on the
     * first delivery.
     */
    private static class Captured<T> implements ResultCallback<T> {
        int id;
        ApiResponse<T> response;
        String error;

        @Override
        public void onResponse(int requestId, ApiResponse<T> response) {
            this.id = requestId;
            this.response = response;
        }

        @Override
        public void onError(int requestId, String errorMsg) {
            this.id = requestId;
            this.error = errorMsg;
        }

        boolean done() {
            return response != null || error != null;
        }
    }

    @Test
    public void appInfoReachesTheCallbackWithItsRequestId() throws Exception {
        Captured<AppSettings> callback = new Captured<>();
        ApiRequest.execute(activity, false, ApiClient.getService().getAppInfo(), callback, 7);
        await(callback::done);
        assertNull(callback.error);
        assertEquals(7, callback.id);
        assertEquals(ApiConstants.BASE_URL + "page/privacy_policy", callback.response.getData().getPrivacy_policy());
    }

    @Test
    public void serverErrorReachesTheCallbackAsItsMessage() throws Exception {
        RequestParams params = new RequestParams();
        params.addParams("mobile", "123");
        params.addParams("code", "5");
        Captured<Object> callback = new Captured<>();
        ApiRequest.execute(activity, false, ApiClient.getService().sendSms(params.getBody()), callback, 3);
        await(callback::done);
        assertEquals(3, callback.id);
        assertEquals("Invalid mobile number", callback.error);
    }

    @Test
    public void failedCallReachesTheCallbackWithAMessage() throws Exception {
        Captured<Object> callback = new Captured<>();
        // An already-failed Observable skips the network. The exception's message becomes the
        // error text, and the dialog shown for this call must be closed again.
        ApiRequest.execute(activity, true, Observable.<ApiResponse<Object>>error(new IOException("connection reset")), callback, 1);
        await(callback::done);
        assertEquals("connection reset", callback.error);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
