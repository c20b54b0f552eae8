/*
 * Fetches a URL with HttpURLConnection and reads the whole body into memory in 8 KB chunks. It
 * decodes the body as UTF-8 and parses it as a JSON array. Any failure along the way becomes the
 * one-element array ["nointernet"].
 */
package com.ixteno.lbvphoy;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a JSON array. A failed connection or read gives the array ["nointernet"], the marker
 * that GamesAsync and Posicion test for.
 */
public class JsonParserArray {

    public JSONArray getJSONFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream is = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = is.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // A body that is a JSON object rather than an array throws here, so it also yields
                // the marker.
                return new JSONArray(body.toString("UTF-8"));
            } finally {
                // Runs before the parsed array is returned, and before an exception reaches the
                // catch.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Covers connection errors, HTTP error statuses (getInputStream throws for those) and
            // bad JSON alike.
            return new JSONArray().put("nointernet");
        }
    }
}
