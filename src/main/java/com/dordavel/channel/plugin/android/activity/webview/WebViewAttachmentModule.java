/*
 * Links the WebView's file chooser to a system content picker. getIntentChooser stores the page's
 * callback and builds an ACTION_GET_CONTENT intent. handleResult later delivers the picked Uri, or
 * null, and clears the callback, so at most one request is pending at a time.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import com.dordavel.com.annimon.stream.Stream;

public class WebViewAttachmentModule {

    private ValueCallback<Uri[]> filePathCallback;

    private String[] getMimeTypesFromAcceptTypes(final String[] acceptTypes) {
        String[] mimeTypes = Stream.of(acceptTypes)
            .map(WebViewAttachmentModule::toMimeType)
            .filter(WebViewAttachmentModule::isNonEmpty)
            .toArray(WebViewAttachmentModule::createStringArray);

        if (mimeTypes.length != 0) return mimeTypes;

        return new String[]{"*/*"};
    }

    private static String toMimeType(String mimeType) {
        return mimeType.startsWith(".") ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType.substring(1)) : mimeType;
    }

    private static boolean isNonEmpty(String mimeType) {
        return mimeType != null && !mimeType.isEmpty();
    }

    private static String[] createStringArray(int length) {
        return new String[length];
    }

    public Intent getIntentChooser(ValueCallback<Uri[]> filePathCallback, String[] acceptTypes) {
        // A replaced request is answered with null first, so the earlier page callback is never
        // left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;

        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, getMimeTypesFromAcceptTypes(acceptTypes));
    }


    public void handleResult(int requestCode, int resultCode, Intent data) {
        Uri result = (data != null ? data.getData() : null);

        if (filePathCallback != null) {
            // Only request code 4000 with RESULT_OK and a data Uri delivers a file, as a
            // one-element array. Anything else answers null.
            if (requestCode == 4000 && resultCode == Activity.RESULT_OK && result != null) {
                filePathCallback.onReceiveValue(new Uri[] {result});

            } else {
                filePathCallback.onReceiveValue(null);
            }
            // Cleared so that later, unrelated activity results do not call it again.
            filePathCallback = null;
        }
    }

}
