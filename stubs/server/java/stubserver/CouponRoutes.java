/*
 * Stand-in for the shop's servers: the coupon area of the stand-in server (my coupons).
 *
 * The table "coupons" holds one row per coupon a user holds:
 *     id                   number, unique
 *     user_id              the holder's user id
 *     coupon_name          text
 *     coupon_amount        number, the money it takes off
 *     coupon_order_amount  number, the least order total it needs (0: no least total)
 *     coupon_begin_time    "yyyy-MM-dd HH:mm:ss"
 *     coupon_end_time      "yyyy-MM-dd HH:mm:ss"; a coupon whose end time has passed is expired
 *     coupon_type          0 whole shop, 1 one store
 *     store_id             the store of a coupon_type 1 coupon (its name comes from "stores")
 *     status               0 unused, 1 used (a checkout that spends a coupon sets 1)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntitysBean<DiscountBean>: one page of the user's coupons of a kind, by id.
        // type 1 all, 2 unused, 3 used, 4 expired; user_id is the bare id; currentPage from 1.
        s.route("coupon/getMyCoupon", r -> {
            String type = r.param("type", "1");
            int page = Math.max(1, Integer.parseInt(r.param("currentPage", "1")));
            int size = Math.max(1, Integer.parseInt(r.param("size", "10")));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject coupon : store.where("coupons", "user_id", r.param("user_id", ""))) {
                boolean used = Store.integer(coupon, "status") == 1;
                boolean expired = expired(coupon);
                if (type.equals("1")
                        || type.equals("2") && !used && !expired
                        || type.equals("3") && used
                        || type.equals("4") && !used && expired) {
                    chosen.add(coupon);
                }
            }
            chosen.sort((a, b) -> Double.compare(Store.number(a, "id"), Store.number(b, "id")));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
                JsonObject coupon = chosen.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("coupon_amount", Store.money(Store.number(coupon, "coupon_amount")));
                item.addProperty("coupon_order_amount", Store.number(coupon, "coupon_order_amount"));
                item.addProperty("coupon_name", Store.text(coupon, "coupon_name"));
                item.addProperty("coupon_begin_time", Store.text(coupon, "coupon_begin_time"));
                item.addProperty("coupon_end_time", Store.text(coupon, "coupon_end_time"));
                item.addProperty("overdue", expired(coupon) ? 1 : 0);
                item.addProperty("status", Store.integer(coupon, "status"));
                item.addProperty("coupon_type", Store.integer(coupon, "coupon_type"));
                JsonObject shop = store.find("stores", "id", Store.text(coupon, "store_id"));
                item.addProperty("store_name", shop == null ? "" : Store.text(shop, "store_name"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });
    }

    /** Whether the coupon's end time has passed. */
    static boolean expired(JsonObject coupon) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            return format.parse(Store.text(coupon, "coupon_end_time")).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
