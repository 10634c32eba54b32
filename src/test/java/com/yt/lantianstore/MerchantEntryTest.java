/*
 * Drives the merchant screens against the test server: registration, settle-in with company
 * details and pictures, the boss or agent form, the state screen, login, forgotten password, and
 * the routing the join image does for a saved merchant. Flows type into fields and answer the
 * photo dialog by picking or taking a picture. Most screens start their successor only after a
 * request answers, so the tests wait for it with nextWhenStarted. Results are checked in the
 * server's merchants, mer_captchas and mer_pics tables and in the factory values SettingHelper
 * saves. The @Before step blanks factory_id before each test.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.factory.FactoryBossSettleinActivity;
import com.yt.lantianstore.activity.factory.FactoryForgetPasswordActivity;
import com.yt.lantianstore.activity.factory.FactoryInformationActivity;
import com.yt.lantianstore.activity.factory.FactoryLoginActivity;
import com.yt.lantianstore.activity.factory.FactoryMainActivity;
import com.yt.lantianstore.activity.factory.FactoryRegisterActivity;
import com.yt.lantianstore.activity.factory.FactorySettleinActivity;
import com.yt.lantianstore.activity.factory.FactoryStateActivity;
import com.yt.lantianstore.activity.hometen.FactoryJoinActivity;
import com.yt.lantianstore.activity.web.WebViewActivity;
import com.yt.lantianstore.util.Md5Util;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.Tools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import stubserver.Store;

/** The merchant ("factory") entry: login, register, forgotten password, settle-in, state. */
public class MerchantEntryTest extends AppTestCase {

    /** A 1×1 PNG, the picture a merchant picks or takes. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Counts picked pictures so each one gets its own cache file. JUnit makes a new instance for
     * each test, so the count starts from zero each time.
     */
    private int photos;

    @Before
    public void noMerchantSaved() throws ReflectiveOperationException {
        SettingHelper.setEditor(context(), "factory_id", "");
    }

    @Test
    public void newMerchantRegistersSettlesInAndReachesTheHomeOnceVerified() throws Exception {
        MainActivity main = launch();
        // The home screen's header_wise opens the join page. With no saved merchant, its image
        // leads to the merchant login.
        click(main, R.id.header_wise);
        FactoryJoinActivity join = next(main, FactoryJoinActivity.class);
        click(join, R.id.img_factory_join);
        FactoryLoginActivity login = next(join, FactoryLoginActivity.class);
        click(login, R.id.text_register);

        FactoryRegisterActivity register = next(login, FactoryRegisterActivity.class);
        type(register, R.id.login_name, "13700001111");
        click(register, R.id.text_getcode);
        // captcha() returns null until the server has stored a template "2" code for this phone.
        waitUntil("the register code", () -> captcha("13700001111", "2") != null);
        type(register, R.id.edit_code, captcha("13700001111", "2"));
        type(register, R.id.login_pwd, "secret88");
        type(register, R.id.edit_again_password, "secret88");
        click(register, R.id.receivelayout_check);
        click(register, R.id.receivelayout_Submit);
        // The information screen starts only after the server accepts the registration, hence the
        // wait.
        FactoryInformationActivity information = nextWhenStarted(register, FactoryInformationActivity.class);
        JsonObject mer = server.store().find("merchants", "phone", "13700001111");
        // The server holds the MD5 of the password, and the new merchant's id is saved on the
        // device as factory_id.
        assertEquals(Md5Util.md5("secret88"), Store.text(mer, "password"));
        assertEquals(Store.text(mer, "id"), SettingHelper.getSharedPreferences(context(), "factory_id", ""));

        click(information, R.id.receivelayout_Submit);
        FactorySettleinActivity settle = next(information, FactorySettleinActivity.class);
        type(settle, R.id.edit_factoryname, "郑州新禾食品有限公司");
        type(settle, R.id.edit_creditbyte, "91410100MA40000099");
        type(settle, R.id.edit_email, "xinhe@example.com");
        type(settle, R.id.edit_address, "河南省郑州市金水区文化路1号");
        // The second trademark choice, which the server records below as trademarkType 1.
        click(settle, R.id.RadioRutton2);
        click(settle, R.id.img_License_add);
        // pickPhoto answers the photo dialog that the preceding click opened, and so do the later
        // pickPhoto and takePhoto calls.
        pickPhoto(settle);
        waitUntil("the licence", () -> settle.findViewById(R.id.rela_img_License).getVisibility() == View.VISIBLE);
        click(settle, R.id.add_img_quality);
        pickPhoto(settle);
        waitUntil("the quality report", () -> settle.findViewById(R.id.rela_img_quality).getVisibility() == View.VISIBLE);
        click(settle, R.id.add_img_trademark);
        takePhoto(settle);
        waitUntil("the trademark", () -> settle.findViewById(R.id.rela_img_trademark).getVisibility() == View.VISIBLE);
        click(settle, R.id.receivelayout_Submit);

        FactoryBossSettleinActivity boss = next(settle, FactoryBossSettleinActivity.class);
        // Choosing line_agent is what leads below to isLegal 0 and an agent_name on the server.
        click(boss, R.id.line_agent);
        type(boss, R.id.edit_name, "赵敏");
        type(boss, R.id.edit_idcard, "410105199002020022");
        type(boss, R.id.edit_phone, "13700002222");
        type(boss, R.id.edit_bankname, "工商银行");
        type(boss, R.id.edit_accountnumber, "6222020000000000002");
        type(boss, R.id.edit_openadress, "郑州文化路支行");
        click(boss, R.id.img_empowerpeople_idcard_add);
        pickPhoto(boss);
        waitUntil("the agent's ID front", () -> boss.findViewById(R.id.rela_empowerpeople_idcardpositive).getVisibility() == View.VISIBLE);
        // The same add button is clicked twice: the first picture fills the front slot and the
        // second fills the back.
        click(boss, R.id.img_empowerpeople_idcard_add);
        pickPhoto(boss);
        waitUntil("the agent's ID back", () -> boss.findViewById(R.id.rela_empowerpeople_idcardback).getVisibility() == View.VISIBLE);
        RecyclerView classes = boss.findViewById(R.id.recyclerview_classlist);
        // The category list comes from the server, so the test waits for its four items before
        // laying out.
        waitUntil("the categories", () -> classes.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        layout(classes);
        // The item at position 1 is saved on the server as classId 2.
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_message).performClick();
        click(boss, R.id.receivelayout_Submit);
        // Submitting without the agreement is refused on the device, and nothing is started.
        assertEquals("请同意入驻协议", ShadowToast.getTextOfLatestToast());
        click(boss, R.id.line_aggment);
        // Ticking the agreement swaps the check image to the selected drawable.
        assertEquals(R.drawable.selected, shadowOf(boss.findViewById(R.id.img_check).getBackground()).getCreatedFromResId());
        click(boss, R.id.receivelayout_Submit);

        FactoryStateActivity state = nextWhenStarted(boss, FactoryStateActivity.class);
        JsonObject info = server.store().find("merchants", "phone", "13700001111").getAsJsonObject("merInfo");
        assertEquals("郑州新禾食品有限公司", Store.text(info, "merName"));
        assertEquals(1, Store.integer(info, "trademarkType"));
        assertEquals(2, Store.integer(info, "classId"));
        assertEquals(0, Store.integer(info, "isLegal"));
        assertEquals("赵敏", Store.text(info, "agent_name"));
        // One type per upload, in order: the licence, quality report and trademark from settle-in,
        // then the agent's two ID sides.
        assertEquals("[0, 1, 7, 4, 5]", picTypes(Store.text(mer, "id")));
        // The state screen opens the authentication page by itself, with the server's url as the
        // tag.
        Intent page = nextWhenStartedIntent(state);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Store.text(info, "url"), page.getStringExtra("tag"));

        // Setting both statuses to 1 on the server's record is enough for the join image to lead
        // to the merchant home.
        info.addProperty("authenticationStatus", 1);
        info.addProperty("certificateStatus", 1);
        click(main, R.id.header_wise);
        FactoryJoinActivity rejoin = next(main, FactoryJoinActivity.class);
        click(rejoin, R.id.img_factory_join);
        nextWhenStarted(rejoin, FactoryMainActivity.class);
    }

    @Test
    public void savedMerchantIsRoutedByItsSettleInAuthenticationAndReview() {
        // Seeded merchant 2001 is changed in place on the server, and each routeFromJoin() reads
        // its current state afresh.
        JsonObject mer = server.store().find("merchants", "id", 2001);
        JsonObject info = mer.getAsJsonObject("merInfo");
        SettingHelper.setEditor(context(), "factory_id", "2001");
        assertEquals(FactoryMainActivity.class, routeFromJoin());

        // verifyStatus 0 still leads home, while 2 sends the merchant back to settle-in.
        mer.addProperty("verifyStatus", 0);
        assertEquals(FactoryMainActivity.class, routeFromJoin());

        mer.addProperty("verifyStatus", 2);
        assertEquals(FactorySettleinActivity.class, routeFromJoin());

        // With settle-in accepted but certificateStatus 0, the state screen opens.
        info.addProperty("certificateStatus", 0);
        assertEquals(FactoryStateActivity.class, routeFromJoin());

        info.addProperty("certificateStatus", 1);
        info.addProperty("authenticationStatus", 0);
        info.addProperty("url", "http://127.0.0.1/auth");
        // Built by hand rather than through routeFromJoin(), because the url extra on the started
        // intent is checked too.
        FactoryJoinActivity join = Robolectric.buildActivity(FactoryJoinActivity.class).setup().get();
        click(join, R.id.img_factory_join);
        Intent state = nextWhenStartedIntent(join);
        assertEquals(FactoryStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("http://127.0.0.1/auth", state.getStringExtra("url"));

        // A null merInfo is treated like no settle-in at all.
        mer.add("merInfo", JsonNull.INSTANCE);
        assertEquals(FactorySettleinActivity.class, routeFromJoin());
    }

    @Test
    public void loginChecksThePhoneSendsTheMd5AndSavesTheMerchant() {
        FactoryLoginActivity login = Robolectric.buildActivity(FactoryLoginActivity.class).setup().get();
        // A phone not among the merchants gets the server's generic busy message, not a specific
        // one.
        type(login, R.id.edit_phone, "19912345678");
        type(login, R.id.edit_password, "abc123");
        click(login, R.id.receivelayout_Submit);
        waitUntil("the unknown merchant refused", () -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.edit_phone, "12912345678");
        type(login, R.id.edit_password, "abc123");
        click(login, R.id.receivelayout_Submit);
        // The 12 prefix is refused on the device, so the toast is there at once, without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_phone, "13912345678");
        type(login, R.id.edit_password, "abc124");
        click(login, R.id.receivelayout_Submit);
        waitUntil("the refusal", () -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password also gets the busy message. Nothing is started and no factory_id is
        // saved.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", SettingHelper.getSharedPreferences(context(), "factory_id", ""));

        type(login, R.id.edit_password, "abc123");
        click(login, R.id.receivelayout_Submit);
        // A successful login saves four values. The password is stored as its MD5, and customer_id
        // comes from the server's answer.
        nextWhenStarted(login, FactoryMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("2001", SettingHelper.getSharedPreferences(context(), "factory_id", ""));
        assertEquals("13912345678", SettingHelper.getSharedPreferences(context(), "factory_phone", ""));
        assertEquals(Md5Util.md5("abc123"), SettingHelper.getSharedPreferences(context(), "factory_password", ""));
        assertEquals("CUS2001", SettingHelper.getSharedPreferences(context(), "customer_id", ""));
    }

    @Test
    public void registerChecksItsFormAndShowsTheServersRefusal() {
        FactoryRegisterActivity register = Robolectric.buildActivity(FactoryRegisterActivity.class).setup().get();
        type(register, R.id.login_name, "13700003333");
        type(register, R.id.login_pwd, "12345");
        type(register, R.id.edit_again_password, "12345");
        type(register, R.id.edit_code, "123456");
        click(register, R.id.receivelayout_Submit);
        // The device checks run in order: password length, confirmation, a six-digit code, then
        // the agreement. Each step fixes one field to reach the next.
        assertEquals("请输入6到20位密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.login_pwd, "123456");
        click(register, R.id.receivelayout_Submit);
        assertEquals("请再次确认密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_again_password, "123456");
        type(register, R.id.edit_code, "12345");
        click(register, R.id.receivelayout_Submit);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_code, "123456");
        click(register, R.id.receivelayout_Submit);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        click(register, R.id.receivelayout_check);
        click(register, R.id.text_getcode);
        waitUntil("the register code", () -> captcha("13700003333", "2") != null);
        // Picks whichever of two codes differs from the real one, so the server must refuse it.
        String wrong = captcha("13700003333", "2").equals("123456") ? "654321" : "123456";
        type(register, R.id.edit_code, wrong);
        click(register, R.id.receivelayout_Submit);
        waitUntil("the refusal", () -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The refused registration created no merchant.
        assertNull(server.store().find("merchants", "phone", "13700003333"));
    }

    @Test
    public void forgottenPasswordTakesTheCodeOfTemplate3AndLeadsBackToLogin() {
        FactoryLoginActivity login = Robolectric.buildActivity(FactoryLoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        FactoryForgetPasswordActivity forget = next(login, FactoryForgetPasswordActivity.class);
        type(forget, R.id.login_name, "13912345678");
        click(forget, R.id.text_getcode);
        waitUntil("the code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reset code is the template "3" one, unlike registration's "2".
        type(forget, R.id.edit_code, captcha("13912345678", "3"));
        type(forget, R.id.login_pwd, "newpass9");
        type(forget, R.id.edit_again_password, "newpass9");
        click(forget, R.id.receivelayout_Submit);
        // A successful reset returns to the login screen and stores the MD5 of the new password.
        nextWhenStarted(forget, FactoryLoginActivity.class);
        assertEquals("密码修改成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5Util.md5("newpass9"), Store.text(server.store().find("merchants", "id", 2001), "password"));
    }

    @Test
    public void settleInAsksForTheEmailPatternAndAPictureDeletedAgain() throws Exception {
        // Granted by hand because this screen is built alone, not reached from launch().
        grantPhotoPermissions();
        SettingHelper.setEditor(context(), "factory_id", "2001");
        FactorySettleinActivity settle = Robolectric.buildActivity(FactorySettleinActivity.class).setup().get();
        type(settle, R.id.edit_factoryname, "豫丰面业有限公司");
        type(settle, R.id.edit_creditbyte, "91410100MA40000001");
        type(settle, R.id.edit_email, "yufeng.example.com");
        type(settle, R.id.edit_address, "河南省郑州市惠济区天河路9号");
        click(settle, R.id.receivelayout_Submit);
        // An address without @ fails the email pattern before any picture is asked for.
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        type(settle, R.id.edit_email, "yufeng@example.com");
        click(settle, R.id.receivelayout_Submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        click(settle, R.id.img_License_add);
        pickPhoto(settle);
        waitUntil("the licence", () -> settle.findViewById(R.id.rela_img_License).getVisibility() == View.VISIBLE);
        click(settle, R.id.receivelayout_Submit);
        assertEquals("请上传质检报告", ShadowToast.getTextOfLatestToast());
        // Seeded merchant 2001 already holds three pictures, and the licence adds a fourth with
        // type 0.
        assertEquals("[0, 1, 8, 0]", picTypes("2001"));

        click(settle, R.id.delete_img_License);
        waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes just the licence row, and the form asks for the licence again.
        assertEquals("[0, 1, 8]", picTypes("2001"));
        click(settle, R.id.receivelayout_Submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bossScreenTakesThePhotoOnceItsThreePermissionsAreGranted() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        Intent form = new Intent(context(), FactoryBossSettleinActivity.class).putExtra("trademarkType", "0")
                .putExtra("credit_no", "91410100MA40000001").putExtra("merName", "豫丰面业有限公司")
                .putExtra("email", "yufeng@example.com").putExtra("address", "河南省郑州市惠济区天河路9号");
        FactoryBossSettleinActivity boss = Robolectric.buildActivity(FactoryBossSettleinActivity.class, form).setup().get();
        click(boss, R.id.img_License_add);
        // Taking a photo asks for three permissions first. The camera is only opened once they are
        // granted.
        ShadowDialog.getLatestDialog().findViewById(R.id.take).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(boss).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        grantPhotoPermissions();
        // The result is delivered by hand. new int[3] is all zeros, which is PERMISSION_GRANTED
        // for each of the three.
        boss.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        Intent capture = shadowOf(boss).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void stateScreenRenewsTheAuthenticationAndRoutesOnceAuthenticated() {
        JsonObject info = server.store().find("merchants", "id", 2001).getAsJsonObject("merInfo");
        info.addProperty("authenticationStatus", 1);
        info.addProperty("certificateStatus", 0);
        SettingHelper.setEditor(context(), "factory_id", "2001");
        FactoryStateActivity state = Robolectric.buildActivity(FactoryStateActivity.class,
                new Intent(context(), FactoryStateActivity.class).putExtra("url", "http://127.0.0.1/auth/1")).setup().get();
        // Renewing opens the authentication page with the url extra passed as tag.
        click(state, R.id.text_authentication);
        Intent page = shadowOf(state).getNextStartedActivity();
        assertEquals("http://127.0.0.1/auth/1", page.getStringExtra("tag"));
        // After renewing, the screen reloads its state and hides the button.
        waitUntil("the state", () -> state.findViewById(R.id.text_authentication).getVisibility() == View.GONE);

        info.addProperty("certificateStatus", 1);
        click(state, R.id.text_select);
        nextWhenStarted(state, FactoryMainActivity.class);
        // The server counted the renewal as a second round and gave a url.
        assertEquals(2, Store.integer(info, "authenticationRound"));
        assertFalse(Store.text(info, "url").isEmpty());
    }

    // --- helpers ---

    /** What the launcher's start grants (see launch()), for screens started on their own. */
    private static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no code with that template is stored yet, which the wait loops poll on.
     */
    private static String captcha(String mobile, String template) {
        for (JsonObject c : server.store().where("mer_captchas", "mobile", mobile)) {
            if (Store.text(c, "templateId").equals(template)) {
                return Store.text(c, "code");
            }
        }
        return null;
    }

    /** The picture types the merchant has on the stand-in, in upload order. */
    private static String picTypes(String merId) {
        StringBuilder types = new StringBuilder();
        for (JsonObject pic : server.store().where("mer_pics", "merId", merId)) {
            // Joins the numbers in List.toString form: types 0 and 1 give "[0, 1]".
            types.append(types.length() == 0 ? "" : ", ").append(Store.integer(pic, "picType"));
        }
        return "[" + types + "]";
    }

    /** The activity started last once `from` has started one (after the app's requests). */
    private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        waitForStart(from);
        return next(from, type);
    }

    /**
     * The screen `from` starts once the app's requests have answered. Robolectric also keeps the
     * permission requests and the album or camera intents as started; they name no component.
     */
    private static void waitForStart(Activity from) {
        // Both peeks leave the intent in place for next() or getNextStartedActivity() to take
        // afterwards.
        waitUntil("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() != null);
    }

    private static Intent nextWhenStartedIntent(Activity from) {
        waitForStart(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Where the join image leads a merchant saved as factory_id. */
    private static Class<?> routeFromJoin() {
        // A fresh join screen is built each time, so the routing follows the merchant's current
        // server state.
        FactoryJoinActivity join = Robolectric.buildActivity(FactoryJoinActivity.class).setup().get();
        click(join, R.id.img_factory_join);
        Intent started = nextWhenStartedIntent(join);
        try {
            return Class.forName(started.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class would be a test failure, so it is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Picks a new picture from the album in the photo dialog the screen shows. */
    private void pickPhoto(Activity activity) throws IOException {
        // The counter goes up before use, so the first picture is album-1.png and later picks
        // never reuse a file.
        File file = new File(context().getCacheDir(), "album-" + (++photos) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album answers with the file's Uri as data, as an ACTION_PICK result does.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Takes a picture with the camera in the photo dialog: the camera writes the file the screen named. */
    private void takePhoto(Activity activity) throws IOException {
        ShadowDialog.getLatestDialog().findViewById(R.id.take).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The output Uri has to come from the app's FileProvider.
        assertEquals("com.yt.lantianstore.fileprovider", output.getAuthority());
        // The file the provider Uri points to is written under Tools.getSavePath, as
        // photoTest/photo.jpeg.
        File file = new File(Tools.getSavePath(context()), "photoTest/photo.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        // The result carries no data, so the screen has to read the file it named in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void layout(View view) {
        // Both sizes are EXACTLY, and the 20000 height leaves room to bind every row of a short
        // list.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
