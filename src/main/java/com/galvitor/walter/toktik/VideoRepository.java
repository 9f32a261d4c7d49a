/*
 * Parses the bundled videos.json array into Video objects, reading movUrl and visitUrl from each
 * entry in order; any read or parse error is rethrown unchecked.
 */
package com.galvitor.walter.toktik;

import com.galvitor.walter.App;
import com.galvitor.walter.entity.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The feed's videos, from the list shipped in assets/videos.json.
 */
public class VideoRepository {

    public static List<Video> getVideos() {
        List<Video> videos = new ArrayList<>();
        try (InputStream in = App.getContext().getAssets().open("videos.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                videos.add(new Video(item.getString("movUrl"), item.getString("visitUrl")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad assets/videos.json", e);
        }
        return videos;
    }
}
