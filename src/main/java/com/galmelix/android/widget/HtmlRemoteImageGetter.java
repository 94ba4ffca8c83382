/*
 * Supplies images for Html.fromHtml text by returning a placeholder drawable straight away and
 * filling it from the network on a background task. Relative sources are resolved against the
 * optional base URL. When the download finishes, the placeholder gets the real drawable, the
 * container is invalidated, and its text is set again so the image appears. The container must be
 * an HtmlTextView, because the finished task casts it to one.
 */
package com.galmelix.android.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.galmelix.android.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlRemoteImageGetter implements Html.ImageGetter {

    /**
     * Null when no base URL was given; sources are then used as absolute URLs.
     */
    URI baseUri;
    View container;

    public HtmlRemoteImageGetter(View container, String baseUrl) {
        this.container = container;
        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html calls this once per image, so each image gets its own placeholder and its own task.
        UrlDrawable urlDrawable = new UrlDrawable();
        ImageGetterAsyncTask getterTask = new ImageGetterAsyncTask(urlDrawable, this);
        getterTask.execute(source);
        return urlDrawable;
    }

    /**
     * Placeholder returned to Html; it draws nothing until the task stores the downloaded drawable
     * in its field.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Static inner {@link AsyncTask} that keeps a {@link WeakReference} to the {@link UrlDrawable}
     * and {@link HtmlRemoteImageGetter}.
     * <p/>
     * This way, if the AsyncTask has a longer life span than the UrlDrawable,
     * we won't leak the UrlDrawable or the HtmlRemoteImageGetter.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlRemoteImageGetter> imageGetterReference;
        private String source;

        public ImageGetterAsyncTask(UrlDrawable d, HtmlRemoteImageGetter imageGetter) {
            this.drawableReference = new WeakReference<UrlDrawable>(d);
            this.imageGetterReference = new WeakReference<HtmlRemoteImageGetter>(imageGetter);
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Kept in the field so the null-result warning can name the failed source.
            source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result == null) {
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
            } else {
            // change the reference of the current drawable to the result from the HTTP call
            // redraw the image by invalidating the container
                UrlDrawable urlDrawable = drawableReference.get();
                if (urlDrawable != null) {
                    // The placeholder is given a square of screen width on both sides, for example
                    // 1080 by 1080, the same bounds as the fetched drawable.
                    urlDrawable.setBounds(0, 0, Constants.screenWidth, Constants.screenWidth);
                    urlDrawable.drawable = result;

                    HtmlRemoteImageGetter imageGetter = imageGetterReference.get();
                    if (imageGetter != null) {
                        imageGetter.container.invalidate();
                      ((HtmlTextView) imageGetter.container).setText(((HtmlTextView) imageGetter.container).getText());
                    }
                }
            }

        }

        /***
         * Get the Drawable from URL
         *
         * @param urlString url
         * @return Drawable
         */
        public Drawable fetchDrawable(String urlString) {
            Drawable drawable = null;
            try {
                // Any failure while fetching or decoding, including a getter that has already been
                // collected, lands in the catch and gives null, which onPostExecute logs.
                drawable = Drawable.createFromStream(fetch(urlString), "src");
                drawable.setBounds(0, 0, Constants.screenWidth, Constants.screenWidth);
            } catch (Exception e) {
                return null;
            }
            return drawable;

        }

        private InputStream fetch(String urlString) throws IOException {
            HtmlRemoteImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return null;
            }
            URL url;
            if (imageGetter.baseUri != null) {
                // A relative source such as "img/a.png" is resolved against the base URI; an
                // absolute source stays as it is.
                url = imageGetter.baseUri.resolve(urlString).toURL();
            } else {
                url = URI.create(urlString).toURL();
            }
            // getContent on an HTTP URL gives an InputStream, so the cast holds for http and https
            // sources.
            return (InputStream) url.getContent();
        }
    }
}
