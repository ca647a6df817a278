// Stand-in for the Firebase Remote Config server.
package com.zennovo.hair.clipper.ui.activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the parameters of a JSON document that stands for the owner's console, in the shape of
 * the console's template: {"parameters": {"key": {"defaultValue": {"value": "..."}}}}. The system
 * property remote_config.document names the document's URL (file: or http:); it is read at each
 * fetch. With no document set, every fetch fails as an unreachable server would.
 */
public class RemoteConfigServer {
    public static final String DOCUMENT_PROPERTY = "remote_config.document";

    /** The served values by key. */
    public JSONObject fetchParameters() throws IOException, JSONException {
        String url = System.getProperty(DOCUMENT_PROPERTY);
        if (url == null) {
            throw new IOException("No remote-config document: set " + DOCUMENT_PROPERTY);
        }
        JSONObject parameters;
        try (InputStream in = URI.create(url).toURL().openStream()) {
            parameters = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("parameters");
        }
        JSONObject served = new JSONObject();
        for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
            String key = keys.next();
            served.put(key, parameters.getJSONObject(key).getJSONObject("defaultValue").getString("value"));
        }
        return served;
    }
}
