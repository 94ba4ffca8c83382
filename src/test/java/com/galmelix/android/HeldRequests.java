package com.galmelix.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmelix.android.async_http.AsyncHttpClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Holds the app's one request thread, so the requests made meanwhile stay unanswered, as on a
 * slow network; closing lets them run and hands their answers to the main looper.
 */
public final class HeldRequests implements AutoCloseable {
    private final ExecutorService thread = new AsyncHttpClient().getHttpClient();
    private final CountDownLatch held = new CountDownLatch(1);

    public HeldRequests() {
        thread.execute(() -> {
            try {
                held.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    @Override
    public void close() {
        held.countDown();
        Future<?> answered = thread.submit(() -> { });
        AppTest.waitFor("the held requests' answers", answered::isDone);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
