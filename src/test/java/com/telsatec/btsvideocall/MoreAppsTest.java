/*
 * Covers the More Apps menu and the promotion screens, checking each by the ACTION_VIEW intent it
 * starts. ScreenTest sets STATUS and both promotion statuses to "0" before each test, so each test
 * turns on only the switch it needs. Otherwise an extra started intent would be the one next()
 * returns first.
 */
package com.telsatec.btsvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.telsatec.btsvideocall.activity.MenuActivityGajah;
import com.telsatec.btsvideocall.activity.PromoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MoreAppsTest extends ScreenTest {

    private static void assertOpens(String link) {
        // next() returns the oldest started intent not yet read, so calls must follow the order in
        // which the screens started activities.
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void moreAppsListsTheServedApps() throws Exception {
        MenuActivityGajah menu = openFromHome(R.id.btnMore);
        // The rows come from an AsyncTask, so they exist only after the task and its onPostExecute
        // have run.
        finishBackgroundWork();
        TabLayout tabs = (TabLayout) menu.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(menu.getString(R.string.app_name), tabs.getTabAt(0).getText().toString());
        ListView list = (ListView) menu.findViewById(R.id.listMore);
        // Two apps are expected from the served "more" array; position 1, the second, is the one
        // whose title and link are checked.
        assertEquals(2, list.getAdapter().getCount());
        TextView title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtMore);
        assertEquals("Stand-in App Two", title.getText().toString());
        list.performItemClick(null, 1, 1);
        assertOpens("https://play.google.com/store/apps/details?id=com.example.two");
        // The Up button arrives as android.R.id.home and is expected to finish the menu.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void statusOneOpensTheLinkAndCloses() throws Exception {
        // STATUS "1" makes the menu open LINK and finish at once, with no click.
        AdServerGajah.STATUS = "1";
        AdServerGajah.LINK = "https://store.example/app";
        MenuActivityGajah menu = Robolectric.buildActivity(MenuActivityGajah.class).setup().get();
        assertOpens("https://store.example/app");
        assertTrue(menu.isFinishing());
    }

    @Test
    public void secondPromotionShowsItsDialog() throws Exception {
        AdServerGajah.STATUS_PROMOTE2 = "1";
        AdServerGajah.JUDUL_PROMOTE2 = "Second";
        AdServerGajah.LINK_PROMOTE2 = "https://promote2.example/";
        MenuActivityGajah menu = Robolectric.buildActivity(MenuActivityGajah.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Second", ((TextView) dialog.findViewById(R.id.txtJudul)).getText().toString());
        // bt_exit only dismisses the dialog and the menu stays open, so a fresh menu is built to
        // try bt_try, which must open LINK_PROMOTE2 and finish.
        dialog.findViewById(R.id.bt_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu = Robolectric.buildActivity(MenuActivityGajah.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_try).performClick();
        assertOpens("https://promote2.example/");
        assertTrue(menu.isFinishing());
    }

    @Test
    public void promotionOpensFromHome() throws Exception {
        AdServerGajah.STATUS_PROMOTE = "1";
        AdServerGajah.JUDUL_PROMOTE = "First";
        AdServerGajah.LINK_PROMOTE = "https://promote.example/";
        // With STATUS_PROMOTE "1", home's onCreate starts PromoteActivity; that intent is kept to
        // open a second instance below.
        Robolectric.buildActivity(ActivityHomeGajah.class).setup();
        Intent promotion = next();
        PromoteActivity promote = open(promotion);
        assertEquals("First", ((TextView) promote.findViewById(R.id.txtJudul)).getText().toString());
        promote.findViewById(R.id.gbrPromote).performClick();
        assertOpens("https://promote.example/");
        assertTrue(promote.isFinishing());

        // The second instance checks the other way out: button finishes without opening a link.
        promote = open(promotion);
        promote.findViewById(R.id.button).performClick();
        assertTrue(promote.isFinishing());
    }
}
