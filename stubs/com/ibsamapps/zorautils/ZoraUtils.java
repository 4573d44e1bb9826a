// Replacement for the ZoraUtils helper library, which no registry here serves: only what the app calls.
package com.ibsamapps.zorautils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ZoraUtils {
    /** The named asset's text, or null when it cannot be read. */
    public static String readJsonFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
