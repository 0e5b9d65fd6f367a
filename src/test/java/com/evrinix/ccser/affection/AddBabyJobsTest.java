/*
 * Drives the add-child and child-info screens under Robolectric as a logged-in member. Each result
 * is checked twice: on screen through the Screen helper (views, toasts, started intents) and on
 * the server through ArchivesService calls unwrapped by Member.check. addChild walks the form's
 * checks in order, the missing name first and then the missing relation, before the save succeeds.
 * editChildInfo seeds a child through Child.add, opens its info page, and saves a new name through
 * the editor that page starts.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Adding a child: name, sex, birthday and relation make the child's archive. */
@RunWith(RobolectricTestRunner.class)
public class AddBabyJobsTest {

    @Test
    public void addChild() {
        Member.loggedIn();
        // the home of a member with no child offers 添加宝贝 on screen
        Activity main = Screen.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evrinix.ccser.activitys.MainActivity.class));
        View home = Screen.fragment((androidx.fragment.app.FragmentActivity) main, com.evrinix.ccser.home.HomePageFragment.class).getView();
        assertTrue("no 添加宝贝 on the home", Screen.waitFor(() -> Screen.inWindow(home.findViewById(R.id.tv_nobaby))
                && Screen.inWindow(home.findViewById(R.id.no_baby_view).findViewById(R.id.halobtn_addbaby))));
        Activity add = Screen.open(Screen.launched(a -> AddBabyFragment.launch(a, 17)));
        // Saving the empty form reports the missing name, so the name check comes before any
        // other.
        Screen.click(add, R.id.halobtn_save);
        assertEquals("请输入宝贝姓名", Screen.toast());

        Screen.type(add, R.id.et_baby_name, "小明");
        Screen.click(add, R.id.redio_prince);
        Screen.click(add, R.id.birthday_layout);
        // The birthday picker is confirmed with its preset date, which is why the server's
        // birthday is only checked as non-empty below.
        Screen.tapOnDialog("确定");
        Screen.click(add, R.id.halobtn_save);
        // With name, sex and birthday set, the relation is the one field left, so its message
        // comes next.
        assertEquals("请选择您与宝贝的关系", Screen.toast());
        RecyclerView relations = add.findViewById(R.id.nexus_recler);
        Screen.click(row(relations, "爸爸"));
        Screen.click(add, R.id.halobtn_save);
        // The message shows the last toast, so a refused save explains itself.
        assertTrue("not saved: " + Screen.toast(), Screen.waitFor(add::isFinishing));
        assertEquals("添加成功", Screen.toast());

        List<ChildrenArchivesBean> mine = Member.check(RetrofitClient.get().getService(ArchivesService.class)
                .getAllBaby(0)).dataList;
        assertEquals(1, mine.size());
        assertEquals("小明", mine.get(0).name);
        // Gender 1 is what tapping redio_prince sent.
        assertEquals(1, mine.get(0).gender);
        assertFalse(mine.get(0).birthday.isEmpty());
    }

    /** The new child's info (宝贝信息): the profile is complete, so its owner can change the name. */
    @Test
    public void editChildInfo() {
        Member.loggedIn();
        Child.add("小明", 1, "2018-05-01");
        Activity info = Screen.open(Screen.launched(a -> BabyInfoFragment.launch(a,
                Member.check(RetrofitClient.get().getService(ArchivesService.class).getShowBaby(0)))));
        Screen.click(info, R.id.item_baby_name);
        // The intent the tap started; the name counts as editable only if there is one.
        android.content.Intent started = Screen.next();
        assertNotNull("name not editable", started);
        // the new name is saved; the child's sex stays as it was
        Activity editor = Screen.open(started);
        ((android.widget.TextView) ((android.view.ViewGroup) ((androidx.fragment.app.FragmentActivity) editor)
                .getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0)).setText("小亮");
        Screen.click(Screen.withText(editor, "完成"));
        // Hands the editor's result back to the info page for the intent it started; the save and
        // its 修改成功 toast follow from that.
        Screen.returnResult(info, started, editor);
        assertTrue(Screen.waitFor(() -> "修改成功".equals(Screen.toast())));
        BabyInfoBean child = Member.check(RetrofitClient.get().getService(ArchivesService.class).getShowBaby(0));
        assertEquals("小亮", child.name);
        assertEquals(1, child.gender);
    }

    /** The row of a RecyclerView that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row must be laid out to be found; without a
        // match, the error gives how many rows were searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " among " + list.getChildCount());
    }
}
