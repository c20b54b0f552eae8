/*
 * Stand-in for Parse's ParseInstallation: one instance per process, kept as JSON in the file
 * parse_installation.json of the app's files dir, so it lasts across starts. A save writes the file,
 * a fetch reads it back.
 */
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ParseInstallation extends ParseObject {
    static ParseInstallation current;

    public static synchronized ParseInstallation getCurrentInstallation() {
        if (current == null) {
            current = new ParseInstallation();
            current.reload();
        }
        return current;
    }

    private static File file() {
        return new File(Parse.context.getFilesDir(), "parse_installation.json");
    }

    @Override
    synchronized void save() {
        try {
            Files.write(file().toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    synchronized void reload() {
        File file = file();
        try {
            data = file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONObject();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
