/*
 * Stand-in for the app's backend: loads its seed data, stubserver/seed.json, from the class path.
 * Seeded registered user: mobile 13800000000, password 123456 (userId 10001).
 * Any other phone gets an SMS code (printed to System.out) and is registered at its first code login.
 */
package com.velteno.auntservice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads seed.json as UTF-8 in 8 KB chunks, replaces every "{base}" with the given URL, and parses
 * the text with Gson. It then rewrites each course's compact chapters array in place. A missing
 * resource throws IllegalStateException, and a read error is wrapped in UncheckedIOException.
 */
final class Seed {

    private Seed() {
    }

    /** The seed with "{base}" replaced by the server's /hms/ URL and the chapters expanded. */
    static JsonObject load(String base) {
        try (InputStream in = Seed.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            for (JsonElement c : seed.getAsJsonArray("courses")) {
                expandChapters(c.getAsJsonObject(), base);
            }
            return seed;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** [groupName, [planName, seconds, trialable], ...] into CourseCatalogueBean / CourseChapterBean shapes. */
    private static void expandChapters(JsonObject course, String base) {
        String courseId = course.get("courseId").getAsString();
        JsonArray groups = new JsonArray();
        JsonArray src = course.getAsJsonArray("chapters");
        for (int g = 0; g < src.size(); g++) {
            JsonArray group = src.get(g).getAsJsonArray();
            JsonArray plans = new JsonArray();
            for (int p = 1; p < group.size(); p++) {
                JsonArray planEntry = group.get(p).getAsJsonArray();
                String planId = courseId + "-" + (g + 1) + "-" + p;
                JsonObject plan = new JsonObject();
                plan.addProperty("coursePlanId", planId);
                plan.addProperty("coursePlanName", planEntry.get(0).getAsString());
                plan.addProperty("sort", p);
                plan.addProperty("trialable", planEntry.get(2).getAsInt());
                plan.addProperty("duration", planEntry.get(1).getAsInt());
                plan.addProperty("videoUrl", base + "files/video/" + planId + ".mp4");
                plan.addProperty("createTime", course.get("createTime").getAsString());
                plan.addProperty("courseId", courseId);
                plans.add(plan);
            }
            JsonObject out = new JsonObject();
            out.addProperty("groupName", group.get(0).getAsString());
            out.addProperty("groupSort", g + 1);
            out.add("coursePlanList", plans);
            groups.add(out);
        }
        course.add("chapters", groups);
    }
}
