/*
 * Stand-in for the shop's servers: the merchant ("factory") area of the stand-in server, the API
 * behind RetrofitManager2 (JSON bodies, answers with a text "code", "0000" for success) and the
 * merchant upload URLs (mer/upload?merId=&picType=, goods/uploadImg?isMain=, multipart "file").
 *
 * Tables:
 * - "merchants": id, phone, password (md5 as the app sends it), customer_id (given at settle-in),
 *   verifyStatus (0 pending, 1 passed, 2 rejected), name (the person in charge) and merInfo: null
 *   until the settle-in form is sent, then the form's fields with authenticationStatus and
 *   certificateStatus (0 not yet, 1 done) and url (the authentication page).
 * - "mer_captchas": mobile, templateId (2 register, 3 password), code. The stand-in sends no SMS:
 *   the code is kept here for tests to read and never returned to the app.
 * - "mer_pics": id, merId, picType (0 licence, 1 quality report, 2/3 legal person's ID card,
 *   4/5 agent's ID card, 6 authorisation, 7 trademark, 8 seal), isMain (goods pictures), path,
 *   and for uploads the file itself (contentType, data in base64), served at /merpic/{id}.
 * - "mer_classes": id, className (the settle-in and goods categories).
 * - "mer_goods": id, merId, goodsName, goodsNum, goodsBrief, goodsDescription, goodsSn, classId,
 *   status (0 being entered, 1 approved, 2 rejected), isShelves, addTime, mainPicId, picIds.
 * - "mer_addresses": merId, merName, mobile, address.
 * - "mer_seals": merId, pic_id, picUrl, customer_id, seal_name (one seal per merchant).
 * - "mer_contracts": id, merId, contract_name, create_tm, sponsor, sign_state (1 to sign, 2/3 signed).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class MerchantRoutes {

    private static final Random RANDOM = new Random();

    /** The settle-in form's fields, kept in merInfo as sent. */
    private static final String[] FORM = {"merName", "credit_no", "email", "address", "trademarkType",
            "classId", "className", "isLegal", "legal_name", "legal_id", "legal_mobile", "agent_name",
            "agent_id", "agent_mobile", "bank_name", "bank_id", "subbranch_name", "businessOperation"};

    private MerchantRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // VerificationCodeBean: a new 6-digit code for the phone and template (kept, not sent back).
        s.route("sendcaptcha", r -> {
            String mobile = field(r, "mobile");
            String template = field(r, "templateId");
            if (mobile.isEmpty()) {
                return answer("1001", "请输入手机号码");
            }
            store.table("mer_captchas").removeIf(c -> Store.text(c, "mobile").equals(mobile)
                    && Store.text(c, "templateId").equals(template));
            JsonObject captcha = new JsonObject();
            captcha.addProperty("mobile", mobile);
            captcha.addProperty("templateId", template);
            captcha.addProperty("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
            store.table("mer_captchas").add(captcha);
            return answer("0000", "发送成功");
        });

        // FactoryRegBean: a new merchant for a phone not yet registered, with the code of template 2.
        s.route("reg", r -> {
            String phone = field(r, "phone");
            if (store.find("merchants", "phone", phone) != null) {
                return answer("1002", "该手机号已注册");
            }
            if (!useCaptcha(store, phone, "2", field(r, "captcha"))) {
                return answer("1003", "验证码错误");
            }
            JsonObject mer = new JsonObject();
            mer.addProperty("id", nextId(store, "merchants"));
            mer.addProperty("phone", phone);
            mer.addProperty("password", field(r, "password"));
            mer.addProperty("customer_id", "");
            mer.addProperty("verifyStatus", 0);
            mer.addProperty("name", "");
            mer.add("merInfo", JsonNull.INSTANCE);
            store.table("merchants").add(mer);
            return answer("0000", "注册成功");
        });

        // LoginSuccessBean: mer is the merchant whose phone and password match.
        s.route("login", r -> {
            JsonObject mer = store.find("merchants", "phone", field(r, "phone"));
            if (mer == null || !Store.text(mer, "password").equals(field(r, "password"))) {
                return answer("1004", "账号或密码错误");
            }
            JsonObject answer = answer("0000", "登录成功");
            answer.add("mer", merchant(mer));
            return answer;
        });

        // MerInfoByIdBean and FactoryInformationBean: data.mer is the merchant of that id.
        s.route("getMer", r -> {
            JsonObject mer = store.find("merchants", "id", field(r, "id"));
            if (mer == null) {
                return answer("1005", "商户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("mer", merchant(mer));
            JsonObject answer = answer("0000", "成功");
            answer.add("data", data);
            return answer;
        });

        // VerificationCodeBean: the password of the phone's merchant, with the code of template 3.
        s.route("forgotPwd", r -> {
            String phone = field(r, "phone");
            JsonObject mer = store.find("merchants", "phone", phone);
            if (mer == null) {
                return answer("1005", "该手机号未注册");
            }
            if (!useCaptcha(store, phone, "3", field(r, "code"))) {
                return answer("1003", "验证码错误");
            }
            mer.addProperty("password", field(r, "newPwd"));
            return answer("0000", "修改成功");
        });

        // VerificationCodeBean: a new password when the old one (pwd) is right.
        s.route("updatePwd", r -> {
            JsonObject mer = store.find("merchants", "id", field(r, "id"));
            if (mer == null || !Store.text(mer, "password").equals(field(r, "pwd"))) {
                return answer("1004", "原密码错误");
            }
            mer.addProperty("password", field(r, "newPwd"));
            return answer("0000", "修改成功");
        });

        // ImgUploadBean: data.merPicInfo is the stored picture of the merchant.
        s.route("mer/upload", r -> {
            JsonObject mer = store.find("merchants", "id", r.param("merId", ""));
            if (mer == null || r.files.isEmpty()) {
                return answer("1005", "上传失败");
            }
            JsonObject pic = picture(s, store, r.files.get(0));
            pic.addProperty("merId", Store.integer(mer, "id"));
            pic.addProperty("picType", Integer.parseInt(r.param("picType", "0")));
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.integer(pic, "id"));
            info.addProperty("merId", Store.integer(pic, "merId"));
            info.addProperty("picType", Store.integer(pic, "picType"));
            info.addProperty("picUrl", s.image(Store.text(pic, "path")));
            JsonObject data = new JsonObject();
            data.add("merPicInfo", info);
            JsonObject answer = answer("0000", "上传成功");
            answer.add("data", data);
            return answer;
        });

        // FactoryGoodImgUpBean: data.sussList holds the stored goods picture.
        s.route("goods/uploadImg", r -> {
            if (r.files.isEmpty()) {
                return answer("1005", "上传失败");
            }
            JsonObject pic = picture(s, store, r.files.get(0));
            pic.addProperty("isMain", Integer.parseInt(r.param("isMain", "0")));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.integer(pic, "id"));
            item.addProperty("picUrl", s.image(Store.text(pic, "path")));
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject data = new JsonObject();
            data.add("sussList", list);
            JsonObject answer = answer("0000", "上传成功");
            answer.add("data", data);
            return answer;
        });

        // An uploaded picture as it was sent.
        s.route("merpic/*", r -> {
            JsonObject pic = store.find("mer_pics", "id", r.path.substring("merpic/".length()));
            if (pic == null || !pic.has("data")) {
                return answer("1007", "图片不存在");
            }
            return new ShopServer.Raw(Store.text(pic, "contentType"),
                    Base64.getDecoder().decode(Store.text(pic, "data")));
        });

        // VerificationCodeBean: the picture is gone.
        s.route("mer/delete", r -> {
            boolean removed = store.table("mer_pics").removeIf(p -> Store.text(p, "id").equals(field(r, "id")));
            return removed ? answer("0000", "删除成功") : answer("1007", "图片不存在");
        });

        // FactoryIMGBean: the merchant's pictures of the type asked (every type when none), oldest first.
        s.route("getMerPic", r -> {
            String picType = field(r, "picType");
            JsonArray list = new JsonArray();
            for (JsonObject pic : store.where("mer_pics", "merId", field(r, "merId"))) {
                if (!picType.isEmpty() && !Store.text(pic, "picType").equals(picType)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(pic, "id"));
                item.addProperty("picType", Store.integer(pic, "picType"));
                item.addProperty("picUrl", s.image(Store.text(pic, "path")));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject answer = answer("0000", "成功");
            answer.add("data", data);
            return answer;
        });

        // ClassListBean: the categories a merchant settles in and files goods under.
        s.route("classlist", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.table("mer_classes")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(c, "id"));
                item.addProperty("className", Store.text(c, "className"));
                list.add(item);
            }
            JsonObject answer = answer("0000", "成功");
            answer.add("list", list);
            return answer;
        });

        // FactoryAddMerInfoBean: the settle-in form is kept; the merchant waits for review and for
        // its authentication (data.url is the page).
        s.route("addMerInfo", r -> {
            JsonObject mer = store.find("merchants", "id", field(r, "merId"));
            if (mer == null) {
                return answer("1005", "商户不存在");
            }
            JsonObject info = new JsonObject();
            for (String name : FORM) {
                info.addProperty(name, field(r, name));
            }
            info.addProperty("trademarkType", Integer.parseInt(field(r, "trademarkType")));
            info.addProperty("classId", Integer.parseInt(field(r, "classId")));
            info.addProperty("isLegal", Integer.parseInt(field(r, "isLegal")));
            info.addProperty("authenticationStatus", 0);
            info.addProperty("certificateStatus", 0);
            info.addProperty("authenticationRound", 1);
            info.addProperty("url", authenticationPage(s, mer, 1));
            mer.add("merInfo", info);
            mer.addProperty("verifyStatus", 0);
            mer.addProperty("name", field(r, "isLegal").equals("1") ? field(r, "legal_name") : field(r, "agent_name"));
            if (Store.text(mer, "customer_id").isEmpty()) {
                mer.addProperty("customer_id", "CUS" + Store.text(mer, "id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", Store.text(info, "url"));
            JsonObject answer = answer("0000", "提交成功");
            answer.add("data", data);
            return answer;
        });

        // VerificationCodeBean: a new authentication page for a merchant that has settled in.
        s.route("find-authentication", r -> {
            JsonObject mer = store.find("merchants", "id", field(r, "merId"));
            if (mer == null || !mer.get("merInfo").isJsonObject()) {
                return answer("1005", "请先完善入驻信息");
            }
            JsonObject info = mer.getAsJsonObject("merInfo");
            int round = Store.integer(info, "authenticationRound") + 1;
            info.addProperty("authenticationRound", round);
            info.addProperty("url", authenticationPage(s, mer, round));
            return answer("0000", "成功");
        });

        // The authentication page (the e-sign service's own page; under test nothing renders it).
        s.route("mer/authentication", r -> new ShopServer.Raw("text/html; charset=utf-8",
                ("<html><body>商户" + r.param("merId", "") + "实名认证</body></html>").getBytes(StandardCharsets.UTF_8)));

        // FactoryGoodsBan: one page of the merchant's goods, newest first.
        s.route("goods/query", r -> {
            List<JsonObject> goods = new ArrayList<>(store.where("mer_goods", "merId", field(r, "merId")));
            goods.sort((a, b) -> Store.integer(b, "id") - Store.integer(a, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, field(r, "pageNum"), field(r, "pageSize"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(g, "id"));
                item.addProperty("goodsName", Store.text(g, "goodsName"));
                item.addProperty("addTime", Store.text(g, "addTime"));
                item.addProperty("status", Store.integer(g, "status"));
                item.add("merGoodsMainPic", pictureUrl(s, store, Store.text(g, "mainPicId")));
                list.add(item);
            }
            JsonObject answer = answer("0000", "成功");
            answer.add("list", list);
            return answer;
        });

        // FactoryGoodDetailBean: the good with its main picture and the others in order.
        s.route("goods/details", r -> {
            JsonObject g = store.find("mer_goods", "id", field(r, "id"));
            if (g == null) {
                return answer("1007", "商品不存在");
            }
            JsonObject details = new JsonObject();
            details.addProperty("goodsName", Store.text(g, "goodsName"));
            details.addProperty("goodsNum", Store.integer(g, "goodsNum"));
            details.addProperty("goodsBrief", Store.text(g, "goodsBrief"));
            details.addProperty("goodsDescription", Store.text(g, "goodsDescription"));
            details.addProperty("classId", Store.integer(g, "classId"));
            details.addProperty("isShelves", Store.integer(g, "isShelves"));
            details.add("merGoodsMainPic", pictureUrl(s, store, Store.text(g, "mainPicId")));
            JsonArray pics = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("picIds")) {
                pics.add(pictureUrl(s, store, id.getAsString()));
            }
            details.add("merGoodsPicList", pics);
            JsonObject answer = answer("0000", "成功");
            answer.add("details", details);
            return answer;
        });

        // VerificationCodeBean: a new good of the merchant, being entered until reviewed; the
        // other pictures come as "12,13," (empty pieces ignored).
        s.route("goods/add", r -> {
            JsonObject mer = store.find("merchants", "id", field(r, "merId"));
            if (mer == null || store.find("mer_pics", "id", field(r, "mainPicId")) == null) {
                return answer("1005", "提交失败");
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId(store, "mer_goods"));
            g.addProperty("merId", Store.integer(mer, "id"));
            g.addProperty("goodsName", field(r, "goodsName"));
            g.addProperty("goodsNum", Integer.parseInt(field(r, "goodsNum")));
            g.addProperty("goodsBrief", field(r, "goodsBrief"));
            g.addProperty("goodsDescription", field(r, "goodsDescription"));
            g.addProperty("goodsSn", field(r, "goodsSn"));
            g.addProperty("classId", Integer.parseInt(field(r, "classId")));
            g.addProperty("status", 0);
            g.addProperty("isShelves", 0);
            g.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            g.addProperty("mainPicId", Integer.parseInt(field(r, "mainPicId")));
            JsonArray picIds = new JsonArray();
            for (String id : field(r, "merGoodsPicIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    picIds.add(Integer.parseInt(id.trim()));
                }
            }
            g.add("picIds", picIds);
            store.table("mer_goods").add(g);
            return answer("0000", "提交成功");
        });

        // VerificationCodeBean: the good goes on the shelf / off the shelf.
        s.route("goods/shelves", r -> shelve(store, field(r, "id"), 1));
        s.route("goods/putdown", r -> shelve(store, field(r, "id"), 0));

        // FindAdressBean: the merchant's address (merId in the query), "1006" when there is none.
        s.route("merAddress/findMerAddress", r -> {
            JsonObject address = store.find("mer_addresses", "merId", field(r, "merId"));
            if (address == null) {
                return answer("1006", "暂无地址");
            }
            JsonObject answer = answer("0000", "成功");
            answer.add("data", address(address));
            return answer;
        });

        // AddAdressBean: the merchant's one address, added or changed.
        s.route("merAddress/addModify", r -> {
            String merId = field(r, "merId");
            if (store.find("merchants", "id", merId) == null) {
                return answer("1005", "商户不存在");
            }
            JsonObject address = store.find("mer_addresses", "merId", merId);
            if (address == null) {
                address = new JsonObject();
                address.addProperty("merId", Integer.parseInt(merId));
                store.table("mer_addresses").add(address);
            }
            address.addProperty("merName", field(r, "merName"));
            address.addProperty("mobile", field(r, "mobile"));
            address.addProperty("address", field(r, "address"));
            JsonObject answer = answer("0000", "保存成功");
            answer.add("data", address(address));
            return answer;
        });

        // ChapterListBean: data.merSeal is the merchant's seal; data is null when there is none.
        s.route("seal/queryList", r -> {
            JsonObject seal = store.find("mer_seals", "merId", field(r, "mer_id"));
            JsonObject answer = answer("0000", "成功");
            if (seal == null) {
                answer.add("data", JsonNull.INSTANCE);
                return answer;
            }
            JsonObject merSeal = new JsonObject();
            merSeal.addProperty("seal_name", Store.text(seal, "seal_name"));
            merSeal.addProperty("picUrl", Store.text(seal, "picUrl"));
            JsonObject data = new JsonObject();
            data.add("merSeal", merSeal);
            answer.add("data", data);
            return answer;
        });

        // AddChapterBean: the merchant's seal made from an uploaded seal picture (picType 8).
        s.route("seal/sealUp", r -> {
            String merId = field(r, "merId");
            JsonObject pic = store.find("mer_pics", "id", field(r, "pic_id"));
            if (store.find("merchants", "id", merId) == null || pic == null
                    || !Store.text(pic, "merId").equals(merId) || Store.integer(pic, "picType") != 8) {
                return answer("1007", "印章图片不存在");
            }
            store.table("mer_seals").removeIf(seal -> Store.text(seal, "merId").equals(merId));
            JsonObject seal = new JsonObject();
            seal.addProperty("merId", Integer.parseInt(merId));
            seal.addProperty("pic_id", Store.integer(pic, "id"));
            seal.addProperty("picUrl", field(r, "picUrl"));
            seal.addProperty("customer_id", field(r, "customer_id"));
            seal.addProperty("seal_name", field(r, "seal_name"));
            store.table("mer_seals").add(seal);
            return answer("0000", "添加成功");
        });

        // ContractListBean: one page of the merchant's contracts, newest first.
        s.route("contract/list", r -> {
            List<JsonObject> contracts = new ArrayList<>(store.where("mer_contracts", "merId", field(r, "merId")));
            contracts.sort((a, b) -> Store.integer(b, "id") - Store.integer(a, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(contracts, field(r, "pageNum"), field(r, "pageSize"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(c, "id"));
                item.addProperty("contract_name", Store.text(c, "contract_name"));
                item.addProperty("create_tm", Store.text(c, "create_tm"));
                item.addProperty("sponsor", Store.text(c, "sponsor"));
                item.addProperty("sign_state", Store.integer(c, "sign_state"));
                list.add(item);
            }
            JsonObject answer = answer("0000", "成功");
            answer.add("list", list);
            return answer;
        });

        // ContractSignBean: the signing page of a contract waiting for the merchant's signature.
        s.route("contract/sign", r -> {
            JsonObject c = store.find("mer_contracts", "id", field(r, "id"));
            if (c == null || Store.integer(c, "sign_state") != 1) {
                return answer("1", "合同ID或合同签署地址不正确！");
            }
            JsonObject answer = answer("0000", "成功");
            answer.addProperty("extSignUrl", s.url() + "/contract/page?id=" + Store.text(c, "id") + "&sign=1");
            return answer;
        });

        // ContractSignBean: the page showing a signed contract.
        s.route("contract/detail", r -> {
            JsonObject c = store.find("mer_contracts", "id", field(r, "id"));
            if (c == null || Store.integer(c, "sign_state") == 1) {
                return answer("1", "合同ID或合同签署地址不正确！");
            }
            JsonObject answer = answer("0000", "成功");
            answer.addProperty("viewContract", s.url() + "/contract/page?id=" + Store.text(c, "id"));
            return answer;
        });

        // A contract's page (signing or viewing; under test nothing renders it).
        s.route("contract/page", r -> {
            JsonObject c = store.find("mer_contracts", "id", r.param("id", ""));
            String name = c == null ? "" : Store.text(c, "contract_name");
            return new ShopServer.Raw("text/html; charset=utf-8",
                    ("<html><body>" + name + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The reply shape of the merchant API: code and message. */
    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** A field of the JSON body, else the parameter of that name; "" when neither is there. */
    private static String field(ShopServer.Request r, String name) {
        if (r.json != null && r.json.has(name) && !r.json.get(name).isJsonNull()) {
            return r.json.get(name).getAsString();
        }
        return r.param(name, "");
    }

    /** True (and the code used up) when code is the one last issued to the phone for the template. */
    private static boolean useCaptcha(Store store, String mobile, String template, String code) {
        for (JsonObject c : store.where("mer_captchas", "mobile", mobile)) {
            if (Store.text(c, "templateId").equals(template) && Store.text(c, "code").equals(code)) {
                store.table("mer_captchas").remove(c);
                return true;
            }
        }
        return false;
    }

    private static int nextId(Store store, String table) {
        int max = 0;
        for (JsonObject row : store.table(table)) {
            max = Math.max(max, Store.integer(row, "id"));
        }
        return max + 1;
    }

    /** LoginSuccessBean.MerDTO (and MerInfoByIdBean's, FactoryInformationBean's) of a merchant. */
    private static JsonObject merchant(JsonObject mer) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.integer(mer, "id"));
        out.addProperty("phone", Store.text(mer, "phone"));
        out.addProperty("password", Store.text(mer, "password"));
        out.addProperty("customer_id", Store.text(mer, "customer_id"));
        out.addProperty("verifyStatus", Store.integer(mer, "verifyStatus"));
        out.addProperty("name", Store.text(mer, "name"));
        JsonElement info = mer.get("merInfo");
        out.add("merInfo", info == null ? JsonNull.INSTANCE : info.deepCopy());
        return out;
    }

    /** Keeps an uploaded file as a new picture, served at /merpic/{id}. */
    private static JsonObject picture(ShopServer s, Store store, ShopServer.Part file) {
        JsonObject pic = new JsonObject();
        int id = nextId(store, "mer_pics");
        pic.addProperty("id", id);
        pic.addProperty("path", "/merpic/" + id);
        pic.addProperty("contentType", file.contentType == null ? "image/jpeg" : file.contentType);
        pic.addProperty("data", Base64.getEncoder().encodeToString(file.data));
        store.table("mer_pics").add(pic);
        return pic;
    }

    /** {picUrl} of a picture (empty when it is gone). */
    private static JsonObject pictureUrl(ShopServer s, Store store, String id) {
        JsonObject pic = store.find("mer_pics", "id", id);
        JsonObject out = new JsonObject();
        out.addProperty("picUrl", pic == null ? "" : s.image(Store.text(pic, "path")));
        return out;
    }

    /** The address of the merchant's authentication page; each new round has its own. */
    private static String authenticationPage(ShopServer s, JsonObject mer, int round) {
        return s.url() + "/mer/authentication?merId=" + Store.text(mer, "id") + "&round=" + round;
    }

    private static JsonObject shelve(Store store, String id, int shelves) {
        JsonObject g = store.find("mer_goods", "id", id);
        if (g == null) {
            return answer("1007", "商品不存在");
        }
        g.addProperty("isShelves", shelves);
        return answer("0000", "操作成功");
    }

    private static JsonObject address(JsonObject address) {
        JsonObject out = new JsonObject();
        out.addProperty("merName", Store.text(address, "merName"));
        out.addProperty("mobile", Store.text(address, "mobile"));
        out.addProperty("address", Store.text(address, "address"));
        return out;
    }

    /** Rows of page pageNum (from 1) of pageSize rows. */
    private static List<JsonObject> page(List<JsonObject> rows, String pageNum, String pageSize) {
        int size = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = ((pageNum.isEmpty() ? 1 : Integer.parseInt(pageNum)) - 1) * size;
        return from >= rows.size() ? new ArrayList<JsonObject>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
