/*
 * Drives the browsing screens against the test server: the category tab and its goods lists,
 * sorting and filtering, paging, search with history and suggestions, the discover tab, barcode
 * scans and messages. Tests either launch MainActivity or build a screen directly with the intent
 * its callers give, wait on adapter counts while requests answer, and read rows after laying each
 * list out on a fixed-size canvas. Screens started for a result are driven by building the started
 * activity, clicking in it and handing its result intent back through receiveResult. The goods
 * table is read to map shown names back to ids, or seeded with copies to make a second page.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yt.lantianstore.activity.CategoryDetailActivity;
import com.yt.lantianstore.activity.ChooseActivity;
import com.yt.lantianstore.activity.MessageActivity;
import com.yt.lantianstore.activity.OrderByActivity;
import com.yt.lantianstore.activity.SearchActivity;
import com.yt.lantianstore.activity.SearchDetailActivity;
import com.yt.lantianstore.activity.StoreGoodsDetailActivity;
import com.yt.lantianstore.util.SettingHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import noclay.im.zxing.activity.CaptureActivity;

public class BrowseTest extends AppTestCase {


    @Test
    public void categoryTabLeadsToTheGoodsOfAClassAndOnToAGood() {
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_type)).setChecked(true);
        // The looper is run first so the tab switch has committed its fragment, found here by the
        // tag TAG2.
        View tab = fragment(main, "TAG2").getView();
        RecyclerView classes = tab.findViewById(R.id.order_type);
        RecyclerView sections = tab.findViewById(R.id.order_goods);
        // Four classes on the left; the right side starts on the sections of the first class.
        waitUntil("the categories", () -> classes.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("大米", "食用油"), texts(sections, R.id.right_item_recommend));

        // The sections switch to class 1 at once, with no wait, when its row is clicked.
        row(classes, 1).performClick();
        assertEquals(Arrays.asList("新鲜水果", "新鲜蔬菜"), texts(sections, R.id.right_item_recommend));
        RecyclerView icons = row(sections, 0).findViewById(R.id.order_rightitemrecycle);
        assertEquals(Arrays.asList("苹果", "柑橘橙柚"), texts(icons, R.id.order_rightitemtext));
        row(icons, 0).performClick();

        // The icon's click starts the activity through the host, so it is taken from main.
        CategoryDetailActivity detail = next(main, CategoryDetailActivity.class);
        assertEquals("苹果", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView goods = detail.findViewById(R.id.category_detailrecycle);
        waitUntil("the goods of the class", () -> goods.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("烟台红富士苹果 5斤装"), texts(goods, R.id.goods_name));

        row(goods, 0).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The goods screen gets id, image URL and price as string extras.
        assertEquals("5", open.getStringExtra("goods_id"));
        assertTrue(open.getStringExtra("img").endsWith("/img/goods-5.png"));
        assertEquals("39.90", open.getStringExtra("price"));
    }

    @Test
    public void sortAndFilterReloadTheGoodsList() {
        CategoryDetailActivity detail = categoryDetail("66300", "粮油米面");
        RecyclerView goods = detail.findViewById(R.id.category_detailrecycle);
        // With orderby 3 the list is by sales: goods 3, 1, 4, 2.
        waitUntil("the goods by sales", () -> goods.getAdapter().getItemCount() == 4);
        assertEquals(ids(3, 1, 4, 2), goodsIds(detail));

        click(detail, R.id.category_detailorderby);
        ShadowActivity.IntentForResult sort = shadowOf(detail).getNextStartedActivityForResult();
        // The sort screen is built from the intent detail started, so its result can be handed
        // back by hand.
        OrderByActivity orderBy = Robolectric.buildActivity(OrderByActivity.class, sort.intent).setup().get();
        click(orderBy, R.id.orderby_price);
        // Picking price finishes the sort screen with result code 1, the code detail is given back
        // below.
        assertEquals(1, shadowOf(orderBy).getResultCode());
        shadowOf(detail).receiveResult(sort.intent, 1, shadowOf(orderBy).getResultIntent());
        // By price the order becomes 1, 4, 2, 3.
        waitUntil("the goods by price", () -> goodsIds(detail).equals(ids(1, 4, 2, 3)));

        click(detail, R.id.category_detailchoose);
        ShadowActivity.IntentForResult filter = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChooseActivity.class.getName(), filter.intent.getComponent().getClassName());
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class, filter.intent).setup().get();
        RecyclerView types = choose.findViewById(R.id.choosetype_resrecycle);
        waitUntil("the filter types", () -> types.getAdapter().getItemCount() > 0);
        // Only values that goods on sale have: 河南 names an off-sale good.
        assertEquals(Arrays.asList("产地", "品牌"), texts(types, R.id.text_item_name));
        row(types, 1).performClick();
        RecyclerView values = choose.findViewById(R.id.choosetype_recycle);
        assertEquals(Arrays.asList("鲁花", "金龙鱼"), texts(values, R.id.text_item_name));
        row(values, 1).performClick();
        // Picking a value finishes with result code 2; only goods 4 has 金龙鱼 as its brand.
        assertEquals(2, shadowOf(choose).getResultCode());
        shadowOf(detail).receiveResult(filter.intent, 2, shadowOf(choose).getResultIntent());
        waitUntil("the filtered goods", () -> goodsIds(detail).equals(ids(4)));
    }

    @Test
    public void loadMoreAppendsThePageAndRefreshStartsAgainFromPageOne() {
        JsonObject apple = server.store().find("goods", "id", 5);
        // Eleven copies of goods 5 make twelve apples: a page of 10, then a second page of 2.
        for (int id = 100; id < 111; id++) {
            JsonObject copy = apple.deepCopy();
            copy.addProperty("id", id);
            server.store().table("goods").add(copy);
        }
        CategoryDetailActivity detail = categoryDetail("66312", "苹果");
        RecyclerView goods = detail.findViewById(R.id.category_detailrecycle);
        SmartRefreshLayout refresh = detail.findViewById(R.id.smartRefreshCategoryDetail);
        waitUntil("page 1", () -> goods.getAdapter().getItemCount() == 10);

        // autoLoadMore returns true when a load could start.
        assertTrue(refresh.autoLoadMore());
        waitUntil("page 2 after page 1", () -> goods.getAdapter().getItemCount() == 12);
        assertTrue(refresh.autoRefresh());
        // A refresh replaces the list with page 1 instead of adding to it, so the count drops back
        // to 10.
        waitUntil("page 1 alone", () -> goods.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        // After the refresh the next load asks for page 2 again, not page 3.
        waitUntil("page 2 again", () -> goods.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchFromTheHomeTabListsMatchesAndSearchesAgainInPlace() {
        MainActivity main = launch();
        click(main, R.id.order_edit);
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.find_recycleview);
        waitUntil("the hot words", () -> hot.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("大米", "花生油", "脐橙", "核桃"), texts(hot, R.id.goodsitem_text));

        EditText box = search.findViewById(R.id.serach_edit);
        box.setText("油");
        ListView suggestions = search.findViewById(R.id.pop_listview);
        // Two goods names contain 油, so the suggestion list has two rows.
        waitUntil("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 2);
        click(search, R.id.message_number);
        // The search word is saved in the "search" preference with a trailing comma.
        assertEquals("油,", SettingHelper.getSharedPreferences(search, "search", ""));

        SearchDetailActivity results = next(search, SearchDetailActivity.class);
        RecyclerView list = results.findViewById(R.id.searchdetail_xrecycleview);
        waitUntil("two results", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("鲁花5S压榨一级花生油 5L", "金龙鱼外婆乡小榨菜籽油 5L"), texts(list, R.id.goods_name));

        ((EditText) results.findViewById(R.id.serach_edit)).setText("牛奶");
        click(results, R.id.message_number);
        waitUntil("the empty result", () -> "暂无商品".equals(ShadowToast.getTextOfLatestToast()));
        // The list is laid out before counting children, so zero means no rows were bound.
        layOut(list);
        assertEquals(0, list.getChildCount());

        // A pull on the empty result ends like any other: the next pull can start.
        SmartRefreshLayout refresh = results.findViewById(R.id.search_smartrefreshlayout);
        // The toast count taken before the pull tells the new 暂无商品 toast apart from the one
        // already shown.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(refresh.autoRefresh());
        waitUntil("the refreshed empty result", () -> ShadowToast.shownToastCount() > toasts);
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void searchHistoryCollapsesExpandsAndClears() {
        // Eight words are stored; only six show until the more button is pressed.
        SettingHelper.setEditor(context(), "search", "大米,核桃,脐橙,苹果,黄瓜,木耳,坚果,杂粮,");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.history_recycleview);
        View more = search.findViewById(R.id.searchmore_layout);
        assertEquals(Arrays.asList("大米", "核桃", "脐橙", "苹果", "黄瓜", "木耳"), texts(history, R.id.goodsitem_text));
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        assertEquals(8, texts(history, R.id.goodsitem_text).size());
        assertEquals(View.GONE, more.getVisibility());

        // Row 7, the eighth word, exists only after expanding.
        row(history, 7).performClick();
        assertEquals("杂粮", searchedWord(search));

        click(search, R.id.btn_delete);
        assertEquals(0, history.getAdapter().getItemCount());
        // Deleting clears both the list and the stored string.
        assertEquals("", SettingHelper.getSharedPreferences(search, "search", ""));
    }

    @Test
    public void hotWordSuggestionAndKeyboardEachOpenTheResults() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.find_recycleview);
        waitUntil("the hot words", () -> hot.getAdapter().getItemCount() > 0);
        row(hot, 2).performClick();
        assertEquals("脐橙", searchedWord(search));

        EditText box = search.findViewById(R.id.serach_edit);
        box.setText("核");
        ListView suggestions = search.findViewById(R.id.pop_listview);
        waitUntil("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        // A row view is built from the adapter, as performItemClick needs a view to pass along.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("新疆阿克苏薄皮核桃 1kg", searchedWord(search));

        box.setText("大米");
        // The keyboard's search action searches whatever is in the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("大米", searchedWord(search));
        // Each search is appended in the order made, newest last.
        assertEquals("脐橙,新疆阿克苏薄皮核桃 1kg,大米,", SettingHelper.getSharedPreferences(search, "search", ""));
    }

    @Test
    public void discoverTabOpensTheGoodOfAnAdvert() {
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_find)).setChecked(true);
        RecyclerView adverts = fragment(main, "TAG3").getView().findViewById(R.id.find_recycleview);
        waitUntil("the adverts", () -> adverts.getAdapter().getItemCount() == 3);
        row(adverts, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The second advert opens goods 9.
        assertEquals("9", open.getStringExtra("goods_id"));
    }

    @Test
    public void scannedCodeOpensItsGoodOrSaysNotFound() {
        MainActivity main = launch();
        click(main, R.id.base_left);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A scan is started for a result, so it sits in both the for-result list and the started
        // list; each is taken here.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The scanned code comes back in the result's "result" extra; this one belongs to goods 3.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6901234500032"));
        waitUntil("the good of the code", () -> opensGoodsDetail(main));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("goods_id"));

        ((RadioButton) main.findViewById(R.id.tab_type)).setChecked(true);
        fragment(main, "TAG2").getView().findViewById(R.id.order_text_left).performClick();
        scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6900000000000"));
        // A code with no goods only toasts: nothing is started.
        waitUntil("the not-found toast", () -> "未查到到该商品的信息，去逛逛别的吧~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(opensGoodsDetail(main));
    }

    @Test
    public void bellShowsTheMessagesOfTheUser() {
        login("1001");
        MainActivity main = launch();
        click(main, R.id.base_btnright);
        MessageActivity messages = next(main, MessageActivity.class);
        click(messages, R.id.line_message);
        RecyclerView list = messages.findViewById(R.id.recyclerview_list);
        waitUntil("the messages", () -> list.getAdapter() != null);
        // Logged in as 1001, the list has the message to everyone and one more.
        assertEquals(Arrays.asList("蓝天商城新版上线，欢迎体验！", "您的订单已发货，请注意查收。"), texts(list, R.id.text_message));
    }

    @Test
    public void withoutLoginTheBellShowsOnlyMessagesToEveryone() {
        MainActivity main = launch();
        click(main, R.id.base_btnright);
        MessageActivity messages = next(main, MessageActivity.class);
        click(messages, R.id.line_message);
        RecyclerView list = messages.findViewById(R.id.recyclerview_list);
        waitUntil("the messages", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("蓝天商城新版上线，欢迎体验！"), texts(list, R.id.text_message));
    }

    /** True when the activity started last is the goods detail screen. */
    private static boolean opensGoodsDetail(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // An intent without a component is treated as not the goods screen.
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(StoreGoodsDetailActivity.class.getName());
    }

    /** CategoryDetailActivity as the category icons and home tiles start it. */
    private static CategoryDetailActivity categoryDetail(String gcId, String name) {
        // orderby 3 and signtype 1 are the values those callers pass.
        Intent intent = new Intent(context(), CategoryDetailActivity.class)
                .putExtra("name", name).putExtra("gc_id", gcId).putExtra("orderby", 3).putExtra("signtype", 1);
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // Tab switches commit fragments on the main looper, so it is run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** The word SearchActivity searched last: the goods_name of the SearchDetailActivity it started. */
    private static String searchedWord(SearchActivity search) {
        Intent intent = shadowOf(search).peekNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SearchDetailActivity.class.getName(), intent.getComponent().getClassName());
        String word = intent.getStringExtra("goods_name");
        // Taken off the queue after reading, so the next call sees the next search.
        shadowOf(search).getNextStartedActivity();
        return word;
    }

    private static List<Integer> ids(Integer... ids) {
        return Arrays.asList(ids);
    }

    /** The goods ids of the list CategoryDetailActivity shows, in order. */
    private static List<Integer> goodsIds(CategoryDetailActivity detail) {
        RecyclerView goods = detail.findViewById(R.id.category_detailrecycle);
        List<Integer> ids = new ArrayList<>();
        // Names are mapped back through the goods table; a name shared by several rows adds each
        // of their ids, as the copied apples would.
        for (String name : texts(goods, R.id.goods_name)) {
            for (JsonObject row : server.store().table("goods")) {
                if (row.get("goods_name").getAsString().equals(name)) {
                    ids.add(row.get("id").getAsInt());
                }
            }
        }
        return ids;
    }

    /** Lays the list out on a phone-sized screen and gives the row at the position. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position with no holder after layout fails with its index.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The text of the view id in each row of the list, in order. */
    static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void layOut(RecyclerView list) {
        // 1080 by 20000 pixels is tall enough that every row of these lists gets a view holder,
        // which texts needs for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
