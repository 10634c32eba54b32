/*
 * Stand-in for the shop's servers: the in-memory state of the stand-in server. It is seeded from the
 * one data file /shop-data.json (stubs/server/data), whose top-level keys are tables of records
 * (stores, categories, goods, adverts, floors, users, carts, green_cards, ...). Records are Gson
 * JsonObjects; a table that the file lacks starts empty. Image fields hold paths on the stand-in
 * ("/img/x.png"), made full with ShopServer.image(path).
 *
 * The server calls handlers while holding this object's lock; the methods below take it too, so
 * tests may call them while the app runs.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    private Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(entry.getKey(), rows);
        }
    }

    /** Reads /shop-data.json from the class path. */
    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/shop-data.json");
        if (in == null) {
            throw new IllegalStateException("/shop-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read /shop-data.json", e);
        }
    }

    /** Back to the seed data: each test starts from it. */
    public synchronized void reset() {
        tables.clear();
        tables.putAll(load().tables);
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The row whose field, read as text, equals value; null when none. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (text(row, field).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field, read as text, equals value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (text(row, field).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The user named by the app's "user_id#token" form, when the token is the one issued to that
     * user; null otherwise.
     */
    public synchronized JsonObject user(String auth) {
        if (auth == null) {
            return null;
        }
        int hash = auth.indexOf('#');
        if (hash < 0) {
            return null;
        }
        JsonObject user = find("users", "id", auth.substring(0, hash));
        String token = auth.substring(hash + 1);
        if (user == null || token.isEmpty() || !token.equals(text(user, "token"))) {
            return null;
        }
        return user;
    }

    /** Issues a new token to the user (what a login does); null when there is no such user. */
    public synchronized String signIn(String userId) {
        JsonObject user = find("users", "id", userId);
        if (user == null) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** The field as text; "" when missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The field as a number; 0 when missing, null or empty. */
    public static double number(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    public static int integer(JsonObject row, String field) {
        return (int) number(row, field);
    }

    public static boolean flag(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** Money as the shop writes it: two decimals. */
    public static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
