/*
 * Drives the store app's card screens end to end under Robolectric against a local test server
 * whose tables each test seeds directly. The static helpers write JSON rows into server.store()
 * tables for users, green cards, card links, purchases, grain card logs and bound-card members.
 * The tests then log users in, open the me tab through meTab and click through screens. Every
 * asynchronous answer is awaited with waitUntil, often paired with idle, which pauses and drains
 * the main looper. Results are checked on the views and again in the store, for example through
 * linkStatus.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.AddCardActivity;
import com.yt.lantianstore.activity.AppCardListActivity;
import com.yt.lantianstore.activity.CardListActivity;
import com.yt.lantianstore.activity.CategoryDetailActivity;
import com.yt.lantianstore.activity.GrainActivity;
import com.yt.lantianstore.activity.MygraincardActivity;
import com.yt.lantianstore.activity.greencard.AddGreenCardActivity;
import com.yt.lantianstore.activity.greencard.AddGreenCardByMV;
import com.yt.lantianstore.activity.greencard.ApplyPeopleActivity;
import com.yt.lantianstore.activity.greencard.GreenCardConsumeListActivity;
import com.yt.lantianstore.activity.greencard.GreenCardUserListActivity;
import com.yt.lantianstore.activity.greencard.InviteListActivity;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.view.LvkUseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Grain card log, green card (main and sub cards) and bound cards, from the me tab. */
public class CardsTest extends AppTestCase {

    /**
     * A_PHONE is the phone on user 1001's card and the number typed to find that card; B_PHONE
     * must equal the mobile in user 1002's users row so that searches by phone reach that account.
     */
    private static final String A_PHONE = "13800138000";
    private static final String B_PHONE = "13800138002";

    @Test
    public void oneUserOpensAGreenCardAnotherAsksToJoinItAndTheMainCardAgrees() {
        // Nothing is seeded for user 1001, so the me tab starts with no green card; the hidden
        // consumption row below is how the test sees that.
        login("1001");
        MainActivity a = meTab();
        waitUntil("no card yet", () -> a.findViewById(R.id.RelativeLayout_consumption).getVisibility() == View.GONE);
        click(a, R.id.text_addgreencard);
        TextView cardMsg = a.findViewById(R.id.text_cardmsg);
        // The number the opened card shows matches what openCard would build for user 1001 ("60"
        // plus 001001), so seeded and opened cards look alike.
        waitUntil("the opened card", () -> "卡号：60001001".equals(cardMsg.getText().toString()));

        // The users row supplies the name that user 1001 later sees on the application row.
        addUser("1002", B_PHONE, "李娜");
        // B holds a grain card: the me tab's 绑定 entry then stays the green card's (without one it binds a grain card)
        lvk("88880002", "1002", 0, "1", 0);
        login("1002");
        SettingHelper.setEditor(context(), "mobile", B_PHONE); // saved by the login screens too
        MainActivity b = meTab();
        waitUntil("no card yet", () -> b.findViewById(R.id.RelativeLayout_consumption).getVisibility() == View.GONE);
        click(b, R.id.text_addcard);
        AddGreenCardByMV choose = next(b, AddGreenCardByMV.class);
        // The red choice leads to the join-a-main-card form; the next line waits because that form
        // only starts after an asynchronous step.
        click(choose, R.id.receivelayout_red);
        waitUntil("B's card and the join form", () -> shadowOf(choose).peekNextStartedActivity() != null);
        AddGreenCardActivity join = next(choose, AddGreenCardActivity.class);
        // The flag text confirms the form opened in search-for-a-main-card mode rather than invite
        // mode.
        assertEquals("搜索主卡", ((TextView) join.findViewById(R.id.text_flag)).getText().toString());
        ((EditText) join.findViewById(R.id.edit_card)).setText(A_PHONE);
        click(join, R.id.text_submit);
        TextView message = join.findViewById(R.id.text_message);
        // Only the start of the message is checked, so the rest of the wording can vary.
        waitUntil("the request sent", () -> message.getText().toString().startsWith("您的请求已发送成功"));

        login("1001");
        MainActivity again = meTab();
        // A pending application makes the apply row on the main card visible.
        waitUntil("the main card", () -> again.findViewById(R.id.cardapplylayout).getVisibility() == View.VISIBLE);
        assertEquals("粮油卡:60001001", ((TextView) again.findViewById(R.id.card_number)).getText().toString());
        click(again, R.id.cardapplylayout);
        ApplyPeopleActivity applications = next(again, ApplyPeopleActivity.class);
        RecyclerView list = applications.findViewById(R.id.recycleview);
        waitUntil("the application", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("李娜", text(row(list, 0), R.id.text_name));
        row(list, 0).findViewById(R.id.text_agree).performClick();
        waitUntil("the agreement", () -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the row passed", () -> "已通过".equals(text(row(list, 0), R.id.text_status)));
        // The store holds status 2 once the main card agrees; the other tests seed links directly
        // with status 2 to start from this agreed state.
        assertEquals(2, linkStatus("1001", "1002"));

        login("1002");
        MainActivity sub = meTab();
        // For a sub card the me tab shows the bind row, shows the user's own card number and hides
        // the see-sub-cards entry.
        waitUntil("the sub card", () -> sub.findViewById(R.id.bind_card).getVisibility() == View.VISIBLE);
        assertEquals("粮油卡:60001002", ((TextView) sub.findViewById(R.id.card_number)).getText().toString());
        assertEquals(View.GONE, sub.findViewById(R.id.text_seeSubcard).getVisibility());
    }

    @Test
    public void anInvitedUserAcceptsThenTheMainCardListsAndUnbindsIt() {
        openCard("1001", A_PHONE);
        addUser("1002", B_PHONE, "李娜");
        // Both users already hold cards, so here the main card invites the other user instead of
        // waiting for an application.
        openCard("1002", B_PHONE);

        login("1001");
        MainActivity a = meTab();
        waitUntil("A's card", () -> a.findViewById(R.id.text_cardmsg).getVisibility() == View.VISIBLE);
        click(a, R.id.text_addcard);
        AddGreenCardByMV choose = next(a, AddGreenCardByMV.class);
        // The blue choice opens the same form in invite mode, where the typed phone is the
        // invitee's.
        click(choose, R.id.receivelayout_blue);
        waitUntil("the invite form", () -> shadowOf(choose).peekNextStartedActivity() != null);
        AddGreenCardActivity invite = next(choose, AddGreenCardActivity.class);
        ((EditText) invite.findViewById(R.id.edit_card)).setText(B_PHONE);
        click(invite, R.id.text_submit);
        TextView message = invite.findViewById(R.id.text_message);
        waitUntil("the invitation sent", () -> message.getText().toString().startsWith("您的请求已发送成功"));

        login("1002");
        MainActivity b = meTab();
        waitUntil("B's card", () -> b.findViewById(R.id.text_cardmsg).getVisibility() == View.VISIBLE);
        click(b, R.id.receivelayout_invitation_list);
        InviteListActivity invitations = next(b, InviteListActivity.class);
        RecyclerView list = invitations.findViewById(R.id.recycleview);
        waitUntil("the invitation", () -> list.getAdapter().getItemCount() == 1);
        // The invitation row shows the inviting main card's number.
        assertEquals("卡号：60001001", text(row(list, 0), R.id.text_card));
        row(list, 0).findViewById(R.id.text_agree).performClick();
        waitUntil("the row passed", () -> "已通过".equals(text(row(list, 0), R.id.text_status)));

        login("1001");
        MainActivity main = meTab();
        waitUntil("the main card", () -> main.findViewById(R.id.text_seeSubcard).getVisibility() == View.VISIBLE);
        click(main, R.id.text_seeSubcard);
        GreenCardUserListActivity users = next(main, GreenCardUserListActivity.class);
        RecyclerView cards = users.findViewById(R.id.recycleview);
        waitUntil("main and sub card", () -> cards.getAdapter().getItemCount() == 2);
        assertEquals("李娜", text(row(cards, 1), R.id.text_name));
        row(cards, 1).findViewById(R.id.text_state).performClick();
        // The confirm dialog is shown synchronously by the click, so it can be fetched at once
        // without waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("李娜"));
        dialog.findViewById(R.id.text_determine).performClick();
        waitUntil("the unbinding", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the confirm closes the dialog", dialog.isShowing());
        // After the unbind toast the list has dropped from two rows to one, and the store's link
        // status has changed from 2 to -1.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals(-1, linkStatus("1001", "1002"));
    }

    @Test
    public void aRefusedUnbindingKeepsTheSubCardListed() {
        openCard("1001", A_PHONE);
        addUser("1002", B_PHONE, "李娜");
        openCard("1002", B_PHONE);
        // Seeding an agreed invite link skips the invite and accept screens.
        link("invite", "1001", "1002", 2);

        login("1001");
        MainActivity main = meTab();
        waitUntil("the main card", () -> main.findViewById(R.id.text_seeSubcard).getVisibility() == View.VISIBLE);
        click(main, R.id.text_seeSubcard);
        GreenCardUserListActivity users = next(main, GreenCardUserListActivity.class);
        RecyclerView cards = users.findViewById(R.id.recycleview);
        waitUntil("main and sub card", () -> cards.getAdapter().getItemCount() == 2);
        server.store().signIn("1001"); // signed in on another phone: this one's token is refused
        row(cards, 1).findViewById(R.id.text_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_determine).performClick();
        waitUntil("the refusal", () -> "token失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused unbinding leaves both the list row and the stored status 2 unchanged.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(2, linkStatus("1001", "1002"));
    }

    @Test
    public void aSubCardLeavesItsMainCardFromTheMeTab() {
        openCard("1001", A_PHONE);
        addUser("1002", B_PHONE, "李娜");
        openCard("1002", B_PHONE);
        // An agreed apply-kind link makes user 1002 a sub card without going through the join
        // screens.
        link("apply", "1001", "1002", 2);

        login("1002");
        MainActivity b = meTab();
        waitUntil("the sub card", () -> b.findViewById(R.id.bind_card).getVisibility() == View.VISIBLE);
        click(b, R.id.bind_card);
        // Both checks are needed: a dialog may not exist yet, or the latest one may lack the
        // content view until the leave dialog appears.
        waitUntil("the leave dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the main card's holder, taken from the seeded data.
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("王晓明"));
        dialog.findViewById(R.id.text_determine).performClick();
        // isShown is used because it is false when the view or any of its ancestors is hidden, not
        // only the view itself.
        waitUntil("back to a plain card", () -> b.findViewById(R.id.text_cardmsg).getVisibility() == View.VISIBLE
                && !b.findViewById(R.id.bind_card).isShown());
        assertEquals(-1, linkStatus("1001", "1002"));
    }

    @Test
    public void theJoinFormKeepsItsRules() {
        openCard("1001", A_PHONE);
        login("1001");
        SettingHelper.setEditor(context(), "mobile", A_PHONE);
        // Flag 2 opens the form directly in join mode; the saved mobile is what the form compares
        // the typed number against to refuse the user's own phone.
        Intent intent = new Intent(context(), AddGreenCardActivity.class).putExtra("main_vice_flag", 2);
        AddGreenCardActivity form = Robolectric.buildActivity(AddGreenCardActivity.class, intent).setup().get();
        EditText field = form.findViewById(R.id.edit_card);
        View submit = form.findViewById(R.id.text_submit);
        // Submit stays unclickable until the field holds 11 digits: the 7-digit prefix on the next
        // lines still leaves it off.
        assertFalse("submit waits for 11 digits", submit.isClickable());
        field.setText("1380013");
        assertFalse(submit.isClickable());
        field.setText(A_PHONE);
        assertTrue(submit.isClickable());

        submit.performClick();
        // The self check runs locally, so the toast is there right after the click.
        assertEquals("不能添加自己为副卡或主卡。", ShadowToast.getTextOfLatestToast());

        click(form, R.id.img_clear);
        assertEquals("", field.getText().toString());

        field.setText("13900000000");
        submit.performClick();
        TextView message = form.findViewById(R.id.text_message);
        // An unregistered phone gets a message from the server, so the test waits for any text
        // before comparing it.
        waitUntil("the refusal", () -> message.getText().length() > 0);
        assertEquals("该手机号未注册", message.getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.line_main).getVisibility());
        // A refused search writes no link row.
        assertTrue(server.store().table("green_card_links").isEmpty());
    }

    @Test
    public void aCardWithoutSubCardsListsNoUsersAndAnEmptyInviteListOpensACard() {
        login("1001");
        // The saved mainCardId points at a card with no links, so the user list should come back
        // empty.
        SettingHelper.setEditor(context(), "mainCardId", "60009999");
        GreenCardUserListActivity users = Robolectric.buildActivity(GreenCardUserListActivity.class).setup().get();
        RecyclerView cards = users.findViewById(R.id.recycleview);
        // A count of 0 is also the state before the answer arrives; idle only runs once the count
        // is 0 and adds a pause and a looper drain, so the answer has landed before the test moves
        // on.
        waitUntil("the empty answer", () -> cards.getAdapter().getItemCount() == 0 && idle());

        InviteListActivity invitations = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        // User 1001 has no card here, and opening the invite list is expected to create one in the
        // store.
        waitUntil("the card opened for the list", () -> server.store().find("green_cards", "user_id", "1001") != null);
        waitUntil("the empty list", () -> idle());
        assertEquals(0, ((RecyclerView) invitations.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void theCardGroupsPurchasesGiveItsTotalsAndRebate() {
        openCard("1001", A_PHONE);
        addUser("1002", B_PHONE, "李娜");
        openCard("1002", B_PHONE);
        // Linking 1002 as a sub card makes its purchase count toward the main card's totals.
        link("invite", "1001", "1002", 2);
        spend("1001", "五常稻花香大米 5kg", 300, "2026-11-01 09:00:00");
        spend("1002", "鲁花5S压榨一级花生油 5L", 280, "2026-11-03 09:00:00");
        spend("1001", "原味每日坚果 750g", 40, "2026-11-05 09:00:00");

        login("1001");
        MainActivity a = meTab();
        TextView snap = a.findViewById(R.id.lvk_snap);
        waitUntil("the rebate", () -> "当前享受9折优惠".equals(snap.getText().toString()));
        // The total sums the purchases of both cards: 300 + 280 + 40 = 620.00.
        assertEquals("620.00", ((TextView) a.findViewById(R.id.lvk_money)).getText().toString());
        click(a, R.id.RelativeLayout_consumption);
        GreenCardConsumeListActivity consumed = next(a, GreenCardConsumeListActivity.class);
        TextView count = consumed.findViewById(R.id.number_num);
        // Three purchases give a count of 3 and three list rows, one for each seeded purchase.
        waitUntil("the totals", () -> "3次".equals(count.getText().toString()));
        assertEquals("累计金额：620.00元", ((TextView) consumed.findViewById(R.id.number_price)).getText().toString());
        RecyclerView list = consumed.findViewById(R.id.recycleview);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void grainCardLogAndItsEntries() {
        // Ten log rows are seeded with days 01 to 10 (the %02d pads single digits), filling one
        // page.
        for (int i = 1; i <= 10; i++) {
            grainLog("1001", "购买第" + i + "件", String.format("2026-12-%02d 10:00:00", i));
        }
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.consumptionlayout);
        MygraincardActivity log = next(main, MygraincardActivity.class);
        RecyclerView list = log.findViewById(R.id.mygraincard_recycleview);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The newest entry, item 10, comes first.
        assertEquals("购买第10件", text(row(list, 0), R.id.card_name));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) log.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Loading more is expected to bring the list to 12 rows.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        // a user without a grain card is offered to bind one and to open one
        waitUntil("the offers", () -> main.findViewById(R.id.build_card).hasOnClickListeners());
        click(main, R.id.text_addcard);
        // The add-card click starts AddCardActivity; next is called only to confirm that start.
        next(main, AddCardActivity.class);
        click(main, R.id.build_card);
        GrainActivity grain = next(main, GrainActivity.class);
        click(grain, R.id.grain_rule);
        // The rule entry shows the LvkUseDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LvkUseDialog);
        click(grain, R.id.grain_btn);
        Intent goods = shadowOf(grain).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The buy button opens the category screen with this fixed category id.
        assertEquals("66306", goods.getStringExtra("gc_id"));
    }

    @Test
    public void aBoundCardHolderAsksToJoinAnotherCardWhoseHolderPassesThenUnbindsIt() {
        addUser("1003", "13800138003", "赵强");
        // User 1001 holds one bound card and user 1003 another, with different totals; 1001 then
        // asks to join 1003's card.
        lvk("88880001", "1001", 0, "1", 120);
        lvk("88880003", "1003", 0, "1", 560);

        login("1001");
        MainActivity a = meTab();
        TextView number = a.findViewById(R.id.card_number);
        waitUntil("the bound card", () -> "粮油卡:88880001".equals(number.getText().toString()));
        waitUntil("the user's phone", () -> ((TextView) a.findViewById(R.id.my_fragmentusername)).getText().length() > 0);
        click(a, R.id.text_bindcard);
        waitUntil("the warning", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.unbind_okay) != null);
        // Binding another card starts with a warning dialog, and only its okay button leads to
        // AddCardActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_okay).performClick();
        AddCardActivity add = next(a, AddCardActivity.class);
        EditText field = add.findViewById(R.id.addcard_edittext);
        field.setText("88880003");
        // The search editor action starts the holder lookup; the holder line fills in once the
        // answer arrives.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView holder = add.findViewById(R.id.addcard_holdcard);
        waitUntil("the holder", () -> "持卡人:赵强".equals(holder.getText().toString()));
        click(add, R.id.addcard_btn);
        waitUntil("the request", () -> "您的请求已发送，通过后可加入主卡，享受主卡折扣。".equals(ShadowToast.getTextOfLatestToast()));

        login("1003");
        MainActivity c = meTab();
        // The request count on 1003's me tab shows the single pending request.
        waitUntil("one request", () -> "1".equals(((TextView) c.findViewById(R.id.card_count)).getText().toString()));
        click(c, R.id.cardapplylayout);
        AppCardListActivity requests = next(c, AppCardListActivity.class);
        RecyclerView list = requests.findViewById(R.id.cardlist_recycleview);
        waitUntil("the request row", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.item_appcardlistok).performClick();
        // After passing, the row's cancel view reads as passed.
        waitUntil("passed", () -> "已通过".equals(text(row(list, 0), R.id.item_appcardlistcancel)));

        click(c, R.id.bind_card);
        CardListActivity users = next(c, CardListActivity.class);
        RecyclerView rows = users.findViewById(R.id.cardlist_recycleview);
        // The list holds the card holder first and the bound user second, so row 1 is user 1001.
        waitUntil("holder and bound user", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("王晓明", text(row(rows, 1), R.id.itemcardlist_nickname));
        row(rows, 1).findViewById(R.id.itemcardlist_operate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_okay).performClick();
        waitUntil("unbound", () -> rows.getAdapter().getItemCount() == 1);
        // After unbinding, the store holds no bound-card row for user 1001.
        assertTrue(server.store().where("lvk_members", "user_id", "1001").isEmpty());
    }

    // --- helpers ---

    private boolean launched;

    /** Launches the app and opens the me tab of the logged-in user, its card state answered. */
    private MainActivity meTab() {
        // The launcher's start asks for the permissions once; later users come back to MainActivity.
        MainActivity main = launched ? Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class)).setup().get() : launch();
        // The launcher's answered permission request stays queued; a later wait for a start must not see it.
        shadowOf(main).clearNextStartedActivities();
        // JUnit makes a fresh instance for each test, so launch runs once per test and later calls
        // build MainActivity directly.
        launched = true;
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        // The add-green-card view exists only once the me tab's layout is in place.
        waitUntil("the me tab", () -> main.findViewById(R.id.text_addgreencard) != null);
        // idle always returns true, so this wait only adds one pause and one looper drain for the
        // card state answers.
        waitUntil("the card state", () -> idle());
        return main;
    }

    /** One more looper turn with a short pause, so the answers in flight arrive. */
    private static boolean idle() {
        try {
            // The pause gives the background request threads time to finish before the looper is
            // drained.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // An interrupted pause fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        // Draining the main looper runs the callbacks those answers posted, which update the
        // views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returning true lets idle sit inside a waitUntil condition.
        return true;
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only after a measure and layout pass; without it
        // findViewHolderForAdapterPosition finds no holder. The fixed 1080 by 4000 size is tall
        // enough for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that is not laid out fails here with the position in the message.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void addUser(String id, String mobile, String name) {
        JsonObject user = new JsonObject();
        // The id must be numeric; parseInt throws on anything else.
        user.addProperty("id", Integer.parseInt(id));
        user.addProperty("username", "lantian" + id);
        user.addProperty("truename", name);
        user.addProperty("mobile", mobile);
        server.store().table("users").add(user);
    }

    private static void openCard(String userId, String phone) {
        JsonObject card = new JsonObject();
        // The card number is "60" plus the user id padded to six digits: 1001 gives 60001001.
        card.addProperty("mainCardId", String.format("60%06d", Integer.parseInt(userId)));
        card.addProperty("user_id", userId);
        card.addProperty("phone", phone);
        server.store().table("green_cards").add(card);
    }

    private static void link(String kind, String main, String sub, int status) {
        JsonObject link = new JsonObject();
        // The link number is the table size plus one, so the first link gets 1.
        link.addProperty("number", server.store().table("green_card_links").size() + 1);
        link.addProperty("kind", kind);
        link.addProperty("main_user", main);
        link.addProperty("sub_user", sub);
        link.addProperty("describe", "");
        // Status 2 seeds the agreed state these tests start from.
        link.addProperty("status", status);
        server.store().table("green_card_links").add(link);
    }

    private static void spend(String userId, String name, double money, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("tradeName", name);
        // Each purchase counts as one item.
        row.addProperty("number", 1);
        row.addProperty("money", money);
        row.addProperty("create_time", time);
        row.addProperty("photo", "");
        server.store().table("green_card_consumption").add(row);
    }

    private static void grainLog(String userId, String content, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("logContent", content);
        row.addProperty("addTime", time);
        // Rows carry the user id so that each user's log holds only their entries.
        server.store().table("grain_card_logs").add(row);
    }

    /**
     * Each bound-card row carries one item and a fixed add time; level and status come from the
     * caller.
     */
    private static void lvk(String sn, String userId, int level, String status, double fee) {
        JsonObject row = new JsonObject();
        row.addProperty("sn", sn);
        row.addProperty("user_id", userId);
        row.addProperty("user_level", level);
        row.addProperty("au_status", status);
        row.addProperty("total_fee", fee);
        row.addProperty("total_num", 1);
        row.addProperty("addTime", "2026-10-01 10:00:00");
        server.store().table("lvk_members").add(row);
    }

    /** The status the stand-in now holds for the link between main and sub. */
    private static int linkStatus(String main, String sub) {
        // Only the first link from this main card to this sub card is read, and a missing link
        // fails the test.
        for (JsonObject link : server.store().where("green_card_links", "main_user", main)) {
            if (Store.text(link, "sub_user").equals(sub)) {
                return Store.integer(link, "status");
            }
        }
        throw new AssertionError("no link");
    }
}
