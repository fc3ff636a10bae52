/*
 * Tests the rule directory tree and the rule list under Robolectric against a server rule. Each
 * test logs in and empties the rule download folder. The helpers find tree nodes by their visible
 * text, and taps climb to the nearest clickable parent, so they work on whatever views the tree
 * builds. A directory's rule list first starts a loading screen whose result is handed back by
 * hand. stored() reads the rules the app saved to its database, and the download status checks
 * depend on it.
 */
package com.qh.sj_books.base_rule;

import static com.qh.sj_books.bus.BusSupport.await;
import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule.RuleActivity;
import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.qh.sj_books.base_rule.rule_browse.activity.RuleBrowseActivity;
import com.qh.sj_books.base_rule.rule_browse.activity.RulesLoading;
import com.qh.sj_books.bus.BusSupport;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.Rules;
import com.qh.sj_books.datebase.presenter.DBRules;
import com.qh.sj_books.safe_inspection.InspectionSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * Rules: the directory tree from the server, a directory's rules listed for the user's class, one
 * downloaded and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        BusSupport.clear(AppInfo.RULE_DOWNLOAD_PATH);
    }

    @Test
    public void ruleIsFoundInTheTreeDownloadedAndOpened() throws Exception {
        RuleActivity tree = open();
        // Top-level directories show at once; a child directory stays hidden until its parent is
        // tapped.
        assertNotNull(text(tree, "安全规章"));
        assertNull(text(tree, "客运管理规则"));
        tap(text(tree, "客运规章"));
        // A directory with sub-directories opens; the one without shows its rules.
        assertNull(shadowOf(tree).getNextStartedActivity());
        tap(text(tree, "客运管理规则"));
        Intent browse = started(tree, RuleBrowseActivity.class);
        // The tapped directory is passed as a serialized RuleDirItem extra under the key RuleDir.
        assertEquals("0101", ((RuleDirItem) browse.getSerializableExtra("RuleDir")).getDIR_CODE());

        RuleBrowseActivity rules = screen(RuleBrowseActivity.class, browse);
        loadRules(rules);
        ListView rows = rules.findViewById(R.id.lv_rules);
        // The shared rule and the class's own; not another class's.
        assertEquals(2, rows.getAdapter().getCount());
        // The same two rules are kept in the database, and the offline test relies on them.
        assertEquals(2, stored().size());

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        // The download counts as done once the stored status reaches 2, and only then is the file
        // read.
        await(() -> stored().get(0).getDOWNLOAD_STATUS() == 2);
        File file = new File(AppInfo.RULE_DOWNLOAD_PATH + "lkys.txt");
        assertEquals("铁路旅客运输规程\n", BusSupport.read(file));

        // Registers a viewer for local files before the row is tapped, so opening a downloaded
        // rule has an activity to start.
        BusSupport.viewer();
        clickRow(rows, 0);
        assertEquals(file.getPath(), shadowOf(rules).getNextStartedActivity().getData().getPath());
    }

    /**
     * The tree and the rules kept on the device open without the server; a rule whose file is gone
     * is offered again; a server out of reach is told.
     */
    @Test
    public void ruleRules() throws Exception {
        RuleActivity tree = open();
        tap(text(tree, "安全规章"));
        RuleBrowseActivity rules = screen(RuleBrowseActivity.class, started(tree, RuleBrowseActivity.class));
        loadRules(rules);
        ListView rows = rules.findViewById(R.id.lv_rules);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored().get(0).getDOWNLOAD_STATUS() == 2);
        // From here on, every screen works only from what the device kept.
        server.stop();

        // A new tree, built without an explicit intent, reads the kept directories and shows them
        // with the server gone.
        tree = Robolectric.buildActivity(RuleActivity.class).setup().get();
        tap(text(tree, "安全规章"));
        rules = screen(RuleBrowseActivity.class, started(tree, RuleBrowseActivity.class));
        rows = rules.findViewById(R.id.lv_rules);
        // The downloaded state carries over into the new list and is read from the row's Rules
        // item.
        assertEquals(2, (int) ((Rules) rows.getAdapter().getItem(0)).getDOWNLOAD_STATUS());

        // With the file behind the first row deleted, the tap finds no local file: the toast is
        // shown and the stored status becomes 3.
        new File(AppInfo.RULE_DOWNLOAD_PATH + "xfaq.txt").delete();
        clickRow(rows, 0);
        assertEquals("本地文件不存在,请重新下载...", ShadowToast.getTextOfLatestToast());
        assertEquals(3, (int) stored().get(0).getDOWNLOAD_STATUS());

        shadowOf(rules).clickMenuItem(R.id.menu_refresh);
        Intent request = started(rules, RulesLoading.class);
        RulesLoading loading = screen(RulesLoading.class, request);
        idle();
        // A failed load gives result code -1, where the successful load in loadRules gives 1.
        assertEquals(-1, shadowOf(loading).getResultCode());
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
        back(rules, request, loading);
        assertEquals(1, rows.getAdapter().getCount());

        // Clears the earlier, identical toast, so the next assertion can only pass on a new one.
        ShadowToast.reset();
        shadowOf(tree).clickMenuItem(R.id.menu_refresh);
        idle();
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
        // The tree keeps showing its directories after the failed refresh.
        assertNotNull(text(tree, "安全规章"));
    }

    /** The first opening has no directories kept and asks the server. */
    private static RuleActivity open() {
        RuleActivity tree = Robolectric.buildActivity(RuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class)).setup().get();
        idle();
        return tree;
    }

    /** The rule list's first opening finds none kept and loads them. */
    private static void loadRules(RuleBrowseActivity rules) {
        Intent request = started(rules, RulesLoading.class);
        RulesLoading loading = screen(RulesLoading.class, request);
        idle();
        // The loading screen must finish with result code 1 before its result is handed back to
        // the list.
        assertEquals(1, shadowOf(loading).getResultCode());
        back(rules, request, loading);
    }

    /** The shown text view with this text in the screen, or null. */
    private static TextView text(RuleActivity tree, String text) {
        // Searches only under R.id.container, so text outside the tree is never matched.
        return find(tree.findViewById(R.id.container), text);
    }

    private static TextView find(View view, String text) {
        // Collapsed nodes are not visible, so their texts are not found; this is how the test
        // tells a hidden child directory from a shown one.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence, so styled text still matches its plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first search: the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the tree node that shows the view. */
    private static void tap(View view) {
        // The label has no listener of its own, so the walk climbs to the node's clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static List<Rules> stored() {
        // Reads every stored rule through the app's database class; the unchecked cast assumes
        // get() returns Rules items.
        return (List<Rules>) new DBRules(RuntimeEnvironment.getApplication()).get();
    }
}
