/*
 * Drives the merchant side of the app end to end under Robolectric, against a stub server whose
 * store the assertions read back. The first test walks from the main screen through merchant
 * login, adding a good with photos, shelving it, adding a seal and saving an address. The other
 * tests put a merchant id into the "factory_id" preference and open single screens directly. The
 * @Before hook empties that preference, so each test chooses its own merchant. Helpers lay views
 * out at a fixed size so RecyclerView rows get view holders, and they return album pictures
 * through the activity-result path, naming each file with the photos counter.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yt.lantianstore.activity.factory.ContractAdministrationActivity;
import com.yt.lantianstore.activity.factory.FactoryAddGoodActivity;
import com.yt.lantianstore.activity.factory.FactoryAddressActivity;
import com.yt.lantianstore.activity.factory.FactoryChangePasswordActivity;
import com.yt.lantianstore.activity.factory.FactoryGoodDetailsActivity;
import com.yt.lantianstore.activity.factory.FactoryLoginActivity;
import com.yt.lantianstore.activity.factory.FactoryMainActivity;
import com.yt.lantianstore.activity.factory.FactoryMyInforActivity;
import com.yt.lantianstore.activity.hometen.FactoryJoinActivity;
import com.yt.lantianstore.util.Md5Util;
import com.yt.lantianstore.util.SettingHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;

import jp.wasabeef.richeditor.RichEditor;
import stubserver.Store;

/** The merchant home: goods, orders and users tabs, my tab's screens, logout. */
public class MerchantHomeTest extends AppTestCase {

    /** A 1×1 PNG, the picture a merchant picks. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Numbers the album files that pickPhoto writes, so every picture in a test gets its own cache
     * file name. JUnit 4 creates a new instance for each test method, so the count restarts at
     * zero in every test.
     */
    private int photos;

    /**
     * Runs before every test. An empty merchant id means no merchant is logged in, so the join
     * page leads to the login screen, which the first test and the logout check both expect.
     */
    @Before
    public void noMerchantSaved() {
        SettingHelper.setEditor(context(), "factory_id", "");
    }

    /**
     * Expects the stub's seeded merchant to be id 2001, with two goods, one seal and two
     * contracts. Of the three pictures picked, the store keeps one as mainPicId with isMain 1 and
     * two in picIds, and the details screen later shows all three.
     */
    @Test
    public void merchantAddsAGoodShelvesItAddsASealAndChangesItsAddress() throws Exception {
        MainActivity main = launch();
        click(main, R.id.header_wise);
        FactoryJoinActivity join = next(main, FactoryJoinActivity.class);
        click(join, R.id.img_factory_join);
        FactoryLoginActivity login = next(join, FactoryLoginActivity.class);
        type(login, R.id.edit_phone, "13912345678");
        type(login, R.id.edit_password, "abc123");
        click(login, R.id.receivelayout_Submit);
        // Login opens the home screen only after the server replies, so the test must wait for the
        // started activity instead of reading it at once.
        FactoryMainActivity home = nextWhenStarted(login, FactoryMainActivity.class);
        RecyclerView goods = home.findViewById(R.id.goodList);
        // The list is filled by a server call, so its count is polled until the two seeded goods
        // arrive.
        waitUntil("the goods", () -> goods.getAdapter().getItemCount() == 2);

        click(home, R.id.rela_goodadd);
        FactoryAddGoodActivity add = next(home, FactoryAddGoodActivity.class);
        Spinner categories = add.findViewById(R.id.Spinner);
        // The spinner's adapter is set only after the categories load.
        waitUntil("the categories", () -> categories.getAdapter() != null);
        // Selecting position 2 is expected to be saved as classId 3 on the new good. The layout
        // call is needed because an AdapterView reports a changed selection to its listener only
        // during layout.
        categories.setSelection(2);
        layout(categories);
        type(add, R.id.edit_goodname, "新禾手工挂面");
        type(add, R.id.edit_goodnumber, "30");
        type(add, R.id.edit_good_introduction, "手工制作");
        ((RichEditor) add.findViewById(R.id.editor)).setHtml("<p>细面，耐煮。</p>");
        RecyclerView goodsPhotos = add.findViewById(R.id.goog_imgs);
        // The rows argument counts the add tile plus the pictures. The goods grid expects 2 after
        // the first picture and 3 after the second, and the detail grid expects 2 after its one
        // picture.
        addPhoto(add, goodsPhotos, 2);
        addPhoto(add, goodsPhotos, 3);
        addPhoto(add, add.findViewById(R.id.deatile_imgs), 2);
        click(add, R.id.text_up);
        // The add screen finishing is the sign that the uploads and the save have completed, so
        // the store can be read next.
        waitUntil("the new good", () -> add.isFinishing());
        JsonObject good = server.store().find("mer_goods", "goodsName", "新禾手工挂面");
        assertEquals(2001, Store.integer(good, "merId"));
        assertEquals(3, Store.integer(good, "classId"));
        assertEquals(30, Store.integer(good, "goodsNum"));
        assertEquals("<p>细面，耐煮。</p>", Store.text(good, "goodsDescription"));
        // The main picture is the row that mainPicId points at. picIds holds the other two
        // pictures, and the first of them has isMain 0.
        assertEquals(1, Store.integer(server.store().find("mer_pics", "id", Store.text(good, "mainPicId")), "isMain"));
        assertEquals(2, good.getAsJsonArray("picIds").size());
        assertEquals(0, Store.integer(server.store().find("mer_pics", "id", good.getAsJsonArray("picIds").get(0).getAsString()), "isMain"));

        ((SmartRefreshLayout) home.findViewById(R.id.smartid)).autoRefresh();
        // autoRefresh reloads the home list, which goes from two goods to three. The new good is
        // expected at position 0.
        waitUntil("the new good in the list", () -> goods.getAdapter().getItemCount() == 3);
        layout(goods);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新禾手工挂面", ((TextView) row.findViewById(R.id.good_name)).getText().toString());
        // A freshly added good shows the entry state text before it is shelved.
        assertEquals("录入中", ((TextView) row.findViewById(R.id.text_state)).getText().toString());
        row.findViewById(R.id.text_seedetails).performClick();
        FactoryGoodDetailsActivity details = next(home, FactoryGoodDetailsActivity.class);
        RecyclerView pictures = details.findViewById(R.id.goog_imgs);
        waitUntil("the details", () -> "新禾手工挂面".equals(text(details, R.id.good_name))
                && pictures.getAdapter().getItemCount() == 3);
        click(details, R.id.text_up);
        // The wait checks both sides: the store's isShelves flag, and the off button becoming
        // clickable, which shows the screen reloaded for the new state.
        waitUntil("the good on the shelf", () -> Store.integer(good, "isShelves") == 1
                && details.findViewById(R.id.text_off).isClickable());
        assertEquals(3, pictures.getAdapter().getItemCount());

        ((RadioButton) home.findViewById(R.id.tab_factorymy)).setChecked(true);
        // Checking the my tab's radio button swaps in its fragment, and the fragment's views
        // appear only after that.
        waitUntil("the my tab", () -> home.findViewById(R.id.rela_factorymy_chapter) != null);
        click(home, R.id.rela_factorymy_chapter);
        ContractAdministrationActivity contracts = next(home, ContractAdministrationActivity.class);
        RecyclerView seals = contracts.findViewById(R.id.chapter_list);
        // Both lists load from the server, so the wait expects the seeded single seal and two
        // contracts together.
        waitUntil("the contracts and the seal", () -> seals.getAdapter().getItemCount() == 1
                && contracts.<RecyclerView>findViewById(R.id.contract_list).getAdapter().getItemCount() == 2);
        click(contracts, R.id.text_addchapter);
        // Relies on text_addchapter showing the photo dialog that pickPhoto clicks through.
        pickPhoto(contracts);
        waitUntil("the seal's name dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edt_code) != null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt_code)).setText("新禾公章");
        name.findViewById(R.id.text_Submit).performClick();
        // Rows get view holders only after layout, so the loop lays the list out on every poll
        // before it reads the last row's name.
        waitUntil("the new seal", () -> {
            layout(seals);
            RecyclerView.ViewHolder last = seals.findViewHolderForAdapterPosition(seals.getAdapter().getItemCount() - 1);
            return last != null && "新禾公章".equals(((TextView) last.itemView.findViewById(R.id.contarct_name)).getText().toString());
        });
        // The list still has one row after the add, and that row now shows the new seal's name.
        assertEquals(1, seals.getAdapter().getItemCount());
        JsonObject seal = server.store().find("mer_seals", "merId", 2001);
        assertEquals("新禾公章", Store.text(seal, "seal_name"));
        assertEquals("CUS2001", Store.text(seal, "customer_id"));
        // The seal links to its picture through pic_id, and the picture row is looked up to check
        // its picType.
        assertEquals(8, Store.integer(server.store().find("mer_pics", "id", Store.text(seal, "pic_id")), "picType"));

        click(home, R.id.rela_factorymy_setup);
        FactoryAddressActivity address = next(home, FactoryAddressActivity.class);
        // A visible add panel means the merchant has no address yet. The saved panel shows instead
        // once an address exists.
        waitUntil("no address yet", () -> address.findViewById(R.id.rela_addadress).getVisibility() == View.VISIBLE);
        click(address, R.id.text_adressadd);
        type(address, R.id.edit_name, "王仓管");
        type(address, R.id.edit_phone, "13700005555");
        type(address, R.id.edit_adress, "郑州市惠济区天河路9号仓库");
        click(address, R.id.text_submit);
        waitUntil("the address", () -> address.findViewById(R.id.rela_haveadress).getVisibility() == View.VISIBLE);
        // text_update fills the form from the saved address, which the name field confirms before
        // only the street line is changed.
        click(address, R.id.text_update);
        assertEquals("王仓管", text(address, R.id.edit_name));
        type(address, R.id.edit_adress, "郑州市惠济区天河路11号仓库");
        click(address, R.id.text_submit);
        waitUntil("the changed address", () -> "郑州市惠济区天河路11号仓库".equals(text(address, R.id.text_adress)));
        JsonObject saved = server.store().find("mer_addresses", "merId", 2001);
        assertEquals("郑州市惠济区天河路11号仓库", Store.text(saved, "address"));
        // The edit updates the existing address row instead of adding one, so the table still
        // holds a single address.
        assertEquals(1, server.store().table("mer_addresses").size());
    }

    /**
     * Opens good 1 directly through its "id" extra. The seeded good is on the shelf, so only the
     * off button is clickable at first. Each shelf action reloads the screen, which flips which
     * button is clickable and keeps both pictures.
     */
    @Test
    public void goodDetailsReloadAfterEachShelfActionWithButtonsAndPicturesOfTheNewState() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        JsonObject good = server.store().find("mer_goods", "id", 1);
        // setup() takes the activity through create, start and resume, so the screen's loading
        // starts before the first wait.
        FactoryGoodDetailsActivity details = Robolectric.buildActivity(FactoryGoodDetailsActivity.class,
                new Intent(context(), FactoryGoodDetailsActivity.class).putExtra("id", 1)).setup().get();
        RecyclerView pictures = details.findViewById(R.id.goog_imgs);
        waitUntil("the category", () -> "粮油米面".equals(text(details, R.id.good_category)));
        assertEquals("200件", text(details, R.id.good_number));
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertFalse(details.findViewById(R.id.text_up).isClickable());

        click(details, R.id.text_off);
        waitUntil("off the shelf", () -> Store.integer(good, "isShelves") == 0
                && details.findViewById(R.id.text_up).isClickable());
        click(details, R.id.text_up);
        waitUntil("on the shelf", () -> Store.integer(good, "isShelves") == 1
                && details.findViewById(R.id.text_off).isClickable());
        assertFalse(details.findViewById(R.id.text_up).isClickable());
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    /**
     * Adds 11 copies of good 1, ids 100 to 110, to the two seeded goods, for 13 in all. The first
     * page holds 10, and a load-more brings the count to 13.
     */
    @Test
    public void goodsListLoadsTenAtATimeWithTheReviewState() {
        for (int i = 0; i < 11; i++) {
            // deepCopy keeps the seeded row unchanged while the copy's id, name and status are
            // overwritten.
            JsonObject copy = server.store().find("mer_goods", "id", 1).deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("goodsName", "面粉" + i);
            copy.addProperty("status", 0);
            server.store().table("mer_goods").add(copy);
        }
        SettingHelper.setEditor(context(), "factory_id", "2001");
        FactoryMainActivity home = Robolectric.buildActivity(FactoryMainActivity.class).setup().get();
        RecyclerView goods = home.findViewById(R.id.goodList);
        waitUntil("the first page", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) home.findViewById(R.id.smartid)).autoLoadMore();
        waitUntil("the second page", () -> goods.getAdapter().getItemCount() == 13);
        layout(goods);
        // The last copy added, id 110 and named with the suffix 10, is expected at the top of the
        // list.
        assertEquals("面粉10", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.good_name)).getText().toString());
        // Positions 11 and 12 hold the two seeded goods, whose review-state labels are checked
        // here.
        assertEquals("审核驳回", ((TextView) goods.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.text_state)).getText().toString());
        assertEquals("通过审核", ((TextView) goods.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.text_state)).getText().toString());
    }

    /**
     * The checks run in a fixed order: name, then stock, then photo. Each check stops the submit
     * with a toast, so the store keeps only the two seeded goods.
     */
    @Test
    public void addGoodAsksForNameStockAndAPhoto() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        FactoryAddGoodActivity add = Robolectric.buildActivity(FactoryAddGoodActivity.class).setup().get();
        click(add, R.id.text_up);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_goodname, "挂面");
        click(add, R.id.text_up);
        assertEquals("请输入库存数", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_goodnumber, "5");
        click(add, R.id.text_up);
        assertEquals("请选择商品照片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("mer_goods").size());
    }

    /**
     * Contract 2 awaits signature, so its row opens a page address carrying sign=1. Signed
     * contract 1 opens without that parameter. The address travels in the "tag" extra of the
     * started intent.
     */
    @Test
    public void contractsOpenTheSigningPageOrTheSignedContract() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        ContractAdministrationActivity contracts = Robolectric.buildActivity(ContractAdministrationActivity.class).setup().get();
        RecyclerView list = contracts.findViewById(R.id.contract_list);
        waitUntil("the contracts", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("待签署", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contract_statu)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sign = nextStarted(contracts);
        assertEquals(server.url() + "/contract/page?id=2&sign=1", sign.getStringExtra("tag"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent signed = nextStarted(contracts);
        assertEquals(server.url() + "/contract/page?id=1", signed.getStringExtra("tag"));
    }

    /**
     * The code request goes to the phone saved in preferences, and exactly one captcha row is
     * expected for it. A wrong old password gets the refusal toast and leaves the stored MD5 hash
     * of the seeded password unchanged.
     */
    @Test
    public void changePasswordSendsTheCodeToTheSavedPhoneAndNeedsTheOldPassword() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        SettingHelper.setEditor(context(), "factory_phone", "13912345678");
        FactoryChangePasswordActivity change = Robolectric.buildActivity(FactoryChangePasswordActivity.class).setup().get();
        click(change, R.id.text_getcode);
        waitUntil("the code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().where("mer_captchas", "mobile", "13912345678").size());
        type(change, R.id.edit_code, "000000");
        type(change, R.id.login_name, "abc124");
        type(change, R.id.login_pwd, "fresh777");
        type(change, R.id.edit_again_password, "fresh777");
        click(change, R.id.receivelayout_Submit);
        waitUntil("the refusal", () -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mer = server.store().find("merchants", "id", 2001);
        assertEquals(Md5Util.md5("abc123"), Store.text(mer, "password"));

        // Fixing only the old password and submitting again succeeds with the same code, finishes
        // the screen and stores the new password's hash.
        type(change, R.id.login_name, "abc123");
        click(change, R.id.receivelayout_Submit);
        waitUntil("the change", () -> change.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5Util.md5("fresh777"), Store.text(mer, "password"));
    }

    @Test
    public void tabsSwitchBackTwiceExitsAndLogoutForgetsTheMerchant() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        ActivityController<FactoryMainActivity> started = Robolectric.buildActivity(FactoryMainActivity.class).setup();
        FactoryMainActivity home = started.get();
        ((RadioButton) home.findViewById(R.id.tab_factoryorder)).setChecked(true);
        ((RadioButton) home.findViewById(R.id.tab_factoryuser)).setChecked(true);
        // Idling the main looper runs the pending fragment transactions before the fragment
        // manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs visited earlier keep their fragments in the manager, hidden rather than removed,
        // while the current tab's fragment is visible.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("TAG2"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAG4").isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAG1").isHidden());

        // The first back press only shows the exit hint toast. A second press right after it
        // finishes the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        // Taking the finished activity through pause, stop and destroy checks that it unregisters
        // from the default EventBus.
        started.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home));

        // A fresh home screen for the logout check, since the first one is destroyed.
        FactoryMainActivity again = Robolectric.buildActivity(FactoryMainActivity.class).setup().get();
        ((RadioButton) again.findViewById(R.id.tab_factorymy)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(again, R.id.rela_factorymy_out);
        assertTrue(again.isFinishing());
        // Logout finishes the screen and sets the merchant id back to empty, so the join page
        // again leads to login.
        assertEquals("", SettingHelper.getSharedPreferences(context(), "factory_id", ""));
        FactoryJoinActivity join = Robolectric.buildActivity(FactoryJoinActivity.class).setup().get();
        click(join, R.id.img_factory_join);
        assertEquals(FactoryLoginActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheSettleInDataAndTheCategoryName() {
        SettingHelper.setEditor(context(), "factory_id", "2001");
        SettingHelper.setEditor(context(), "factory_phone", "13912345678");
        SettingHelper.setEditor(context(), "factory_password", Md5Util.md5("abc123"));
        // The profile screen is given a saved phone and a hashed password besides the merchant id.
        FactoryMyInforActivity profile = Robolectric.buildActivity(FactoryMyInforActivity.class).setup().get();
        waitUntil("the merchant", () -> "负责人：李建国".equals(text(profile, R.id.people_name)));
        assertEquals("商标类型：自由品牌", text(profile, R.id.trademark_flag));
        // Moves the main looper's clock forward one second so delayed work runs. The category name
        // is expected only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the category", () -> "入驻类型：粮油米面".equals(text(profile, R.id.factory_type)));
    }

    // --- helpers ---

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current text on an activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * peekNextStartedActivity waits without consuming the intent, so next can still take it
     * afterwards.
     */
    private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /**
     * Like nextWhenStarted, but returns the started Intent itself, for screens whose extras are
     * checked without building them.
     */
    private static Intent nextStarted(Activity from) {
        waitUntil("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a photo grid's add tile, picks a picture and waits until the grid shows `rows` rows. */
    private void addPhoto(Activity activity, RecyclerView grid, int rows) throws IOException {
        // Lays the grid out first, because position 0, the add tile, has no view holder before
        // layout.
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_normal).performClick();
        pickPhoto(activity);
        waitUntil("the photo", () -> grid.getAdapter().getItemCount() == rows);
    }

    /** Picks a new picture from the album in the photo dialog the screen shows. */
    private void pickPhoto(Activity activity) throws IOException {
        // Each call writes the picture bytes to a new file, since the counter gives every picture
        // its own name.
        File file = new File(context().getCacheDir(), "album-" + (++photos) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        // Uses the latest dialog shown, so the caller must have just opened the screen's photo
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        // Tapping the album choice must start an ACTION_PICK for a result. The assertion fails if
        // any other intent was started.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the written file's URI as if the album had answered, which makes the screen
        // handle the picked picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Measures and lays the view out at exactly 1080 by 20000 pixels. The tall height lets every
     * row of these short lists, up to 13 goods, get a view holder.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
