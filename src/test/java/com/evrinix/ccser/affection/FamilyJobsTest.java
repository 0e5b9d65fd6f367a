/*
 * Drives the child's family screens, mostly as the child's creator (the father) and in one test as
 * an added relative, checking each step on screen and through ArchivesService. Each test first
 * prepares its data: members through Member, a child through Child.add, and in three tests the
 * uncle through addFamilyMembers. It then opens the screens. Inviting and changing permissions
 * follow one chain of activities, each reached with Screen.openNext from the one before. The row
 * helper polls a ListView's adapter until an item matches, then returns that row's view once it is
 * scrolled into sight.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.home.BaseHomeFragment;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.SelectUserFragment;
import com.evrinix.ccser.user.UserSearchFragment;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The child's family: inviting a relative who has the app, then setting what the relative may do. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    @Test
    public void inviteRelativeAndChangePermissions() {
        // The uncle is only registered here; the screens run as the member loggedIn sets up, and
        // he is found later by his phone.
        Member uncle = Member.registered();
        Member.loggedIn();
        int cid = Child.add("小明", 1, "2018-05-01");
        // The shown child is put in the static BaseHomeFragment.mBabyBean before any screen opens,
        // as the home page would hold it.
        BaseHomeFragment.mBabyBean = Member.check(archives().getShowBaby(0));

        Activity family = Screen.open(Screen.launched(a -> FamilyGroupFragment.launch(a, "小明", cid)));
        ListView members = family.findViewById(android.R.id.list);
        // The invitation button sits in the row whose member has relation 7; row waits until the
        // list has loaded it.
        View button = row(members, (FamilyGroupBean m) -> m.relation == 7).findViewById(R.id.halo_invitation);
        // the button's own word, not the first-time hint that scales away
        View word = Screen.withText(button, "邀请亲人");
        assertTrue("invite button has no word of its own", word != null && word.getId() != R.id.tv_family_invitation);
        Screen.click(button);
        // each place (爷爷 … 其他亲属) once: the whole family comes in one answer, no more is loaded
        Screen.idle();
        assertEquals(5, Screen.fragment((FragmentActivity) family, FamilyGroupFragment.class).getListAdapter().getCount());
        assertNull(Screen.withText(family, "加载中…"));
        // Each tap starts the next activity, and openNext opens the intent it started.
        Activity invite = Screen.openNext();
        Screen.type(invite, R.id.relationship_edit, "舅舅");
        Screen.click(invite, R.id.halobtn_invitation);
        Dialog how = Screen.dialog();
        assertNotNull("no invitation dialog", how);
        Screen.click(how.findViewById(R.id.layout_on_site));
        Activity select = Screen.openNext();
        Screen.click(select, R.id.et_search);
        Activity search = Screen.openNext();
        TextView phone = search.findViewById(R.id.et_search);
        // a phone no member has finds no one
        phone.setText("13900000009");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.idle();
        // No results for the unknown phone, read after idle so the search has answered.
        assertEquals(0, Screen.fragment((FragmentActivity) search, UserSearchFragment.class).getListAdapter().getCount());
        phone.setText(uncle.phone);
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(android.R.id.list);
        View user = row(found, (Object u) -> true);
        // performItemClick fires the list's item listener as a tap would, with the row's adapter
        // position and an id of 0.
        found.performItemClick(user, found.getPositionForView(user), 0);
        // the search page closes once it sends the invitation; the toast comes with the answer
        assertTrue("not invited: " + Screen.toast(), Screen.waitFor(() -> search.isFinishing()
                && "邀请成功，请到家庭组查看".equals(Screen.toast())));

        // members belongs to the family screen that is still open; row polls it until the invited
        // 舅舅 shows, so that list must refresh after the invitation.
        Screen.click(row(members, (FamilyGroupBean m) -> "舅舅".equals(m.named)));
        Activity ta = Screen.openNext();
        Screen.click(ta, R.id.item_permissions);
        Activity rights = Screen.openNext();
        Screen.click(rights, R.id.add_permissions);
        // add_permissions saves and closes the permissions page; the toast is read once it has
        // finished.
        assertTrue("not changed: " + Screen.toast(), Screen.waitFor(rights::isFinishing));
        assertEquals("修改成功", Screen.toast());

        FamilyGroupBean relative = null;
        // If more than one member were named 舅舅, the last one would be kept.
        for (FamilyGroupBean m : Member.check(archives().getBabyFamily(cid)).dataList) {
            relative = "舅舅".equals(m.named) ? m : relative;
        }
        assertNotNull(relative);
        // allow reads 1 after the change, while a relative added without it reads 0, as
        // relativeSeesChild shows.
        assertEquals(1, relative.allow);
    }

    /** A relative's relation changed from his page (外公): his record changes, the father's stays. */
    @Test
    public void changeRelativesRelation() {
        Member uncle = Member.registered();
        Member.loggedIn();
        int cid = Child.add("小明", 1, "2018-05-01");
        // The uncle joins through addFamilyMembers with the shown child's fid, skipping the
        // invitation screens.
        Member.check(archives().addFamilyMembers(Member.check(archives().getShowBaby(0)).fid, (int) uncle.id, 0, "舅舅"));
        Activity family = Screen.open(Screen.launched(a -> FamilyGroupFragment.launch(a, "小明", cid)));
        Screen.click(row(family.findViewById(android.R.id.list), (FamilyGroupBean m) -> "舅舅".equals(m.named)));
        Activity ta = Screen.openNext();
        Screen.click(ta, R.id.item_relation);
        Activity relations = Screen.openNext();
        ListView names = relations.findViewById(android.R.id.list);
        View grandpa = row(names, (FamilyGroupBean m) -> "外公".equals(m.named));
        // The relation list's items are FamilyGroupBean too; 外公 is chosen, and halobtn_ok saves
        // it.
        names.performItemClick(grandpa, names.getPositionForView(grandpa), 0);
        Screen.click(relations, R.id.halobtn_ok);
        assertTrue("not changed: " + Screen.toast(), Screen.waitFor(relations::isFinishing));

        for (FamilyGroupBean m : Member.check(archives().getBabyFamily(cid)).dataList) {
            // Only the father and the uncle are in the family, so each member but me must read 外公
            // with relation 5, and me 爸爸 with relation 1. This matches the relation-to-name order
            // read in relativeSeesChild.
            assertEquals(m.isMe() ? "爸爸" : "外公", m.named);
            assertEquals(m.isMe() ? 1 : 5, m.relation);
        }
    }

    /** An invited relative's home shows the child, with the relative's permission (look only), and whom to tell to make it safer. */
    @Test
    public void relativeSeesChild() {
        Member uncle = Member.registered();
        Member.loggedIn();
        Child.add("小明", 1, "2018-05-01");
        Member.check(archives().addFamilyMembers(Member.check(archives().getShowBaby(0)).fid, (int) uncle.id, 0, "舅舅"));
        // Everything up to here ran as the father; from now on the app runs as the uncle, so the
        // home loads the family he was added to.
        uncle.login();
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView name = Screen.fragment((FragmentActivity) main, HomePageFragment.class).getView().findViewById(R.id.tv_baby_name);
        assertTrue("no child", Screen.waitFor(() -> "小明".equals(name.getText().toString())));
        // the safety reminder names the child's creator as the family calls him
        TextView remind = Screen.fragment((FragmentActivity) main, HomePageFragment.class).getView().findViewById(R.id.remind_content);
        assertTrue(remind.getText().toString(), Screen.waitFor(() -> "快告诉爸爸提高宝贝安全指数".equals(remind.getText().toString())));
        // mBabyBean now holds the uncle's view of the child, whose allow is 0.
        assertEquals(0, BaseHomeFragment.mBabyBean.allow);
        // the card names a relative the family lacks (it has 爸爸 and 舅舅), and 邀请 invites that one
        View home = Screen.fragment((FragmentActivity) main, HomePageFragment.class).getView();
        Screen.click(home.findViewById(R.id.halobtn_invitation));
        Screen.click(Screen.dialog().findViewById(R.id.layout_on_site));
        // The relative the card proposes is read from the arguments the invitation passes to
        // SelectUserFragment under the key RelativesBean.
        RelativesBean asked = Screen.fragment((FragmentActivity) Screen.openNext(), SelectUserFragment.class).getArguments().getParcelable("RelativesBean");
        assertEquals("快去邀请 " + asked.named + " 加入,共同关注小明的成长", ((TextView) home.findViewById(R.id.tv_invitation)).getText().toString());
        assertTrue(asked.named, asked.relation >= 2 && asked.relation <= 6);
        // Each name is two characters, so relation r takes characters 2r-4 up to 2r-2: relation 2
        // gives 妈妈, 4 gives 奶奶 and 6 gives 外婆.
        assertEquals("妈妈爷爷奶奶外公外婆".substring(2 * asked.relation - 4, 2 * asked.relation - 2), asked.named);
        // The uncle did not create the child, so isCreated is false.
        assertFalse(BaseHomeFragment.mBabyBean.isCreated());
    }

    /** 切换宝贝 from the home drawer: 首页显示 on the older child puts it on the home, and the list shows it checked. */
    @Test
    public void showChosenChildOnHome() {
        Member.loggedIn();
        Child.add("小芽", 1, "2018-05-01");
        // 小苗, added second, is the child the home shows first, which the next wait checks.
        Child.add("小苗", 2, "2019-06-01");
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = Screen.fragment((FragmentActivity) main, HomePageFragment.class).getView();
        TextView name = home.findViewById(R.id.tv_baby_name);
        assertTrue("no child", Screen.waitFor(() -> "小苗".equals(name.getText().toString())));
        // Tapping check_show on 小芽's row in the drawer's list makes it the shown child.
        Screen.click(row(switchBaby(home), (ChildrenArchivesBean b) -> "小芽".equals(b.name)).findViewById(R.id.check_show));
        assertTrue("home shows " + name.getText(), Screen.waitFor(() -> "小芽".equals(name.getText().toString())));
        // The list is opened anew so its check boxes show the state after the change.
        ListView babies = switchBaby(home);
        assertTrue(((CheckBox) row(babies, (ChildrenArchivesBean b) -> "小芽".equals(b.name)).findViewById(R.id.check_show)).isChecked());
        assertFalse(((CheckBox) row(babies, (ChildrenArchivesBean b) -> "小苗".equals(b.name)).findViewById(R.id.check_show)).isChecked());
    }

    /** The home drawer's 切换宝贝 list. */
    private static ListView switchBaby(View home) {
        // left_title_bar opens the drawer; switch_baby is tapped only once it is in the window.
        Screen.click(home.findViewById(R.id.left_title_bar));
        assertTrue("no drawer", Screen.waitFor(() -> Screen.inWindow(home.findViewById(R.id.switch_baby))));
        Screen.click(home.findViewById(R.id.switch_baby));
        return Screen.openNext().findViewById(android.R.id.list);
    }

    private static ArchivesService archives() {
        return RetrofitClient.get().getService(ArchivesService.class);
    }

    /** The row of the list whose item matches, once the list has loaded it, scrolled into view. */
    @SuppressWarnings("unchecked")
    private static <T> View row(ListView list, Predicate<T> which) {
        // A one-element array, because the lambda may capture only effectively final locals yet
        // must hand the found index out.
        int[] at = {-1};
        assertTrue("no such row", Screen.waitFor(() -> {
            // The adapter may still be null or short while the list loads, so each poll checks
            // both again.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // null and View items are skipped, so header or footer entries never reach the
                // predicate. An item of another type throws ClassCastException from the typed
                // lambda rather than being passed over.
                if (item != null && !(item instanceof View) && which.test((T) item)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }));
        // setSelection scrolls the item into view, and idle lets the list lay out before its child
        // views are read.
        list.setSelection(at[0]);
        Screen.idle();
        // ListView keeps child views only for visible rows, so the position is shifted by the
        // first visible one: item 12 with row 10 first on screen is child 2.
        return list.getChildAt(at[0] - list.getFirstVisiblePosition());
    }
}
