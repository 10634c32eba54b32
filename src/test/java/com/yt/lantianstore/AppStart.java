/*
 * Launches the app as the launcher would, waits for the home tab's floors, then prints the checked
 * tab and a text outline of what is visible. print walks the view tree depth first, writing each
 * non-empty text and each shown image by its resource entry name.
 */
package com.yt.lantianstore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start under Robolectric (README, "Start"): does the host's part (the stand-in server, the
 * launcher intent, the permission answer) and prints what MainActivity then shows.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        MainActivity main = launch();
        LinearLayout floors = main.findViewById(R.id.line_goodlist);
        waitUntil("the home tab's data", () -> floors.getChildCount() > 0);
        RadioGroup tabs = main.findViewById(R.id.tabbar);
        RadioButton tab = main.findViewById(tabs.getCheckedRadioButtonId());
        System.out.println("== " + main.getClass().getSimpleName() + ", tab: " + tab.getText());
        print(main, main.getWindow().getDecorView(), "");
    }

    private static void print(Activity activity, View view, String indent) {
        // Returning here skips the hidden view's whole branch.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[image " + name(activity, view) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only views with an id add indentation, so wrapper layouts without one do not
                // deepen the outline.
                print(activity, group.getChildAt(i), indent + (view.getId() == View.NO_ID ? "" : "  "));
            }
        }
    }

    private static String name(Activity activity, View view) {
        // An image without an id prints as "[image ]".
        return view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
    }
}
