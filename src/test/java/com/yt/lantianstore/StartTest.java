/*
 * Robolectric checks of the first screens: a launched MainActivity must show a five-button tab bar
 * with home checked, fill the home floors and the advert carousel once the server answers, and
 * leave EventBus when it is recreated. Tapping the cart tab while logged out must instead start
 * MessageLoginActivity with type 3.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yt.lantianstore.activity.MessageLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void splashLeadsToTheHomeTabWithItsGoods() {
        MainActivity main = launch();
        RadioGroup tabs = main.findViewById(R.id.tabbar);
        assertEquals(5, tabs.getChildCount());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        LinearLayout floors = main.findViewById(R.id.line_goodlist);
        // The floors and adverts arrive through network calls, so the test waits rather than
        // asserting right after launch.
        waitUntil("the home floors", () -> floors.getChildCount() > 0);
        ViewPager adverts = main.findViewById(R.id.viewPager);
        waitUntil("the advert carousel", () -> adverts.getAdapter() != null && adverts.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        main.recreate();
        // recreate() destroys the old instance, and the EventBus check only means something once
        // its destroy has run, hence the wait on isDestroyed.
        waitUntil("the screen made anew", main::isDestroyed);
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void cartTabWithoutLoginOpensTheLoginScreen() {
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_shop)).setChecked(true);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("type", 0));
        // After sending a logged-out user to login, the bar goes back to home, so the cart tab
        // does not stay checked.
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
    }
}
