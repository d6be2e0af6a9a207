/*
 * Base for the tests. Each test gets a fresh backend and a Robolectric activity, starts the SDK
 * with a config pointing at that backend, and reads task answers by running the main looper. start
 * and agree are kept separate because the vivo SDKs are only set up on agreement; startAndAgree
 * does both. answer, value and error all go through waitFor, which idles the looper until a
 * condition holds or ten seconds pass.
 */
package com.dc.angry.test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.backend.BackendStandIn;
import com.dc.angry.base.global.ServiceManager;
import com.dc.angry.base.task.ITask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the SDK as a game does, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected BackendStandIn backend;
    protected Activity activity;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendStandIn();
        // setup runs the activity through create, start and resume, so it can host dialogs and
        // views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    protected void start(String appId, String mediaId) {
        // The inner gateway is the backend's base URL, and the pay notify URL is built from it.
        // Product amounts are decimal strings, and an empty mediaId makes ad loads fail, as
        // VivoAdServiceTest checks.
        ServiceManager.init(activity, "{\"inner\":{\"app_key\":\"key-1\",\"gateway\":\"" + backend.baseUrl() + "\"},"
                + "\"plugin_lp_vivo\":{\"appId\":\"" + appId + "\",\"appKey\":\"secret\",\"cpId\":\"cp-1\","
                + "\"product_map\":{\"gems\":{\"name\":\"60 gems\",\"amount\":\"6\",\"currency\":\"CNY\"},"
                + "\"coins\":{\"name\":\"21 coins\",\"amount\":\"2.1\",\"currency\":\"CNY\"}}},"
                + "\"plugin_ad_vivo\":{\"mediaId\":\"" + mediaId + "\"}}");
    }

    protected void startAndAgree() {
        start("app-1", "media-1");
        agree();
    }

    protected static void agree() {
        // Emits the agreement on the lifecycle; the SDK waits for this before passing ids to the
        // vivo SDKs.
        ServiceManager.get(IAndroidService.class, "").getLifeCycle().getOnAgreeProtocol().emit(true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the task, idling the main looper, until it answers: its value, or the error it failed
     * with.
     */
    protected static Object answer(ITask<?> task) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // Wrapping the answer in an array keeps a null value distinct from no answer yet.
        task.await(value -> answer.set(new Object[]{value}), error -> answer.set(new Object[]{error}));
        waitFor(() -> answer.get() != null);
        return answer.get()[0];
    }

    @SuppressWarnings("unchecked")
    protected static <T> T value(ITask<T> task) {
        Object answer = answer(task);
        if (answer instanceof Throwable) {
            throw new AssertionError("task failed", (Throwable) answer);
        }
        return (T) answer;
    }

    protected static Throwable error(ITask<?> task) {
        Object answer = answer(task);
        assertTrue("expected a failure, got " + answer, answer instanceof Throwable);
        return (Throwable) answer;
    }

    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        // Sleeping between idles gives work on other threads, such as backend requests, time to
        // finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
